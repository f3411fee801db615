/*
 * Shows a paged list of expert documents whose request URL and list behaviour depend on the
 * "page_source" argument. buildConfig reads the arguments, builds the URL and the adapter, and
 * hands both to the base recycler fragment in a LoadMoreConfig. For match pages, onCreate then
 * adds a header with an expert arrow view and two tabs. The tabs switch between a Red and a
 * Right10 source by rewriting the URL and reloading through the presenter. Loaded items are kept
 * in docList so that coupon prices, requested after each non-empty load, can be written back into
 * them and redrawn.
 */
package com.sina.lottery.gai.expert.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.sina.lottery.gai.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.common.captcha.CouponPriceBiz;
import com.sina.lottery.common.captcha.CouponPricesCallback;
import com.sina.lottery.common.entity.CouponPriceBean;
import com.sina.lottery.common.entity.ItemExpertDocEntity;
import com.sina.lottery.common.entity.PdtAndPriceBean;
import com.sina.lottery.common.entity.PdtInfo;
import com.sina.lottery.common.ui.recycler.BaseRecyclerFragmentV3;
import com.sina.lottery.common.ui.recycler.LoadMoreConfig;
import com.sina.lottery.common.ui.recycler.ListLoadListener;
import com.sina.lottery.gai.vip.callback.ArrowListener;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.vip.VipStateReporterKt;
import com.sina.lottery.gai.databinding.ViewMatchExpertArrowBinding;
import com.sina.lottery.gai.expert.adapter.DocListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registered with ARouter under this path; it implements ListLoadListener so it can be passed to
 * the presenter in onViewCreated.
 */
@Route(path = "/qt/fragmentExpertDocList")
public class DocListFragment extends BaseRecyclerFragmentV3<ItemExpertDocEntity> implements ListLoadListener {
    /**
     * Items from the most recent onPageLoaded call; onPricesLoaded writes coupon prices into these
     * entries, so prices that arrive after a newer load are applied to the newer list.
     */
    private List<ItemExpertDocEntity> docList;
    private String pageSource;
    private DocListAdapter adapter;
    /**
     * Sport name used in URLs: the doc_list_game_type argument for non-match pages, or
     * "football"/"basketball" as set by updateRequestUrl.
     */
    private String sportType;
    private String myDocListStatus;
    private ViewMatchExpertArrowBinding arrowBinding;
    private Bundle arguments;
    /**
     * Raw "sportsType" argument of a match page; only "1" is treated as football, any other value
     * as basketball.
     */
    private String sportsType;
    private String matchId;
    /**
     * Stays empty for page sources other than page_match and total_expert_docs.
     */
    private String requestUrl = "";
    private boolean isRedMode = true; // 是否选中红人列表
    /**
     * True until the user taps a tab; while true, an empty Red result makes onItemsChanged switch
     * to Right10 automatically.
     */
    private boolean firstLoad = true;
    /**
     * Created only in onViewCreated for non-free sources; while null, no coupon prices are
     * requested.
     */
    private CouponPriceBiz couponPriceLoader;
    LoadMoreConfig<ItemExpertDocEntity> recyclerConfig;

