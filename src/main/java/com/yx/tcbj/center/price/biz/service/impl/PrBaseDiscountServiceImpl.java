/*
 * Keeps one base discount record per customer: a standard discount plus brand discounts stored as
 * a JSON array string, and each write also adds a copy of the record to a log table. Single add
 * and modify calls check the values and then pass through addUpdateCommon, which serializes the
 * brand list, inserts or updates the record, and writes the log row. Batch updateOrInsert writes
 * through the two mappers instead. Queries parse the JSON back into a brand list and a display
 * string. The Excel import checks the headers and each row, upserts valid rows through commonAdd
 * or commonModify, and exports the failed rows with their reasons.
 */
package com.yx.tcbj.center.price.biz.service.impl;

import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.afterturn.easypoi.excel.entity.result.ExcelImportResult;

import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.cube.commons.dto.DtoHelper;
import com.dtyunxi.cube.commons.exceptions.BizException;
import com.dtyunxi.cube.utils.DateUtil;
import com.dtyunxi.cube.utils.bean.CubeBeanUtils;
import com.dtyunxi.eo.SqlFilter;
import com.dtyunxi.icommerce.utils.RestResponseHelper;
import com.dtyunxi.rest.RestResponse;
import com.dtyunxi.yundt.cube.center.customer.api.customer.dto.request.CustomerSearchReqDto;
import com.dtyunxi.yundt.cube.center.customer.api.customer.dto.response.CustomerRespDto;
import com.dtyunxi.yundt.cube.center.customer.api.customer.query.ICustomerExtQueryApi;
import com.dtyunxi.yundt.cube.center.customer.api.customer.query.ICustomerQueryApi;
import com.dtyunxi.yundt.cube.center.item.api.base.dto.response.BrandRespDto;
import com.dtyunxi.yundt.cube.center.item.api.base.query.IBrandQueryApi;
import com.dtyunxi.yundt.module.context.api.IContext;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.yx.tcbj.center.price.api.constant.BaseDiscountImportEnum;
import com.yx.tcbj.center.price.api.dto.request.PrBaseDiscountAddEditReqDto;
import com.yx.tcbj.center.price.api.dto.request.PrBaseDiscountBrandReqDto;
import com.yx.tcbj.center.price.api.dto.request.PrBaseDiscountQueryReqDto;
import com.yx.tcbj.center.price.api.dto.response.ExcelRespDto;
import com.yx.tcbj.center.price.api.dto.response.PrBaseDiscountRespDto;
import com.yx.tcbj.center.price.api.exception.PriceCenterExceptionCode;
import com.yx.tcbj.center.price.biz.service.IPrBaseDiscountService;
import com.yx.tcbj.center.price.biz.util.EasyPoiExportUtil;
import com.yx.tcbj.center.price.biz.util.NumberFormatUtils;
import com.yx.tcbj.center.price.dao.das.PrBaseDiscountDas;
import com.yx.tcbj.center.price.dao.das.PrBaseDiscountLogDas;
import com.yx.tcbj.center.price.dao.eo.PrBaseDiscountEo;
import com.yx.tcbj.center.price.dao.eo.PrBaseDiscountLogEo;
import com.yx.tcbj.center.price.dao.mapper.PrBaseDiscountLogMapper;
import com.yx.tcbj.center.price.dao.mapper.PrBaseDiscountMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

@Service
public class PrBaseDiscountServiceImpl implements IPrBaseDiscountService {
	private Logger logger = LoggerFactory.getLogger(PrBaseDiscountServiceImpl.class);
    @Resource
    private PrBaseDiscountDas prBaseDiscountDas;
    @Resource
    private IContext context;
    /**
     * Receives one log row per successful single write in addUpdateCommon, copied from the record
     * as it stands after the write.
     */
    @Resource
    private PrBaseDiscountLogDas  logDas;
    @Resource
    private ICustomerQueryApi customerQueryApi;
    @Resource
	private ICustomerExtQueryApi customerExtQueryApi;
    @Resource
	private IBrandQueryApi brandQueryApi;
    /**
     * The two mappers serve only the batch path in updateOrInsert; the other write paths use the
     * DAS beans.
     */
    @Resource
	private PrBaseDiscountMapper prBaseDiscountMapper;
    @Resource
	private PrBaseDiscountLogMapper prBaseDiscountLogMapper;
    
