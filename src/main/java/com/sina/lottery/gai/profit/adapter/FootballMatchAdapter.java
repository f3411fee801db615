/*
 * Binds each MatchItem in a list to one row of the item_profit_match layout, filling forecast
 * text, odds, league, kickoff time, teams, scores, status caption and a result icon. bindView
 * looks up the row's views, passes the forecast text view and the three odds views to
 * bindForecast, then sets the other fields straight from the item. The match status decides
 * whether scores are shown, and the forecast result string picks the result icon. Most texts fall
 * back to an empty string when the source value is null or empty. Tapping the row opens the match
 * detail for the item's id with the discipline fixed to "football".
 */
package com.sina.lottery.gai.profit.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sina.lottery.base.adapter.BaseListAdapter;
import com.sina.lottery.base.adapter.ViewFinder;
import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.base.utils.DateUtil;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.profit.entity.Forecast;
import com.sina.lottery.gai.profit.entity.MatchItem;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.List;

public class FootballMatchAdapter extends BaseListAdapter<MatchItem> {
    private Context context;

    public FootballMatchAdapter(Context context, List<MatchItem> data) {
        super(context, data);

        this.context = context;
    }

    /**
     * 解析方案
     */
    private void bindForecast(MatchItem item, TextView contextView, TextView hOView, TextView hesView, TextView hTView) {
        // When the match has no forecast, all four forecast views are cleared.
        Forecast forecast = item.getForecast();
        if (forecast != null) {
            String content = "";
            String hO = "";
            String hes = "";
            String hT = "";
            // TextUtils.isEmpty treats null and "" alike, so a missing Chinese forecast text shows
            // as blank rather than as "null".
            String forecastCn = forecast.getForecastCn();
            if (!TextUtils.isEmpty(forecastCn)) {
                content = forecastCn;
            }
            contextView.setText(content);
            // The game type decides where the odds go: euro keeps O1, O2, O3 in that order with a
            // normal-weight middle, while asia and totals put O3Str in the bold middle and move O2
            // to the right-hand view.
            switch (forecast.getGameType()) {
                case "euro":
                    hO = forecast.getO1();
                    hes = forecast.getO2();
                    hT = forecast.getO3();
                    hesView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                case "asia":
                case "totals":
                    hO = forecast.getO1();
                    hes = forecast.getO3Str();
                    hT = forecast.getO2();
                    hesView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                // Any other type leaves all three strings empty, so the odds views are blanked,
                // and the middle view keeps whatever typeface it was last given.
                default:
                    break;
            }
            // The empty checks here turn a null getter result into "", so setText never shows the
            // word null.
            hOView.setText(TextUtils.isEmpty(hO) ? "" : hO);
            hesView.setText(TextUtils.isEmpty(hes) ? "" : hes);
            hTView.setText(TextUtils.isEmpty(hT) ? "" : hT);
        } else {
            contextView.setText("");
            hOView.setText("");
            hesView.setText("");
            hTView.setText("");
        }
    }

