/*
 * Exposes read endpoints for base-discount records: lookup by primary key, a paged search and a
 * lookup by customer. Each method only forwards to the injected IPrBaseDiscountService and wraps
 * the result in a RestResponse. Filtering, paging and mapping all happen in the service, so none
 * of them can be changed here.
 */
package com.yx.tcbj.center.price.biz.apiimpl.query;

import com.dtyunxi.rest.RestResponse;
import com.github.pagehelper.PageInfo;
import com.yx.tcbj.center.price.api.dto.request.PrBaseDiscountQueryReqDto;
import com.yx.tcbj.center.price.api.dto.response.PrBaseDiscountRespDto;
import com.yx.tcbj.center.price.api.query.IPrBaseDiscountQueryApi;
import com.yx.tcbj.center.price.biz.service.IPrBaseDiscountService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PrBaseDiscountQueryApiImpl implements IPrBaseDiscountQueryApi {

    @Resource
    private IPrBaseDiscountService prBaseDiscountService;

    @Override
    public RestResponse<PrBaseDiscountRespDto> queryById(Long id){
        // The response carries whatever the service returns for this id, with no further check.
        return new RestResponse<>(this.prBaseDiscountService.queryById(id));
    }

    @Override
    public RestResponse<PageInfo<PrBaseDiscountRespDto>> queryByPage(PrBaseDiscountQueryReqDto prBaseDiscountQueryReqDto) {
        // Paging values travel inside the request DTO and are read by the service, not here.
        return new RestResponse<>(this.prBaseDiscountService.queryByPage(prBaseDiscountQueryReqDto));
    }

    /**
     * <p>
     * 通过客户id查询基础折扣信息
     * </p>
     */
    @Override
    public RestResponse<PrBaseDiscountRespDto> queryByCustomerId(Long customerId){
        return new RestResponse<>(this.prBaseDiscountService.queryByCustomerId(customerId));
    }

}
