/*
 * Receives the outcome of a market list request from MarketListBiz.
 */
package com.sina.lottery.gai.shop.handle;

import com.sina.lottery.gai.shop.entity.MarketListEntity;

public interface MarketListCallback {

    void onSuccess(MarketListEntity p);

    void onError();
}
