/*
 * Exercises the base discount endpoints against the seeded customers and brands: add and its
 * discount rules, modify, the batch upsert with its all-or-nothing rejection, the plain variants
 * with removal, and the page query's organization scope and filters. Assertions read both the JSON
 * answers and the tables, including the log table that add, modify and batch entries write to.
 */
package com.yx.tcbj.center.price;

import com.yx.tcbj.center.price.api.exception.PriceCenterExceptionCode;

import org.junit.jupiter.api.Test;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

class PrBaseDiscountApiTest extends ApiTestBase {

    private static final String BRANDS = "[{\"brandId\":71,\"brandName\":\"A\",\"brandDiscount\":8.5},{\"brandId\":72,\"brandName\":\"B\",\"brandDiscount\":9}]";

    /**
     * Builds an add body whose customerCode is "C00" plus the id and whose merchantId is 500;
     * standardDiscount is spliced in raw, so "null" sends a JSON null.
     */
    private String discount(long customerId, String standardDiscount, String brands) {
        return "{\"customerId\":" + customerId + ",\"customerCode\":\"C00" + customerId + "\",\"customerName\":\"旧名" + customerId
                + "\",\"merchantId\":500,\"standardDiscount\":" + standardDiscount + ",\"brandDiscountList\":" + brands + "}";
    }

    /**
     * Checks only resultMsg, since a rejected request still answers 200.
     */
    private void expectMessage(String json, PriceCenterExceptionCode code) throws Exception {
        perform(post("/v1/base-discount"), json).andExpect(jsonPath("$.resultMsg").value(code.getMsg()));
    }

    @Test
    void addStoresBrandJsonAndLogAndQueriesBuildBrandString() throws Exception {
        // data is 1 here, so the row id is read from the table below instead.
        perform(post("/v1/base-discount"), discount(1, "9.5", BRANDS)).andExpect(jsonPath("$.data").value(1));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM pr_base_discount_log WHERE customer_id = 1 AND brand_discount_json LIKE '%8.5%'", Integer.class));
        Integer id = jdbcTemplate.queryForObject("SELECT id FROM pr_base_discount WHERE customer_id = 1", Integer.class);
        // Both lookups must build the same brand list and string from the stored JSON.
        for (String url : new String[]{"/v1/base-discount/" + id, "/v1/base-discount/customer/1"}) {
            mockMvc.perform(get(url))
                    .andExpect(jsonPath("$.data.brandDiscountList[*].brandName", contains("A", "B")))
                    .andExpect(jsonPath("$.data.brandDiscountStr").value("A：8.5；B：9；"));
        }
        mockMvc.perform(get("/v1/base-discount/customer/9")).andExpect(jsonPath("$.data.id").doesNotExist());
    }

    @Test
    void discountRulesOnAdd() throws Exception {
        // Boundaries in order: null, just below 0, exactly 10000 for the standard and for a brand
        // discount, then brand 71 twice; the final count shows none of these wrote a row.
        expectMessage(discount(1, "null", "[]"), PriceCenterExceptionCode.DISCOUNT_DISABLE_NULL);
        expectMessage(discount(1, "-0.01", "[]"), PriceCenterExceptionCode.DISCOUNT_DISABLE_SMALL_ZERO);
        expectMessage(discount(1, "10000", "[]"), PriceCenterExceptionCode.DISCOUNT_DISABLE_BIGGER_YIWAN);
        expectMessage(discount(1, "1", "[{\"brandId\":71,\"brandDiscount\":10000}]"), PriceCenterExceptionCode.DISCOUNT_DISABLE_BIGGER_YIWAN);
        expectMessage(discount(1, "1", "[{\"brandId\":71,\"brandDiscount\":1},{\"brandId\":71,\"brandDiscount\":2}]"), PriceCenterExceptionCode.DISCOUNT_BRAND_REPEAT);
        // 0 and 9999.99 are the accepted edges, and a brand discount of 0 passes too.
        perform(post("/v1/base-discount"), discount(1, "0", "[]")).andExpect(jsonPath("$.data").value(1));
        perform(post("/v1/base-discount"), discount(2, "9999.99", "[{\"brandId\":71,\"brandDiscount\":0}]")).andExpect(jsonPath("$.data").value(1));
        // Customer 1 already has a row, so a second add is refused and the count stays at 2.
        expectMessage(discount(1, "5", "[]"), PriceCenterExceptionCode.DISCOUNT_HAS_EXISTS);
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM pr_base_discount", Integer.class));
    }

    @Test
    void modifyChecksExistenceAndLogsRowAsReadBack() throws Exception {
        perform(put("/v1/base-discount"), "{\"id\":99,\"standardDiscount\":1}")
                .andExpect(jsonPath("$.resultMsg").value(PriceCenterExceptionCode.DISCOUNT_NOT_EXISTS.getMsg()));
        perform(post("/v1/base-discount"), discount(1, "9.5", BRANDS));
        // Sends no customerCode and a single brand: the string "A：6；" shows the brand list was
        // replaced, not merged.
        perform(put("/v1/base-discount"), "{\"id\":1,\"standardDiscount\":7,\"brandDiscountList\":[{\"brandId\":71,\"brandName\":\"A\",\"brandDiscount\":6}]}");
        mockMvc.perform(get("/v1/base-discount/1"))
                .andExpect(jsonPath("$.data.standardDiscount").value(7))
                .andExpect(jsonPath("$.data.brandDiscountStr").value("A：6；"));
        // The log row carries C001 although the modify sent no code, so it holds the stored row as
        // read back.
        assertEquals("C001", jdbcTemplate.queryForObject("SELECT customer_code FROM pr_base_discount_log WHERE standard_discount = 7", String.class));
    }

