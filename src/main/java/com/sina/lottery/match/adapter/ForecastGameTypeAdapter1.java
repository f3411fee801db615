/*
 * Binds each forecast entry of a match's betting line to one row: the line values, a proportion
 * bar, the labelled percentages and a result stamp, or a covered purchase state. convert clears
 * shared views, fills the line row through bindPankou, then picks by payStatus between
 * bindPurchaseState, bindForecastResult and bindNoResultState. isFootball, fixed at construction,
 * decides which outcome sits left or right and which colours each side uses. selectedEntities,
 * keyed by product id, is the cart state: checkbox clicks toggle entries and pass the whole map to
 * the hosting MatchDetailActivity through notifyShoppingChanged. horizontalPadding and matchName
 * are set from outside and feed bar widths and analytics.
 */
package com.sina.lottery.match.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.common.widget.ForecastResultWidget;
import com.sina.lottery.match.R;
import com.sina.lottery.match.entity.ForecastDataEntity1;
import com.sina.lottery.match.ui.MatchDetailActivity;

import java.util.HashMap;
import java.util.List;

/**
 * 盘口对应的数据预测列表
 */
public class ForecastGameTypeAdapter1 extends BaseQuickAdapter<ForecastDataEntity1, BaseViewHolder> {

    /**
     * When false, the other mapping applies: for most line types o2 is placed on the left and o1
     * on the right, and the two side colours are swapped.
     */
    private boolean isFootball;
    /**
     * Keyed by pdtInfo.pdtId, so clicking the same product again removes it instead of adding it
     * twice; the map itself is handed to updateShoppingVIew on every toggle.
     */
    public HashMap<String, ForecastDataEntity1> selectedEntities = new HashMap<>();
    /**
     * In design px; bindOddsBars converts it and subtracts it twice, once for each side, so it
     * must be set before rows bind to affect bar widths.
     */
    public int horizontalPadding = 0;
    /**
     * Used only in the purchase-click analytics map; a null or empty value is sent as the literal
     * "matchName".
     */
    private String matchName;

    public ForecastGameTypeAdapter1(List<ForecastDataEntity1> data, boolean isFootball) {
        super(R.layout.item_forecast_result, data);
        this.isFootball = isFootball;
        LogUtils2.debug("isFootBall", isFootball + "");
    }

