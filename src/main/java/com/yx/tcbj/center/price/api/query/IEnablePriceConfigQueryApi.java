/*
 * Read side of enable-price config, by one shop or by a list of shops.
 */
package com.yx.tcbj.center.price.api.query;

import com.dtyunxi.rest.RestResponse;
import com.yx.tcbj.center.price.api.dto.response.EnablePriceConfigRespDto;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 价格中心启用配置查询
 */
@RequestMapping("/v1/enable-price-config")
@ResponseBody
public interface IEnablePriceConfigQueryApi {

    /**
     * An unknown shop answers null data; tests expect a second query to come from a cache,
     * unaffected by a table change in between.
     */
    @GetMapping("/shop/{shopId}")
    RestResponse<EnablePriceConfigRespDto> queryByShopId(@PathVariable("shopId") Long shopId);

    /**
     * shopIds is comma-separated, and unknown shops are skipped.
     */
    @GetMapping("/shops")
    RestResponse<List<EnablePriceConfigRespDto>> queryByShopIds(@RequestParam("shopIds") List<Long> shopIds);
}