    @Test
    void updateOrInsertUpsertsAndLogsInOneBatch() throws Exception {
        perform(post("/v1/base-discount"), discount(1, "9.5", BRANDS));
        // Entry one modifies row 1 by id; entry two adds customer 2.
        String batch = "[{\"id\":1,\"standardDiscount\":5,\"brandDiscountList\":[]}," + discount(2, "6", BRANDS) + "]";
        perform(post("/v1/base-discount/batch"), batch);
        // One log from the first add plus one per batch entry gives 3.
        assertEquals(3, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM pr_base_discount_log", Integer.class));
        mockMvc.perform(get("/v1/base-discount/customer/1")).andExpect(jsonPath("$.data.standardDiscount").value(5))
                .andExpect(jsonPath("$.data.customerCode").value("C001"));
        mockMvc.perform(get("/v1/base-discount/customer/2")).andExpect(jsonPath("$.data.brandDiscountStr").value("A：8.5；B：9；"));

        // Customer 3 is valid but customer 4 has 10000, so the batch is refused as a whole.
        perform(post("/v1/base-discount/batch"), "[" + discount(3, "1", "[]") + "," + discount(4, "10000", "[]") + "]")
                .andExpect(jsonPath("$.resultMsg").value(PriceCenterExceptionCode.DISCOUNT_DISABLE_BIGGER_YIWAN.getMsg()));
        // Neither table grew, so the valid entry was not written either.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM pr_base_discount", Integer.class));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM pr_base_discount_log", Integer.class));
    }

    @Test
    void plainAddModifyAndRemove() throws Exception {
        // Plain add answers the new id, and customerCode may be omitted, as for the second row.
        Integer first = data(perform(post("/v1/base-discount/plain"), "{\"customerId\":1,\"customerCode\":\"C001\",\"merchantId\":500,\"standardDiscount\":3}"), "");
        Integer second = data(perform(post("/v1/base-discount/plain"), "{\"customerId\":2,\"merchantId\":500,\"standardDiscount\":4}"), "");
        // Only standardDiscount is sent; the code check below shows the other fields were kept.
        perform(put("/v1/base-discount/plain"), "{\"id\":" + first + ",\"standardDiscount\":8}");
        mockMvc.perform(get("/v1/base-discount/" + first))
                .andExpect(jsonPath("$.data.standardDiscount").value(8))
                .andExpect(jsonPath("$.data.customerCode").value("C001"));
        mockMvc.perform(delete("/v1/base-discount/" + first + "," + second));
        mockMvc.perform(get("/v1/base-discount/" + first)).andExpect(jsonPath("$.data.id").doesNotExist());
        mockMvc.perform(get("/v1/base-discount/customer/2")).andExpect(jsonPath("$.data.id").doesNotExist());
        mockMvc.perform(get("/v1/base-discount/page").header(ORG_HEADER, "500")).andExpect(jsonPath("$.data.total").value(0));
    }

    @Test
    void queryByPageScopesToMerchantAndFilters() throws Exception {
        perform(post("/v1/base-discount"), discount(1, "1", BRANDS));
        perform(post("/v1/base-discount"), discount(2, "2", "[]"));
        // Customer 3 gets merchantId 600 by replacing every "500" in the body.
        perform(post("/v1/base-discount"), discount(3, "3", "[]").replace("500", "600"));
        mockMvc.perform(get("/v1/base-discount/page"))
                .andExpect(jsonPath("$.resultMsg").value(PriceCenterExceptionCode.ORG_ID_NOT_EXIST.getMsg()));
        // Two rows under 500 at one per page give 2 pages; the first holds customer 2, the later
        // add, with its name from stub_customer rather than the one sent.
        mockMvc.perform(get("/v1/base-discount/page").header(ORG_HEADER, "500").param("pageSize", "1"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.pages").value(2))
                .andExpect(jsonPath("$.data.list[0].customerId").value(2))
                .andExpect(jsonPath("$.data.list[0].customerName").value("李四超市"));
        // customerCode matches by substring: "01" is in C001 but not in C002.
        mockMvc.perform(get("/v1/base-discount/page").header(ORG_HEADER, "500").param("customerCode", "01"))
                .andExpect(jsonPath("$.data.list[*].customerId", contains(1)));
        // Customer 1 matches the name and customer 3 comes from customerIdList despite its
        // merchantId 600, and customer 3 is listed first.
        mockMvc.perform(get("/v1/base-discount/page").header(ORG_HEADER, "500").param("customerName", "张三").param("customerIdList", "3"))
                .andExpect(jsonPath("$.data.list[*].customerId", contains(3, 1)));
        // Customer 3's name alone finds nothing under 500, and an empty page has no list field.
        mockMvc.perform(get("/v1/base-discount/page").header(ORG_HEADER, "500").param("customerName", "王五"))
                .andExpect(jsonPath("$.data.total").value(0))
                .andExpect(jsonPath("$.data.list").doesNotExist());
    }
}
