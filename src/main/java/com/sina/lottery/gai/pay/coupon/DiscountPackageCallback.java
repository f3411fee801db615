/*
 * Delivers a loaded list of discount packages, or signals that loading failed.
 */
package com.sina.lottery.gai.pay.coupon;

import com.sina.lottery.gai.pay.entity.DiscountPackageEntity;

import java.util.List;

public interface DiscountPackageCallback {
    void onLoadFailed();
    void onDiscountLoaded(List<DiscountPackageEntity> list);
}
