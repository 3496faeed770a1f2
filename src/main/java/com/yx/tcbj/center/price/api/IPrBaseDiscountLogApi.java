/*
 * Write side of the base discount log, next to IPrBaseDiscountLogQueryApi on the same base path;
 * add and modify take PrBaseDiscountLogReqDto, the type the log page query also uses for its
 * filters.
 */
package com.yx.tcbj.center.price.api;

import com.dtyunxi.rest.RestResponse;
import com.yx.tcbj.center.price.api.dto.request.PrBaseDiscountLogReqDto;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 客户基础扣率日志
 */
@RequestMapping("/v1/base-discount-log")
@ResponseBody
public interface IPrBaseDiscountLogApi {

    @PostMapping
    RestResponse<Long> addPrBaseDiscountLog(@RequestBody PrBaseDiscountLogReqDto addReqDto);

    @PutMapping
    RestResponse<Void> modifyPrBaseDiscountLog(@RequestBody PrBaseDiscountLogReqDto modifyReqDto);

    /**
     * ids is a comma-separated id list in one path segment, and instanceId may be left out.
     */
    @DeleteMapping("/{ids}")
    RestResponse<Void> removePrBaseDiscountLog(@PathVariable("ids") String ids, @RequestParam(value = "instanceId", required = false) Long instanceId);
}
