/*
 * Read side of customer base discounts: by row id, by customer id, or as a page scoped by the
 * organization header.
 */
package com.yx.tcbj.center.price.api.query;

import com.dtyunxi.rest.RestResponse;
import com.github.pagehelper.PageInfo;
import com.yx.tcbj.center.price.api.dto.request.PrBaseDiscountQueryReqDto;
import com.yx.tcbj.center.price.api.dto.response.PrBaseDiscountRespDto;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 客户基础扣率查询
 */
@RequestMapping("/v1/base-discount")
@ResponseBody
public interface IPrBaseDiscountQueryApi {

    @GetMapping("/{id}")
    RestResponse<PrBaseDiscountRespDto> queryById(@PathVariable("id") Long id);

    /**
     * Without the organization header the answer is ORG_ID_NOT_EXIST; tests expect page rows to
     * show the customer name held in stub_customer, not the one sent on add.
     */
    @GetMapping("/page")
    RestResponse<PageInfo<PrBaseDiscountRespDto>> queryByPage(PrBaseDiscountQueryReqDto prBaseDiscountQueryReqDto);

    @GetMapping("/customer/{customerId}")
    RestResponse<PrBaseDiscountRespDto> queryByCustomerId(@PathVariable("customerId") Long customerId);
}
