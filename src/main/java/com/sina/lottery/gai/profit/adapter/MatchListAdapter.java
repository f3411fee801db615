/*
 * Binds football match rows for a list adapter: the base class takes the row layout from
 * getLayoutId and calls bindView for each position. bindView looks up the row's child views, fills
 * the forecast and odds lines through bindForecast, then the league, date, teams, scores, status
 * and a win or lose icon. Tapping a row opens match detail for that item's match id.
 */
package com.sina.lottery.gai.profit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sina.lottery.base.adapter.BaseListAdapter;
import com.sina.lottery.base.adapter.ViewFinder;
import com.sina.lottery.base.utils.DateUtil;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.profit.entity.Forecast;
import com.sina.lottery.gai.profit.entity.MatchItem;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.List;

public class MatchListAdapter extends BaseListAdapter<MatchItem> {

    private Context context;

    public MatchListAdapter(Context mContext, List<MatchItem> mList) {
        super(mContext, mList);
        this.context = mContext;
    }

    @Override
    protected int getLayoutId(int position) {
        // Every position uses the same row layout.
        return R.layout.item_profits_match;
    }

    @Override
    protected void bindView(View view, final int position) {
        TextView forecastText = ViewFinder.find(view, R.id.match_item_free_textview);
        TextView europeOddsText = ViewFinder.find(view, R.id.match_item_free_win_data);
        LinearLayout matchItemLayout = ViewFinder.find(view, R.id.layout_match_item);
        TextView leagueNameText = ViewFinder.find(view, R.id.match_item_league);
        TextView dateMonthText = ViewFinder.find(view, R.id.match_item_date_month);
        TextView dateTimeText = ViewFinder.find(view, R.id.match_item_date_time);
        ImageView team1LogoImage = ViewFinder.find(view, R.id.layout_match_team1_logo);
        TextView team1NameText = ViewFinder.find(view, R.id.layout_match_team1_name);
        TextView scoreText1 = ViewFinder.find(view, R.id.match_item_score_1);
        TextView scoreSeparatorText = ViewFinder.find(view, R.id.match_item_score_center);
        TextView matchStatusText = ViewFinder.find(view, R.id.match_item_status);

        TextView scoreText2 = ViewFinder.find(view, R.id.match_item_score_2);
        TextView team2NameText = ViewFinder.find(view, R.id.layout_match_team2_name);
        ImageView team2LogoImage = ViewFinder.find(view, R.id.layout_match_team2_logo);

        ImageView matchWinningResultImage = ViewFinder.find(view, R.id.match_item_win_icon);

        // If getItem returns null, nothing in the row is bound.
        MatchItem item = getItem(position);
        if (null != item) {
            bindForecast(item, forecastText, europeOddsText);

            leagueNameText.setText(TextUtils.isEmpty(item.getLeague()) ? "" : item.getLeague());
            // matchDate is parsed as "yyyy-MM-dd HH:mm:ss" and split into a month-day part here
            // and an hour-minute part below.
            dateMonthText.setText(DateUtil.convertDateString(item.getMatchDate(), "yyyy-MM-dd HH:mm:ss", "MM-dd"));
            dateTimeText.setText(DateUtil.convertDateString(item.getMatchDate(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            // Both logos always get the default images; no team image comes from the item.
            team1LogoImage.setImageResource(R.mipmap.ic_match_default_team);
            team2LogoImage.setImageResource(R.mipmap.ic_match_default_team2);
            team1NameText.setText(TextUtils.isEmpty(item.getTeam1()) ? "" : item.getTeam1());
            team2NameText.setText(TextUtils.isEmpty(item.getTeam2()) ? "" : item.getTeam2());
            scoreText1.setText(TextUtils.isEmpty(item.getScore1()) ? "" : item.getScore1());
            scoreText2.setText(TextUtils.isEmpty(item.getScore2()) ? "" : item.getScore2());
            // With a null status, the separator, score visibility and status text are not touched.
            if (null != item.getStatus()) {
                switch (item.getStatus()) {
                    // INVISIBLE keeps the score views' space, so the "VS" separator stays where
                    // the score colon would be.
                    case UNSTARTED:
                        scoreSeparatorText.setText("VS");
                        scoreText1.setVisibility(View.INVISIBLE);
                        scoreText2.setVisibility(View.INVISIBLE);
                        break;
                    case PLAYING:
                        scoreSeparatorText.setText(" : ");
                        scoreText1.setVisibility(View.VISIBLE);
                        scoreText2.setVisibility(View.VISIBLE);
                        break;

                    case FINISHED:
                        scoreSeparatorText.setText(" : ");
                        scoreText1.setVisibility(View.VISIBLE);
                        scoreText2.setVisibility(View.VISIBLE);
                        break;
                }

                // Any status with an empty statusCn shows the fixed not-started label.
                matchStatusText.setText(TextUtils.isEmpty(item.getStatusCn()) ? "未开赛" : item.getStatusCn());
            }

            //计算中奖结果
            if (item.getForecast() != null && item.getForecast().getForecastResult() != null) {
                String result = item.getForecast().getForecastResult().getResult();
                // A result of "1" shows the win icon and "2" the lose icon; any other value hides
                // the icon, as does a missing forecast or result.
                switch (result) {
                    case "1":
                        matchWinningResultImage.setVisibility(View.VISIBLE);
                        matchWinningResultImage.setImageResource(R.mipmap.ic_match_item_win);
                        break;
                    case "2":
                        matchWinningResultImage.setVisibility(View.VISIBLE);
                        matchWinningResultImage.setImageResource(R.mipmap.ic_match_item_lose);
                        break;
                    default:
                        matchWinningResultImage.setVisibility(View.GONE);
                }
            } else {
                matchWinningResultImage.setVisibility(View.GONE);
            }

            // The listener is set again on every bind and captures this bind's item, so a tap
            // opens the match shown at that moment.
            matchItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击进入比赛详情界面
                    IntentUtil.toMatchDetail(item.getMatchId(), "football");
                }
            });
        }
    }

    /**
     * Fills the forecast text and the European odds line. It clears both when the item has no
     * forecast.
     */
    private void bindForecast(MatchItem item, TextView forecastText, TextView europeOddsText) {
        //计算结果不为空
        if (item.getForecast() != null) {
            // Each text is set to a value or to an empty string, so the forecast line never shows
            // an empty value as missing text.
            Forecast forecast = item.getForecast();
            String forescastString = forecast.getForecastCn();
            forecastText.setText(TextUtils.isEmpty(forescastString) ? "" : forescastString);

            String eurpoResultString = forecast.getGameType();
            String odd = "";
            String odd2 = "";
            String odd3 = "";
            // Only the "euro" game type fills the three odds; for any other type they stay empty,
            // and the line shows the label with blank odds.
            switch (eurpoResultString) {
                case "euro":
                    odd = forecast.getO1();
                    odd2 = forecast.getO2();
                    odd3 = forecast.getO3();
                    break;

            }
            StringBuffer sb = new StringBuffer();
            // Example: o1 "1.85", o2 "3.40" and o3 "4.20" give "(欧赔参考：1.85 3.40 4.20)".
            sb.append("(").append("欧赔参考：").append(odd).append(" ").append(odd2).append(" ").append(odd3).append(")");
            europeOddsText.setText(sb);
        } else {
            forecastText.setText("");
            europeOddsText.setText("");
        }
    }
}
