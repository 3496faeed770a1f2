/*
 * Exposes the base-discount write endpoints as thin adapters over one injected
 * IPrBaseDiscountService. Each method forwards its arguments unchanged. Calls that yield an id
 * wrap it in a RestResponse, and the rest answer with RestResponse.VOID once the service returns.
 * Any exception from the service propagates to the caller instead of becoming a response body.
 */
package com.yx.tcbj.center.price.biz.apiimpl;

import com.dtyunxi.rest.RestResponse;
import com.yx.tcbj.center.price.api.IPrBaseDiscountApi;
import com.yx.tcbj.center.price.api.dto.request.PrBaseDiscountAddEditReqDto;
import com.yx.tcbj.center.price.api.dto.request.PrBaseDiscountQueryReqDto;
import com.yx.tcbj.center.price.api.dto.response.ExcelRespDto;
import com.yx.tcbj.center.price.biz.service.IPrBaseDiscountService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class PrBaseDiscountApiImpl implements IPrBaseDiscountApi {

    @Resource
    private IPrBaseDiscountService prBaseDiscountService;

    /**
     * Handles a whole list in one service call, so how that call treats an empty list or a mixed
     * batch is decided entirely by the service.
     */
    @Override
    public RestResponse<Void> updateOrInsert(List<PrBaseDiscountAddEditReqDto> modifyReqDtos) {
        this.prBaseDiscountService.updateOrInsert(modifyReqDtos);
        return RestResponse.VOID;
    }

    /**
     * Takes the query DTO type rather than the add/edit DTO; the add method below is the one that
     * takes the add/edit DTO.
     */
    @Override
    public RestResponse<Long> addPrBaseDiscount(PrBaseDiscountQueryReqDto addReqDto){
        return new RestResponse<>(this.prBaseDiscountService.addPrBaseDiscount(addReqDto));
    }

    @Override
    public RestResponse<Void> modifyPrBaseDiscount(PrBaseDiscountQueryReqDto modifyReqDto){
        this.prBaseDiscountService.modifyPrBaseDiscount(modifyReqDto);
        return RestResponse.VOID;
    }

    @Override
    public RestResponse<Void> removePrBaseDiscount(String ids,Long instanceId){
        this.prBaseDiscountService.removePrBaseDiscount(ids,instanceId);
        return RestResponse.VOID;
    }

    @Override
    public RestResponse<Long> add(PrBaseDiscountAddEditReqDto addReqDto){
        return new RestResponse<>(this.prBaseDiscountService.add(addReqDto));
    }

    /**
     * The service's modify returns a Long, but this endpoint drops it and always replies with
     * RestResponse.VOID.
     */
    @Override
    public RestResponse<Void> modify(PrBaseDiscountAddEditReqDto modifyReqDto){
        this.prBaseDiscountService.modify(modifyReqDto);
        return RestResponse.VOID;
    }


    /**
     * The uploaded file is passed straight through, and the import result comes back as an
     * ExcelRespDto.
     */
    @Override
    public RestResponse<ExcelRespDto> excel(MultipartFile file) {
        return new RestResponse<>(this.prBaseDiscountService.excel(file));
    }

}
