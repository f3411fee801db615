/*
 * Shared screen for commodity details. Subclasses set type, call init and then requestData.
 * success parses the reply and passes it to drawContent, or switches to the error layout.
 * showLoading, showContent and showErrAndReload swap among the spinner, the scroll content and a
 * clickable error layout. Product options sit in a grid with a single selected index, which sets
 * the shown price and the purchase target. A payment-success broadcast, registered in onCreate and
 * unregistered in onDestroy, closes the screen.
 */
package com.sina.lottery.gai.digital.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velnolio.analytics.Analytics;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.sina.lottery.base.json.ResultEntity;
import com.velnolio.requestdata.RequestMethod;
import com.sina.lottery.base.view.GridViewForInner;
import com.sina.lottery.base.view.ListViewForInner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.caitong.widget.footloadinglistview.ProgressImageView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.base.BaseActivity;
import com.sina.lottery.gai.digital.adapter.PdtDescAdapter;
import com.sina.lottery.gai.digital.adapter.PdtInfoAdapter;
import com.sina.lottery.lotto.ai.entity.CommoditiesInfoEntity;
import com.sina.lottery.lotto.ai.entity.PdtDesc;
import com.sina.lottery.lotto.ai.entity.PdtInfo;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.gai.dao.Dao;

import java.util.ArrayList;
import java.util.List;

