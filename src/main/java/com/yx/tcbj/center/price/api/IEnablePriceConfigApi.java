/*
 * Write side of the enable-price-config resource; it shares its base path with
 * IEnablePriceConfigQueryApi, which reads the configs back.
 */
package com.yx.tcbj.center.price.api;

import com.dtyunxi.rest.RestResponse;
import com.yx.tcbj.center.price.api.dto.request.EnablePriceConfigReqDto;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 价格中心启用配置
 */
@RequestMapping("/v1/enable-price-config")
@ResponseBody
public interface IEnablePriceConfigApi {

    /**
     * Answers the id of the new config, which the shop query later returns.
     */
    @PostMapping
    RestResponse<Long> addEnablePriceConfig(@RequestBody EnablePriceConfigReqDto addReqDto);
}
