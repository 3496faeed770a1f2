// Stand-in for the customer center service: answers its two queries from the table
// stub_customer that stubs/stub-schema.sql creates.
package com.dtyunxi.yundt.cube.center.customer.api.customer.query;

import com.dtyunxi.rest.RestResponse;
import com.dtyunxi.yundt.cube.center.customer.api.customer.dto.request.CustomerSearchReqDto;
import com.dtyunxi.yundt.cube.center.customer.api.customer.dto.response.CustomerRespDto;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class CustomerQueryApiStub implements ICustomerQueryApi, ICustomerExtQueryApi {

    private static final String SELECT = "SELECT id, code, name, org_info_id FROM stub_customer WHERE 1 = 1";
    private static final BeanPropertyRowMapper<CustomerRespDto> ROW_MAPPER = new BeanPropertyRowMapper<>(CustomerRespDto.class);

    @Resource
    private NamedParameterJdbcTemplate namedParameterJdbcTemplate;

    @Override
    public RestResponse<List<CustomerRespDto>> queryPostByList(CustomerSearchReqDto searchReqDto) {
        StringBuilder sql = new StringBuilder(SELECT);
        MapSqlParameterSource params = new MapSqlParameterSource();
        if (searchReqDto.getMerchantIds() != null) {
            sql.append(" AND merchant_id IN (:merchantIds)");
            params.addValue("merchantIds", searchReqDto.getMerchantIds());
        }
        if (searchReqDto.getName() != null) {
            sql.append(" AND name LIKE CONCAT('%', :name, '%')");
            params.addValue("name", searchReqDto.getName());
        }
        if (searchReqDto.getCodeInList() != null) {
            sql.append(" AND code IN (:codes)");
            params.addValue("codes", searchReqDto.getCodeInList());
        }
        return new RestResponse<>(namedParameterJdbcTemplate.query(sql.toString(), params, ROW_MAPPER));
    }

    @Override
    public RestResponse<List<CustomerRespDto>> queryListOnPostByCustomerIds(List<Long> customerIds) {
        return new RestResponse<>(namedParameterJdbcTemplate.query(SELECT + " AND id IN (:ids)", new MapSqlParameterSource("ids", customerIds), ROW_MAPPER));
    }
}
