/*
 * A base discount as answered by the by-id, by-customer and page queries, carrying the brand
 * discounts twice: as brandDiscountList and as brandDiscountStr.
 */
package com.yx.tcbj.center.price.api.dto.response;

import com.yx.tcbj.center.price.api.dto.PrBaseDiscountBaseDto;
import com.yx.tcbj.center.price.api.dto.request.PrBaseDiscountBrandReqDto;

import java.util.Date;
import java.util.List;

public class PrBaseDiscountRespDto extends PrBaseDiscountBaseDto {

    private String updatePerson;

    private Date updateTime;

    private List<PrBaseDiscountBrandReqDto> brandDiscountList;

    /**
     * Tests expect each brand as name, full-width colon, discount and full-width semicolon, in
     * list order: A at 8.5 and B at 9 give "A：8.5；B：9；", and after a modify to A at 6 alone it
     * reads "A：6；".
     */
    private String brandDiscountStr;

    public String getUpdatePerson() {
        return updatePerson;
    }

    public void setUpdatePerson(String updatePerson) {
        this.updatePerson = updatePerson;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public List<PrBaseDiscountBrandReqDto> getBrandDiscountList() {
        return brandDiscountList;
    }

    public void setBrandDiscountList(List<PrBaseDiscountBrandReqDto> brandDiscountList) {
        this.brandDiscountList = brandDiscountList;
    }

    public String getBrandDiscountStr() {
        return brandDiscountStr;
    }

    public void setBrandDiscountStr(String brandDiscountStr) {
        this.brandDiscountStr = brandDiscountStr;
    }
}
