/*
 * Checks, via a server request, whether the user may open a prediction product passed in the
 * launching intent, then routes on the response. getExtraData reads the product entity and a
 * product-type constant, buildPath turns the entity's product id into the detail request path, and
 * initPresenter hands that path to CheckPaymentStatusPresenter. formatResult parses the response:
 * status 0 opens the detail screen for the type, status 40056 opens order payment, and anything
 * else shows a toast and closes.
 */
package com.sina.lottery.gai.profit.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.velnolio.utils.AppLogger;
import com.velnolio.utils.ToastUtil;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.config.AppConstants;
import com.sina.lottery.gai.base.BaseCheckPaymentStatusActivity;
import com.sina.lottery.gai.base.presenter.CheckPaymentStatusPresenter;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.profit.entity.ProfitDetailResult;
import com.sina.lottery.gai.profit.entity.ProfitProductListEntity;
import com.sina.lottery.gai.utils.frame.IntentUtil;

/**
 * 预测服务校验信息跳转
 *
 */
public class ProfitCheckPaymentStatusActivity extends BaseCheckPaymentStatusActivity {

    /**
     * Intent extra keys that getExtraData reads: the caller puts the product entity under the
     * first and one of the TYPE_ constants under the second.
     */
    public static final String KEY_PROFIT_ENTITY = "key_profit_entity";
    public static final String KEY_PROFIT_TYPE = "key_profit_type";

    // 2串1
    public static final int TYPE_2_TO_1 = 1230;
    // 双重预测
    public static final int TYPE_DOUBLE = 2340;
    // 套餐
    public static final int TYPE_PACKAGE = 3450;

    /**
     * Stays null when the entity extra is absent, and profitType stays 0 when the type extra is
     * absent; 0 matches no TYPE_ case.
     */
    public ProfitProductListEntity entity;
    public int profitType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void getExtraData() {
        if (getIntent() != null) {
            if (getIntent().hasExtra(KEY_PROFIT_ENTITY)) {
                entity = getIntent().getParcelableExtra(KEY_PROFIT_ENTITY);
            }

            if (getIntent().hasExtra(KEY_PROFIT_TYPE)) {
                profitType = getIntent().getIntExtra(KEY_PROFIT_TYPE, 0);
            }
        }
    }

    @Override
    public void initPresenter() {
        // The path is computed once here from entity, so getExtraData must already have run or the
        // presenter gets a null path.
        mPresenter = new CheckPaymentStatusPresenter(this, this, buildPath());
    }

    /**
     * 设置请求路径
     *
     * @return 路径
     */
    @Override
    public String buildPath() {
        // A path is produced only when the entity and its product id are both present; otherwise
        // the result is null.
        if (entity != null && !TextUtils.isEmpty(entity.getPdtId())) {
            return String.format(AppConstants.ApiUrls.PROFIT_DETAIL_URL, entity.getPdtId());
        }
        return null;
    }

    @Override
    public void formatResult(String result) {
        super.formatResult(result);
        AppLogger.d("预测详情", result);
        ProfitDetailResult resultData = Dao.getProfitDetailResult(result);
        if (resultData != null && resultData.getStatus() != null) {
            if (resultData.getStatus().getCode() == 0) {
                // Example: profitType 2340 opens the double-prediction detail with the same
                // entity, while 0 or any unknown value opens nothing.
                switch (profitType) {
                    case TYPE_2_TO_1:
                        IntentUtil.toProfit2To1Detail(this, entity);
                        break;
                    case TYPE_DOUBLE:
                        IntentUtil.toProfitDoubleDetail(this, entity);
                        break;
                    case TYPE_PACKAGE:
                        IntentUtil.toProfitPackageDetail(this, entity);
                        break;
                    default:
                        break;
                }
                // Runs after every switch branch, including default, so status 0 always ends this
                // screen.
                close();
            } else if (resultData.getStatus().getCode() == 40056) {
                if (entity != null && !TextUtils.isEmpty(entity.getPdtType())
                        && !TextUtils.isEmpty(entity.getPdtId())) {
                    IntentUtil.toOrderPayV2(this, entity.getPdtType(), new String[]{entity.getPdtId()});
                } else {
                    ToastUtil.showShortToast(this, getResources().getString(R.string.open_doc_fail_tip));
                    close();
                }
            } else {
                ToastUtil.showShortToast(this, getResources().getString(R.string.open_doc_fail_tip));
                close();
            }
        } else {
            // Reached when parsing yields nothing or the result has no status.
            ToastUtil.showShortToast(this, getResources().getString(R.string.doc_data_error_tip));
            close();
        }
    }
}
