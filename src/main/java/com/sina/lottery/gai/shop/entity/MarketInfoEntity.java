/*
 * Getter-only holder for one goods item. Prices, old price and match count are kept as strings,
 * and type is read straight into the BaseConstants.MarketDiscount enum.
 */
package com.sina.lottery.gai.shop.entity;

import com.sina.lottery.base.json.BaseConstants;

/**
 * One goods item of the market detail page: the product it sells, its kind, prices and title.
 */
public class MarketInfoEntity {

    private String pdtId;
    private String pdtType;
    private String gameType;
    /**
     * type holds an enum constant, not text, so a check on it compares against
     * BaseConstants.MarketDiscount values.
     */
    private BaseConstants.MarketDiscount type;
    /**
     * price and oldprice are text; comparing or computing with them needs parsing first.
     */
    private String price;
    private String oldprice;
    private String matchNum;
    private String packname;
    private String subtitle;

    public String getPdtId() {
        return pdtId;
    }

    public String getPdtType() {
        return pdtType;
    }

    public String getGameType() {
        return gameType;
    }

    public BaseConstants.MarketDiscount getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getOldprice() {
        return oldprice;
    }

    public String getMatchNum() {
        return matchNum;
    }

    public String getPackname() {
        return packname;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
