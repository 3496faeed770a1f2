/*
 * Exercises the base-discount log REST endpoints. addLog posts a log for customer N with code
 * "C00"+N, merchant 500, standard discount 2 and one brand A at 1, and returns the new id. The
 * tests then modify, read, delete and page through these logs, checking partial-match filters, a
 * time range, result order, and scoping by organization header or merchantId.
 */
package com.yx.tcbj.center.price;

import com.yx.tcbj.center.price.api.exception.PriceCenterExceptionCode;

import org.junit.jupiter.api.Test;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

class PrBaseDiscountLogApiTest extends ApiTestBase {

    /**
     * brandDiscountJson is a JSON array carried as a string inside the JSON body, hence the doubly
     * escaped quotes. The code is concatenated, so customer 1 becomes C001.
     */
    private Integer addLog(long customerId, String customerName, String updatePerson) throws Exception {
        return data(perform(post("/v1/base-discount-log"), "{\"customerId\":" + customerId + ",\"customerCode\":\"C00" + customerId
                + "\",\"customerName\":\"" + customerName + "\",\"merchantId\":500,\"standardDiscount\":2,\"updatePerson\":\"" + updatePerson
                + "\",\"brandDiscountJson\":\"[{\\\"brandName\\\":\\\"A\\\",\\\"brandDiscount\\\":1}]\"}"), "");
    }

    @Test
    void addModifyQueryAndRemove() throws Exception {
        Integer first = addLog(1, "张三", "admin");
        Integer second = addLog(2, "李四", "admin");
        // The body carries only id and standardDiscount. The read that follows still expects
        // customerName 张三, so fields left out of the body stay unchanged.
        perform(put("/v1/base-discount-log"), "{\"id\":" + first + ",\"standardDiscount\":3}");
        mockMvc.perform(get("/v1/base-discount-log/" + first))
                .andExpect(jsonPath("$.data.standardDiscount").value(3))
                .andExpect(jsonPath("$.data.customerName").value("张三"));
        // Both ids go comma-joined in a single path segment, and both logs are removed.
        mockMvc.perform(delete("/v1/base-discount-log/" + first + "," + second));
        mockMvc.perform(get("/v1/base-discount-log/" + second)).andExpect(jsonPath("$.data.id").doesNotExist());
        // A page total of 0 for organization 500 confirms that the deleted logs no longer show up
        // in paging.
        mockMvc.perform(get("/v1/base-discount-log/page").header(ORG_HEADER, "500")).andExpect(jsonPath("$.data.total").value(0));
    }

    @Test
    void queryByPageFiltersAndScopes() throws Exception {
        // With neither the organization header nor a merchantId, paging fails with
        // ORG_ID_NOT_EXIST.
        mockMvc.perform(get("/v1/base-discount-log/page"))
                .andExpect(jsonPath("$.resultMsg").value(PriceCenterExceptionCode.ORG_ID_NOT_EXIST.getMsg()));
        Integer first = addLog(2, "李四", "admin");
        Integer second = addLog(1, "张三", "operator");
        Integer third = addLog(1, "张三", "admin");
        // Moves only the second log to a fixed day, so the time-range query below can single it
        // out.
        jdbcTemplate.update("UPDATE pr_base_discount_log SET update_time = '2026-01-01 10:00:00' WHERE id = ?", second);
        // Saving a base discount for customer 3 under merchant 600 is expected to produce a log,
        // which the merchantId query at the end finds.
        perform(post("/v1/base-discount"), "{\"customerId\":3,\"merchantId\":600,\"standardDiscount\":1}");

        // Header 500 leaves out the merchant 600 log. The test expects the newest id first (third,
        // second, first), and third's brand JSON renders as A：1；.
        mockMvc.perform(get("/v1/base-discount-log/page").header(ORG_HEADER, "500"))
                .andExpect(jsonPath("$.data.list[*].id", contains(third, second, first)))
                .andExpect(jsonPath("$.data.list[0].brandDiscountStr").value("A：1；"));
        // Each filter is a partial match: 张 matches 张三, C00 matches every code, adm matches admin.
        // Only third has both 张三 and admin, since first is 李四 and second is operator.
        mockMvc.perform(get("/v1/base-discount-log/page").header(ORG_HEADER, "500")
                        .param("customerName", "张").param("customerCode", "C00").param("updatePerson", "adm"))
                .andExpect(jsonPath("$.data.list[*].id", contains(third)));
        mockMvc.perform(get("/v1/base-discount-log/page").header(ORG_HEADER, "500")
                        .param("updateTimeBegin", "2026-01-01 00:00:00").param("updateTimeEnd", "2026-01-01 23:59:59"))
                .andExpect(jsonPath("$.data.list[*].id", contains(second)));
        // merchantId alone, without the header, scopes the page to merchant 600.
        mockMvc.perform(get("/v1/base-discount-log/page").param("merchantId", "600"))
                .andExpect(jsonPath("$.data.list[*].customerId", contains(3)));
    }
}