    /**
     * Looks up every view on each call and binds only when the item is non-null; with a null item
     * the row keeps whatever content it already had.
     */
    @Override
    protected void bindView(View convertView, final int position) {
        TextView mCode = ViewFinder.find(convertView, R.id.tv_profit_match_code);
        TextView mText1 = ViewFinder.find(convertView, R.id.tv_profit_match_text_1);
        TextView mHentrySingleTv = ViewFinder.find(convertView, R.id.tv_profit_match_entry_single_tv);
        TextView mHentryMixTv = ViewFinder.find(convertView, R.id.tv_profit_match_entry_mix_tv);
        TextView mHembarrassTv = ViewFinder.find(convertView, R.id.tv_profit_match_embarrass_tv);
        LinearLayout mItem = ViewFinder.find(convertView, R.id.ll_profit_match_item);
        TextView mTitle = ViewFinder.find(convertView, R.id.tv_profit_match_title);
        TextView mMatchTimeTv = ViewFinder.find(convertView, R.id.tv_profit_match_match_time_tv);
        ImageView mTeam1GroundIV = ViewFinder.find(convertView, R.id.iv_profit_match_team1_ground);
        TextView mTeam1Tv = ViewFinder.find(convertView, R.id.tv_profit_match_team1_tv);
        TextView mScore1Tv = ViewFinder.find(convertView, R.id.tv_profit_match_score1_tv);
        TextView mVsTv = ViewFinder.find(convertView, R.id.tv_profit_match_vs_tv);
        TextView mPublishTitle = ViewFinder.find(convertView, R.id.tv_profit_match_publish_title);
        TextView mScore2Tv = ViewFinder.find(convertView, R.id.tv_profit_match_score2_tv);
        TextView mTeam2Tv = ViewFinder.find(convertView, R.id.tv_profit_match_team2_tv);
        ImageView mTeam2GroundIV = ViewFinder.find(convertView, R.id.iv_profit_match_team2_ground);
        ImageView resultImage = ViewFinder.find(convertView, R.id.iv_profit_match_result);
        TextView mText2 = ViewFinder.find(convertView, R.id.tv_profit_match_text_2);

        final MatchItem matchItem = getItem(position);

        if (matchItem != null) {
            // Text1 gets the forecast text, and the single, mix and embarrass views get the odds
            // as left, middle and right.
            bindForecast(matchItem, mText1, mHentrySingleTv, mHentryMixTv, mHembarrassTv);
            mCode.setText(TextUtils.isEmpty(matchItem.getMatchNo()) ? "" : matchItem.getMatchNo());
            mText2.setText(TextUtils.isEmpty(matchItem.getMatchTip()) ? "" : matchItem.getMatchTip());
            // Converts the full timestamp pattern to month-day hour:minute, dropping the year and
            // seconds; unlike the other texts, the result goes to setText with no empty-string
            // fallback.
            mMatchTimeTv.setText(DateUtil.convertDateString(matchItem.getMatchDate(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
            mTitle.setText(TextUtils.isEmpty(matchItem.getLeague()) ? "" : matchItem.getLeague());
            // Team one always gets the home icon and team two the guest icon; nothing in the item
            // is checked for this.
            mTeam1GroundIV.setImageResource(R.drawable.icon_home);
            mTeam2GroundIV.setImageResource(R.drawable.icon_guest);
            mTeam1Tv.setText(TextUtils.isEmpty(matchItem.getTeam1()) ? "" : matchItem.getTeam1());
            mTeam2Tv.setText(TextUtils.isEmpty(matchItem.getTeam2()) ? "" : matchItem.getTeam2());
            mScore1Tv.setText(TextUtils.isEmpty(matchItem.getScore1()) ? "" : matchItem.getScore1());
            mScore2Tv.setText(TextUtils.isEmpty(matchItem.getScore2()) ? "" : matchItem.getScore2());
            // UNSTARTED shows "VS" and hides both scores with INVISIBLE, which keeps their layout
            // space so the row does not shift; PLAYING and FINISHED show a colon and both scores.
            // Any other status changes neither the separator nor the scores.
            if (matchItem.getStatus() != null) {
                switch (matchItem.getStatus()) {
                    case UNSTARTED:
                        mVsTv.setText("VS");
                        mScore1Tv.setVisibility(View.INVISIBLE);
                        mScore2Tv.setVisibility(View.INVISIBLE);
                        break;
                    case PLAYING:
                        mVsTv.setText(" : ");
                        mScore1Tv.setVisibility(View.VISIBLE);
                        mScore2Tv.setVisibility(View.VISIBLE);
                        break;
                    case FINISHED:
                        mVsTv.setText(" : ");
                        mScore1Tv.setVisibility(View.VISIBLE);
                        mScore2Tv.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                // The caption falls back to 未开赛 when the Chinese status is empty, but it is left
                // untouched when the status itself is null, since this line sits inside the null
                // check.
                mPublishTitle.setText(TextUtils.isEmpty(matchItem.getStatusCn()) ? "未开赛" : matchItem.getStatusCn());
            }

            // Result "1" shows the half-win icon, "2" the half-lost icon and "3" the win icon;
            // "0", any other value, or a missing forecast or result hides the image with GONE, so
            // no icon from an earlier binding stays visible.
            if (matchItem.getForecast() != null && matchItem.getForecast().getForecastResult() != null) {
                switch (matchItem.getForecast().getForecastResult().getResult()) {
                    case "0":
                        resultImage.setVisibility(View.GONE);
                        break;
                    case "1":
                        resultImage.setVisibility(View.VISIBLE);
                        resultImage.setImageResource(R.drawable.icon_halfwin);
                        break;
                    case "2":
                        resultImage.setVisibility(View.VISIBLE);
                        resultImage.setImageResource(R.drawable.icon_halflost);
                        break;
                    case "3":
                        resultImage.setVisibility(View.VISIBLE);
                        resultImage.setImageResource(R.drawable.icon_win);
                        break;
                    default:
                        resultImage.setVisibility(View.GONE);
                        break;
                }
            } else {
                resultImage.setVisibility(View.GONE);
            }
            // The listener captures the final matchItem, so a tap opens the detail for the item
            // bound at this position with the discipline fixed to "football".
            mItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    IntentUtil.toMatchDetail(matchItem.getMatchId(), "football");
                }
            });
        }

    }

    /**
     * Every position uses the same row layout.
     */
    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_profit_match;
    }
}
