/*
 * Log add and modify body, and also the filter object of the log page query, which binds it from
 * query parameters because that GET has no @RequestBody.
 */
package com.yx.tcbj.center.price.api.dto.request;

import com.yx.tcbj.center.price.api.dto.PrBaseDiscountBaseDto;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

public class PrBaseDiscountLogReqDto extends PrBaseDiscountBaseDto {

    private String updatePerson;

    /**
     * The pattern is how a query parameter string is parsed into these two dates, down to the
     * second.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTimeBegin;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTimeEnd;

    /**
     * Defaults of page 1 and 10 rows apply when the request leaves these out.
     */
    private Integer pageNum = 1;

    private Integer pageSize = 10;

    public String getUpdatePerson() {
        return updatePerson;
    }

    public void setUpdatePerson(String updatePerson) {
        this.updatePerson = updatePerson;
    }

    public Date getUpdateTimeBegin() {
        return updateTimeBegin;
    }

    public void setUpdateTimeBegin(Date updateTimeBegin) {
        this.updateTimeBegin = updateTimeBegin;
    }

    public Date getUpdateTimeEnd() {
        return updateTimeEnd;
    }

    public void setUpdateTimeEnd(Date updateTimeEnd) {
        this.updateTimeEnd = updateTimeEnd;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