    /**
     * 新增或修改
     * @param modifyReqDtos
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
	public void updateOrInsert(List<PrBaseDiscountAddEditReqDto> modifyReqDtos) {
		// A null or empty list only logs an error and returns without writing. Each standard
		// discount is range-checked before any write, so the first invalid value throws before the
		// mappers run.
		if(CollectionUtils.isNotEmpty(modifyReqDtos)) {
			List<PrBaseDiscountEo> list = Lists.newArrayList();
			modifyReqDtos.stream().forEach(dto-> {
				PrBaseDiscountEo eo = new PrBaseDiscountEo();
				this.checkDiscountValue(dto.getStandardDiscount());
				DtoHelper.dto2Eo(dto, eo);
				// The brand list goes into the JSON column as it arrives; on this path brand
				// discounts are not range-checked and duplicate brands are not rejected.
				eo.setBrandDiscountJson(JSONObject.toJSONString(dto.getBrandDiscountList()));
				list.add(eo);
			});
			// The upsert and the log batch take the same entity list and run inside one
			// transaction, so a failure in the log insert also rolls back the upsert.
			prBaseDiscountMapper.updateOrInsert(list);
			prBaseDiscountLogMapper.insertLogBatch(list);
		} else {
			logger.error("PrBaseDiscountServiceImpl:updateOrInsert modifyReqDtos is NULL");
		}
	}
	
	@Override
    public Long addPrBaseDiscount(PrBaseDiscountQueryReqDto addReqDto) {
        PrBaseDiscountEo prBaseDiscountEo = new PrBaseDiscountEo();
        DtoHelper.dto2Eo(addReqDto,prBaseDiscountEo);
        // 插入基础扣率数据
        prBaseDiscountDas.insert(prBaseDiscountEo);
        return prBaseDiscountEo.getId();
    }

    @Override
    public void modifyPrBaseDiscount(PrBaseDiscountQueryReqDto modifyReqDto) {
        PrBaseDiscountEo prBaseDiscountEo = new PrBaseDiscountEo();
        DtoHelper.dto2Eo(modifyReqDto,prBaseDiscountEo);
        // 更新基础扣率数据
        prBaseDiscountDas.updateSelective(prBaseDiscountEo);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void removePrBaseDiscount(String ids,Long instanceId) {
        // Ids arrive as a comma-separated string, for example "3,8" gives two logical deletes. A
        // non-numeric piece makes Long.valueOf throw, which rolls back the deletes already done in
        // this transaction.
        String[] removeIds=ids.split(",");
        for (String id:removeIds
        ) {
            prBaseDiscountDas.logicDeleteById(Long.valueOf(id));
        }
    }

    @Override
    public PrBaseDiscountRespDto queryById(Long id) {
        PrBaseDiscountEo  prBaseDiscountEo = prBaseDiscountDas.selectByPrimaryKey(id);
        // The entity is copied into a response DTO and its brand JSON is expanded, the same way
        // queryByCustomerId does it.
        return transferJsonToStr(prBaseDiscountEo);
    }

    /**
     * 查询客户基础扣率列表
     * @param prBaseDiscountQueryReqDto
     * @return
     */
    @Override
    public PageInfo<PrBaseDiscountRespDto> queryByPage(PrBaseDiscountQueryReqDto prBaseDiscountQueryReqDto) {

        PageInfo<PrBaseDiscountRespDto> dtoPageInfo = new PageInfo<>();

        // 查询客户基础扣率
        PrBaseDiscountEo prBaseDiscountEo = new PrBaseDiscountEo();
        DtoHelper.dto2Eo(prBaseDiscountQueryReqDto, prBaseDiscountEo);

        // When the caller names no customer list, customer id or merchant, the page is limited to
        // the merchant in the request attachment. A blank attachment raises ORG_ID_NOT_EXIST.
        if(ObjectUtils.isEmpty(prBaseDiscountQueryReqDto.getCustomerIdList()) && ObjectUtils.isEmpty(prBaseDiscountQueryReqDto.getCustomerId()) && ObjectUtils.isEmpty(prBaseDiscountQueryReqDto.getMerchantId())){
            String orgIdStr = ServiceContext.getContext().getAttachment("yes.req.cus.b2b.organizationid");
            if(StringUtils.isBlank(orgIdStr)){
                PriceCenterExceptionCode.ORG_ID_NOT_EXIST.throwException();
            }
            prBaseDiscountEo.setMerchantId(Long.valueOf(orgIdStr));
        }

        List<SqlFilter> sqlFilterList = new ArrayList<>();
        // 组装客户编号
        if(StringUtils.isNotBlank(prBaseDiscountQueryReqDto.getCustomerCode())){
        	// The customer code is matched with a LIKE filter. It is cleared from the entity so it
        	// is not also matched exactly as an entity field.
        	sqlFilterList.add(SqlFilter.like("customer_code", prBaseDiscountQueryReqDto.getCustomerCode()));
        	prBaseDiscountEo.setCustomerCode(null);
        }
        // 组装客户名称
        List<Long> customerIds = Lists.newArrayList();
        // A customer name is turned into customer ids through the customer service, limited to the
        // current merchant. The name itself is cleared from the entity filter.
        if(StringUtils.isNotBlank(prBaseDiscountQueryReqDto.getCustomerName())){
        	prBaseDiscountEo.setCustomerName(null);

            String orgIdStr = ServiceContext.getContext().getAttachment("yes.req.cus.b2b.organizationid");
            if(StringUtils.isBlank(orgIdStr)){
                PriceCenterExceptionCode.ORG_ID_NOT_EXIST.throwException();
            }
            Long merchantId = Long.valueOf(orgIdStr);

            CustomerSearchReqDto searchReqDto = new CustomerSearchReqDto();
            List<Long> merchantIds = new ArrayList<>();
            merchantIds.add(merchantId);
            searchReqDto.setMerchantIds(merchantIds);
            searchReqDto.setName(prBaseDiscountQueryReqDto.getCustomerName());
            RestResponse<List<CustomerRespDto>> customerListResp = customerQueryApi.queryPostByList(searchReqDto);
            List<CustomerRespDto> customerList = RestResponseHelper.extractData(customerListResp);

            if(CollectionUtils.isEmpty(customerList)){
                // If no customer matches the name, an empty page is returned and the discount
                // table is never queried.
                return dtoPageInfo;
            }
        	customerIds.addAll(customerList.stream().map(CustomerRespDto::getId).collect(Collectors.toList()));
        }

        if(CollectionUtils.isNotEmpty(prBaseDiscountQueryReqDto.getCustomerIdList())){
        	// Ids found by name and ids passed in the list are joined, not intersected. For
        	// example, a name matching customer 5 plus a list of [7] gives the filter customer_id
        	// IN (5, 7).
        	customerIds.addAll(prBaseDiscountQueryReqDto.getCustomerIdList());
        }
        if(CollectionUtils.isNotEmpty(customerIds)) {
        	sqlFilterList.add(SqlFilter.in("customer_id", customerIds));
        }
        prBaseDiscountEo.setOrderByDesc("update_time");
        prBaseDiscountEo.setSqlFilters(sqlFilterList);
        // The newest updates come first because update_time is sorted descending.
        PageInfo<PrBaseDiscountEo> eoPageInfo = prBaseDiscountDas.selectPage(prBaseDiscountEo, prBaseDiscountQueryReqDto.getPageNum(), prBaseDiscountQueryReqDto.getPageSize());
        // Only paging metadata is copied here. The list is replaced below with converted DTOs.
        CubeBeanUtils.copyProperties(dtoPageInfo, eoPageInfo, "list", "navigatepageNums");

        List<PrBaseDiscountRespDto> dtoList = new ArrayList<>();
        DtoHelper.eoList2DtoList(eoPageInfo.getList(), dtoList, PrBaseDiscountRespDto.class);

        // 获取所有客户id
        if (CollectionUtils.isNotEmpty(dtoList)) {
        	// Names are fetched once for the distinct customer ids on this page, not once per row.
        	List<Long> resultCustomerIds = dtoList.stream().map(PrBaseDiscountRespDto::getCustomerId).distinct().collect(Collectors.toList());
        	// 根据客户id批量获取客户名称
        	List<CustomerRespDto> customerNameLists = RestResponseHelper.extractData(customerExtQueryApi.queryListOnPostByCustomerIds(resultCustomerIds));
        	// Collectors.toMap here has no merge function, so a response holding the same customer
        	// id twice makes it throw IllegalStateException.
        	Map<Long, String> customerMaps = Optional.ofNullable(customerNameLists).orElseGet(Collections::emptyList).stream().collect(Collectors.toMap(e -> e.getId(), e -> e.getName()));
        	dtoList.forEach(e -> {
        		// The stored name stays in place unless the customer service returns a non-blank
        		// current name.
        		if (StringUtils.isNotBlank(customerMaps.get(e.getCustomerId()))) {
        			e.setCustomerName(customerMaps.get(e.getCustomerId()));
        		}
        		this.buildBaseDiscountObject(e);
        	});
        }
        	dtoPageInfo.setList(dtoList);
        
        return dtoPageInfo;
    }

