package com.sina.lottery.base.viewinject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that ViewInjectUtils fills with the view of the given id; parentId, when a view of
 * that id exists, narrows the search to it.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
    /**
     * RUNTIME retention is what lets ViewInjectUtils read this by reflection.
     */
    int value();

    /**
     * 0 means search the whole tree.
     */
    int parentId() default 0;
}
