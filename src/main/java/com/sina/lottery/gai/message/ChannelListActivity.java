/*
 * Shows the user's message channels in a pull-to-refresh list and passes list gestures on to a
 * presenter. onCreate inflates the content layout before calling the superclass, attaches it to
 * the inherited container, then builds the presenter with this activity as its view and starts the
 * first load. The presenter reports back through the ChannelListView methods here: showContent,
 * showEmptyView, showErrorView, deleteChannel and markReadChannel. Tapping a channel zeroes its
 * count and opens its message list, and a long press asks the presenter for a channel menu.
 * Pulling down and tapping the error view both reload through refreshPage, and onDestroy cancels
 * the presenter's task.
 */
package com.sina.lottery.gai.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sina.caitong.widget.footloadinglistview.FootLoadingListView;
import com.sina.caitong.widget.footloadinglistview.PullToRefreshBase;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.common.ui.CommonActivity;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.message.adapter.ChannelListAdapter;
import com.sina.lottery.gai.message.entity.ChannelEntity;
import com.sina.lottery.gai.message.presenter.ChannelListPresent;
import com.sina.lottery.gai.message.presenter.ChannelListView;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.List;

public class ChannelListActivity extends CommonActivity implements AdapterView.OnItemClickListener, ChannelListView, AdapterView.OnItemLongClickListener {
    private ChannelListAdapter adapter;
    private FootLoadingListView listView;
    private boolean firstLoad = true;

    private View contentView;
    private FrameLayout errorView;
    private TextView hintText;
    private ChannelListPresent presenter;

    @Override
    public void deleteChannel(int index) {
        if(adapter != null){
            if(index < adapter.getCount() && adapter.getItem(index) != null){
                EventTracker.onEvent(this, "me_privateletter_diffchannel_press_delete",
                        "title" ,adapter.getItem(index).getName());
                adapter.remove(adapter.getItem(index));
            }
            if(adapter.getCount() == 0){
                showEmptyView();
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        if(contentView != null){
            errorView = contentView.findViewById(R.id.errorView);
            hintText = contentView.findViewById(R.id.hintText);
            listView = contentView.findViewById(R.id.listView);

            empty_root_view = (FrameLayout)LayoutInflater.from(this).inflate(R.layout.layout_no_title_bar_empty, null);
            empty_view_container = empty_root_view.findViewById(R.id.ll_root_empty);
            empty_text = empty_root_view.findViewById(R.id.tv_empty_text);
        }

        setBaseContent(getResources().getString(R.string.title_message_page1),
                getResources().getString(R.string.title_message_page2));
        hintText.setText(R.string.hint_error_loading_page);

        errorView.setOnClickListener(this);

        listView.setOnItemClickListener(this);

        // The long-click listener sits on the inner ListView. onItemLongClick subtracts one from
        // the position it reports before indexing the adapter.
        listView.getRefreshableView().setOnItemLongClickListener(this);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> view) {
                refreshPage();
            }

            // Left empty because the mode set below allows pulling only from the start.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> view) {

            }
        });
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void markReadChannel(int index) {
        if(adapter != null){
            if(index < adapter.getCount() && adapter.getItem(index) != null){
                adapter.getItem(index).setCount(0);
                adapter.notifyDataSetChanged();
                EventTracker.onEvent(this, "me_privateletter_diffchannel_press_read",
                        "title" ,adapter.getItem(index).getName());
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.errorView:
                refreshPage();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is inflated ahead of super.onCreate, and the null check keeps it to a
        // single inflation. initView looks up its child views only when contentView already
        // exists.
        if(contentView == null){
            contentView = LayoutInflater.from(this).inflate(R.layout.activity_channel_list, null);
        }
        super.onCreate(savedInstanceState);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(params);
        if(rootview_container != null){
            rootview_container.addView(contentView);
        }


        // The presenter is created only after contentView is attached. loadChannels then starts
        // the first fetch, and its results come back through the view methods below.
        presenter = new ChannelListPresent(this, this);
        presenter.loadChannels();
    }

    @Override
    public void onDestroy() {
        // Cancels the presenter's task before the activity is torn down.
        if(presenter != null){
            presenter.cancelTask();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChannelEntity data = adapter.getItem(position);
        markReadChannel(position);
        if(data != null){
            IntentUtil.toMessageList(this, data.getChannelId(), data.getName());
            EventTracker.onEvent(this, "me_privateletter_diffchannel_click",
                    "title" ,data.getName());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if(adapter != null){
            // Shifts the position back by one, so a reported position of 3 selects adapter item 2.
            // Returning true consumes the long press, and false is returned only when no entry is
            // found.
            ChannelEntity entity = adapter.getItem(position - 1);
            if(entity != null){
                if(presenter != null){
                    // The menu gets the list index, the channel id, and the id of the channel's
                    // last message converted to a string.
                    presenter.showChannelMenu(position - 1, entity.getChannelId(), String.valueOf(entity.getLastMsg().getId()));
                }
                EventTracker.onEvent(this, "me_privateletter_diffchannel_press",
                        "title" ,entity.getName());
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void refreshPage() {
        if(presenter != null){
            presenter.loadChannels();
        }
    }

    @Override
    public void showContent(List<ChannelEntity> datas) {
        listView.onRefreshComplete();

        showContent();
        errorView.setVisibility(View.GONE);

        if(adapter == null){
            adapter = new ChannelListAdapter(this, datas);
            listView.setAdapter(adapter);
        }else{
            adapter.clear();
            adapter.appendData(datas);
        }
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void showEmptyView() {
        // Hides the loading, network-error and empty views and keeps the container visible. Any
        // remaining items are cleared, and empty_root_view is then registered as the ListView's
        // empty view, which the ListView shows while the adapter has no items.
        page_loading.setVisibility(View.GONE);
        fl_network_error.setVisibility(View.GONE);
        empty_root_view.setVisibility(View.GONE);

        rootview_container.setVisibility(View.VISIBLE);
        listView.onRefreshComplete();
        if(adapter != null){
            if(adapter.getCount() > 0){
                adapter.clear();
            }
        }

        listView.getRefreshableView().setEmptyView(empty_root_view);

        empty_text.setText(R.string.title_message_page2);

        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView() {
        // Only reveals errorView; tapping it reloads through onClick.
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Hides the error view so it doesn't stay over the loading state.
        errorView.setVisibility(View.GONE);
    }

}
