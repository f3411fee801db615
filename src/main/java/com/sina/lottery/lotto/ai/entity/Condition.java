/*
 * Serializable option record with string type, title and value, two description strings, a
 * nullable recommendation flag and a checked state. The accessors read and write fields directly,
 * and toString prints every field, wrapping the string ones in single quotes.
 */
package com.sina.lottery.lotto.ai.entity;

import java.io.Serializable;

public class Condition implements Serializable {
    private String type;
    private String title;
    private String value;
    private String desc;
    private String cdt_desc;
    /**
     * Boxed, so it is null when never set; unboxing the result of getIs_recommend() into a boolean
     * would then throw NullPointerException.
     */
    private Boolean is_recommend;
    /**
     * Primitive, so it is false by default. Its accessors are named setChecked and getChecked
     * rather than after the field.
     */
    private boolean isChecked;

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCdt_desc(String cdt_desc) {
        this.cdt_desc = cdt_desc;
    }

    public void setIs_recommend(Boolean is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public String getCdt_desc() {
        return cdt_desc;
    }

    public Boolean getIs_recommend() {
        return is_recommend;
    }

    public boolean getChecked() {
        return isChecked;
    }

    @Override
    public String toString() {
        return "Condition{" +
                "type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", value='" + value + '\'' +
                ", desc='" + desc + '\'' +
                ", cdt_desc='" + cdt_desc + '\'' +
                ", is_recommend=" + is_recommend +
                ", isChecked=" + isChecked +
                '}';
    }
}
