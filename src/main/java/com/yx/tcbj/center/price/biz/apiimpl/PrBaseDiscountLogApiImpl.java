/*
 * Exposes the base-discount log write endpoints. Each call goes to the injected log service, and
 * only an add returns data: the new record's id.
 */
package com.yx.tcbj.center.price.biz.apiimpl;

import com.dtyunxi.rest.RestResponse;
import com.yx.tcbj.center.price.api.IPrBaseDiscountLogApi;
import com.yx.tcbj.center.price.api.dto.request.PrBaseDiscountLogReqDto;
import com.yx.tcbj.center.price.biz.service.IPrBaseDiscountLogService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PrBaseDiscountLogApiImpl implements IPrBaseDiscountLogApi {

    @Resource
    private IPrBaseDiscountLogService prBaseDiscountLogService;

    @Override
    public RestResponse<Long> addPrBaseDiscountLog(PrBaseDiscountLogReqDto addReqDto){
        return new RestResponse<>(this.prBaseDiscountLogService.addPrBaseDiscountLog(addReqDto));
    }

    @Override
    public RestResponse<Void> modifyPrBaseDiscountLog(PrBaseDiscountLogReqDto modifyReqDto){
        this.prBaseDiscountLogService.modifyPrBaseDiscountLog(modifyReqDto);
        return RestResponse.VOID;
    }

    /**
     * ids is a comma-separated string such as "3,7". The service splits it and logically deletes
     * each id inside one transaction.
     */
    @Override
    public RestResponse<Void> removePrBaseDiscountLog(String ids,Long instanceId){
        this.prBaseDiscountLogService.removePrBaseDiscountLog(ids,instanceId);
        return RestResponse.VOID;
    }

}
