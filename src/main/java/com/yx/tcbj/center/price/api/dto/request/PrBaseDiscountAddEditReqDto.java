/*
 * Add and modify body that adds the brand discount list; each entry's brandId must be unique in
 * the list and its brandDiscount under 10000.
 */
package com.yx.tcbj.center.price.api.dto.request;

import com.yx.tcbj.center.price.api.dto.PrBaseDiscountBaseDto;

import java.util.List;

public class PrBaseDiscountAddEditReqDto extends PrBaseDiscountBaseDto {

    private List<PrBaseDiscountBrandReqDto> brandDiscountList;

    public List<PrBaseDiscountBrandReqDto> getBrandDiscountList() {
        return brandDiscountList;
    }

    public void setBrandDiscountList(List<PrBaseDiscountBrandReqDto> brandDiscountList) {
        this.brandDiscountList = brandDiscountList;
    }
}
