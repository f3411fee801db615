package com.sina.lottery.base.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The JSON key of a field, read by GsonObjectDeserializer before SerializedName.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonAttribute {
    /**
     * The key name. RUNTIME retention lets the deserializer read it by reflection.
     */
    String value();
}
