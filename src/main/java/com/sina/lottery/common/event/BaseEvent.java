/*
 * Base event that carries a result flag. The flag starts as DEFAULT until a producer sets SUCCESS
 * or FAILED, and subclasses add their own payload fields.
 */
package com.sina.lottery.common.event;

public class BaseEvent {
    /**
     * 事件标志
     */
    public enum Flag {
        /**
         * 成功
         */
        SUCCESS(0),
        /**
         * 失败
         */
        FAILED(1),
        /**
         * 默认值
         */
        DEFAULT(-1);


        int value;

        Flag(int value) {
            this.value = value;
        }
    }

    /**
     * 事件标志
     */
    private Flag eventFlag = Flag.DEFAULT;


    public Flag getFlag() {
        return eventFlag;
    }

    public void setFlag(Flag eventFlag) {
        this.eventFlag = eventFlag;
    }
}