    @Override
    @Transactional
    public Long add(PrBaseDiscountAddEditReqDto addReqDto) {
        // 根据客户id查询当前是否该客户已存在扣率，防止重复数据
        PrBaseDiscountEo searchEo = new PrBaseDiscountEo();
        // Any existing record for this customer, found through select, raises DISCOUNT_HAS_EXISTS.
        // This keeps one record per customer on the manual add path.
        searchEo.setCustomerId(addReqDto.getCustomerId());
        List<PrBaseDiscountEo> discountEoList = prBaseDiscountDas.select(searchEo);
        if(CollectionUtils.isNotEmpty(discountEoList)){
            PriceCenterExceptionCode.DISCOUNT_HAS_EXISTS.throwException();
        }
        this.checkDiscountValue(addReqDto.getStandardDiscount());
        return this.commonAdd(addReqDto);
    }

    /**
     * 新增通用方法，方便导入直接调用
     * @param addReqDto
     * @return
     */
    @Override
    @Transactional
    public Long commonAdd(PrBaseDiscountAddEditReqDto addReqDto) {
        // brandDiscountList is excluded because it is not a column; addUpdateCommon stores it as
        // JSON. Any id on the request is copied, and addUpdateCommon's insert-or-update choice
        // depends on that id being null.
        PrBaseDiscountEo insertEo = new PrBaseDiscountEo();
        CubeBeanUtils.copyProperties(insertEo, addReqDto, "brandDiscountList");
        return this.addUpdateCommon(addReqDto, insertEo);
    }

