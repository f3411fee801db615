/*
 * On open, checks whether an expert document still has to be paid for or is already bought, and
 * redirects to match. getExtraData reads the document, expert and product ids from the intent.
 * buildPath turns the product type and id into the payment-status URL given to
 * CheckPaymentStatusPresenter, and formatResult parses the server reply. Action 1 opens the order
 * payment page, action 2 opens the document detail and closes this screen, and error status codes
 * show a toast and close.
 */
package com.sina.lottery.gai.expert.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.sina.lottery.base.json.ResultEntity;
import com.velnolio.util.ToastUtil;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.base.BaseCheckPaymentStatusActivity;
import com.sina.lottery.gai.base.presenter.CheckPaymentStatusPresenter;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.expert.entity.ExpertDocPaymentResult;
import com.sina.lottery.gai.utils.frame.IntentUtil;

public class ExpertCheckPaymentStatusActivity extends BaseCheckPaymentStatusActivity {
    public static final String KEY_DOC_ID = "key_doc_id";
    public static final String KEY_EXPERT_ID = "key_expert_id";
    public static final String KEY_DOC_TITLE = "key_doc_title";
    public static final String KEY_PDT_TYPE = "key_pdt_type";
    public static final String KEY_PDT_ID = "key_pdt_id";
    
    private String expertId;
    private String docId;
    private String docTitle;
    private String pdtType;
    private String pdtId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void getExtraData() {
        if (getIntent() != null) {
            // Each missing extra becomes an empty string instead of null, so after this runs with
            // an intent none of the five fields is null.
            expertId = getIntent().hasExtra(KEY_EXPERT_ID) ? getIntent().getStringExtra(KEY_EXPERT_ID) : "";
            docId = getIntent().hasExtra(KEY_DOC_ID) ? getIntent().getStringExtra(KEY_DOC_ID) : "";
            docTitle = getIntent().hasExtra(KEY_DOC_TITLE) ? getIntent().getStringExtra(KEY_DOC_TITLE) : "";
            pdtId = getIntent().hasExtra(KEY_PDT_ID) ? getIntent().getStringExtra(KEY_PDT_ID) : "";
            pdtType = getIntent().hasExtra(KEY_PDT_TYPE) ? getIntent().getStringExtra(KEY_PDT_TYPE) : "";
        }
    }

    @Override
    public void initPresenter() {
        // buildPath reads pdtType and pdtId, so it gives a usable path only once getExtraData has
        // filled them; otherwise the presenter receives null.
        mPresenter = new CheckPaymentStatusPresenter(this, this, buildPath());
    }

    @Override
    public String buildPath() {
        if (TextUtils.isEmpty(pdtType) || TextUtils.isEmpty(pdtId)) {
            return null;
        }
        return String.format(ApiUrls.Expert.DOC_PAYMENT_URL, pdtType, pdtId);
    }

    @Override
    public void formatResult(String dataStr) {
        super.formatResult(dataStr);
        // A reply that does not parse or has no status is handled as a data error, with a toast
        // and a close.
        ResultEntity<ExpertDocPaymentResult> result = Dao.getResultObj(dataStr, ExpertDocPaymentResult.class);
        if (result == null || result.getStatus() == null) {
            ToastUtil.show(this, getResources().getString(R.string.doc_data_error_tip));
            close();
            return;
        }

        if (result.getStatus().getCode() == 0) {
            ExpertDocPaymentResult info = result.getData();
            if (info != null) {
                switch (info.getAction()) {
                    case 1:
                        // 1：支付状态（打开支付页面）
                    if (!TextUtils.isEmpty(pdtId) && !TextUtils.isEmpty(pdtType)) {
                        IntentUtil.toOrderPayV2(this, pdtType, new String[]{pdtId});
                    } else {
                        close();
                    }
                    break;
                case 2:
                    // 2：已购买状态（进入详情页面）
                    IntentUtil.toDocDetail(this,expertId, docId, docTitle);
                    close();
                    break;
                default:
                    // 1或2以外为未知状态
                    close();
                    break;
                }
            } else {
                ToastUtil.show(this, getResources().getString(R.string.doc_data_error_tip));
                close();
            }



        } else if (result.getStatus().getCode() == 15004) {
            // 料不能购买，toast提示用户
            ToastUtil.show(this, getResources().getString(R.string.doc_can_not_purchase_tip));
            close();
        } else if (result.getStatus().getCode() == 15006) {
            // 无效料，toast提示用户无法打开
            ToastUtil.show(this, getResources().getString(R.string.doc_invalid_tip));
            close();
        } else {
            // Any other status code, including codes not handled above, gets the generic
            // open-failure toast.
            ToastUtil.show(this, getResources().getString(R.string.open_doc_fail_tip));
            close();
        }
    }
}
