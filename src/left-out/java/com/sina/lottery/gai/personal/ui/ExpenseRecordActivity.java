/*
 * Shows the user's expense records, fetched one numbered page at a time with a bearer token taken
 * from the stored JWT. Request code 1 is the initial or full reload with the spinner, 2 is
 * pull-down and 3 is pull-up. The code tells success and mistake which indicator to stop. The
 * pageNo field, not the request argument, picks the page, so callers set pageNo before
 * loadRecords. success fills the shared records list in place for the adapter and swaps between
 * list, empty and error layouts. A login-status broadcast triggers a full reload when the user is
 * logged in.
 */
package com.sina.lottery.gai.personal.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velnolio.log.AppLogger;
import com.velnolio.requestdata.RequestMethod;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.caitong.widget.footloadinglistview.FootLoadingListView;
import com.sina.caitong.widget.footloadinglistview.ProgressImageView;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshBase;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.base.BaseActivity;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.personal.adapter.ExpenseRecordAdapter;
import com.sina.lottery.gai.personal.entity.ExpenseListEntity;
import com.sina.lottery.gai.utils.frame.BroadcastUtil;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.entity.UserCenterEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpenseRecordActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    @ViewInject(R.id.left_button)
    private ImageView backButton;
    @ViewInject(R.id.title)
    private TextView titleView;
    @ViewInject(R.id.expense_record_list)
    private FootLoadingListView recordList;
    @ViewInject(R.id.empty_root_view)
    private FrameLayout emptyView;
    @ViewInject(R.id.empty_text)
    private TextView emptyText;
    @ViewInject(R.id.fl_network_error)
    private FrameLayout networkErrorView;

    @ViewInject(R.id.expense_record_loading)
    private ProgressImageView loadingView;

    private ExpenseRecordAdapter adapter;

    private LoginStatusChangedReceiver receiver;

    /**
     * Next page to request, starting at 1; reset to 1 by refresh paths and advanced in success
     * after each page is shown.
     */
    private int pageNo = 1;

    /**
     * Taken from the response's getTotal and compared with pageNo, so the code treats it as the
     * page count.
     */
    private int totalPages = 1;

    private Context context = this;

    /**
     * The same list instance is handed to the adapter, so it is cleared and appended in place and
     * then notifyDataSetChanged is called.
     */
    private List<ExpenseListEntity.ResultBean.ExpenseItemBean> records = new ArrayList<>();

    /**
     * Once set, showEmptyLayout, showListLayout and showErrorLayout all return at once, so the
     * error layout stays up until the error view is tapped. The flag is set only in showErrorLayout.
     */
    private boolean showingError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_record);
        ViewInjectUtils.inject(this);
        receiver = new LoginStatusChangedReceiver();
        // Registers for the "login_status_changed" action; the receiver is unregistered in
        // onDestroy before the parent teardown.
        BroadcastUtil.getRegisterBuilder()
                .addAction("login_status_changed")
                .setReceiver(receiver)
                .builder();
        initViews();
        // Shown after initViews because initViews hides the loading view.
        loadingView.setVisibility(View.VISIBLE);
        loadRecords(1);
    }

    @Override
    public void onDestroy() {
        BroadcastUtil.unregisterBroadcast(receiver);
        super.onDestroy();
    }

    private void initViews() {
        backButton.setImageResource(R.drawable.icon_back);
        titleView.setText(R.string.order_expense_record);
        backButton.setOnClickListener(this);
        networkErrorView.setOnClickListener(this);
        emptyText.setText(R.string.order_no_record);
        recordList.setOnRefreshListener(this);
        loadingView.setVisibility(View.GONE);
        adapter = new ExpenseRecordAdapter(this, records);
        recordList.setAdapter(adapter);
        showListLayout();
    }

    private void loadRecords(int request) {
        // The URL reads the pageNo field; the request argument only becomes the request code used
        // to route the response.
        String url = String.format(ApiUrls.Url.EXPENSE_RECORD, pageNo);
        HashMap<String, String> header = new HashMap<>();
        UserCenterEntity userCenterEntity = new UserCenterEntity();
        header.put("Authorization", "Bearer " + userCenterEntity.getJwttoken(this));
        getNewTaskBuilder().setUrl(url)
                .setMethod(RequestMethod.HttpMethod.GET)
                .setRequestCode(request)
                .setHeaders(header).build().execute();
    }

    @Override
    public void success(int requestCode, String result) {
        super.success(requestCode, result);
        // Responses with any code other than 1, 2 or 3 are ignored here after the parent handles
        // them.
        if (requestCode != 2 && requestCode != 3 && requestCode != 1) {
            return;
        }
        switch (requestCode) {
            case 1:
                loadingView.setVisibility(View.GONE);
                break;
            case 2:
                recordList.setOnRefreshComplete();
                break;
            case 3:
                recordList.setOnLoadMoreComplete();
                break;
        }
        AppLogger.d("消费记录结果", result);
        ExpenseListEntity entity = Dao.getExpenseListEntity(result);
        // A response that does not parse, or has no result, returns after the indicator is stopped
        // and leaves the layout as it was.
        if (entity == null) {
            return;
        }
        if (entity.getResult() == null) {
            return;
        }
        totalPages = entity.getResult().getTotal();
        // The first page replaces the list instead of adding to it, so a pull-down or reload does
        // not duplicate rows.
        if (pageNo == 1) {
            records.clear();
        }
        // For example, with totalPages 3, pageNo 2 still allows loading more and pageNo 3 turns
        // the footer off.
        if (pageNo >= totalPages) {
            recordList.setCanAddMore(false);
        } else {
            recordList.setCanAddMore(true);
        }
        if (entity.getResult().getData() != null) {
            records.addAll(entity.getResult().getData());
            adapter.notifyDataSetChanged();
        }
        // Only an empty first page shows the empty layout. Any other page advances pageNo, so
        // after page 1 loads a pull-up asks for page 2.
        if (pageNo == 1 && records.size() == 0) {
            showEmptyLayout();
        } else {
            showListLayout();
            pageNo++;
        }
    }

    @Override
    public void mistake(int requestCode, RequestMethod.RequestError.ErrorType errorType, String error) {
        super.mistake(requestCode, errorType, error);
        // A failed initial load or pull-down shows the error layout, while a failed pull-up only
        // stops the footer and keeps the loaded rows.
        switch (requestCode) {
            case 1:
                loadingView.setVisibility(View.GONE);
                showErrorLayout();
                break;
            case 2:
                recordList.setOnRefreshComplete();
                showErrorLayout();
                break;
            case 3:
                recordList.setOnLoadMoreComplete();
                break;
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reset before loadRecords because the URL is built from this field.
        pageNo = 1;
        loadRecords(2);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Requests the current pageNo, which success has already moved past the last page shown.
        loadRecords(3);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                this.finish();
                break;
            case R.id.fl_network_error:
                // showingError is cleared first so showListLayout can switch back to the list;
                // refreshPage shows the spinner and reloads page 1.
                showingError = false;
                showListLayout();
                refreshPage();
                break;
            default:
                break;
        }
    }

    private void showEmptyLayout() {
        if (showingError) {
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
        networkErrorView.setVisibility(View.GONE);
        recordList.setVisibility(View.GONE);
        showingError = false;
    }

    private void showListLayout() {
        if (showingError) {
            return;
        }
        emptyView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        recordList.setVisibility(View.VISIBLE);
        showingError = false;
    }

    private void showErrorLayout() {
        if (showingError) {
            return;
        }
        emptyView.setVisibility(View.GONE);
        recordList.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.VISIBLE);
        showingError = true;
    }

    /**
     * Full reload: shows the spinner and asks again for page 1 with code 1, so success clears the
     * old records.
     */
    @Override
    public void refreshPage() {
        loadingView.setVisibility(View.VISIBLE);
        pageNo = 1;
        loadRecords(1);
    }

    /**
     * Reloads the records only when the broadcast arrives while the user is logged in; a logout
     * broadcast is ignored.
     */
    public class LoginStatusChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean status = LoginUtil.isLoggedIn(context);
            if (!status) {
                return;
            }
            refreshPage();
        }
    }
}
