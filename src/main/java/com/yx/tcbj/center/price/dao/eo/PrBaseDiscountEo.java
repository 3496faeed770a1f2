/*
 * Entity of table pr_base_discount; PrBaseDiscountLogEo extends it for the log table, so a
 * discount row and its log row share every field, which lets the log mapper insert log rows from a
 * list of these.
 */
package com.yx.tcbj.center.price.dao.eo;

import com.baomidou.mybatisplus.annotation.TableName;
import com.dtyunxi.eo.BaseEo;

import java.math.BigDecimal;

@TableName("pr_base_discount")
public class PrBaseDiscountEo extends BaseEo {

    private Long customerId;

    private String customerCode;

    /**
     * Stored copy of the name; tests expect the page query to show the name from stub_customer
     * instead.
     */
    private String customerName;

    private Long merchantId;

    private Long orgInfoId;

    /**
     * Column standard_discount, kept as BigDecimal so values such as 9999.99 stay exact.
     */
    private BigDecimal standardDiscount;

    /**
     * The brand list as JSON text; no other field here holds brands, so query answers build
     * brandDiscountList and brandDiscountStr from it.
     */
    private String brandDiscountJson;

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getOrgInfoId() {
        return orgInfoId;
    }

    public void setOrgInfoId(Long orgInfoId) {
        this.orgInfoId = orgInfoId;
    }

    public BigDecimal getStandardDiscount() {
        return standardDiscount;
    }

    public void setStandardDiscount(BigDecimal standardDiscount) {
        this.standardDiscount = standardDiscount;
    }

    public String getBrandDiscountJson() {
        return brandDiscountJson;
    }

    public void setBrandDiscountJson(String brandDiscountJson) {
        this.brandDiscountJson = brandDiscountJson;
    }
}
