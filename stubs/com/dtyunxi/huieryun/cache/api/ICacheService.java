// Stand-in for the cache server's client: hashes of JSON values, held in this process's memory.
package com.dtyunxi.huieryun.cache.api;

import com.alibaba.fastjson.JSON;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

public interface ICacheService {

    <T> T hget(String key, String field, Class<T> clazz);

    void hset(String key, String field, Object value);

    @Component
    class MemoryCacheService implements ICacheService {

        private final Map<String, Map<String, String>> hashes = new ConcurrentHashMap<>();

        @Override
        public <T> T hget(String key, String field, Class<T> clazz) {
            String value = hashes.getOrDefault(key, Collections.emptyMap()).get(field);
            return value == null ? null : JSON.parseObject(value, clazz);
        }

        @Override
        public void hset(String key, String field, Object value) {
            hashes.computeIfAbsent(key, k -> new ConcurrentHashMap<>()).put(field, JSON.toJSONString(value));
        }
    }
}
