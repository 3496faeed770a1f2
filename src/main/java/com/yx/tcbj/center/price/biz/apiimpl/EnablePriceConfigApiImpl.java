/*
 * Exposes the enable-price-config write endpoint: each request goes unchanged to the injected
 * service, and the id the service returns is wrapped in a RestResponse.
 */
package com.yx.tcbj.center.price.biz.apiimpl;

import com.dtyunxi.rest.RestResponse;
import com.yx.tcbj.center.price.api.IEnablePriceConfigApi;
import com.yx.tcbj.center.price.api.dto.request.EnablePriceConfigReqDto;
import com.yx.tcbj.center.price.biz.service.IEnablePriceConfigService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class EnablePriceConfigApiImpl implements IEnablePriceConfigApi {

    @Resource
    private IEnablePriceConfigService enablePriceConfigService;

    @Override
    public RestResponse<Long> addEnablePriceConfig(EnablePriceConfigReqDto addReqDto){
        // The Long in the response is whatever id the service hands back after its insert.
        return new RestResponse<>(this.enablePriceConfigService.addEnablePriceConfig(addReqDto));
    }

}
