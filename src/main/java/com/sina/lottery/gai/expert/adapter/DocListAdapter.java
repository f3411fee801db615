package com.sina.lottery.gai.expert.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.listener.OnSingleClickListener;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.common.entity.ItemExpertDocEntity;
import com.sina.lottery.common.ui.ExpertView;
import com.sina.lottery.common.ui.RankViewBinder;
import com.sina.lottery.common.ui.doc.DocView;
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.List;

public class DocListAdapter extends BaseSupportLoadMoreAdapter<ItemExpertDocEntity, BaseViewHolder> {

    /**
     * setSortValue resets this to "-1" on empty or null input. Nothing in this class reads it.
     */
    private String sortValue = "-1";
    /**
     * Public and has no setter here. trackClick sends the homepage click event only when it is
     * non-empty.
     */
    public String articleType;
    private String sourcePage;
    private String listType;
    private String gameType;

    public DocListAdapter(List<ItemExpertDocEntity> entities) {
        super(R.layout.item_doc_layout, entities);
    }

    /**
     * Sends zero, one or two events per tap. The first is the homepage article event. The second
     * is at most one list event, chosen by sourcePage, when listType contains "15".
     */
    private void trackClick() {

        //新闻首页文章点击
        if (TextUtils.equals(sourcePage, "news_homepage") && !TextUtils.isEmpty(articleType)) {
            EventTracker.onEventWithParam(getContext(), "homepage_article_click", "article_type", articleType);
        }

        // contains is a substring test, so any listType holding "15" anywhere, such as "150",
        // qualifies.
        if (listType != null && listType.contains("15")) {
            if (TextUtils.equals("total_expert_docs", sourcePage)) {
                // gameType + "" turns a null gameType into the text "null".
                EventTracker.onEventWithParam(BaseApplication.appContext, "schemelist_click", "game_type", gameType + "");
            } else if (TextUtils.equals("free_expert_docs", sourcePage)) {
                EventTracker.onEvent(BaseApplication.appContext, "schemelistfree_click");
            }
        }
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final ItemExpertDocEntity entity) {

        View txtItem = helper.getView(R.id.ll_root);
        LinearLayoutCompat priceLayout = helper.getView(R.id.official_negotiable_layout);
        TextView orderRankView = helper.getView(R.id.order_rank_text);
        TextView orderTypeView = helper.getView(R.id.order_game_text);
        View divider = helper.getView(R.id.divider_v);


        // The divider is only ever hidden here and is never made visible again in this adapter.
        if (TextUtils.equals(sourcePage, "news_homepage")) {
            divider.setVisibility(View.GONE);
        }

        ExpertView expertView = helper.getView(R.id.expertView);
        final DocView docView = helper.getView(R.id.doc_view);
        ImageView imgTag = helper.getView(R.id.got_expert);


        boolean isOfficial; //是否是官方官号
        String typeInfoCn; //专家所属游戏

        expertView.bindDocEntity(entity, false);
        // The result of showClose is passed to DocView as the official-account flag.
        isOfficial = entity.showClose();

        if (entity.typeInfo != null)
            typeInfoCn = entity.typeInfo.getGameTypeCn();
        else {
            typeInfoCn = "";
        }


        // The price is turned into its string form before DocView receives it.
        String price = entity.getPrice() + "";

        imgTag.setVisibility(entity.getIsRecommend() ? View.VISIBLE : View.GONE);

        // The recommend drawable is set on every bind, even when the tag is hidden.
        imgTag.setImageResource(R.drawable.doc_recommend);

        priceLayout.setVisibility(View.VISIBLE);

        RankViewBinder.bindRank(entity.typeInfo, orderTypeView, entity.orderTypeCn, orderRankView, entity.orderRankValue);

        docView.bindData(entity.getTitle(), typeInfoCn, entity.ShowTime(), isOfficial, price, entity.couponPrice);
        if (txtItem != null) {
            // Each bind sets a new listener, replacing the one left from the entity this recycled
            // view showed before. A tap therefore always uses the entity bound last.
            txtItem.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void exeClick(View view) {
                    trackClick();

                    //默认竞彩
                    boolean jc = true;

                    if (!TextUtils.isEmpty(listType) && listType.contains("qiutong_coming_match")) {
                        if (entity.typeInfo != null) {
                            String sportsName = entity.typeInfo.getGameTypeCn();
                            String sportsId = entity.typeInfo.getSportsType();
                            jc = TextUtils.equals(sportsId, "1");
                            EventTracker.onEventWithParam(getContext(), "expertupcoming_click", "name", sportsName);
                        }
                    }


                    IntentUtil.toDocDetailWithType(getContext(),
                            entity.getExpertId(),
                            entity.getNewsId(),
                            entity.getTitle(),
                            jc);
                }
            });
        }
    }

    public void setSortValue(String sortValue) {

        if (TextUtils.isEmpty(sortValue)) {
            this.sortValue = "-1";
            return;
        }

        this.sortValue = sortValue;
    }

}
