/*
 * Wraps a forecast response: match id, timestamp, a status code with message, and the list of
 * forecast data.
 */
package com.sina.lottery.match.entity;

import com.sina.lottery.common.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class ForecastResultEntity extends BaseEntity implements Serializable {

    public String matchId;
    public String timestamp;
    public StatusBean status;
    public List<ForecastDataEntity> data;


    public static class StatusBean implements Serializable {

        public int code;
        public String msg;
    }

}
