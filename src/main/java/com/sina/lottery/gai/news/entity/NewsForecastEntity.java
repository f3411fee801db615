/*
 * Bundles a titled list of match details with a separate list of button entries, exposed through
 * plain getters and setters.
 */
package com.sina.lottery.gai.news.entity;

import com.sina.lottery.common.entity.MatchDetailEntity;
import com.sina.lottery.common.entity.NewsOpenEntity;

import java.util.List;

/**
 * 赛事预测界面数据实体
 */
public class NewsForecastEntity {
    private List<MatchDetailEntity> matchList;
    private List<NewsOpenEntity> buttonList;

    private String matchListTitle;

    public List<NewsOpenEntity> getButtonList() {
        return buttonList;
    }

    public List<MatchDetailEntity> getMatchList() {
        return matchList;
    }

    public String getMatchListTitle() {
        return matchListTitle;
    }

    public void setButtonList(List<NewsOpenEntity> buttonList) {
        this.buttonList = buttonList;
    }

    public void setMatchList(List<MatchDetailEntity> matchList) {
        this.matchList = matchList;
    }

    public void setMatchListTitle(String matchListTitle) {
        this.matchListTitle = matchListTitle;
    }

    @Override
    public String toString() {
        // Prints both lists through their own toString; the labels use lower-case names such as
        // matchlist_title that differ from the field names.
        return "NewsForecastEntity{" +
                "matchlist=" + matchList +
                ", buttonlist=" + buttonList +
                ", matchlist_title='" + matchListTitle + '\'' +
                '}';
    }
}