    /**
     * 校验扣率
     * @param discount
     */
    private void checkDiscountValue(BigDecimal discount){
        // 扣率数值校验-非空
        if(discount == null){
            // Valid values lie in [0, 10000). For example, 0 and 9999.99 pass, while -0.01 and
            // 10000 are rejected. The scale is not checked here.
            PriceCenterExceptionCode.DISCOUNT_DISABLE_NULL.throwException();
        }
        // 扣率数值校验-不能小于0
        if (discount.compareTo(BigDecimal.ZERO)<0){
            PriceCenterExceptionCode.DISCOUNT_DISABLE_SMALL_ZERO.throwException();
        }
        // 扣率数值校验-必须小于10000
        if (discount.compareTo(new BigDecimal(10000))>=0){
            PriceCenterExceptionCode.DISCOUNT_DISABLE_BIGGER_YIWAN.throwException();
        }

    }

    @Override
    public PrBaseDiscountRespDto queryByCustomerId(Long customerId) {
        PrBaseDiscountEo searchEo = new PrBaseDiscountEo();
        searchEo.setCustomerId(customerId);
        // Only the first matching record is used. When there is none, an empty DTO is returned
        // rather than null, so callers get null fields instead of a null object.
        List<PrBaseDiscountEo> discountEoList = prBaseDiscountDas.selectList(searchEo);
        if(CollectionUtils.isEmpty(discountEoList)){
            return new PrBaseDiscountRespDto();
        }
        return this.transferJsonToStr(discountEoList.get(0));
    }

