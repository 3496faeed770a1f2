/*
 * Starts the price center as a Spring Boot service, scanning its own package and com.dtyunxi for
 * beans and registering the MyBatis mappers under dao.mapper.
 */
package com.yx.tcbj.center.price;

import com.dtyunxi.cube.commons.exceptions.BizException;
import com.dtyunxi.rest.RestResponse;
import com.github.pagehelper.PageInterceptor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@SpringBootApplication(scanBasePackages = {"com.yx.tcbj.center.price", "com.dtyunxi"})
@MapperScan("com.yx.tcbj.center.price.dao.mapper")
public class PriceCenterApplication {

    public static void main(String[] args) {
        SpringApplication.run(PriceCenterApplication.class, args);
    }

    @Bean
    public PageInterceptor pageInterceptor() {
        return new PageInterceptor();
    }

    /**
     * 业务异常的编码和信息返回给调用方
     */
    @RestControllerAdvice
    public static class BizExceptionHandler {

        @ExceptionHandler(BizException.class)
        public RestResponse<Void> handle(BizException e) {
            return new RestResponse<>(e.getErrorCode(), e.getMessage());
        }
    }
}
