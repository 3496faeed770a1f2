/*
 * Read side of the base discount log: one row by id, or a PageInfo page whose filters and
 * pageNum/pageSize bind into PrBaseDiscountLogReqDto.
 */
package com.yx.tcbj.center.price.api.query;

import com.dtyunxi.rest.RestResponse;
import com.github.pagehelper.PageInfo;
import com.yx.tcbj.center.price.api.dto.request.PrBaseDiscountLogReqDto;
import com.yx.tcbj.center.price.api.dto.response.PrBaseDiscountLogRespDto;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 客户基础扣率日志查询
 */
@RequestMapping("/v1/base-discount-log")
@ResponseBody
public interface IPrBaseDiscountLogQueryApi {

    @GetMapping("/{id}")
    RestResponse<PrBaseDiscountLogRespDto> queryById(@PathVariable("id") Long id);

    @GetMapping("/page")
    RestResponse<PageInfo<PrBaseDiscountLogRespDto>> queryByPage(PrBaseDiscountLogReqDto reqDto);
}
