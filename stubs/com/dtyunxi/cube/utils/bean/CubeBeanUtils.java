// Stand-in for the platform's bean utils: the target comes first; a null source copies nothing.
package com.dtyunxi.cube.utils.bean;

import java.util.Collection;

import org.springframework.beans.BeanUtils;

public class CubeBeanUtils {

    public static void copyProperties(Object target, Object source, String... ignoreProperties) {
        if (source != null) {
            BeanUtils.copyProperties(source, target, ignoreProperties);
        }
    }

    public static <T> void copyCollection(Collection<T> targets, Collection<?> sources, Class<T> targetClass) {
        for (Object source : sources) {
            T target = BeanUtils.instantiateClass(targetClass);
            copyProperties(target, source);
            targets.add(target);
        }
    }
}
