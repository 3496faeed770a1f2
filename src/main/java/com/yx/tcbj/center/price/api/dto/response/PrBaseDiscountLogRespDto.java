/*
 * One base discount log row as answered by the log queries: the inherited discount fields plus
 * updatePerson, updateTime and brandDiscountStr, a text field kept alongside the inherited
 * brandDiscountJson.
 */
package com.yx.tcbj.center.price.api.dto.response;

import com.yx.tcbj.center.price.api.dto.PrBaseDiscountBaseDto;

import java.util.Date;

public class PrBaseDiscountLogRespDto extends PrBaseDiscountBaseDto {

    private String updatePerson;

    private Date updateTime;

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

    public String getBrandDiscountStr() {
        return brandDiscountStr;
    }

    public void setBrandDiscountStr(String brandDiscountStr) {
        this.brandDiscountStr = brandDiscountStr;
    }
}
