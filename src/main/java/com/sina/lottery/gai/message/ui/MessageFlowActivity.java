/*
 * Screen listing the messages of one channel, with pull-down for newer and pull-up for older
 * messages. onCreate reads the channel id and title from the intent, builds views and the
 * presenter in init, then starts the first full load. The presenter answers through the
 * MessageListView methods here. The messages list is shared with the adapter: full loads replace
 * it, newer pages go to the front, and older pages are appended. Index 0 and the last index serve
 * as the cursors for the next requests. Deleting drops a row locally before sending the request,
 * and pausing marks the first message read.
 */
package com.sina.lottery.gai.message.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sina.lottery.gai.R;

import com.sina.caitong.widget.footloadinglistview.FootLoadingListView;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshBase;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.gai.message.view.MessageListView;
import com.sina.lottery.gai.message.adapter.MessageListAdapter;
import com.sina.lottery.gai.message.entity.MessageEntity;
import com.sina.lottery.gai.message.presenter.MessageListPresent;

import java.util.ArrayList;
import java.util.List;

public class MessageFlowActivity extends BaseActivity implements MessageListView,
        View.OnClickListener,
        MessageListAdapter.OnDeleteListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Intent extra keys. The id is passed to every request; the title is optional.
     */
    public final static String KEY_CHANNEL_ID = "key_channel_id";

    public final static String KEY_CHANNEL_TITLE = "key_channel_title";

    private MessageListPresent presenter;
    @ViewInject(R.id.back)
    private ImageView backButton;

    @ViewInject(R.id.title)
    private TextView titleView;

    @ViewInject(R.id.message_list)
    private FootLoadingListView listView;

    @ViewInject(R.id.error_view)
    private FrameLayout errorLayout;
    @ViewInject(R.id.empty_view)
    private FrameLayout emptyLayout;
    @ViewInject(R.id.empty_text)
    private TextView emptyText;

    private MessageListAdapter adapter;

    /**
     * A single list instance is shared with the adapter and only mutated in place, so
     * notifyDataSetChanged is enough to refresh the rows.
     */
    private List<MessageEntity> messages = new ArrayList<>();

    private String channelId;

    private String channelTitle;

    private void init() {
        ViewMarginKt.setMarginTop(findViewById(R.id.title_bar));
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        errorLayout.setOnClickListener(this);
        emptyLayout.setOnClickListener(this);
        emptyText.setText(R.string.label_no_message);
        // Without a title extra, the generic message label is used.
        titleView.setText(TextUtils.isEmpty(channelTitle) ? getResources().getString(R.string.label_message) : channelTitle);
        // The presenter is created here, so init must run before loadLatest in onCreate.
        presenter = new MessageListPresent(this, this);
        adapter = new MessageListAdapter(this, messages, this, channelTitle);
        listView.getRefreshableView().setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setCanAddMore(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.error_view:
                // Tapping the error view retries the full load.
                presenter.loadLatest(channelId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewMarginKt.applyImmersiveStatus(this);
        setContentView(R.layout.activity_message_flow);
        ViewInjectUtils.inject(this);
        if (getIntent() != null) {
            channelId = getIntent().getStringExtra(KEY_CHANNEL_ID);
            // channelId stays null if the extra is missing, and that null is passed on to the
            // requests.
            if (getIntent().hasExtra(KEY_CHANNEL_TITLE)) {
                channelTitle = getIntent().getStringExtra(KEY_CHANNEL_TITLE);
            }
        }
        init();
        presenter.loadLatest(channelId);
    }


    @Override
    public void onDelete(int position) {
        // Positions at or past the end of the list are ignored.
        if (position < messages.size()) {
            if (messages.get(position) != null) {
                // The entity is taken before removal so it can still be handed to the presenter.
                MessageEntity message = messages.get(position);
                // The row disappears at once, whatever the delete request's outcome.
                messages.remove(position);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (!TextUtils.isEmpty(channelTitle)) {
                    EventTracker.onEventWithParam(this, "me_privateletter_diffchannel_delete", "title", channelTitle);
                } else {
                    EventTracker.onEvent(this, "me_privateletter_diffchannel_delete");
                }
                if (presenter != null) {
                    presenter.deleteMessage(message);
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Cancels pending requests and hides progress before the activity is torn down.
            presenter.release();
        }

        super.onDestroy();
    }


    @Override
    public void onGetCursorOver(List<MessageEntity> messages) {
        // A null or empty result leaves the current rows untouched.
        if (messages != null && messages.size() > 0) {
            this.messages.clear();
            this.messages.addAll(messages);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadMoreOver(List<MessageEntity> messages) {
        // The footer is stopped on failure too, since failures arrive here as null.
        listView.onLoadMoreComplete();
        if (messages != null && messages.size() > 0) {
            this.messages.addAll(messages);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onPause() {
        if (presenter != null && messages.size() > 0) {
            // The first element is the newest loaded message; its id is what markRead receives on
            // pause.
            presenter.markRead(messages.get(0).getId() + "");
        }
        super.onPause();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> view) {
        // With no messages there is no cursor, so no request is made and the pull ends at once.
        if (presenter != null && messages.size() > 0) {
            presenter.pullNewer(channelId, messages.get(0).getId() + "");
        } else {
            listView.onRefreshComplete();
            listView.setCanAddMore(true);
        }
    }

    @Override
    public void onPullOver(List<MessageEntity> messages) {
        // Re-enables load-more, which onPulling turned off.
        listView.onRefreshComplete();
        listView.setCanAddMore(true);
        if (messages != null && messages.size() > 0) {
            // New rows are inserted at the front in the order received.
            this.messages.addAll(0, messages);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // With 3 new rows inserted, selecting index 3 keeps the previously first row at the
            // top. The list then scrolls smoothly by 65 design pixels, converted to screen pixels,
            // over 500 ms.
            listView.getRefreshableView().setSelection(messages.size());
            listView.getRefreshableView().smoothScrollBy(ScreenUtils.designPxToPx(this, 65), 500);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> view) {
        // Uses the last row's id as the cursor for older messages. With no rows, no request is
        // made.
        if (presenter != null && messages.size() > 0) {
            presenter.loadOlder(channelId, messages.get(messages.size() - 1).getId() + "");
        }
    }

    @Override
    public void onPulling() {
        // Load-more stays off while a newer-page request runs; onPullOver turns it back on.
        listView.setCanAddMore(false);
    }

    @Override
    public void onLoadingMore() {

    }

    @Override
    public void showContent() {
        listView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * 加载为空显示空白提示
     */
    public void showEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
    }

    /**
     * 加载错误显示错误提示
     */
    public void showError() {
        errorLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
    }
}