    // 这里将扣率的json数组格式数据转换为字符串格式
    public PrBaseDiscountRespDto transferJsonToStr(PrBaseDiscountEo resultEo){
        PrBaseDiscountRespDto respDto = new PrBaseDiscountRespDto();
        // Fields are copied from the entity first, because buildBaseDiscountObject reads
        // brandDiscountJson from the DTO.
        CubeBeanUtils.copyProperties(respDto, resultEo);
        this.buildBaseDiscountObject(respDto);
        return respDto;
    }

    private void buildBaseDiscountObject(PrBaseDiscountRespDto respDto){
        // With blank JSON, both the list and the display string stay unset. The JSON "[]" is not
        // blank, so it gives an empty list and an empty string.
        if(StringUtils.isNotBlank(respDto.getBrandDiscountJson())){
            StringBuilder strBuilder = new StringBuilder();
            List<PrBaseDiscountBrandReqDto> brandReqDtoList = JSONObject.parseArray(respDto.getBrandDiscountJson(), PrBaseDiscountBrandReqDto.class);
            for (PrBaseDiscountBrandReqDto eo:brandReqDtoList){
                // Each brand adds "name：discount；" using full-width punctuation, so [{brandName A,
                // brandDiscount 90}, {B, 85}] becomes "A：90；B：85；".
                strBuilder.append(eo.getBrandName()+"："+eo.getBrandDiscount()+"；");
            }
            respDto.setBrandDiscountList(brandReqDtoList);
            respDto.setBrandDiscountStr(strBuilder.toString());
        }
    }

    @Override
    @Transactional
    public Long modify(PrBaseDiscountAddEditReqDto addReqDto) {
        // The record must already exist, found by primary key, before the value check and the
        // update.
        PrBaseDiscountEo existEo = prBaseDiscountDas.selectByPrimaryKey(addReqDto.getId());
        if(existEo == null){
            PriceCenterExceptionCode.DISCOUNT_NOT_EXISTS.throwException();
        }
        // 扣率数值校验
        this.checkDiscountValue(addReqDto.getStandardDiscount());
        return this.commonModify(addReqDto);
    }

    @Override
    @Transactional
    public Long commonModify(PrBaseDiscountAddEditReqDto addReqDto) {
        // Only the id, the standard discount and (in addUpdateCommon) the brand JSON are set, so
        // customer and merchant fields are not part of the update entity.
        PrBaseDiscountEo upEo = new PrBaseDiscountEo();
        upEo.setId(addReqDto.getId());
        upEo.setStandardDiscount(addReqDto.getStandardDiscount());
        return this.addUpdateCommon(addReqDto, upEo);
    }

    private Long addUpdateCommon(PrBaseDiscountAddEditReqDto addReqDto, PrBaseDiscountEo discountEo){
        // 将品牌扣率列表转换为json数组存入
        if(CollectionUtils.isNotEmpty(addReqDto.getBrandDiscountList())){
            for (PrBaseDiscountBrandReqDto brandDto:addReqDto.getBrandDiscountList() ){
                this.checkDiscountValue(brandDto.getBrandDiscount()); //校验品牌扣率
            }
            // 校验同一品牌下扣率是否重复
            Set<Long> distinctSet = addReqDto.getBrandDiscountList().stream().map(e -> e.getBrandId()).collect(Collectors.toSet());
            if(distinctSet.size()!=addReqDto.getBrandDiscountList().size()){
                PriceCenterExceptionCode.DISCOUNT_BRAND_REPEAT.throwException();
            }

            String brandDiscountJsonStr = JSONObject.toJSONString(addReqDto.getBrandDiscountList().toArray());
            discountEo.setBrandDiscountJson(brandDiscountJsonStr);
        }else{
            // A null or empty brand list is stored as "[]". On update this replaces any brand
            // discounts stored earlier.
            discountEo.setBrandDiscountJson("[]");
        }
        // A null id means insert, and any other id means update. This is why commonModify sets the
        // id and commonAdd expects none.
        boolean ifAdd = discountEo.getId() == null;  // 标识是否新增
        int num = ifAdd ? prBaseDiscountDas.insert(discountEo) : prBaseDiscountDas.updateSelective(discountEo);

        if( num>0){
            if(!ifAdd){ //添加日志前需要重新查询
                // The update entity holds only the changed fields, so the full row is read again
                // to give the log a complete picture of the record.
                discountEo = prBaseDiscountDas.selectByPrimaryKey(addReqDto.getId()); //重新查询，为了记录更新后的信息
            }
            PrBaseDiscountLogEo logInsertEo = new PrBaseDiscountLogEo();
            // The id is skipped so the log row does not reuse the record's id.
            CubeBeanUtils.copyProperties(logInsertEo, discountEo, "id");
            logDas.insert(logInsertEo);
        }
        // The affected row count is returned, not the new record id. add and commonAdd therefore
        // return this count as well.
        return new Long(num);
    }