public class BaseCommodityInfoActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Intent key for the type string; the values "1" to "5" choose the title, the layout branches
     * and the analytics events.
     */
    public static final String KEY_TYPE = "key_type";
    public ImageView left_button;
    public TextView title;
    public ImageView right_button;

    public ScrollView scroll_content;

    public LinearLayout title_layout;
    public TextView game_type_title;
    public TextView game_type_subtitle;
    public View title_layout_divider;
    public ListViewForInner list_commodities_info;

    public LinearLayout conditions_root;
    public ListViewForInner list_conditions;

    public LinearLayout grid_root;
    public GridViewForInner grid_commodities;
    public TextView purchase_introduction;

    public LinearLayout purchase_bottom_container;
    public TextView current_price;
    public TextView purchase;
    public TextView commodity_des;

    public FrameLayout error_layout;

    public ProgressImageView iv_loading;

    private SimpleDraweeView expertIcon;
    private TextView expertName;

    /**
     * Defaults to an empty string so the isEmpty checks skip the type switches; subclasses
     * overwrite it from the intent before init.
     */
    public String type = "";

    /**
     * The adapter is built over the pdtInfos list itself, so new data is copied into that same
     * list and never replaces it.
     */
    private PdtInfoAdapter adapter;
    private List<PdtInfo> pdtInfos = new ArrayList<>();

    /**
     * Index in pdtInfos of the checked option; it is reset to 0 whenever new options are drawn.
     */
    private int selectedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_commodity_info);

        // Registered before any subclass code runs; the receiver stays active until onDestroy.
        BroadcastUtil.getRegisterBuilder().addAction("com.sina.lottery.gai_pay_success_action").setReceiver(payReceiver).register();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps the receiver from outliving the activity.
        BroadcastUtil.unregisterBroadcast(payReceiver);

        super.onDestroy();
    }

    /**
     * Must run after the layout is set in onCreate and after type is set, since the title is
     * chosen here from type.
     */
    public void init() {
        left_button = (ImageView) findViewById(R.id.left_button);
        title = (TextView) findViewById(R.id.title);
        right_button = (ImageView) findViewById(R.id.right_button);

        title_layout = (LinearLayout) findViewById(R.id.ll_commodity_title_layout);
        game_type_title = (TextView) findViewById(R.id.tv_commodity_info_title);
        game_type_subtitle = (TextView) findViewById(R.id.tv_commodity_info_subtitle);
        title_layout_divider = findViewById(R.id.divider_commodity_info_title);
        list_commodities_info = (ListViewForInner) findViewById(R.id.list_commodity_info);

        conditions_root = (LinearLayout) findViewById(R.id.diy_commodity_condition_root);
        list_conditions = (ListViewForInner) findViewById(R.id.diy_commodity_conditions);

        grid_root = (LinearLayout) findViewById(R.id.digital_select_commodity_root);
        grid_commodities = (GridViewForInner) findViewById(R.id.grid_commodity_layout);
        purchase_introduction = (TextView) findViewById(R.id.tv_digital_purchase_introduction);

        purchase_bottom_container = (LinearLayout) findViewById(R.id.market_purchase_container);
        current_price = (TextView) findViewById(R.id.current_price);
        purchase = (TextView) findViewById(R.id.purchase);
        commodity_des = (TextView) findViewById(R.id.commodity_des);

        scroll_content = (ScrollView) findViewById(R.id.scroll_base_commodities_root);

        error_layout = (FrameLayout) findViewById(R.id.fl_network_error);

        iv_loading = (ProgressImageView) findViewById(R.id.base_commodity_loading);

        expertIcon = (SimpleDraweeView) findViewById(R.id.professor_icon);
        expertName = (TextView) findViewById(R.id.professor_name);

        // Type "5" sets only the title and leaves commodity_des as it is; any other type keeps the
        // layout's default title.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "1":
                    title.setText(R.string.big_data_model_title);
                    commodity_des.setText("");
                    break;
                case "2":
                    title.setText(R.string.optional_model_title);
                    commodity_des.setText("");
                    break;
                case "3":
                    title.setText(R.string.big_data_killer_title);
                    commodity_des.setText("");
                    break;
                case "4":
                    title.setText(R.string.digital_all_packages_title);
                    commodity_des.setText(R.string.digital_all_packages_purchase_tip);
                    break;
                case "5":
                    title.setText(getResources().getString(R.string.professor_forecast_purchase_titlle));
                    break;
            }
        }

        left_button.setImageResource(R.drawable.icon_back);
        left_button.setVisibility(View.VISIBLE);
        right_button.setImageResource(R.drawable.share);
        right_button.setVisibility(View.VISIBLE);

        // The grid shares the pdtInfos list, and taps on its cells go to onItemClick.
        adapter = new PdtInfoAdapter(this, pdtInfos);
        grid_commodities.setAdapter(adapter);
        grid_commodities.setOnItemClickListener(this);

        left_button.setOnClickListener(this);
        right_button.setOnClickListener(this);
        purchase.setOnClickListener(this);
        error_layout.setOnClickListener(this);
    }

    /**
     * Only shows the spinner here; subclasses call this first and then send their own request.
     */
    public void requestData() {
        showLoading();
    }

    @Override
    public void success(int requestCode, String result) {
        super.success(requestCode, result);

        // A reply that fails to parse, or has no status, shows the error layout; tapping it calls
        // requestData again.
        ResultEntity rde = Dao.getResultObj(result, CommoditiesInfoEntity.class);
        if (rde == null || rde.getStatus() == null) {
            showErrAndReload();
            return;
        }

        // A non-zero status code shows the scroll area without drawing any data. The purchase bar
        // stays hidden, because showLoading hid it.
        if (rde.getStatus().getCode() == 0) {
            CommoditiesInfoEntity rtcd = (CommoditiesInfoEntity) rde.getData();
            drawContent(rtcd);
        } else {
            showContent();
        }
    }

    /**
     * Hook for subclasses, which call it and then showContent; a null entity draws nothing.
     */
    public void drawContent(CommoditiesInfoEntity rtcd) {
        if (rtcd == null) return;

        if (!TextUtils.isEmpty(type)) {
            // Type "1" shows a subtitle only when both counts are positive; for example, multiple
            // 3 and simplex 0 gives an empty subtitle.
            if ("1".equals(type)) {
                title_layout.setVisibility(View.VISIBLE);
                game_type_title.setText(TextUtils.isEmpty(rtcd.getTitle()) ? "" : rtcd.getTitle());

                game_type_subtitle.setVisibility(View.VISIBLE);
                game_type_subtitle.setText(rtcd.getMultipleCount() > 0 && rtcd.getSimplexCount() > 0 ? String.format(getResources().getString(R.string.big_data_purchase_subtitle), rtcd.getMultipleCount(), rtcd.getSimplexCount()) : "");
                conditions_root.setVisibility(View.GONE);
            } else if ("2".equals(type)) {
                title_layout.setVisibility(View.VISIBLE);
                game_type_title.setText(TextUtils.isEmpty(rtcd.getTitle()) ? "" : rtcd.getTitle());

                game_type_subtitle.setVisibility(View.GONE);
                conditions_root.setVisibility(View.VISIBLE);
            } else if ("5".equals(type)) {
                expertIcon.setVisibility(View.VISIBLE);
                expertName.setVisibility(View.VISIBLE);
                game_type_title.setVisibility(View.GONE);
                FrescoHelper.setImageUriString(expertIcon, rtcd.getExpertImg());
                expertName.setText(rtcd.getExpertName());

                conditions_root.setVisibility(View.GONE);
            } else {
                title_layout.setVisibility(View.GONE);
                conditions_root.setVisibility(View.GONE);
            }
        } else {
            title_layout.setVisibility(View.GONE);
            conditions_root.setVisibility(View.GONE);
        }

        // The introduction is empty when the need-time is missing; otherwise it fills the format
        // resource.
        purchase_introduction.setText(TextUtils.isEmpty(rtcd.getNeedTime()) ? "" : String.format(getResources().getString(R.string.digital_purchase_introduction), rtcd.getNeedTime()));

        drawDescriptions(rtcd.getPdtDesc(), rtcd.getExpertName());
        drawPurchaseInfos(rtcd.getPdtInfo());
    }

    /**
     * A null list keeps whatever adapter the list view had. For type "5" the expert name is handed
     * to the new adapter after it is attached.
     */
    private void drawDescriptions(List<PdtDesc> pdtDescs, String expertName) {
        if (pdtDescs == null) return;
        PdtDescAdapter pdtDesAdapter = new PdtDescAdapter(this, pdtDescs);
        list_commodities_info.setAdapter(pdtDesAdapter);
        if ("5".equals(type)) {
            pdtDesAdapter.setExpertName(expertName);
        }
    }

    /**
     * A null or empty list leaves the previous options, price and selection unchanged.
     */
    private void drawPurchaseInfos(List<PdtInfo> pdtInfos1) {
        if (pdtInfos1 != null && pdtInfos1.size() > 0) {

            // The first option is checked and priced on the incoming objects before they are
            // copied into pdtInfos.
            pdtInfos1.get(0).setChecked(true);
            selectedIndex = 0;
            drawPrice(pdtInfos1.get(0));
            pdtInfos.clear();
            pdtInfos.addAll(pdtInfos1);

            adapter.notifyDataSetChanged();

            // A single option hides the grid. The purchase bar is hidden only when the price
            // string is exactly "0", so "0.00" would still show it.
            if (pdtInfos1.size() == 1) {
                grid_root.setVisibility(View.GONE);
                if ("0".equals(pdtInfos1.get(0).getPrice())) {
                    purchase_bottom_container.setVisibility(View.GONE);
                } else {
                    purchase_bottom_container.setVisibility(View.VISIBLE);
                }
            } else {
                grid_root.setVisibility(View.VISIBLE);
                purchase_bottom_container.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A missing entity or an empty price clears the price text.
     */
    private void drawPrice(PdtInfo pdtInfo) {
        if (pdtInfo == null || TextUtils.isEmpty(pdtInfo.getPrice())) {
            current_price.setText("");
            return;
        }
        // A space is appended to the price, and the last two characters of the formatted string
        // are set at 14 dip by the span. Which characters these are depends on how the format
        // resource ends.
        SpannableStringBuilder current_price_ssb = new SpannableStringBuilder(String.format(getResources().getString(R.string.lottery_product_price_unit), pdtInfo.getPrice() + " "));
        current_price_ssb.setSpan(new AbsoluteSizeSpan(14, true), current_price_ssb.length() - 2, current_price_ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        current_price.setText(current_price_ssb);
    }

    @Override
    public void mistake(int requestCode, RequestMethod.RequestError.ErrorType error, String errmsg) {
        super.mistake(requestCode, error, errmsg);

        showErrAndReload();
    }

    /**
     * Empty hook, called only for type "5" just before the screen closes on a successful payment.
     */
    public void toResult() {

    }

    @Override
    public void onClick(View v) {
        // The back button closes the screen, and share does nothing unless a subclass overrides
        // it. A tap on the error layout runs the subclass's requestData again.
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                share();
                break;
            case R.id.fl_network_error:
                requestData();
                break;
            case R.id.purchase:
                // The order page opens only when the selected index lies within the list. It gets
                // that option's product type and a one-element id array.
                if (pdtInfos.size() > selectedIndex) {
                    IntentUtil.toOrderPayV2(this, pdtInfos.get(selectedIndex).getPdtType(), new String[]{pdtInfos.get(selectedIndex).getPdtId()});
                }

                // Types "1" to "3" record the selected option's count as an attribute; types "4"
                // and "5" log plain events.
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        case "1":
                            Analytics.onEventWithAttribute(this, "ssq_select_open_buy", "purchase_count", "" + pdtInfos.get(selectedIndex).getCount());
                            break;
                        case "2":
                            Analytics.onEventWithAttribute(this, "ssq_auto_open_buy", "purchase_count", "" + pdtInfos.get(selectedIndex).getCount());
                            break;
                        case "3":
                            Analytics.onEventWithAttribute(this, "ssq_kill_open_buy", "purchase_count", "" + pdtInfos.get(selectedIndex).getCount());
                            break;
                        case "4":
                            Analytics.onEvent(this, "ssq_all_buy");
                            break;
                        case "5":
                            Analytics.onEvent(this, "ssq_expert_buy");
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Hides the purchase bar together with the content and the error view; only drawPurchaseInfos
     * shows the bar again.
     */
    public void showLoading() {
        purchase_bottom_container.setVisibility(View.GONE);
        scroll_content.setVisibility(View.GONE);
        error_layout.setVisibility(View.GONE);
        iv_loading.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the purchase bar as it is; its visibility is decided by drawPurchaseInfos.
     */
    public void showContent() {
        error_layout.setVisibility(View.GONE);
        iv_loading.setVisibility(View.GONE);
        scroll_content.setVisibility(View.VISIBLE);
    }

    /**
     * The error layout is clickable and retries through onClick.
     */
    public void showErrAndReload() {
        purchase_bottom_container.setVisibility(View.GONE);
        scroll_content.setVisibility(View.GONE);
        iv_loading.setVisibility(View.GONE);
        error_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (pdtInfos.size() <= position || pdtInfos.size() <= selectedIndex) return;
        pdtInfos.get(selectedIndex).setChecked(false);
        pdtInfos.get(position).setChecked(true);
        selectedIndex = position;

        adapter.notifyDataSetChanged();

        drawPrice(pdtInfos.get(position));
    }

    /**
     * A field initializer, so the receiver exists before onCreate registers it.
     */
    private BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the pay-success action closes the screen; type "5" runs toResult first.
            if (intent.getAction().equals("com.sina.lottery.gai_pay_success_action")) {

                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        case "5":
                            toResult();
                            break;
                    }
                }

                finish();
            }
        }
    };

    /**
     * No-op in the base; subclasses call it first and then build their own share link.
     */
    public void share() {

    }
}
