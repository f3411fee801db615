/*
 * Wraps a forecast response for one match: its id, timestamp, a status code and message, and the
 * list of ForecastDataEntity options. Java serialization of this object also needs each list
 * element to be serializable.
 */
package com.sina.lottery.gai.match.entity;

import com.sina.lottery.gai.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:竞彩预测结果实体类
 */

public class ForecastResultEntity extends BaseEntity implements Serializable {


    public String matchId;//赛事ID
    public String timestamp;//时间戳

    public StatusBean status;//预测状态

    public List<ForecastDataEntity> data;
    public static class StatusBean implements Serializable {
        public int code;
        public String msg;
    }

}
