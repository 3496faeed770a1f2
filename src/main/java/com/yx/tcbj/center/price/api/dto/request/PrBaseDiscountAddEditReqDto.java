package com.yx.tcbj.center.price.api.dto.request;

import java.math.BigDecimal;
import java.util.List;

public class PrBaseDiscountAddEditReqDto {

    private Long id;

    private Long customerId;

    private String customerCode;

    private String customerName;

    private Long merchantId;

    private Long orgInfoId;

    private BigDecimal standardDiscount;

    private List<PrBaseDiscountBrandReqDto> brandDiscountList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public List<PrBaseDiscountBrandReqDto> getBrandDiscountList() {
        return brandDiscountList;
    }

    public void setBrandDiscountList(List<PrBaseDiscountBrandReqDto> brandDiscountList) {
        this.brandDiscountList = brandDiscountList;
    }
}
