/*
 * Runtime-retained field annotation describing a database column: its name, a type from Type, a
 * VARCHAR length defaulting to 255, and primary-key and index flags, all readable through
 * reflection.
 */
package com.bj.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DBField {

        enum Type {
            INTEGER,VARCHAR,DATE,DECIMAL,TEXT,FLOAT,DOUBLE,UTCDATETIME,BLOB
        }

         String name(); //字段名称

         Type type(); //字段类型

         int length() default 255; //字段长度 varchar 的时候用到

         boolean primaryKey() default false;

         boolean index() default false;


}
