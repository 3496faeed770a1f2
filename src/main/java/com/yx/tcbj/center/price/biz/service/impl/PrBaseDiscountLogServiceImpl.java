/*
 * Persists and queries base-discount log records through PrBaseDiscountLogDas. Writes copy the
 * request DTO into a fresh entity and call the DAS. Batch removal splits a comma-separated id
 * string inside one transaction. The paged query scopes results to a merchant, turns text and time
 * criteria into SQL filters, maps entities to response DTOs, and then flattens each record's
 * brand-discount JSON into one display string.
 */
package com.yx.tcbj.center.price.biz.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.cube.commons.dto.DtoHelper;
import com.dtyunxi.cube.utils.bean.CubeBeanUtils;
import com.dtyunxi.eo.SqlFilter;
import com.github.pagehelper.PageInfo;
import com.yx.tcbj.center.price.api.dto.request.PrBaseDiscountBrandReqDto;
import com.yx.tcbj.center.price.api.dto.request.PrBaseDiscountLogReqDto;
import com.yx.tcbj.center.price.api.dto.response.PrBaseDiscountLogRespDto;
import com.yx.tcbj.center.price.api.exception.PriceCenterExceptionCode;
import com.yx.tcbj.center.price.biz.service.IPrBaseDiscountLogService;
import com.yx.tcbj.center.price.dao.das.PrBaseDiscountLogDas;
import com.yx.tcbj.center.price.dao.eo.PrBaseDiscountLogEo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PrBaseDiscountLogServiceImpl implements IPrBaseDiscountLogService {
    private Logger logger = LoggerFactory.getLogger(PrBaseDiscountLogServiceImpl.class);
    @Resource
    private PrBaseDiscountLogDas prBaseDiscountLogDas;

    @Override
    public Long addPrBaseDiscountLog(PrBaseDiscountLogReqDto addReqDto) {
        PrBaseDiscountLogEo prBaseDiscountLogEo = new PrBaseDiscountLogEo();
        // The DTO is copied onto a fresh entity; the returned id is read from that entity after
        // insert.
        DtoHelper.dto2Eo(addReqDto, prBaseDiscountLogEo);
        this.prBaseDiscountLogDas.insert(prBaseDiscountLogEo);
        return prBaseDiscountLogEo.getId();
    }

    @Override
    public void modifyPrBaseDiscountLog(PrBaseDiscountLogReqDto modifyReqDto) {
        PrBaseDiscountLogEo prBaseDiscountLogEo = new PrBaseDiscountLogEo();
        DtoHelper.dto2Eo(modifyReqDto, prBaseDiscountLogEo);
        // Uses the DAS's selective update on an entity built only from the request DTO.
        this.prBaseDiscountLogDas.updateSelective(prBaseDiscountLogEo);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void removePrBaseDiscountLog(String ids, Long instanceId) {
        // For "3,7" the loop deletes 3 and then 7. A trailing comma adds nothing, because split
        // drops trailing empty strings. "3,,7" or an empty ids string yields an empty segment that
        // Long.valueOf rejects, and rollbackFor = Exception rolls back deletes already made. A
        // null ids throws before any delete.
        String[] removeIds = ids.split(",");
        for (String id : removeIds) {
            this.prBaseDiscountLogDas.logicDeleteById(Long.valueOf(id));
        }
    }

    @Override
    public PrBaseDiscountLogRespDto queryById(Long id) {
        PrBaseDiscountLogEo prBaseDiscountLogEo = this.prBaseDiscountLogDas.selectByPrimaryKey(id);
        PrBaseDiscountLogRespDto prBaseDiscountLogRespDto = new PrBaseDiscountLogRespDto();
        // The response DTO is always new; its fields come from whatever selectByPrimaryKey
        // returned.
        DtoHelper.eo2Dto(prBaseDiscountLogEo, prBaseDiscountLogRespDto);
        return prBaseDiscountLogRespDto;
    }

    @Override
    public PageInfo<PrBaseDiscountLogRespDto> queryByPage(PrBaseDiscountLogReqDto reqDto) {
        PrBaseDiscountLogEo prBaseDiscountLogEo = new PrBaseDiscountLogEo();
        DtoHelper.dto2Eo(reqDto, prBaseDiscountLogEo);
        // Scopes the query: with neither merchantId nor customerId, the caller's organization id
        // from the request attachment becomes the merchantId.
        if (ObjectUtils.isEmpty(prBaseDiscountLogEo.getMerchantId()) && ObjectUtils.isEmpty(prBaseDiscountLogEo.getCustomerId())) {
            String orgIdStr = ServiceContext.getContext().getAttachment("yes.req.cus.b2b.organizationid");
            if (StringUtils.isBlank(orgIdStr)) {
                // A blank organization id ends the request here with ORG_ID_NOT_EXIST. A
                // non-numeric one would instead fail in Long.valueOf just below.
                PriceCenterExceptionCode.ORG_ID_NOT_EXIST.throwException();
            }
            prBaseDiscountLogEo.setMerchantId(Long.valueOf(orgIdStr));
        }
        List<SqlFilter> sqlFilterList = new ArrayList<>();
        // Created on each call, so the formatter instance is not shared between requests.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (StringUtils.isNotBlank(reqDto.getCustomerCode())) {
            sqlFilterList.add(SqlFilter.like("customer_code", reqDto.getCustomerCode()));
            // The exact-match field on the entity is cleared, so only the LIKE filter restricts
            // customer_code.
            prBaseDiscountLogEo.setCustomerCode(null);
        }
        if (StringUtils.isNotBlank(reqDto.getCustomerName())) {
            sqlFilterList.add(SqlFilter.like("customer_name", reqDto.getCustomerName()));
            prBaseDiscountLogEo.setCustomerName(null);
        }
        if (reqDto.getUpdateTimeBegin() != null) {
            // Begin and end are each inclusive and compared as "yyyy-MM-dd HH:mm:ss" strings, so
            // either end may be given alone.
            sqlFilterList.add(SqlFilter.ge("update_time", format.format(reqDto.getUpdateTimeBegin())));
        }
        if (reqDto.getUpdateTimeEnd() != null) {
            sqlFilterList.add(SqlFilter.le("update_time", format.format(reqDto.getUpdateTimeEnd())));
        }
        if (StringUtils.isNotBlank(reqDto.getUpdatePerson())) {
            sqlFilterList.add(SqlFilter.like("update_person", reqDto.getUpdatePerson()));
            prBaseDiscountLogEo.setUpdatePerson(null);
        }
        // Sorting is set on both customer_id and update_time, with update_time descending.
        prBaseDiscountLogEo.setOrderBy("customer_id");
        prBaseDiscountLogEo.setOrderByDesc("update_time");
        prBaseDiscountLogEo.setSqlFilters(sqlFilterList);
        PageInfo<PrBaseDiscountLogEo> eoPageInfo = this.prBaseDiscountLogDas.selectPage(prBaseDiscountLogEo, reqDto.getPageNum(), reqDto.getPageSize());
        PageInfo<PrBaseDiscountLogRespDto> dtoPageInfo = new PageInfo<>();
        // Page totals and counters are copied; list and navigatepageNums are skipped, and list is
        // rebuilt below as DTOs.
        CubeBeanUtils.copyProperties(dtoPageInfo, eoPageInfo, "list", "navigatepageNums");
        List<PrBaseDiscountLogRespDto> dtoList = new ArrayList<>();
        DtoHelper.eoList2DtoList(eoPageInfo.getList(), dtoList, PrBaseDiscountLogRespDto.class);
        if (CollectionUtils.isNotEmpty(dtoList)) {
            // Each DTO gets its brand-discount display text filled in before the page is returned.
            dtoList.forEach(e -> buildBaseDiscountObject(e));
        }
        dtoPageInfo.setList(dtoList);
        return dtoPageInfo;
    }

    /**
     * Parses brandDiscountJson as an array of brand entries and joins them with full-width
     * punctuation. For example, brands A at 0.9 and B at 0.8 give "A：0.9；B：0.8；". A blank JSON
     * string leaves brandDiscountStr unset, and malformed JSON throws from fastjson, which fails
     * the whole page query.
     */
    private void buildBaseDiscountObject(PrBaseDiscountLogRespDto respDto) {
        if (StringUtils.isNotBlank(respDto.getBrandDiscountJson())) {
            StringBuilder strBuilder = new StringBuilder();
            List<PrBaseDiscountBrandReqDto> brandReqDtoList = JSONObject.parseArray(respDto.getBrandDiscountJson(), PrBaseDiscountBrandReqDto.class);
            for (PrBaseDiscountBrandReqDto eo : brandReqDtoList) {
                strBuilder.append(eo.getBrandName() + "：" + eo.getBrandDiscount() + "；");
            }
            respDto.setBrandDiscountStr(strBuilder.toString());
        }
    }

}
