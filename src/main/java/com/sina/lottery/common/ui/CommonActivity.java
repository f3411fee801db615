/*
 * Gives a toolbar activity a shared frame of four states, a dot loading view, a network error
 * view, an empty view and a content container, and its show methods make one of them visible.
 * onCreate inflates activity_common, binds the views in initView and starts in the loading state.
 * Responses with load type 0 drive the states: success shows content for status code 0 and the
 * error view otherwise, and mistake shows the error view. Tapping the error view calls
 * refreshPage, which returns to loading, and the left button closes the activity.
 */
package com.sina.lottery.common.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.common.R;

/**
 * 通用的展示信息的页(带toolbar)
 */
public class CommonActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Public so subclasses can fill the toolbar and empty view; all stay null until initView binds
     * them.
     */
    public Toolbar toolbar;
    public RelativeLayout layout_user_pic;
    public ImageView left_button_hint;
    public TextView tv_left_button;
    public ImageView left_button;
    public TextView title;
    public ImageView right_button;
    public TextView right_text;
    public FrameLayout empty_root_view;
    public LinearLayout empty_view_container;
    public TextView empty_text;
    public FrameLayout fl_network_error;
    public LinearLayout rootview_container;
    public DotLoadingView page_loading;

    /**
     * Must run after setContentView, since every lookup searches the activity_common hierarchy.
     */
    public void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        layout_user_pic = (RelativeLayout) findViewById(R.id.layout_user_pic);
        left_button_hint = (ImageView) findViewById(R.id.left_button_hint);
        tv_left_button = (TextView) findViewById(R.id.tv_left_button);
        left_button = (ImageView) findViewById(R.id.left_button);
        title = (TextView) findViewById(R.id.title);
        right_button = (ImageView) findViewById(R.id.right_button);
        right_text = (TextView) findViewById(R.id.right_text);

        empty_root_view = (FrameLayout) findViewById(R.id.empty_root_view);
        empty_view_container = (LinearLayout) findViewById(R.id.empty_view_container);
        empty_text = (TextView) findViewById(R.id.empty_text);
        fl_network_error = (FrameLayout) findViewById(R.id.fl_network_error);
        rootview_container = (LinearLayout) findViewById(R.id.rootview);
        page_loading = (DotLoadingView) findViewById(R.id.page_loading);

        left_button.setOnClickListener(this);
        fl_network_error.setOnClickListener(this);

        ViewMarginKt.setMarginTop(toolbar);
    }

    @Override
    public void mistake(int loadType, LoadResult result, String errString) {
        super.mistake(loadType, result, errString);
        // Only load type 0 is this page's own request; other types are left to subclasses.
        if (loadType == 0) {
            showErrorView();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_button) {
            finish();
        } else if (id == R.id.fl_network_error) {
            refreshPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewMarginKt.applyImmersiveStatus(this);
        setContentView(R.layout.activity_common);
        initView();
        showLoading();
    }

    @Override
    public void refreshPage() {
        // Switches back to the loading state after the base class's refresh handling.
        super.refreshPage();
        showLoading();
    }

    public void setBaseContent(String title, String err) {
        // Null arguments leave the current title or empty message unchanged.
        if (title != null) {
            this.title.setText(title);
        }
        if (err != null) {
            empty_text.setText(err);
        }
    }

    /**
     * 显示内容页面
     */
    public void showContent(View rootView) {
        // Each show method swallows any exception, so calling one before initView has bound the
        // views does nothing instead of crashing.
        try {
            page_loading.setVisibility(View.GONE);
            fl_network_error.setVisibility(View.GONE);
            empty_root_view.setVisibility(View.GONE);
            rootview_container.setVisibility(View.VISIBLE);
            if (rootView != null) {
                // A non-null view replaces all existing children of the container; null only
                // reveals what is already there.
                rootview_container.removeAllViews();
                rootview_container.addView(rootView);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 显示空页面
     */
    public void showEmptyView() {
        try {
            page_loading.setVisibility(View.GONE);
            fl_network_error.setVisibility(View.GONE);
            empty_root_view.setVisibility(View.VISIBLE);
            rootview_container.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * 显示出错页面
     */
    public void showErrorView() {
        try {
            fl_network_error.setVisibility(View.VISIBLE);
            page_loading.setVisibility(View.GONE);
            empty_root_view.setVisibility(View.GONE);
            rootview_container.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    public void showLoading() {
        try {
            // The animation is started only on the change to visible, so repeated calls do not
            // restart it.
            if (page_loading.getVisibility() != View.VISIBLE) {
                page_loading.setVisibility(View.VISIBLE);
                page_loading.startLoading();
            }
            empty_root_view.setVisibility(View.GONE);
            // INVISIBLE keeps the content's layout space reserved while loading.
            rootview_container.setVisibility(View.INVISIBLE);
            fl_network_error.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    @Override
    public void success(int loadType, String result) {
        super.success(loadType, result);
        if (loadType == 0) {
            fl_network_error.setVisibility(View.GONE);
            page_loading.setVisibility(View.GONE);
            ResultEntity.StatusBean status = ParseObj.getStatus(result);
            // A null body or unparsable status is treated as an error.
            if (result == null || status == null) {
                showErrorView();
            } else {
                if (status.getCode() == 0) {
                    // Passing null reveals the container without replacing content that subclasses
                    // placed there.
                    showContent(null);
                } else {
                    showErrorView();
                }
            }
        }
    }

    public void setBaseContent(int titleRes, int errRes) {
        // -1 skips a value, so passing -1 as errRes sets only the title.
        if (titleRes != -1) {
            this.title.setText(titleRes);
        }
        if (errRes != -1) {
            empty_text.setText(errRes);
        }
    }

    /**
     * 显示内容页面
     */
    public void showContent() {
        // Same states as showContent(null), without touching the container's children.
        try {
            page_loading.setVisibility(View.GONE);
            fl_network_error.setVisibility(View.GONE);
            empty_root_view.setVisibility(View.GONE);
            rootview_container.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

}