    @Override
    protected void convert(BaseViewHolder helper, final ForecastDataEntity1 item) {
        // A null item returns before any view is touched, so the row keeps whatever a previous
        // bind left in it.
        if (item == null) {
            return;
        }
        ImageView item_multiple_purchase = helper.getView(R.id.multiple_purchase);
        ImageView game_forecast_result = helper.getView(R.id.game_forecast_result);
        ForecastResultWidget forecast_result = helper.getView(R.id.forecast_result);
        LinearLayout left_result_container = helper.getView(R.id.left_result_container);
        LinearLayout center_result_container = helper.getView(R.id.center_result_container);
        LinearLayout right_result_container = helper.getView(R.id.right_result_container);

        LinearLayout ll_purchase_btn = helper.getView(R.id.ll_purchase_btn);
        TextView tv_purchase_btn = helper.getView(R.id.purchase_btn);
        ImageView iv_purchase_lock = helper.getView(R.id.iv_purchase_lock);
        View divider = helper.getView(R.id.divider);

        // The divider is hidden on the row whose entity equals the last item, found through
        // equals, and shown on every other row.
        if (getItemCount() >= 1) {
            if (item.equals(getItem(getItemCount() - 1))) {
                divider.setVisibility(View.INVISIBLE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }

        // All three result boxes are reset first because rows are reused; only bindForecastResult
        // shows them again, and only for options whose label is non-empty.
        left_result_container.setVisibility(View.GONE);
        center_result_container.setVisibility(View.GONE);
        right_result_container.setVisibility(View.GONE);

        TextView tvGameTypeZhanJi = helper.getView(R.id.tv_game_type_zhanji);
        //盘口
        bindPankou(helper, item);

        // The stamp starts hidden on every bind; only bindForecastResult can show it again,
        // according to forecastResult.
        game_forecast_result.setVisibility(View.GONE);
        //本场赛果比
        applyResultColors(forecast_result);
        bindRecordTag(item, tvGameTypeZhanJi);
        // "0" and "1" give the purchase state, and "2" gives the paid state, split by hasForecast.
        // Any other value binds nothing more than the common parts. A null payStatus throws
        // NullPointerException from the string switch.
        switch (item.payStatus) {
            case "0":
            case "1":
                bindPurchaseState(helper, item);
                break;
            case "2":
                if (TextUtils.equals(item.hasForecast, "1")) {
                    bindForecastResult(helper, item);
                } else {
                    bindNoResultState(helper, item);
                }
                break;
        }

        // Listeners are set again on each bind so they capture the current item rather than one
        // this view showed before.
        ll_purchase_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // A logged-in user gets a tracked event, with placeholder strings for an empty
                // name or gameType, and then the pay dialog for this product. Otherwise a login
                // dialog opens only when the context is a MatchDetailActivity; in any other host
                // the click does nothing.
                if (RouterUtils.getUserService() != null && RouterUtils.getUserService().isLoggedIn()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("matchName", TextUtils.isEmpty(matchName) ? "matchName" : matchName);
                    map.put("matchGameType", TextUtils.isEmpty(item.gameType) ? "gameType" : item.gameType);
                    EventTracker.onEventWithMap(getContext(), "match_matchdetails_settle", map);
                    //去购买专家预测服务
                    RouterUtils.showPayDialog(item.pdtInfo.pdtId, "dc");
                } else {
                    if (getContext() != null && getContext() instanceof MatchDetailActivity) {
                        ((MatchDetailActivity) getContext()).showLoginDialog();
                    }
                }
            }
        });
        // The checkbox state is computed before the map changes. An id not yet in the map makes it
        // selected, and the branch below then adds the item.
        item_multiple_purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选中
                item_multiple_purchase.setSelected(!selectedEntities.containsKey(item.pdtInfo.pdtId));
                if (selectedEntities.containsKey(item.pdtInfo.pdtId)) {
                    selectedEntities.remove(item.pdtInfo.pdtId);
                    EventTracker.onEvent(getContext(), "matchdetail_checkbox_cancel");
                } else {
                    //添加购物车
                    selectedEntities.put(item.pdtInfo.pdtId, item);
                    EventTracker.onEvent(getContext(), "matchdetail_checkbox_click");
                }
                // The cart view is notified with show=true after every toggle, including when the
                // map has just become empty.
                notifyShoppingChanged(true);
                EventTracker.onEvent(getContext(), "matchdetail_checkbox_click");
            }
        });
    }

    /**
     * Football puts the high colour on the left and the low colour on the right; the other case
     * swaps them. This matches the side swap in bindForecastResult and bindPankou.
     */
    private void applyResultColors(ForecastResultWidget forecast_result) {
        if (isFootball) {
            forecast_result.setLeftColor(R.color.color_size_h);
            forecast_result.setRightColor(R.color.color_size_l);
        } else {
            forecast_result.setLeftColor(R.color.color_size_l);
            forecast_result.setRightColor(R.color.color_size_h);
        }
    }

    /**
     * Paid state with a forecast: draws the odds bars, the real proportions, the labelled
     * percentages and the result stamp. The purchase controls are hidden because the item is
     * already bought.
     */
    private void bindForecastResult(BaseViewHolder helper, ForecastDataEntity1 item) {
        ImageView item_multiple_purchase = helper.getView(R.id.multiple_purchase);
        TextView tvGameTypeZhanJi = helper.getView(R.id.tv_game_type_zhanji);
        LinearLayout ll_purchase_btn = helper.getView(R.id.ll_purchase_btn);
        TextView tv_purchase_btn = helper.getView(R.id.purchase_btn);
        ImageView iv_purchase_lock = helper.getView(R.id.iv_purchase_lock);

        ImageView result_left_icon = helper.getView(R.id.result_left_icon);
        TextView result_left_title = helper.getView(R.id.result_left_title);
        TextView result_left_num = helper.getView(R.id.result_left_num);

        ImageView result_center_icon = helper.getView(R.id.result_center_icon);
        TextView result_center_title = helper.getView(R.id.result_center_title);
        TextView result_center_num = helper.getView(R.id.result_center__num);

        ImageView result_right_icon = helper.getView(R.id.result_right_icon);
        TextView result_right_title = helper.getView(R.id.result_right_title);
        TextView result_right_num = helper.getView(R.id.result_right_num);

        //赛果
        ImageView game_forecast_result = helper.getView(R.id.game_forecast_result);

        ForecastResultWidget forecast_result = helper.getView(R.id.forecast_result);
        View forecast_result_cave = helper.getView(R.id.forecast_result_cave);

        LinearLayout left_result_container = helper.getView(R.id.left_result_container);
        LinearLayout center_result_container = helper.getView(R.id.center_result_container);
        LinearLayout right_result_container = helper.getView(R.id.right_result_container);

        // The cover is removed so the proportions set below are visible; the purchase states leave
        // it shown.
        forecast_result_cave.setVisibility(View.GONE);

        bindOddsBars(helper, item);
        applyResultColors(forecast_result);
        //设置各个选项占比
        int leftNum = 0;
        int centerNum = 0;
        int rightNum = 0;
        // Football euro maps o1, o2 and o3 to left, centre and right. Other football lines and
        // basketball totals map o1 to the left and o2 to the right. Remaining basketball lines
        // swap these, so o1Pro "60" and o2Pro "40" give left 40 and right 60. Centre stays 0
        // outside football euro. Each Pro string must parse as an int, or parseInt throws
        // NumberFormatException.
        if (isFootball) {
            if (TextUtils.equals("euro", item.gameType)) {
                //欧赔
                leftNum = Integer.parseInt(item.o1Pro);
                centerNum = Integer.parseInt(item.o2Pro);
                rightNum = Integer.parseInt(item.o3Pro);
            } else {
                leftNum = Integer.parseInt(item.o1Pro);
                rightNum = Integer.parseInt(item.o2Pro);
            }
        } else {
            if (TextUtils.equals("totals", item.gameType)) {
                leftNum = Integer.parseInt(item.o1Pro);
                rightNum = Integer.parseInt(item.o2Pro);
            } else {
                leftNum = Integer.parseInt(item.o2Pro);
                rightNum = Integer.parseInt(item.o1Pro);
            }
        }

        forecast_result.setLeftNum(leftNum);
        forecast_result.setCenterNum(centerNum);
        forecast_result.setRightNum(rightNum);

        // The left and right icon colours follow the same football/other swap as the bar colours.
        result_left_icon.setImageResource(isFootball ? R.drawable.shape_label_rectangle_red : R.drawable.shape_label_rectangle_blue);
        result_right_icon.setImageResource(isFootball ? R.drawable.shape_label_rectangle_blue : R.drawable.shape_label_rectangle_red);
        // INVISIBLE keeps the space of the buy button, so the layout does not shift between paid
        // and unpaid rows.
        item_multiple_purchase.setVisibility(View.GONE);
        iv_purchase_lock.setVisibility(View.VISIBLE);
        ll_purchase_btn.setVisibility(View.INVISIBLE);
        if (isFootball) {
            //足球
            if (TextUtils.isEmpty(item.o1ProCn)) {
                left_result_container.setVisibility(View.GONE);
            } else {
                //设置数字选中项
                left_result_container.setVisibility(View.VISIBLE);
                result_left_title.setText(item.o1ProCn);
                result_left_num.setText(item.o1Pro + "%");
            }
            // Non-euro football has two outcomes, so the centre box is hidden. For euro the centre
            // box is always shown with o2, and only the right box depends on o3ProCn.
            if (!TextUtils.equals("euro", item.gameType)) {
                //非欧赔
                center_result_container.setVisibility(View.GONE);
                if (TextUtils.isEmpty(item.o2ProCn)) {
                    right_result_container.setVisibility(View.GONE);
                } else {
                    //设置数字选中项
                    right_result_container.setVisibility(View.VISIBLE);
                    result_right_title.setText(item.o2ProCn);
                    result_right_num.setText(item.o2Pro + "%");
                }
            } else {
                //欧赔
                center_result_container.setVisibility(View.VISIBLE);
                result_center_title.setText(item.o2ProCn);
                result_center_num.setText(item.o2Pro + "%");

                if (TextUtils.isEmpty(item.o3ProCn)) {
                    right_result_container.setVisibility(View.GONE);
                } else {
                    //设置数字选中项
                    right_result_container.setVisibility(View.VISIBLE);
                    result_right_title.setText(item.o3ProCn);
                    result_right_num.setText(item.o3Pro + "%");
                }
            }
        } else {
            //分为总分和让分
            if (TextUtils.equals("totals", item.gameType)) {
                if (TextUtils.isEmpty(item.o1ProCn)) {
                    left_result_container.setVisibility(View.GONE);
                } else {
                    //设置选中项
                    left_result_container.setVisibility(View.VISIBLE);
                    result_left_title.setText(item.o1ProCn);
                    result_left_num.setText(item.o1Pro + "%");
                }
            } else {
                //让分
                if (TextUtils.isEmpty(item.o2ProCn)) {
                    left_result_container.setVisibility(View.GONE);
                } else {
                    //设置数字选中项
                    left_result_container.setVisibility(View.VISIBLE);
                    result_left_title.setText(item.o2ProCn);
                    result_left_num.setText(item.o2Pro + "%");
                }
            }
            // Basketball never shows a centre box; its left and right boxes mirror the number
            // mapping above.
            center_result_container.setVisibility(View.GONE);

            // The right side takes the option not placed on the left: o2 for totals and o1 for the
            // other line types.
            if (TextUtils.equals("totals", item.gameType)) {
                if (TextUtils.isEmpty(item.o2ProCn)) {
                    right_result_container.setVisibility(View.GONE);
                } else {
                    //设置数字选中项
                    right_result_container.setVisibility(View.VISIBLE);
                    result_right_title.setText(item.o2ProCn);
                    result_right_num.setText(item.o2Pro + "%");
                }
            } else {
                if (TextUtils.isEmpty(item.o1ProCn)) {
                    right_result_container.setVisibility(View.GONE);
                } else {
                    //设置数字选中项
                    right_result_container.setVisibility(View.VISIBLE);
                    result_right_title.setText(item.o1ProCn);
                    result_right_num.setText(item.o1Pro + "%");
                }
            }
        }
        // With no forecastResult the stamp stays hidden from convert. Result "0" hides it, and "2"
        // and "3" each set their own image. For "1", football euro picks an image only for
        // resultDetail "3" or "4"; any other detail sets no image. All other line types use the mz
        // image.
        if (item.forecastResult != null) {
            switch (item.forecastResult.result) {
                case "0":
                    //未知
                    game_forecast_result.setVisibility(View.GONE);
                    break;
                case "1":
                    game_forecast_result.setVisibility(View.VISIBLE);
                    if (isFootball && TextUtils.equals("euro", item.gameType)) {
                        //足球 欧赔
                        if (TextUtils.equals("3", item.forecastResult.resultDetail)) {
                            game_forecast_result.setVisibility(View.VISIBLE);
                            game_forecast_result.setImageResource(R.drawable.mz_sx);
                        } else if (TextUtils.equals("4", item.forecastResult.resultDetail)) {
                            game_forecast_result.setVisibility(View.VISIBLE);
                            game_forecast_result.setImageResource(R.drawable.mz_cx);
                        }
                    } else {
                        game_forecast_result.setImageResource(R.drawable.mz);
                    }
                    break;
                case "2":
                    game_forecast_result.setVisibility(View.VISIBLE);
                    game_forecast_result.setImageResource(R.drawable.wz);
                    break;
                case "3":
                    game_forecast_result.setVisibility(View.VISIBLE);
                    game_forecast_result.setImageResource(R.drawable.pp);
                    break;
            }
        }

    }

    /**
     * Unpaid state: the widget gets a neutral 50/50 split with a zero centre under the visible
     * cover, so no real proportion is drawn. The switch on hasForecast throws NullPointerException
     * if it is null; values other than "0" and "1" change nothing further.
     */
    private void bindPurchaseState(BaseViewHolder helper, ForecastDataEntity1 item) {

        ImageView game_forecast_result = helper.getView(R.id.game_forecast_result);
        TextView tvGameTypeZhanJi = helper.getView(R.id.tv_game_type_zhanji);
        ForecastResultWidget forecast_result = helper.getView(R.id.forecast_result);
        View forecast_result_cave = helper.getView(R.id.forecast_result_cave);

        LinearLayout left_result_container = helper.getView(R.id.left_result_container);
        LinearLayout center_result_container = helper.getView(R.id.center_result_container);
        LinearLayout right_result_container = helper.getView(R.id.right_result_container);

        ImageView no_result_remind = helper.getView(R.id.no_result_remind);
        LinearLayout ll_purchase_btn = helper.getView(R.id.ll_purchase_btn);
        TextView tv_purchase_btn = helper.getView(R.id.purchase_btn);
        ImageView iv_purchase_lock = helper.getView(R.id.iv_purchase_lock);
        ImageView item_multiple_purchase = helper.getView(R.id.multiple_purchase);
        forecast_result.setLeftNum(50);//左侧数字值
        forecast_result.setRightNum(50);//右侧数字值
        forecast_result.setCenterNum(0);
        forecast_result_cave.setVisibility(View.VISIBLE);
        switch (item.hasForecast) {
            case "0":
                //无赛果
                ll_purchase_btn.setVisibility(View.GONE);
                no_result_remind.setVisibility(View.VISIBLE);
                // With no forecast there is nothing to buy, so the checkbox is disabled and the
                // no-result notice replaces the button.
                item_multiple_purchase.setEnabled(false);

                break;
            case "1":
                //有赛果
                forecast_result_cave.setVisibility(View.VISIBLE);
                ll_purchase_btn.setVisibility(View.VISIBLE);
                ll_purchase_btn.setEnabled(true);
                iv_purchase_lock.setVisibility(View.VISIBLE);
                // The price string comes from the lottery_product_price_unit format resource, with
                // salePrice as its argument.
                tv_purchase_btn.setText(String.format(getContext().getResources().getString(R.string.lottery_product_price_unit), item.salePrice));
                break;
        }
    }

    /**
     * Paid state without a forecast: the same neutral covered split as the unpaid state, with the
     * buy button invisible and the no-result notice shown.
     */
    private void bindNoResultState(BaseViewHolder helper, ForecastDataEntity1 item) {

        ImageView game_forecast_result = helper.getView(R.id.game_forecast_result);
        TextView tvGameTypeZhanJi = helper.getView(R.id.tv_game_type_zhanji);
        ForecastResultWidget forecast_result = helper.getView(R.id.forecast_result);
        View forecast_result_cave = helper.getView(R.id.forecast_result_cave);

        LinearLayout left_result_container = helper.getView(R.id.left_result_container);
        LinearLayout center_result_container = helper.getView(R.id.center_result_container);
        LinearLayout right_result_container = helper.getView(R.id.right_result_container);

        ImageView no_result_remind = helper.getView(R.id.no_result_remind);
        LinearLayout ll_purchase_btn = helper.getView(R.id.ll_purchase_btn);
        TextView tv_purchase_btn = helper.getView(R.id.purchase_btn);
        ImageView iv_purchase_lock = helper.getView(R.id.iv_purchase_lock);


        forecast_result.setLeftNum(50);//左侧数字值
        forecast_result.setRightNum(50);//右侧数字值
        forecast_result.setCenterNum(0);
        forecast_result_cave.setVisibility(View.VISIBLE);

        forecast_result_cave.setVisibility(View.VISIBLE);
        ll_purchase_btn.setVisibility(View.INVISIBLE);
        no_result_remind.setVisibility(View.VISIBLE);
    }

    /**
     * The text is cleared when the view is hidden, so a reused row does not keep an earlier tag.
     */
    private void bindRecordTag(ForecastDataEntity1 item, TextView tvGameTypeZhanJi) {
        if (item.zhanJi != null && !TextUtils.isEmpty(item.zhanJi.tag)) {
            tvGameTypeZhanJi.setVisibility(View.VISIBLE);
            tvGameTypeZhanJi.setText(item.zhanJi.tag);
        } else {
            tvGameTypeZhanJi.setVisibility(View.GONE);
            tvGameTypeZhanJi.setText("");
        }
    }

    /**
     * Football asia and totals show o1, o3Str in bold and o2; football euro shows o1, o2 and o3 in
     * normal weight. Basketball asia and totals show o2, o3Str in bold and o1; basketball euro
     * shows o2, an empty centre and o1. An unmatched gameType sets all three texts to "" and
     * leaves the typeface as it was. A null gameType throws NullPointerException from the switch.
     */
    private void bindPankou(BaseViewHolder helper, ForecastDataEntity1 item) {
        TextView game_type = helper.getView(R.id.game_type);
        TextView left_pankou = helper.getView(R.id.left_pankou);
        TextView center_pankou = helper.getView(R.id.center_pankou);
        TextView right_pankou = helper.getView(R.id.right_pankou);

        //玩法名称
        game_type.setText(TextUtils.isEmpty(item.gameTypeCn) ? "" : item.gameTypeCn);

        String pankouLeft = "";
        String pankouCenter = "";
        String pankouRight = "";
        if (isFootball) {
            //足球
            switch (item.gameType) {
                case "asia"://亚盘
                case "totals":
                    pankouLeft = item.o1;
                    pankouCenter = item.o3Str;
                    pankouRight = item.o2;
                    //加粗
                    center_pankou.setTypeface(Typeface.DEFAULT_BOLD);
                    break;
                case "euro"://欧赔
                    pankouLeft = item.o1;
                    pankouCenter = item.o2;
                    pankouRight = item.o3;
                    //不加粗
                    center_pankou.setTypeface(Typeface.DEFAULT);
                    break;
            }
        } else {
            //篮球
            switch (item.gameType) {
                case "totals"://大小盘
                case "asia"://让分盘
                    pankouLeft = item.o2;
                    pankouCenter = item.o3Str;
                    pankouRight = item.o1;
                    //加粗
                    center_pankou.setTypeface(Typeface.DEFAULT_BOLD);
                    break;
                case "euro"://胜负盘
                    pankouLeft = item.o2;
                    pankouCenter = "";
                    pankouRight = item.o1;
                    //不加粗
                    center_pankou.setTypeface(Typeface.DEFAULT);
                    break;

            }
        }

        left_pankou.setText(pankouLeft);
        center_pankou.setText(pankouCenter);
        right_pankou.setText(pankouRight);
    }


    /**
     * Read only when the purchase button is clicked, so it can be set after the rows are bound.
     */
    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    //绑定选择赔率Bar
    public void bindOddsBars(BaseViewHolder helper, ForecastDataEntity1 item) {
        LinearLayout choose_container = helper.getView(R.id.choose_container);
        TextView left_img = helper.getView(R.id.left_img);
        TextView center_img = helper.getView(R.id.center_img);
        TextView right_img = helper.getView(R.id.right_img);

        // Available bar width is the screen width minus 20 design px and minus horizontalPadding
        // on both sides. For example, a 1080 px screen with conversions at 1:1 and padding 15
        // gives 1080 - 20 - 30 = 1030.
        int baseWidth = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.designPxToPx(getContext(), 20) - ScreenUtils.designPxToPx(getContext(), horizontalPadding) * 2;
        // The bars are hidden for everything except football euro. INVISIBLE keeps their height,
        // so rows line up either way.
        choose_container.setVisibility(View.INVISIBLE);
        if ("euro".equalsIgnoreCase(item.gameType) && isFootball) {
            LinearLayout.LayoutParams leftLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams centerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            choose_container.setVisibility(View.VISIBLE);

            // Each bar is its percentage of baseWidth, truncated to int: o1Pro "45" with baseWidth
            // 1030 gives 45 * 1030 * 0.01 = 463.5, which becomes 463. The new LayoutParams replace
            // whatever params the layout gave these views.
            leftLayoutParams.width = (int) (Integer.parseInt(item.o1Pro) * baseWidth * 0.01);
            left_img.setLayoutParams(leftLayoutParams);

            centerLayoutParams.width = (int) (Integer.parseInt(item.o2Pro) * baseWidth * 0.01);
            center_img.setLayoutParams(centerLayoutParams);

            rightLayoutParams.width = (int) (baseWidth * Integer.parseInt(item.o3Pro) * 0.01);
            right_img.setLayoutParams(rightLayoutParams);
            setForecastFlagText(left_img, item.o1ForecastFlag);
            setForecastFlagText(center_img, item.o2ForecastFlag);
            setForecastFlagText(right_img, item.o3ForecastFlag);
        }
    }

    /**
     * Flags "1" and "2" set a label; any other value leaves the view's current text unchanged, and
     * a null flag throws NullPointerException from the switch.
     */
    private void setForecastFlagText(TextView tv, String flag) {
        //1 -- 首选	2 -- 次选
        switch (flag) {
            case "1":
                tv.setText("首选");
                break;
            case "2":
                tv.setText("次选");
                break;
        }
    }

    /**
     * 通知底部购物栏更新已选项
     */
    public void notifyShoppingChanged(boolean show) {
        // Nothing happens unless the context is an Activity; that Activity is then cast to
        // MatchDetailActivity and receives the current map together with show.
        if (getContext() == null) {
            return;
        }
        if (getContext() instanceof Activity) {
            MatchDetailActivity context = (MatchDetailActivity) getContext();
            if (context != null) {
                context.updateShoppingVIew(show, selectedEntities);
            }
        }
    }
}
