/*
 * Service contract for base-discount records. It has two sets of add/modify methods: one takes the
 * query DTO, the other takes the add/edit DTO. It also covers batch upsert, removal by id list,
 * reads by id, by page and by customer, and Excel import.
 */
package com.yx.tcbj.center.price.biz.service;

import com.github.pagehelper.PageInfo;
import com.yx.tcbj.center.price.api.dto.request.PrBaseDiscountAddEditReqDto;
import com.yx.tcbj.center.price.api.dto.request.PrBaseDiscountQueryReqDto;
import com.yx.tcbj.center.price.api.dto.response.ExcelRespDto;
import com.yx.tcbj.center.price.api.dto.response.PrBaseDiscountRespDto;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public interface IPrBaseDiscountService {

    /**
     * Takes the query DTO; add below takes the add/edit DTO.
     */
    Long addPrBaseDiscount(PrBaseDiscountQueryReqDto addReqDto);

    void modifyPrBaseDiscount(PrBaseDiscountQueryReqDto modifyReqDto);

    void removePrBaseDiscount(String ids,Long instanceId);

    /**
     * <p>
     * 根据ID查询记录
     * </p>
     */
    PrBaseDiscountRespDto queryById(Long id);

    /**
     * <p>
     * 根据条件分页查询
     * </p>
     */
    PageInfo<PrBaseDiscountRespDto> queryByPage(PrBaseDiscountQueryReqDto prBaseDiscountQueryReqDto);

    Long add(PrBaseDiscountAddEditReqDto addReqDto);

    /**
     * Returns a Long, but the API layer discards it.
     */
    Long modify(PrBaseDiscountAddEditReqDto modifyReqDto);

    /**
     * <p>
     * 通过客户id查询基础折扣信息
     * </p>
     */
    PrBaseDiscountRespDto queryByCustomerId(Long customerId);
    /**
     * <p>
     * excel导入
     * </p>
     */
    ExcelRespDto excel(MultipartFile file);
    /**
     * <p>
     * 基础折扣编辑
     * </p>
     */
    Long commonModify(PrBaseDiscountAddEditReqDto modifyReqDto);
    /**
     * <p>
     * 基础折扣新增
     * </p>
     */
    Long commonAdd(PrBaseDiscountAddEditReqDto addReqDto);

    /**
     * Receives the full list in one call, so each item is handled inside the implementation's own
     * scope.
     */
    void updateOrInsert(List<PrBaseDiscountAddEditReqDto> modifyReqDtos);
}
