/*
 * Covers the enable-price config endpoints: that an added config is found by its shop, that the
 * list query leaves out unknown shops and rows whose dr is 1, and that single-shop answers are
 * cached.
 */
package com.yx.tcbj.center.price;

import org.junit.jupiter.api.Test;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

class EnablePriceConfigApiTest extends ApiTestBase {

    @Test
    void addAnswersIdAndQueryByShopAnswersConfig() throws Exception {
        // An empty path makes data return $.data itself, the new id.
        Integer id = data(perform(post("/v1/enable-price-config"), "{\"shopId\":101}"), "");
        mockMvc.perform(get("/v1/enable-price-config/shop/101"))
                .andExpect(jsonPath("$.data.id").value(id))
                .andExpect(jsonPath("$.data.shopId").value(101));
        mockMvc.perform(get("/v1/enable-price-config/shop/199")).andExpect(jsonPath("$.data").value(nullValue()));
    }

    @Test
    void queryByShopIdsAnswersLiveConfigsOfThoseShops() throws Exception {
        for (int shopId = 201; shopId <= 203; shopId++) {
            perform(post("/v1/enable-price-config"), "{\"shopId\":" + shopId + "}");
        }
        jdbcTemplate.update("UPDATE pr_enable_price_config SET dr = 1 WHERE shop_id = ?", 202);
        // Shop 203 is live but not asked for, 202 has dr set to 1 and 299 was never added, so only
        // 201 remains.
        mockMvc.perform(get("/v1/enable-price-config/shops").param("shopIds", "201,202,299"))
                .andExpect(jsonPath("$.data[*].shopId", contains(201)));
    }

    @Test
    void secondQueryByShopIsAnsweredFromCache() throws Exception {
        perform(post("/v1/enable-price-config"), "{\"shopId\":301}");
        mockMvc.perform(get("/v1/enable-price-config/shop/301")).andExpect(jsonPath("$.data.shopId").value(301));
        // Changing the row after the first query must not change the second answer, which shows it
        // came from the cache.
        jdbcTemplate.update("UPDATE pr_enable_price_config SET dr = 1 WHERE shop_id = ?", 301);
        mockMvc.perform(get("/v1/enable-price-config/shop/301")).andExpect(jsonPath("$.data.shopId").value(301));
    }
}
