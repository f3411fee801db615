/*
 * Serializable choice record pairing a label with red and blue counts, a nullable recommendation
 * flag and a checked state. Setters store values without checks, and toString prints all five
 * fields.
 */
package com.sina.lottery.lotto.ai.entity;

import java.io.Serializable;

public class MultiCondition implements Serializable {
    private String label;

    /**
     * Both counts are primitive ints that read 0 when unset, and the setters enforce no range.
     */
    private int redCount;
    private int blueCount;
    /**
     * Boxed like the flag in Condition, so it may be null; the isChecked field below is primitive
     * and false by default.
     */
    private Boolean is_recommend;
    private boolean isChecked;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRedCount(int redCount) {
        this.redCount = redCount;
    }

    public void setBlueCount(int blueCount) {
        this.blueCount = blueCount;
    }

    public void setIs_recommend(Boolean is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getLabel() {
        return label;
    }

    public int getRedCount() {
        return redCount;
    }

    public int getBlueCount() {
        return blueCount;
    }

    public Boolean getIs_recommend() {
        return is_recommend;
    }

    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public String toString() {
        return "MultiCondition{" +
                "label='" + label + '\'' +
                ", redCount=" + redCount +
                ", blueCount=" + blueCount +
                ", is_recommend=" + is_recommend +
                ", isChecked=" + isChecked +
                '}';
    }
}
