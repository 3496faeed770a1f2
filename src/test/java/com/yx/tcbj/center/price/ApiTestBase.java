/*
 * Base of the API tests: boots the whole application against a local MariaDB database named
 * price_center_test, created on first use, and drives it through MockMvc. perform sends JSON and
 * insists on HTTP 200 even for business errors, which arrive in resultMsg; data reads a field
 * below $.data.
 */
package com.yx.tcbj.center.price;

import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 测试基类：独立的测试库，每个用例前清空数据，客户中心和商品中心替身表放入两个商家的客户和两个品牌
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/price_center_test?createDatabaseIfNotExist=true")
@AutoConfigureMockMvc
public abstract class ApiTestBase {

    /**
     * Organization header the page query requires; with "500" it pages the rows whose merchantId
     * is 500.
     */
    protected static final String ORG_HEADER = "yes.req.cus.b2b.organizationid";

    @Autowired
    protected MockMvc mockMvc;

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    @BeforeEach
    void resetTables() {
        // TRUNCATE empties each table and restarts its auto-increment counter; tests that put to
        // id 1 depend on the first row getting that id.
        for (String table : new String[]{"pr_enable_price_config", "pr_base_discount", "pr_base_discount_log", "stub_customer", "stub_brand"}) {
            jdbcTemplate.execute("TRUNCATE TABLE " + table);
        }
        // Customers 1 and 2 share 500 in the last column and customer 3 has 600, the split the
        // page tests rely on.
        jdbcTemplate.update("INSERT INTO stub_customer VALUES (1, 'C001', '张三商行', 11, 500), (2, 'C002', '李四超市', 12, 500), (3, 'C003', '王五', 13, 600)");
        jdbcTemplate.update("INSERT INTO stub_brand VALUES (71, 'A'), (72, 'B')");
    }

    protected ResultActions perform(MockHttpServletRequestBuilder request, String json) throws Exception {
        return mockMvc.perform(request.contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(status().isOk());
    }

    protected <T> T data(ResultActions actions, String path) throws Exception {
        return JsonPath.read(actions.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), "$.data" + path);
    }
}