    /**
     * The title is set on the fragment, not in the bundle; match pages read the "sportsType" and
     * "matchId" keys, which this factory does not set.
     */
    public static DocListFragment newInstance(String pageSource, String sportsType, String myDocListStatus, String title) {
        DocListFragment fragment = new DocListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("page_source", pageSource);
        arguments.putString("doc_list_game_type", sportsType);
        arguments.putString("my_doc_list_status", myDocListStatus);
        fragment.setTitle(title);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void initRequestUrl() {
        // pageSource must be non-null here, because a switch on a null String throws
        // NullPointerException; unmatched sources keep the empty URL.
        switch (pageSource) {
            case "page_match":
                sportsType = arguments.getString("sportsType");
                matchId = arguments.getString("matchId");
                updateRequestUrl();
                break;
            case "total_expert_docs":
                // Requests page 1 with 10 items and an empty second argument.
                requestUrl = String.format(ApiUrls.EXPERT_DOC_LIST, sportType, "", 1, 10);
                break;
        }
    }

    private void updateRequestUrl() {
        String source;
        // Example: sportsType "1" with isRedMode true gives sportType "football" and source
        // "footballRed1"; sportsType "2" with isRedMode false gives "basketball" and
        // "basketballRight10".
        if (TextUtils.equals("1", sportsType)) {
            sportType = "football";
            source = isRedMode ? "footballRed1" : "footballRight10";
        } else {
            sportType = "basketball";
            source = isRedMode ? "basketballRed1" : "basketballRight10";
        }

        // Always asks for page 1 of 10, so each tab switch starts the list over.
        requestUrl = String.format(ApiUrls.MATCH_EXPERT_DOC_LIST, matchId, sportsType, "", source, 1, 10);
    }


    private void initAdapter() {
        ArrayList<ItemExpertDocEntity> items = new ArrayList<>();
        adapter = new DocListAdapter(items);
        adapter.setSourcePage(pageSource);
        adapter.setSortValue(myDocListStatus);
        // The game type is the title passed to newInstance.
        adapter.setGameType(getTitle());
        // The list type is set only when hosted in ExpertDocListActivity: the source, the button
        // label and the class name joined together, or just the class name when the source is
        // empty.
        if (getActivity() instanceof ExpertDocListActivity) {
            if (!TextUtils.isEmpty(((ExpertDocListActivity) getActivity()).source)) {
                adapter.setListType(((ExpertDocListActivity) getActivity()).source + this.getActivity().getString(com.sina.lottery.gai.R.string.expert_doc_list_button) + ((ExpertDocListActivity) getActivity()).getClassName());
            } else {
                adapter.setListType(((ExpertDocListActivity) getActivity()).getClassName());
            }
        }
    }

    /**
     * Only match pages react, and only to an empty list. Example: on the first load Red returns
     * nothing, so selectRightMode switches to Right10 and reloads. Because firstLoad is still
     * true, an empty Right10 result then hides the tabs and shows the empty state. Once a tab has
     * been tapped, an empty result only shows the empty state.
     */
    @Override
    public void onItemsChanged(int requestType, @NonNull List items) {
        // 自动切换选择项
        if (TextUtils.equals(pageSource, "page_match") && (items == null || items.size() == 0)) {
            if (firstLoad) {
                if (isRedMode) { // 1. red列表没数据
                    selectRightMode(); // 切换到右侧热门列表
                } else { // 2. right列表没数据
                    if (null != arrowBinding) {
                        arrowBinding.tabLayout.setVisibility(View.GONE); // 隐藏red 和 right
                    }
                    getViewCommonImpl().showEmpty(); // 显示无数据
                }
            } else { // 3. 切换 red / right 之后没有数据，直接显示无数据
                getViewCommonImpl().showEmpty(); // 显示无数据
            }
        }
    }

    /**
     * 设置selector为右侧，并：
     * 1. 设置arrowBinding右侧图标选中
     * 2. 更新url
     * 3. 重新加载接口列表
     */
    private void selectRightMode() {
        // firstLoad is left true, so a second empty result reaches the hide-tabs branch.
        isRedMode = false;
        if (null != arrowBinding) {
            arrowBinding.rightTab.setSelected(isRedMode == false); // 切换模式
            arrowBinding.redTab.setSelected(isRedMode);
        }
        // The URL must be rebuilt after isRedMode changes, since updateRequestUrl picks the source
        // from it, and it must be given to the presenter before reloading.
        updateRequestUrl();
        getMPresenter().setUrl(requestUrl);
        getMPresenter().reloadData();
    }

    @Nullable
    @Override
    public LoadMoreConfig<ItemExpertDocEntity> buildConfig() {
        // Arguments, URL and adapter must be ready before the config is built; addArrowHeader
        // later uses the adapter and arguments set here.
        arguments = getArguments();
        pageSource = arguments.getString("page_source");
        // Match pages take their sport from "sportsType" in initRequestUrl instead, and get no
        // sort status.
        if (!TextUtils.equals("page_match", pageSource)) {
            sportType = arguments.getString("doc_list_game_type");
            myDocListStatus = arguments.getString("my_doc_list_status");
        }
        initRequestUrl();
        initAdapter();

        recyclerConfig = new LoadMoreConfig<>(adapter, requestUrl, ItemExpertDocEntity.class);
        recyclerConfig.withLoadMoreStyle(888, 0);
        recyclerConfig.setAutoLoadMore(true);
        recyclerConfig.setLoading(true);
        recyclerConfig.setAutoLoad(true);
        recyclerConfig.setLoadMoreEnabled(true);
        recyclerConfig.setPageIndex(R.color.white);
        recyclerConfig.setEmptyEnabled(true);
        // Match pages turn off pull-to-refresh; the full expert list turns off automatic load-more
        // while keeping load-more enabled.
        switch (pageSource) {
            case "page_match":
                recyclerConfig.setRefreshEnabled(false);
                break;
            case "total_expert_docs":
                recyclerConfig.setAutoLoadMore(false);
                break;
        }
        return recyclerConfig;
    }

    @Override
    public void initView(@NonNull View view) {
        super.initView(view);
    }

    @Override
    public void onPageLoaded(@NonNull ResultEntity resultEntity, @NonNull List items) {
        // The reference is kept so onPricesLoaded can update these same items.
        List<ItemExpertDocEntity> newList = items;
        docList = newList;
        if (newList.size() > 0) {
            if (TextUtils.equals(pageSource, "page_match")) {
                // Shows the tab row again if an earlier empty result hid it.
                if (null != arrowBinding && null != arrowBinding.tabLayout && arrowBinding.tabLayout.getVisibility() != View.VISIBLE) {
                    arrowBinding.tabLayout.setVisibility(View.VISIBLE); // 保证有数据则展示红人 / 右侧热门专家
                }
            }

            // 请求优惠卷价格
            if (null != couponPriceLoader) {
                // One request entry per item, holding product id, product type and price as a
                // string; each item must carry a pdtInfo.
                List<PdtAndPriceBean> pdtList = new ArrayList<>();
                for (ItemExpertDocEntity data : newList) {
                    PdtInfo pdtInfo = data.pdtInfo;
                    PdtAndPriceBean bean = new PdtAndPriceBean(pdtInfo.getPdtId(), pdtInfo.getPdtType(), data.getPrice() + "");
                    pdtList.add(bean);
                }
                couponPriceLoader.requestCouponPrices(pdtList);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageSource is set in buildConfig; while it is still null, no header is added.
        maybeAddArrowHeader();
    }

    private void maybeAddArrowHeader() {
        if (TextUtils.equals(pageSource, "page_match")) {
            addArrowHeader();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the binding is dropped, showArrow and onItemsChanged skip the header.
        arrowBinding = null; // 释放 binding
    }

    private void addArrowHeader() {
        arrowBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), com.sina.lottery.gai.R.layout.view_match_expert_arrow, null, false);
        bindArrowListeners();
        setupArrowToggles();
        // The header goes into the adapter built in initAdapter, so initAdapter must have run
        // first.
        adapter.addHeaderView(arrowBinding.getRoot());
    }

    private void bindArrowListeners() {
        arrowBinding.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipStateReporterKt.reportVipState(getActivity(), "matchDetails_expertArrow_more_click", null, true);
                ARouter.getInstance().build("/member/windvaneList").navigation();
            }
        });

