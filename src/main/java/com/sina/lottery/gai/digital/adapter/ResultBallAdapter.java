package com.sina.lottery.gai.digital.adapter;

import android.content.Context;
import android.view.View;

import com.sina.lottery.gai.R;
import com.sina.lottery.gai.digital.view.DCBallView;
import com.sina.lottery.lotto.ai.entity.GameResultDescEntity;
import com.velnolio.adapter.CommonAdapter;
import com.velnolio.adapter.ViewHolder;

import java.util.List;

/**
 * 预测结果号码: one row of red and blue balls per result of a prediction entry. The ball index, game
 * type and lottery type are kept for the rows as the result page sets them.
 */
public class ResultBallAdapter extends CommonAdapter<GameResultDescEntity.ProductionDesc.ProductionResult> {
    /**
     * These three values are only stored here; bindView does not read them, and they default to 0
     * and null until set.
     */
    private int ballIndex;
    private String gameType;
    private String productionType;

    public ResultBallAdapter(Context context, List<GameResultDescEntity.ProductionDesc.ProductionResult> data) {
        super(context, data);
    }

    public void setBallIndex(int ballIndex) {
        this.ballIndex = ballIndex;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setProductionType(String productionType) {
        this.productionType = productionType;
    }

    @Override
    protected int getItemLayoutId(int position) {
        // Every row uses the same layout, whatever its position.
        return R.layout.item_result_ball;
    }

    @Override
    protected void bindView(View contentView, int position) {
        GameResultDescEntity.ProductionDesc.ProductionResult item = getItem(position);
        // The row's red and blue results go to the result_balls view in that order, replacing what
        // a reused row showed before.
        DCBallView ballView = ViewHolder.get(contentView, R.id.result_balls);
        ballView.setRedAndBlueBalls(item.getRedResult(), item.getBlueResult());
    }
}
