/*
 * Holds one forecast play option for a match as plain public fields, plus two nested holders: a
 * three-part handicap line with a flag for each part, and a status code with a message. Nothing
 * here computes anything. The defaults matter: isForecast, isMulti and isSelected start false,
 * switchFlag starts at DEFAULT, Team1Desc starts at AWAY and Team2Desc at HOME.
 */
package com.sina.lottery.gai.match.entity;

import com.velnolio.json.BaseConstants;
import com.sina.lottery.gai.base.entity.BaseEntity;

import java.util.List;

/**
 * Describe:竞彩预测实体类
 */

public class ForecastDataEntity extends BaseEntity{

    public String pdtId;//玩法ID
    public String playTitle;//玩法标题
    public String style;
    public String desc;
    public String price;

    public String gameType;//玩法ID

    public String gameType_cn;//玩法中文名

    /**
     * Boxed Boolean set to false, so unboxing it is safe until something assigns null.
     */
    public Boolean isForecast = false;

    public int forecastResult;//结果

    public BaseConstants.ForecastResultShow switchFlag = BaseConstants.ForecastResultShow.DEFAULT;//预测结果展示样式
    public boolean isSelected = false;//选中

    public String Team1ProDesc;//主场预测描述
    public String Team2ProDesc;//客场预测描述
    /**
     * With these defaults, team 1 counts as the away side and team 2 as the home side until
     * something sets them.
     */
    public BaseConstants.MatchGround Team1Desc = BaseConstants.MatchGround.AWAY;//主场是客队还是主队
    public BaseConstants.MatchGround Team2Desc = BaseConstants.MatchGround.HOME;//客场是主队还是客队
    public int Team1Pro;//主场预测概率
    public int Team2Pro;//客场预测概率

    public int pinWinPro;//赢概率
    public String pinWinProDesc;
    public List<String> advSelect;
    public String title1;

    public Boolean isMulti = false;

    public PankouInfo pankouInfo;

    public ForecastStatusBean forecastStatus;

    public String salePrice;

    public static class PankouInfo{
        public String left;
        public String center;
        public String right;
        /**
         * All three flags start as boxed false rather than null, so an unset part can still be
         * unboxed.
         */
        public Boolean leftFlag = false;
        public Boolean centerFlag = false;
        public Boolean rightFlag = false;
    }

    public static class ForecastStatusBean{
        public int status;
        public String msg;
    }
}
