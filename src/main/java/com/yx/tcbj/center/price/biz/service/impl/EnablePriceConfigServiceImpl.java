/*
 * Stores and reads each shop's enable-price configuration. Reading one shop checks a single cache
 * hash first, keyed by the shop id as a string. On a miss it loads the row whose dr is 0 and
 * writes it back to the hash. The multi-shop read and the insert never touch the cache. Only hits
 * are cached, so a shop with no row queries the database on every call.
 */
package com.yx.tcbj.center.price.biz.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.dtyunxi.cube.commons.dto.DtoHelper;
import com.dtyunxi.cube.utils.bean.CubeBeanUtils;
import com.dtyunxi.eo.BaseEo;
import com.dtyunxi.huieryun.cache.api.ICacheService;
import com.google.common.collect.Lists;
import com.yx.tcbj.center.price.api.dto.request.EnablePriceConfigReqDto;
import com.yx.tcbj.center.price.api.dto.response.EnablePriceConfigRespDto;
import com.yx.tcbj.center.price.biz.service.IEnablePriceConfigService;
import com.yx.tcbj.center.price.dao.das.EnablePriceConfigDas;
import com.yx.tcbj.center.price.dao.eo.EnablePriceConfigEo;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EnablePriceConfigServiceImpl implements IEnablePriceConfigService {
    private static final Logger log = LoggerFactory.getLogger(EnablePriceConfigServiceImpl.class);
    /**
     * Name of the single hash that holds every shop's cached config, with one field per shop id.
     */
    private static final String ENABLE_PRICE_CONFIG_CACHE_KEY = "ENABLE_PRICE_CONFIG";
    @Resource
    private EnablePriceConfigDas enablePriceConfigDas;

    @Autowired
    private ICacheService cacheService;

    @Override
    public Long addEnablePriceConfig(EnablePriceConfigReqDto addReqDto) {
        EnablePriceConfigEo enablePriceConfigEo = new EnablePriceConfigEo();
        // Fields are copied from the request into a new entity; the id is read back after insert,
        // so the DAS must fill it in.
        DtoHelper.dto2Eo(addReqDto, enablePriceConfigEo);
        this.enablePriceConfigDas.insert(enablePriceConfigEo);
        return enablePriceConfigEo.getId();
    }

    @Override
    public EnablePriceConfigRespDto queryByShopId(Long shopId) {
        // String.valueOf turns a null shopId into the field "null", so a null id is still looked
        // up, not rejected.
        EnablePriceConfigRespDto enablePriceConfigRespDto = this.cacheService.hget(ENABLE_PRICE_CONFIG_CACHE_KEY, String.valueOf(shopId), EnablePriceConfigRespDto.class);
        log.info("[价格中心启用配置],店铺ID:{}，缓存信息：{}", shopId, JSON.toJSONString(enablePriceConfigRespDto));
        if (enablePriceConfigRespDto == null) {
            LambdaQueryWrapper<EnablePriceConfigEo> queryWrapper = new LambdaQueryWrapper<>();
            // Matches on shop id and on dr equal to 0.
            queryWrapper.eq(EnablePriceConfigEo::getShopId, shopId).eq(BaseEo::getDr, 0);
            // selectOne expects at most one match; MyBatis-Plus raises an error when the query
            // yields several rows.
            EnablePriceConfigEo enablePriceConfigEo = this.enablePriceConfigDas.getMapper().selectOne(queryWrapper);
            if (enablePriceConfigEo != null) {
                enablePriceConfigRespDto = new EnablePriceConfigRespDto();
                BeanUtil.copyProperties(enablePriceConfigEo, enablePriceConfigRespDto);
                // The field key comes from the copied shop id, which equals the queried shopId, so
                // the next call for this shop hits the cache.
                this.cacheService.hset(ENABLE_PRICE_CONFIG_CACHE_KEY, String.valueOf(enablePriceConfigRespDto.getShopId()), enablePriceConfigRespDto);
            }
        }
        return enablePriceConfigRespDto;
    }

    @Override
    public List<EnablePriceConfigRespDto> queryByShopIds(List<Long> shopIds) {
        LambdaQueryWrapper<EnablePriceConfigEo> queryWrapper = new LambdaQueryWrapper<>();
        // Reads straight from the database with an IN clause and the same dr filter, with no cache
        // lookup or cache fill.
        queryWrapper.in(EnablePriceConfigEo::getShopId, shopIds).eq(BaseEo::getDr, 0);
        List<EnablePriceConfigEo> enablePriceConfigEos = this.enablePriceConfigDas.getMapper().selectList(queryWrapper);
        List<EnablePriceConfigRespDto> list = Lists.newArrayList();
        // Each entity is copied into a new EnablePriceConfigRespDto appended to list, so no rows
        // yields an empty list, never null.
        CubeBeanUtils.copyCollection(list, enablePriceConfigEos, EnablePriceConfigRespDto.class);
        return list;
    }
}
