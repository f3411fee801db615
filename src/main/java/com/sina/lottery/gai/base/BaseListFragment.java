/*
 * Base list page: onCreateView inflates the shared layout and initView looks up its four state
 * views, then each show method makes one of list, progress, empty and error visible and hides the
 * other three. Tapping the error view puts the progress back and calls refreshPage, which
 * subclasses override to reload.
 */
package com.sina.lottery.gai.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sina.caitong.widget.footloadinglistview.FootLoadingListView;
import com.sina.lottery.gai.R;

/**
 * List page of a tab: a pull-to-refresh list with a loading view, an empty view and a network
 * error view that reloads the page when tapped.
 */
public class BaseListFragment extends BaseFragment {

    /**
     * Public so subclasses can fill the list and toggle the progress view directly.
     */
    public FootLoadingListView listView;
    public View progress;
    private View emptyView;
    private TextView emptyText;
    private View networkErrorView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to its container
        // itself.
        View view = inflater.inflate(R.layout.fragment_base_list, container, false);
        initView(view);
        return view;
    }

    public void initView(View view) {
        listView = view.findViewById(R.id.base_list_view);
        progress = view.findViewById(R.id.base_list_progress);
        emptyView = view.findViewById(R.id.base_list_empty);
        emptyText = view.findViewById(R.id.base_list_empty_text);
        networkErrorView = view.findViewById(R.id.base_list_error);
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress is shown before the reload so that a subclass's later showListData,
                // showEmptyView or showNetWorkErrorView replaces it.
                networkErrorView.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                refreshPage();
            }
        });
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public String getTitle() {
        return null;
    }

    public void setTitle(String title) {
    }

    /**
     * tipResId is a string resource id, passed to setText(int).
     */
    public void initEmptyView(int tipResId) {
        emptyText.setText(tipResId);
    }

    public void showListData() {
        progress.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        progress.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showNetWorkErrorView() {
        progress.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.VISIBLE);
    }

    public void refreshPage() {
    }
}
