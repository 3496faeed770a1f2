/*
 * Service contract for base-discount log records: add, selective modify and batch removal, plus
 * reads by id and by page.
 */
package com.yx.tcbj.center.price.biz.service;

import com.github.pagehelper.PageInfo;
import com.yx.tcbj.center.price.api.dto.request.PrBaseDiscountLogReqDto;
import com.yx.tcbj.center.price.api.dto.response.PrBaseDiscountLogRespDto;

public interface IPrBaseDiscountLogService {

    /**
     * Returns the generated primary key of the new log record.
     */
    Long addPrBaseDiscountLog(PrBaseDiscountLogReqDto addReqDto);

    void modifyPrBaseDiscountLog(PrBaseDiscountLogReqDto modifyReqDto);

    /**
     * ids is one comma-separated string of numeric ids.
     */
    void removePrBaseDiscountLog(String ids,Long instanceId);

    /**
     * <p>
     * 根据ID查询记录
     * </p>
     */
    PrBaseDiscountLogRespDto queryById(Long id);

    /**
     * <p>
     * 根据条件分页查询
     * </p>
     */
    PageInfo<PrBaseDiscountLogRespDto> queryByPage(PrBaseDiscountLogReqDto reqDto);
}
