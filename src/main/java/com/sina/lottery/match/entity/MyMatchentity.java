/*
 * Holds one item that pairs a viewType int with a matchId, a MatchInfo and a ForecastDataEntity.
 * The fields are declared after their accessors and carry no logic beyond getters and setters.
 */
package com.sina.lottery.match.entity;

import com.sina.lottery.common.entity.BaseEntity;

public class MyMatchentity extends BaseEntity {

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public ForecastDataEntity getForecastDataEntity() {
        return forecastDataEntity;
    }

    public void setForecastDataEntity(ForecastDataEntity forecastDataEntity) {
        this.forecastDataEntity = forecastDataEntity;
    }

    /**
     * A primitive int, so viewType is 0 until set.
     */
    private int viewType;
    private String matchId;
    private MatchInfo matchInfo;
    private ForecastDataEntity forecastDataEntity;

    /**
     * matchId is left out of this text, so two items for different matches can print the same.
     */
    @Override
    public String toString() {
        return "MyMatchentity{" +
                "viewType=" + viewType +
                ", matchInfo=" + matchInfo +
                ", forecastDataEntity=" + forecastDataEntity +
                '}';
    }
}
