/*
 * Binds each ProfitDetailMatchEntity to a row of item_profit_detail_match, showing match number,
 * advice text, three odds strings, league, date and time, teams with home or guest icons, scores,
 * status caption and a result icon. The odds arrive already split into left, center and right, and
 * a boolean em flag sets the weight of the center text. The result icon comes from an integer
 * code, and a tap on the row routes to the match detail using the entity's livecast id and
 * discipline.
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
import com.sina.lottery.gai.profit.entity.ProfitDetailMatchEntity;
import com.sina.lottery.match.util.MatchRouteNavigator;

import java.util.List;

public class ProfitDetailMatchAdapter extends BaseListAdapter<ProfitDetailMatchEntity> {
    private Context context;

    public ProfitDetailMatchAdapter(Context context, List<ProfitDetailMatchEntity> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * Finds the row's views on every call and binds only a non-null entity; a null entity leaves
     * the row as it was.
     */
    @Override
    protected void bindView(View convertView, final int position) {
        TextView mCode = ViewFinder.find(convertView, R.id.tv_profit_detail_code);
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

        final ProfitDetailMatchEntity entity = getItem(position);

        if (entity != null) {
            mCode.setText(TextUtils.isEmpty(entity.getMatchNo()) ? "" : entity.getMatchNo());
            mText1.setText(TextUtils.isEmpty(entity.getAdvCN()) ? "" : entity.getAdvCN());
            mHentrySingleTv.setText(TextUtils.isEmpty(entity.getLeft()) ? "" : entity.getLeft());
            mHentryMixTv.setText(TextUtils.isEmpty(entity.getCenter()) ? "" : entity.getCenter());
            // Both branches set a typeface, so the center weight always follows the em flag and
            // never keeps the weight from a previous binding.
            if (entity.getEm()) {
                mHentryMixTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                mHentryMixTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            mHembarrassTv.setText(TextUtils.isEmpty(entity.getRight()) ? "" : entity.getRight());
            mTitle.setText(TextUtils.isEmpty(entity.getLeagueType_cn()) ? "" : entity.getLeagueType_cn());
            // The date goes from year-month-day to month-day and is joined to the time with a
            // space; an empty part becomes "", so an empty date with time "20:30" shows " 20:30",
            // and two empty parts show a single space.
            mMatchTimeTv.setText((TextUtils.isEmpty(entity.getDate()) ? "" : DateUtil.convertDateString(entity.getDate(), "yyyy-MM-dd", "MM-dd")) + " " + (TextUtils.isEmpty(entity.getTime()) ? "" : entity.getTime()));
            // Each icon comes from comparing the team's desc with the HOME constant; any other
            // value, including null, gets the guest icon.
            mTeam1GroundIV.setImageResource(BaseConstants.MatchGround.HOME.equals(entity.getTeam1Desc()) ? R.drawable.icon_home : R.drawable.icon_guest);
            mTeam2GroundIV.setImageResource(BaseConstants.MatchGround.HOME.equals(entity.getTeam2Desc()) ? R.drawable.icon_home : R.drawable.icon_guest);
            mTeam1Tv.setText(TextUtils.isEmpty(entity.getTeam1()) ? "" : entity.getTeam1());
            mTeam2Tv.setText(TextUtils.isEmpty(entity.getTeam2()) ? "" : entity.getTeam2());
            mScore1Tv.setText(TextUtils.isEmpty(entity.getScore1()) ? "" : entity.getScore1());
            mScore2Tv.setText(TextUtils.isEmpty(entity.getScore2()) ? "" : entity.getScore2());
            // UNSTARTED shows "VS" and hides both scores but keeps their space; PLAYING and
            // FINISHED show a colon and both scores. A null or other status leaves both as they
            // were.
            if (entity.getStatus() != null) switch (entity.getStatus()) {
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
            // This sits outside the status check, so the caption falls back to 未开赛 even when the
            // status is null.
            mPublishTitle.setText(TextUtils.isEmpty(entity.getStatusCN()) ? "未开赛" : entity.getStatusCN());

            // Code 1 shows the half-win icon, 2 the half-lost icon and 3 the win icon; 0 and any
            // other value hide the image with GONE.
            switch (entity.getRedOrBlack()) {
                case 0:
                    resultImage.setVisibility(View.GONE);
                    break;
                case 1:
                    resultImage.setVisibility(View.VISIBLE);
                    resultImage.setImageResource(R.drawable.icon_halfwin);
                    break;
                case 2:
                    resultImage.setVisibility(View.VISIBLE);
                    resultImage.setImageResource(R.drawable.icon_halflost);
                    break;
                case 3:
                    resultImage.setVisibility(View.VISIBLE);
                    resultImage.setImageResource(R.drawable.icon_win);
                    break;
                default:
                    resultImage.setVisibility(View.GONE);
                    break;
            }
            // The tap passes the entity's livecast id and its own discipline, so the sport comes
            // from the data instead of a fixed string.
            mItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MatchRouteNavigator.navigateToMatchDetail(entity.getLivecast_id(), entity.getDiscipline());
                }
            });
        }
    }

    /**
     * One layout serves every position.
     */
    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_profit_detail_match;
    }
}
