/*
 * Write side of customer base discounts: single and batch upserts that carry a brand discount
 * list, plain variants without one, removal by an id list, and an Excel import whose result comes
 * back in ExcelRespDto.
 */
package com.yx.tcbj.center.price.api;

import com.dtyunxi.rest.RestResponse;
import com.yx.tcbj.center.price.api.dto.request.PrBaseDiscountAddEditReqDto;
import com.yx.tcbj.center.price.api.dto.request.PrBaseDiscountQueryReqDto;
import com.yx.tcbj.center.price.api.dto.response.ExcelRespDto;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 客户基础扣率
 */
@RequestMapping("/v1/base-discount")
@ResponseBody
public interface IPrBaseDiscountApi {

    /**
     * Entries with an id are modified and the rest inserted; tests expect one invalid entry to
     * leave the whole batch unwritten.
     */
    @PostMapping("/batch")
    RestResponse<Void> updateOrInsert(@RequestBody List<PrBaseDiscountAddEditReqDto> modifyReqDtos);

    /**
     * Unlike add, the data answered here is the new row's id.
     */
    @PostMapping("/plain")
    RestResponse<Long> addPrBaseDiscount(@RequestBody PrBaseDiscountQueryReqDto addReqDto);

    /**
     * Partial update: fields left out, such as customerCode, keep their stored values.
     */
    @PutMapping("/plain")
    RestResponse<Void> modifyPrBaseDiscount(@RequestBody PrBaseDiscountQueryReqDto modifyReqDto);

    /**
     * ids is a comma-separated list in one path segment, for example "1,2".
     */
    @DeleteMapping("/{ids}")
    RestResponse<Void> removePrBaseDiscount(@PathVariable("ids") String ids, @RequestParam(value = "instanceId", required = false) Long instanceId);

    @PostMapping
    RestResponse<Long> add(@RequestBody PrBaseDiscountAddEditReqDto addReqDto);

    @PutMapping
    RestResponse<Void> modify(@RequestBody PrBaseDiscountAddEditReqDto modifyReqDto);

    @PostMapping("/excel")
    RestResponse<ExcelRespDto> excel(@RequestParam("file") MultipartFile file);
}
