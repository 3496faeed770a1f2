/*
 * Filter and paging object for the base discount page query, also the body of the plain add and
 * modify endpoints.
 */
package com.yx.tcbj.center.price.api.dto.request;

import com.yx.tcbj.center.price.api.dto.PrBaseDiscountBaseDto;

import java.util.List;

public class PrBaseDiscountQueryReqDto extends PrBaseDiscountBaseDto {

    /**
     * Tests expect these customers to be added to those matched by customerName, even one whose
     * merchantId differs from the organization header.
     */
    private List<Long> customerIdList;

    private Integer pageNum = 1;

    private Integer pageSize = 10;

    public List<Long> getCustomerIdList() {
        return customerIdList;
    }

    public void setCustomerIdList(List<Long> customerIdList) {
        this.customerIdList = customerIdList;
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
