// Stand-in for the platform's module context: injected but never called, so it has no members.
package com.dtyunxi.yundt.module.context.api;

import org.springframework.stereotype.Component;

public interface IContext {

    @Component
    class EmptyContext implements IContext {
    }
}