        // These locals shadow the fields and read the same argument keys again, so the arrow view
        // gets the values straight from the bundle.
        String sportsType = arguments.getString("sportsType");
        String matchId = arguments.getString("matchId");
        arrowBinding.arrowView.init(sportsType, matchId, null, true, new ArrowListener() {
            @Override
            public void onError(@NonNull String message) {
                LogUtils2.log("sjp", message);
            }

            @Override
            public void onComplete() {
                LogUtils2.log("sjp", "susscee");
                // The arrow container is shown only after init completes. On error it stays
                // as it was and the message is only logged.
                showArrow();
                VipStateReporterKt.reportVipState(getActivity(), "matchDetails_expertArrow_show", null, false);
            }
        });
    }

    private void setupArrowToggles() {
        arrowBinding.redTab.setSelected(isRedMode);
        arrowBinding.rightTab.setSelected(!isRedMode);
        arrowBinding.redTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks a user choice, so later empty results show the empty state instead of
                // switching tabs.
                firstLoad = false;
                arrowBinding.redTab.setSelected(true);
                arrowBinding.rightTab.setSelected(false);
                isRedMode = true;
                updateRequestUrl(); // 通过修改 url 来使用底层逻辑
                getMPresenter().setUrl(requestUrl);
                getMPresenter().refresh();
            }
        });
        // Mirrors the Red tab handler with isRedMode false.
        arrowBinding.rightTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firstLoad = false;
                arrowBinding.redTab.setSelected(false);
                arrowBinding.rightTab.setSelected(true);
                isRedMode = false;
                updateRequestUrl();
                getMPresenter().setUrl(requestUrl);
                getMPresenter().refresh();
            }
        });
    }

    private void showArrow() {
        if (null == arrowBinding) {
            return;
        }
        arrowBinding.arrowContainer.setVisibility(View.VISIBLE);
        // Redraws the adapter after the header container's visibility changes.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化优惠卷价格加载器
        if (!TextUtils.equals(pageSource, "free_expert_docs")) {
            couponPriceLoader = new CouponPriceBiz(getContext(), new CouponPricesCallback() {

                @Override
                public void onPricesLoaded(@NonNull HashMap<String, CouponPriceBean> priceMap) {
                    // Prices are matched to docList items by product id; items with no entry in
                    // the map keep their current couponPrice.
                    for (ItemExpertDocEntity doc : docList) {
                        CouponPriceBean couponPriceBean = priceMap.get(doc.pdtInfo.getPdtId());
                        if (null != couponPriceBean) {
                            doc.couponPrice = couponPriceBean.getCouponPrice();
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFail() {
                }
            });
            getMPresenter().setListener(this);
        }
    }
}
