/*
 * Exposes read-only lookups of the enable-price configuration by shop. A single-shop query goes
 * through the service's cached path, while a multi-shop query reads the database directly.
 */
package com.yx.tcbj.center.price.biz.apiimpl.query;

import com.dtyunxi.rest.RestResponse;
import com.yx.tcbj.center.price.api.dto.response.EnablePriceConfigRespDto;
import com.yx.tcbj.center.price.api.query.IEnablePriceConfigQueryApi;
import com.yx.tcbj.center.price.biz.service.IEnablePriceConfigService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class EnablePriceConfigQueryApiImpl implements IEnablePriceConfigQueryApi {

    @Resource
    private IEnablePriceConfigService enablePriceConfigService;

    @Override
    public RestResponse<EnablePriceConfigRespDto> queryByShopId(Long shopId) {
        // The response body can be null when the shop has no configuration.
        return new RestResponse<>(enablePriceConfigService.queryByShopId(shopId));
    }

    /**
     * Only matching rows come back, so the result may be shorter than shopIds, and its order is
     * not tied to the input.
     */
    @Override
    public RestResponse<List<EnablePriceConfigRespDto>> queryByShopIds(List<Long> shopIds) {
        return new RestResponse<>(enablePriceConfigService.queryByShopIds(shopIds));
    }
}
