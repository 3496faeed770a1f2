/*
 * Exposes read endpoints for base-discount log records. Each query goes to the injected log
 * service, and the DTO or page it returns is wrapped unchanged in a RestResponse.
 */
package com.yx.tcbj.center.price.biz.apiimpl.query;

import com.dtyunxi.rest.RestResponse;
import com.github.pagehelper.PageInfo;
import com.yx.tcbj.center.price.api.dto.request.PrBaseDiscountLogReqDto;
import com.yx.tcbj.center.price.api.dto.response.PrBaseDiscountLogRespDto;
import com.yx.tcbj.center.price.api.query.IPrBaseDiscountLogQueryApi;
import com.yx.tcbj.center.price.biz.service.IPrBaseDiscountLogService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PrBaseDiscountLogQueryApiImpl implements IPrBaseDiscountLogQueryApi {

    @Resource
    private IPrBaseDiscountLogService prBaseDiscountLogService;

    @Override
    public RestResponse<PrBaseDiscountLogRespDto> queryById(Long id){
        return new RestResponse<>(this.prBaseDiscountLogService.queryById(id));
    }

    /**
     * If the request has neither a merchant id nor a customer id, the service takes the merchant
     * from the caller's organization id. When that id is missing too, the service throws.
     */
    @Override
    public RestResponse<PageInfo<PrBaseDiscountLogRespDto>> queryByPage(PrBaseDiscountLogReqDto reqDto) {
        return new RestResponse<>(this.prBaseDiscountLogService.queryByPage(reqDto));
    }

}
