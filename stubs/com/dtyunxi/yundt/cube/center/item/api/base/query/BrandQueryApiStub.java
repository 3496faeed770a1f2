// Stand-in for the item center service: pages through the table stub_brand that
// stubs/stub-schema.sql creates. Its one caller passes "{}", no filter, so the filter is not read.
package com.dtyunxi.yundt.cube.center.item.api.base.query;

import com.dtyunxi.rest.RestResponse;
import com.dtyunxi.yundt.cube.center.item.api.base.dto.response.BrandRespDto;
import com.github.pagehelper.PageInfo;

import javax.annotation.Resource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class BrandQueryApiStub implements IBrandQueryApi {

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Override
    public RestResponse<PageInfo<BrandRespDto>> queryByPage(String filter, Integer pageNum, Integer pageSize) {
        return new RestResponse<>(new PageInfo<>(jdbcTemplate.query("SELECT id, name FROM stub_brand ORDER BY id LIMIT ? OFFSET ?",
                new BeanPropertyRowMapper<>(BrandRespDto.class), pageSize, (pageNum - 1) * pageSize)));
    }
}
