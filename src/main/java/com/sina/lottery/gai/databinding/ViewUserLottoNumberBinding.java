/*
 * Gives typed access to four custom lotto number views: LottoDanShiView, LottoDanTuoView,
 * LottoFuShiView and LottoTaoCanView. A generated subclass supplies them from the inflated layout
 * in this constructor order. The fields are final and never reassigned.
 */
package com.sina.lottery.gai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.gai.lotto.lotto_pic_detect.ui.LottoDanShiView;
import com.sina.lottery.gai.lotto.lotto_pic_detect.ui.LottoDanTuoView;
import com.sina.lottery.gai.lotto.lotto_pic_detect.ui.LottoFuShiView;
import com.sina.lottery.gai.lotto.lotto_pic_detect.ui.LottoTaoCanView;

public abstract class ViewUserLottoNumberBinding extends ViewDataBinding {
  @NonNull
  public final LottoDanShiView danShiView;

  @NonNull
  public final LottoDanTuoView danTuoView;

  @NonNull
  public final LottoFuShiView fuShiView;

  @NonNull
  public final LottoTaoCanView taoCanView;

  protected ViewUserLottoNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottoDanShiView danShiView, LottoDanTuoView danTuoView, LottoFuShiView fuShiView,
      LottoTaoCanView taoCanView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.danShiView = danShiView;
    this.danTuoView = danTuoView;
    this.fuShiView = fuShiView;
    this.taoCanView = taoCanView;
  }
}