    /**
     * 导入Excel
     * @param file
     * @return
     */
    @Override
    public ExcelRespDto excel(MultipartFile file) {
        ExcelRespDto respDto = new ExcelRespDto();
        respDto.setNum(0);
        respDto.setSuccessNum(0);
        respDto.setFailNum(0);
        // Default import parameters are used, so each row comes back as a map keyed by the header
        // text.
        ImportParams importParams = new ImportParams();
        List<Map<String, Object>> baseDiscountImportExportVoList = new ArrayList<>();
        try {
            // The catch also takes the BizException thrown below for an empty sheet, so every
            // read failure reaches the caller as the generic file-type message.
            ExcelImportResult<Map<String, Object>> result = ExcelImportUtil.importExcelMore(file.getInputStream(), Map.class, importParams);
            baseDiscountImportExportVoList = result.getList();
            if(CollectionUtils.isEmpty(baseDiscountImportExportVoList)) {
                throw new BizException("无法读取 Excel 中的数据，请检查数据是否符合模板格式要求");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new BizException("无法读取 Excel 文件，请检查文件类型");
        }

        // 获取当前登录商家信息
        String orgIdStr = ServiceContext.getContext().getAttachment("yes.req.cus.b2b.organizationid");

        // Customers are looked up within this merchant, and the merchant id is stamped onto every
        // imported record.
        if (StringUtils.isBlank(orgIdStr)) {
            PriceCenterExceptionCode.ORG_ID_NOT_EXIST.throwException();   //商家信息不存在
        }
        Long merchantId = Long.valueOf(orgIdStr);
        int successNum = 0;
        List<Map<String, Object>> errorList = Lists.newArrayList();

        List<ExcelExportEntity> entityList = new ArrayList<>();

        // Headers are taken from the keys of the first row. The list is known to be non-empty at
        // this point because an empty read already threw.
        Set<String> columnNameSet = baseDiscountImportExportVoList.get(0).keySet();
        // 获取品牌列表
        RestResponse<PageInfo<BrandRespDto>> brandResp = brandQueryApi.queryByPage("{}",1,5000);
        PageInfo<BrandRespDto> brandPage = RestResponseHelper.extractData(brandResp);
        if (ObjectUtils.isEmpty(brandPage) || CollectionUtils.isEmpty(brandPage.getList())) {
            PriceCenterExceptionCode.BRAND_ALL_NOT_EXIST.throwException();
        }
        // Brands are keyed by name because sheet columns are named by brand. When two brands share
        // a name, the first one is kept.
        Map<String, BrandRespDto> brandMap = brandPage.getList().stream().collect(Collectors.toMap(e -> e.getName(), e -> e, (e1, e2) -> e1));
        Map<String, Long> brandColumns = new HashMap<>();

        // 表头校验
        StringBuilder builder = new StringBuilder();
        // Every fixed column listed in BaseDiscountImportEnum must appear as a header.
        for (BaseDiscountImportEnum typeEnum : BaseDiscountImportEnum.values()) {
            if (!columnNameSet.contains(typeEnum.getName())) {
                builder.append("【" + typeEnum.getName() + "】列不存在；");
            }
        }

        for (String s : columnNameSet) {
            // Any header that is not a fixed column is taken as a brand name. Known brands become
            // brand columns, and unknown ones add an error. Every header, fixed or brand, is also
            // added to the layout of the error export.
            if (BaseDiscountImportEnum.fromName(s) == null) {
                /*
                * 校验品牌是否输入正确
                * */
                if (brandMap.get(s) == null) {
                    builder.append("品牌【" + s + "】不存在；");
                } else {
                    brandColumns.put(s, brandMap.get(s).getId());
                }
            }
            entityList.add(new ExcelExportEntity(s, s));
        }
        // All header problems are gathered and thrown together as one message, before any customer
        // lookup or write.
        if (StringUtils.isNotBlank(builder.toString())) {
            throw new BizException("-1", builder.toString());
        }

        // Codes from all rows are resolved in one customer query. A row without a code contributes
        // null.
        List<String> customerCodeList = baseDiscountImportExportVoList.stream().map(e -> (String) e.get(BaseDiscountImportEnum.CUSTOMER_CODE.getName())).collect(Collectors.toList());
        CustomerSearchReqDto searchReqDto = new CustomerSearchReqDto();
        searchReqDto.setCodeInList(customerCodeList);
        //加入商家id
        List<Long> merchantIds = new ArrayList<>();
        merchantIds.add(merchantId);
        searchReqDto.setMerchantIds(merchantIds);
        RestResponse<List<CustomerRespDto>> customerListResp = customerQueryApi.queryPostByList(searchReqDto);
        List<CustomerRespDto> customerList = RestResponseHelper.extractData(customerListResp);
        // The whole import fails only when none of the codes resolve. Partial misses are reported
        // per row below.
        if (CollectionUtils.isEmpty(customerList)) {
            // 未查询出来客户列表，直接报错
            PriceCenterExceptionCode.ALL_CUSTOMERS_NOT_EXIST.throwException();
        }
        Map<String, CustomerRespDto> customerMap = customerList.stream().collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));
        Map<String, PrBaseDiscountAddEditReqDto> discountMap = new HashMap<>(); // 用于校验扣率是否存在重复情况的map
        BigDecimal maxDiscount = new BigDecimal("10000");
        String errColumnName = "导入失败原因";
        // The reason column is added last, so failed rows are exported with their original columns
        // plus one reason column.
        entityList.add(new ExcelExportEntity(errColumnName, errColumnName));
        for (Map<String, Object> vo : baseDiscountImportExportVoList) {
            //将 map 转换为 dto
            StringBuilder errorMsg = new StringBuilder();
            //标准扣率，客户id，客户编码，客户名字校验
            String customerCode = (String) vo.get(BaseDiscountImportEnum.CUSTOMER_CODE.getName());
            CustomerRespDto customerRespDto = customerMap.get(customerCode);
            PrBaseDiscountAddEditReqDto addReqDto = new PrBaseDiscountAddEditReqDto();
            // An unknown code is recorded but checking goes on, so a single reason can list every
            // problem in the row.
            if(StringUtils.isBlank(customerCode) || customerRespDto == null){
                errorMsg.append("【客户编号】不存在； \r\n");
            } else{
                addReqDto.setCustomerId(customerRespDto.getId());
                addReqDto.setCustomerCode(customerRespDto.getCode());
                addReqDto.setCustomerName(customerRespDto.getName());
                addReqDto.setMerchantId(merchantId);
                addReqDto.setOrgInfoId(customerRespDto.getOrgInfoId());
            }

            // Only later repeats of a code are flagged. For rows C1, C1, the first can still
            // import and the second fails. Blank codes share a null key, so the second blank row
            // is also flagged as a repeat.
            if(discountMap.get(customerCode) != null){
                errorMsg.append("该【客户编号】的数据与其他数据重复； \r\n");
            } else{
                discountMap.put(customerCode, addReqDto);
            }

            String standardDiscountStr = vo.get(BaseDiscountImportEnum.STANDARD_DISCOUNT.getName()) == null ?
                    "" : String.valueOf(vo.get(BaseDiscountImportEnum.STANDARD_DISCOUNT.getName()));
            // Because of the short-circuit ||, the BigDecimal comparison runs only after
            // numberCheck accepts the text. The accepted form is the one stated in the error
            // message.
            if (!NumberFormatUtils.numberCheck(standardDiscountStr, 0, 2, 7) ||
                    maxDiscount.compareTo(new BigDecimal(standardDiscountStr)) <= 0){
                errorMsg.append("【标准扣率】必须为小于10000的整数或两位小数 如：99, 100.1, 100.12； \r\n");
            } else{
                addReqDto.setStandardDiscount(new BigDecimal(standardDiscountStr));
            }
            List<PrBaseDiscountBrandReqDto> brandDiscountList =  new ArrayList<>();
            // Only brand columns that matched a known brand are read. A blank cell means no
            // discount for that brand, not an error.
            for (String brandName : brandColumns.keySet()
            ) {
                BrandRespDto brandRespDto = brandMap.get(brandName);
                PrBaseDiscountBrandReqDto brandReqDto = new PrBaseDiscountBrandReqDto();
                String brandDiscountStr = vo.get(brandName) == null ? "" : String.valueOf(vo.get(brandName));
                if (StringUtils.isNotBlank(brandDiscountStr)) {
                    if(!NumberFormatUtils.numberCheck(brandDiscountStr, 0, 2, 7) ||
                            maxDiscount.compareTo(new BigDecimal(brandDiscountStr)) <= 0){
                        errorMsg.append("【" + brandName + "】品牌扣率必须为小于10000的整数或两位小数 如：99, 100.1, 100.12； \r\n");
                    } else{
                        brandReqDto.setBrandId(brandRespDto.getId());
                        brandReqDto.setBrandName(brandRespDto.getName());
                        brandReqDto.setBrandDiscount(new BigDecimal(brandDiscountStr));
                        brandDiscountList.add(brandReqDto);
                    }
                }
            }
            // 校验提示信息添加到导入失败原因字段中
            if (StringUtils.isNotEmpty(errorMsg)) {
                vo.put(errColumnName, errorMsg.toString());
                errorList.add(vo);
            } else{
                // 设置品牌折扣
                if(CollectionUtils.isNotEmpty(brandDiscountList)){
                    addReqDto.setBrandDiscountList(brandDiscountList);
                }
                PrBaseDiscountEo searchEo = new PrBaseDiscountEo();
                searchEo.setCustomerId(addReqDto.getCustomerId());
                // An existing record for the customer is updated under its id, and otherwise a new
                // one is added. commonModify and commonAdd do not repeat checkDiscountValue, so
                // the format and range checks above are what guard the values.
                PrBaseDiscountEo existEo = prBaseDiscountDas.selectOne(searchEo);
                if (ObjectUtils.isNotEmpty(existEo)) { // 存在，则进行修改
                    addReqDto.setId(existEo.getId());
                    this.commonModify(addReqDto);
                } else{
                    this.commonAdd(addReqDto);  //执行新增操作
                }
                // Counts written rows only. Each row that does not throw is either counted here or
                // placed in errorList, so successNum plus failNum equals num.
                successNum++;
            }
        }
        // 将错误信息导出明细excel
        if (CollectionUtils.isNotEmpty(errorList)) {
            String excelName = "基础扣率导入失败信息-明细Excel-" + DateUtil.getDateFormat(new Date(), "yyyyMMddHHmmss");
            String suffix = ".xlsx";
            try {
                respDto.setFailNum(errorList.size());
                // The suffix is fixed at ".xlsx", so the XSSF format is always chosen.
                ExportParams params = new ExportParams(null, "", ".xls".equalsIgnoreCase(suffix) ? ExcelType.HSSF : ExcelType.XSSF);
                // The export util returns a URL for the file of failed rows, and the response
                // hands that URL back as the error file.
                String exportUrl = EasyPoiExportUtil.exportByMap(excelName + suffix, params, entityList, errorList);
                respDto.setErrorFile(exportUrl);
            } catch (Exception e) {
                logger.error("导入基础扣率-错误: {}", e.toString());
                throw new BizException("-1", "导入基础扣率-错误:" + e);
            }
        } else {
            // No rows failed, so failNum is set to zero and there is no error file.
            respDto.setFailNum(errorList.size());
        }
        // num counts every data row read from the sheet, including failed ones.
        respDto.setNum(baseDiscountImportExportVoList.size());
        respDto.setSuccessNum(successNum);
        return respDto;
    }
}
