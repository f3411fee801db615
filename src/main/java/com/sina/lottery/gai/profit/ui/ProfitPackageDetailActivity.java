/*
 * Shows a profit package's match list under a single header view, and marks the package's state
 * with an image in that header. init first runs the base class's init, then inflates the header at
 * most once and binds its views. showContent numbers each match, attaches the header the first
 * time data arrives, installs a new adapter and picks the status image from packageResult. init
 * must have bound the header views before showContent runs, because the status switch always
 * touches image_profit_status.
 */
package com.sina.lottery.gai.profit.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.profit.adapter.ProfitDetailMatchAdapter;
import com.sina.lottery.gai.profit.entity.ProfitDetailMatchEntity;

import java.util.List;

@Route(path = "/profit/profitPackageDetail")
public class ProfitPackageDetailActivity extends ProfitDetailBaseActivity {
    private View headerView;//头部view只加载一次，不在每次刷新时重新inflate
    /**
     * Lets repeated showContent calls attach the one header only once.
     */
    private boolean headerAdded;
    private TextView tv_profit_detail_title;
    private TextView tv_profit_detail_subTitle;
    private TextView tv_profit_detail_num;
    private View view_profit_detail_split;
    private TextView tv_profit_detail_tip;
    private ImageView image_profit_status;
    @Override
    public void init() {
        super.init();
        // Inflated with a null parent because the list attaches it later as a header. Reusing it
        // across init calls keeps the bound views pointing at that one header.
        if (headerView == null)
            headerView = getLayoutInflater().inflate(R.layout.profit_detail_top_item, null); //加载头部布局
        tv_profit_detail_title = headerView.findViewById(R.id.tv_profit_detail_title);
        tv_profit_detail_subTitle = headerView.findViewById(R.id.tv_profit_detail_subTitle);
        tv_profit_detail_num = headerView.findViewById(R.id.tv_profit_detail_num);
        view_profit_detail_split = headerView.findViewById(R.id.view_profit_detail_split);
        tv_profit_detail_tip = headerView.findViewById(R.id.tv_profit_detail_tip);
        image_profit_status = headerView.findViewById(R.id.image_profit_status);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //页面打点
        EventTracker.onEvent(this, "homepage_db_detail_pageshow");
    }

    public void showContent(int packageResult, List<ProfitDetailMatchEntity> arrayList) {
        if (arrayList!=null&&arrayList.size()>0){
            //matchNum= 1,2,3...
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i) != null) {
                    // Numbering is 1-based from the list position, so the third entry gets the
                    // format string applied to 3. A null entry is skipped but still uses up its
                    // number.
                    arrayList.get(i).setMatchNo(String.format(getResources().getString(R.string.profit_dialog_match_num), i + 1));
                }
            }
            if (!headerAdded) {
                // The header is added before setAdapter so the list wraps the new adapter with it.
                // With a null or empty list neither step runs and the previous adapter stays in
                // place.
                lv_profit_detail_content.addHeaderView(headerView);
                headerAdded = true;
            }
            ProfitDetailMatchAdapter profitDetailMatchAdapter = new ProfitDetailMatchAdapter(this,arrayList);
            lv_profit_detail_content.setAdapter(profitDetailMatchAdapter);
        }
        // Only results 1, 2 and 3 show the image, each with its own drawable; -1, 0 and any other
        // value hide it. This runs even when the list was empty, so the image is updated on the
        // header whether or not the header is attached yet.
        switch (packageResult){
            case -1:
                image_profit_status.setVisibility(View.GONE);
                break;
            case 0:
                image_profit_status.setVisibility(View.GONE);
                break;
            case 1:
                image_profit_status.setVisibility(View.VISIBLE);
                image_profit_status.setImageResource(R.mipmap.tip_package_obligation);
                break;
            case 2:
                image_profit_status.setVisibility(View.VISIBLE);
                image_profit_status.setImageResource(R.mipmap.tip_package_hit);
                break;
            case 3:
                image_profit_status.setVisibility(View.VISIBLE);
                image_profit_status.setImageResource(R.mipmap.tip_package_progression);
                break;
            default:
                image_profit_status.setVisibility(View.GONE);
                break;
        }
    }
}
