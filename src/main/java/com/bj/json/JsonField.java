/*
 * Runtime-retained field annotation giving the JSON key for a field. JsonUtils picks up only
 * public fields that carry it.
 */
package com.bj.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * json 字段注解
 */

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonField {

    String name();
}
