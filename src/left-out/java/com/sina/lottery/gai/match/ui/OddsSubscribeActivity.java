/*
 * Lets the user pick which odds companies they follow, acting as the passive view for
 * OddsSubscribePresenter. The activity forwards clicks and back presses to the presenter. The
 * presenter calls back through the OddsSubscribeView methods to switch between loading, error and
 * content states, toggle the empty-selection tip, show toasts, ask whether to save, or close. The
 * presenter is created before initViews, which hands it the two company grids, and loading starts
 * only after that. A confirmation dialog built once in initViews routes "yes" to the presenter's
 * save and "no" straight to finish.
 */
package com.sina.lottery.gai.match.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velnolio.utils.ToastUtil;
import com.velnolio.view.CommonDialog;
import com.velnolio.view.GridViewForInner;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.caitong.widget.footloadinglistview.ProgressImageView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.base.BaseActivity;
import com.sina.lottery.gai.match.presenter.OddsSubscribePresenter;

/**
 *  赔率订阅：订阅者选择具体的赔率公司
 */
public class OddsSubscribeActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,OddsSubscribeView {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.left_button)
    private ImageView backButton;
    @ViewInject(R.id.title)
    private TextView titleView;
    @ViewInject(R.id.right_text)
    private TextView finishText;
    @ViewInject(R.id.odds_subscribe_progress)
    private ProgressImageView progressView;
    @ViewInject(R.id.fl_network_error)
    private FrameLayout networkErrorView;
    @ViewInject(R.id.scroll_odds_subscribe_content)
    private ScrollView contentScroll;
    @ViewInject(R.id.odds_company_selected)
    private GridViewForInner selectedGrid;
    @ViewInject(R.id.odds_company_others)
    private GridViewForInner othersGrid;
    @ViewInject(R.id.tv_no_selected_tip)
    private TextView noSelectedTip;

    private OddsSubscribePresenter presenter;
    private CommonDialog saveDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odds_subscribe);
        ViewInjectUtils.inject(this);
        // Must come before initViews, which calls presenter.bindGrids.
        presenter = new OddsSubscribePresenter(this);
        initViews();
        presenter.loadData();
    }

    @Override
    public void onDestroy() {
        // The presenter is released first. The dialog is then dismissed if it is still showing,
        // which relies on initViews having created it in onCreate.
        presenter.release();
        if (saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 初始化所有的视图
     */
    private void initViews() {
        toolbar.setBackgroundResource(R.color.white);
        backButton.setImageResource(R.drawable.icon_back_gray);
        backButton.setOnClickListener(this);
        titleView.setText(R.string.subscribe_odds_company);
        titleView.setTextColor(getResources().getColor(R.color.color_size_b));
        finishText.setText(R.string.finish);
        finishText.setTextColor(getResources().getColor(R.color.color_size_e));
        finishText.setVisibility(View.VISIBLE);
        finishText.setOnClickListener(this);
        networkErrorView.setOnClickListener(this);

        presenter.bindGrids(selectedGrid,othersGrid);
        // In this class, only the others grid gets an item listener; each tap passes the tapped
        // position to the presenter.
        othersGrid.setOnItemClickListener(this);

        // 弹出是否保存的提示对话框
        saveDialog = new CommonDialog.Builder(this).setMessage(R.string.if_save_current_selected).setPositiveButton(R.string.yes).setNegativeButton(R.string.no)
                .setOnPositiveClickListener(new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                        presenter.onSaveConfirmed();
                    }
                }).setOnNegativeClickListener(new CommonDialog.OnNegativeClickListener() {
                    @Override
                    public void onClick() {
                        // Declining closes the screen without calling the presenter's save.
                        finish();
                    }
                }).create();

    }

    /**
     * showLoading, showNetworkErr and showContent each leave exactly one of the progress, error
     * and content views visible.
     */
    @Override
    public void showLoading() {
        networkErrorView.setVisibility(View.GONE);
        contentScroll.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkErr() {
        progressView.setVisibility(View.GONE);
        contentScroll.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        networkErrorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        contentScroll.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void showTipDialog() {
        // Skips showing the dialog when the activity is destroyed (checked only on API 17 and
        // later), when it is finishing, or when the dialog is already up. Repeated requests
        // therefore never open a second dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1&&isDestroyed()) {
            return;
        }else if (isFinishing()) {
            return;
        }else if (saveDialog.isShowing()) {
            return;
        }else {
            saveDialog.show();
        }

    }

    @Override
    public void toast(String text) {
        // Null or empty text is ignored instead of showing a blank toast.
        if (!TextUtils.isEmpty(text)) {
            ToastUtil.show(OddsSubscribeActivity.this,text);
        }

    }

    @Override
    public void showSelectedGrid() {
        noSelectedTip.setVisibility(View.GONE);
        selectedGrid.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSelectedEmpty() {
        selectedGrid.setVisibility(View.GONE);
        noSelectedTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_button:
                presenter.onBackClick();
                break;
            case R.id.right_text:
                presenter.onFinishClick();
                break;
            // Tapping the error view retries the load.
            case R.id.fl_network_error:
                presenter.loadData();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the toolbar back button, so the presenter
        // handles both the same way instead of the activity finishing directly.
        presenter.onBackClick();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        presenter.onOtherCompanyClick(position);
    }
}
