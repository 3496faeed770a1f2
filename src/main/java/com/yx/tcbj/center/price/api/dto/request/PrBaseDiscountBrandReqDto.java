/*
 * One brand's discount, used both in requests and in the brandDiscountList of
 * PrBaseDiscountRespDto.
 */
package com.yx.tcbj.center.price.api.dto.request;

import java.math.BigDecimal;

public class PrBaseDiscountBrandReqDto {

    private Long brandId;

    /**
     * Shown before the full-width colon in brandDiscountStr, so a brand named A at 8.5 reads
     * "A：8.5；".
     */
    private String brandName;

    private BigDecimal brandDiscount;

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public BigDecimal getBrandDiscount() {
        return brandDiscount;
    }

    public void setBrandDiscount(BigDecimal brandDiscount) {
        this.brandDiscount = brandDiscount;
    }
}
