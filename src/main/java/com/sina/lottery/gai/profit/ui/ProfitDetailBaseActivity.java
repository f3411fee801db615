/*
 * Shared base for profit detail screens. onCreate reads pdtId and pdtType from the intent and
 * stops through paramException if either is missing; otherwise it sets the layout, calls init and
 * loads the data. init builds a ProfitDetailPresenter2 with this activity as its ProfitDetailView,
 * and results come back through showLoading, showError, showLoginContainer and showContent, which
 * switch between the loading view, the error frame and the list. Subclasses override init and
 * showContent, calling super first, to add their own list content.
 */
package com.sina.lottery.gai.profit.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sina.lottery.gai.R;

import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.gai.profit.detail.ProfitDetailPresenter2;
import com.sina.lottery.gai.profit.view.ProfitDetailView;
import com.sina.lottery.gai.profit.entity.ProfitListDetailBean;

public class ProfitDetailBaseActivity extends BaseActivity implements ProfitDetailView, View.OnClickListener {

    public static final String KEY_PDT_ID = "pdtId";
    public static final String KEY_PDT_TYPE = "pdtType";

    public String pdtId;
    public String pdtType;

    /**
     * Reloads for any of the three actions registered in init. A login status change reloads only
     * when the user is now logged in, so a logout leaves the shown content in place.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("login_status_changed")) {
                if(userService.isLoggedIn()) {
                    // 登录
                    loadData();
                }
            } else if(intent.getAction().equals("com.sina.lottery.gai_pay_success_action")){
                loadData();
            } else if(intent.getAction().equals("com.sina.lottery.gai_pay_can_not_repeat_action")){
                loadData();
            }
        }
    };

    public ProfitDetailPresenter2 mPresenter;

    public ImageView iv_back;
    public FrameLayout fl_network_error;
    public DotLoadingView iv_loading;
    public ListView lv_profit_detail_content;
    public TextView tv_title;

    /**
     * This guard stops reloads from the receiver or from retry clicks before init has created the
     * presenter, and also when either key is empty.
     */
    private void loadData() {
        if(mPresenter != null && !TextUtils.isEmpty(pdtId) && !TextUtils.isEmpty(pdtType)) {
            mPresenter.loadProfitDetail(pdtId, pdtType);
        }
    }

    @Override
    public boolean getIntentDataAndNecessaryParameterCheck() {
        if (getIntent() != null && getIntent().hasExtra(KEY_PDT_ID)) {
            pdtId = getIntent().getStringExtra(KEY_PDT_ID);
        }
        if (getIntent() != null && getIntent().hasExtra(KEY_PDT_TYPE)) {
            pdtType = getIntent().getStringExtra(KEY_PDT_TYPE);
        }
        if (TextUtils.isEmpty(pdtId) || TextUtils.isEmpty(pdtType)) {
            return true;
        } else {
            return super.getIntentDataAndNecessaryParameterCheck();
        }
    }

    /**
     * Called from onCreate after setContentView, so these lookups resolve against
     * activity_profit_detail. Subclass overrides run through this same call.
     */
    public void init() {
        iv_back = findViewById(R.id.back_icon);
        tv_title = findViewById(R.id.title);
        fl_network_error = findViewById(R.id.fl_network_error);
        iv_loading = findViewById(R.id.profit_detail_loading);
        lv_profit_detail_content = findViewById(R.id.lv_profit_detail_content);

        iv_back.setImageResource(R.drawable.gai_common_back_icon);
        iv_back.setOnClickListener(this);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText(getResources().getString(R.string.title_profit_detail));

        fl_network_error.setOnClickListener(this);

        mPresenter = new ProfitDetailPresenter2(this, this);

        // Registers the receiver for the three actions it handles; onDestroy unregisters it.
        BroadcastUtil.getRegisterBuilder()
                .addAction("login_status_changed")
                .addAction("com.sina.lottery.gai_pay_success_action")
                .addAction("com.sina.lottery.gai_pay_can_not_repeat_action")
                .setReceiver(receiver).register();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.fl_network_error:
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On failure, paramException runs and setContentView, init and loadData are all skipped,
        // so the views and the presenter stay null.
        if (getIntentDataAndNecessaryParameterCheck()) {
            paramException();
            return;
        }

        setContentView(R.layout.activity_profit_detail);

        init();

        loadData();
    }

    @Override
    public void onDestroy() {
        BroadcastUtil.unregisterBroadcast(receiver);

        // The null check covers the case where onCreate returned early and init never created the
        // presenter.
        if(mPresenter != null){
            mPresenter.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void showLoading() {
        iv_loading.setVisibility(View.VISIBLE);
        iv_loading.startLoading();

        // INVISIBLE keeps the list's space in the layout while loading, whereas showError uses
        // GONE.
        lv_profit_detail_content.setVisibility(View.INVISIBLE);
        fl_network_error.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        iv_loading.setVisibility(View.GONE);
        lv_profit_detail_content.setVisibility(View.GONE);
        fl_network_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoginContainer() {
        // Hides the loading view, the list and the error frame alike; this class shows no login
        // view of its own.
        iv_loading.setVisibility(View.GONE);
        lv_profit_detail_content.setVisibility(View.INVISIBLE);
        fl_network_error.setVisibility(View.GONE);
    }

    /**
     * Leaves the same visibility state as showLoginContainer.
     */
    public void showPurchase() {
        iv_loading.setVisibility(View.GONE);
        lv_profit_detail_content.setVisibility(View.INVISIBLE);
        fl_network_error.setVisibility(View.GONE);
    }

    @Override
    public void showContent(ProfitListDetailBean data) {
        // Only switches visibility. Subclasses fill the list and call this first, before binding
        // their adapter.
        iv_loading.setVisibility(View.GONE);
        fl_network_error.setVisibility(View.GONE);
        lv_profit_detail_content.setVisibility(View.VISIBLE);
    }
}
