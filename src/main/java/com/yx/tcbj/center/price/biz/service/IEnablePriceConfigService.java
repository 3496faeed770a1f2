/*
 * Service contract for enable-price configuration: create one record, then read it back for a
 * single shop or for several shops.
 */
package com.yx.tcbj.center.price.biz.service;

import com.yx.tcbj.center.price.api.dto.request.EnablePriceConfigReqDto;
import com.yx.tcbj.center.price.api.dto.response.EnablePriceConfigRespDto;

import java.util.List;

public interface IEnablePriceConfigService {

    Long addEnablePriceConfig(EnablePriceConfigReqDto addReqDto);

    /**
     * Returns null when the shop has no configuration.
     */
    EnablePriceConfigRespDto queryByShopId(Long shopId);

    List<EnablePriceConfigRespDto> queryByShopIds(List<Long> shopIds);
}
