// Stand-in for the platform's request context: the attachments of the current request, filled
// from its headers named yes.req.* (the gateway passes the logged-in organization as
// yes.req.cus.b2b.organizationid).
package com.dtyunxi.app;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

public class ServiceContext {

    private static final String ATTACHMENT_HEADER_PREFIX = "yes.req.";
    private static final ThreadLocal<ServiceContext> CONTEXT = ThreadLocal.withInitial(ServiceContext::new);

    private final Map<String, String> attachments = new HashMap<>();

    public static ServiceContext getContext() {
        return CONTEXT.get();
    }

    public String getAttachment(String name) {
        return attachments.get(name);
    }

    @Component
    public static class HeaderFilter extends OncePerRequestFilter {

        @Override
        protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
                throws ServletException, IOException {
            Map<String, String> attachments = getContext().attachments;
            for (String name : Collections.list(request.getHeaderNames())) {
                if (name.toLowerCase().startsWith(ATTACHMENT_HEADER_PREFIX)) {
                    attachments.put(name.toLowerCase(), request.getHeader(name));
                }
            }
            try {
                chain.doFilter(request, response);
            } finally {
                CONTEXT.remove();
            }
        }
    }
}
