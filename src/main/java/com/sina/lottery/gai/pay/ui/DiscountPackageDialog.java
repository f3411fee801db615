/*
 * A dialog-styled activity that shows a discount package passed in its intent, lists up to three
 * of its coupons and lets the user claim the package. onCreate reads the package and its
 * auto-claim flag. initView then renders the content, claims at once when the flag is "1", and
 * wires the claim button, which sends a logged-out user to login first. A successful claim raises
 * the stored coupon count, broadcasts a coupon change and, for a manual claim, opens the user's
 * coupon page. Every finish goes through finishWithResult, which returns RESULT_OK.
 */
package com.sina.lottery.gai.pay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.pay.adapter.DiscountDialogListAdapter;
import com.sina.lottery.gai.pay.coupon.CouponReceiveBiz;
import com.sina.lottery.gai.pay.coupon.CouponReceiveCallback;
import com.sina.lottery.gai.pay.entity.DiscountPackageEntity;
import com.sina.lottery.gai.pay.entity.DiscountsCouponsEntity;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscountPackageDialog extends BaseActivity {
    public static final String KEY_DISCOUNT_PACKAGE_INFO = "key_discount_package_info";

    @ViewInject(R.id.ll_content)
    private ConstraintLayout contentLayout;
    @ViewInject(R.id.tv_title)
    private TextView nameView;
    @ViewInject(R.id.tv_detail)
    private TextView detailView;
    @ViewInject(R.id.rv_coupons)
    private RecyclerView couponList;
    @ViewInject(R.id.tv_receive)
    private TextView receiveButton;

    private DiscountPackageEntity packageInfo;
    private boolean autoReceive = false; // 是否自动领取
    private boolean received = false; //是否领取过

    /**
     * Request code for the login screen; onActivityResult matches on it to react when login
     * returns.
     */
    private final int loginRequestCode = 1111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_discounts_package);
        ViewInjectUtils.inject(this);

        // initData must run before initView, because showContent and the auto-claim both read
        // packageInfo and autoReceive.
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        // With no intent the screen closes here. With an intent but no package, packageInfo stays
        // null and showContent closes the screen instead.
        if (getIntent() != null) {
            packageInfo = getIntent().getParcelableExtra(KEY_DISCOUNT_PACKAGE_INFO);
            if (packageInfo != null) {
                // Only the exact value "1" enables auto-claim; TextUtils.equals treats null as
                // unequal.
                autoReceive = TextUtils.equals(packageInfo.getAutoReceive(), "1");
            }
        } else finishWithResult();
    }

    private void initView() {
        showContent();

        // The auto-claim passes isAuto true, so on success the coupon page is not opened. The
        // dialog stays up showing the completion text, and received is set for the button handler.
        if (autoReceive) {
            receivePackage(true);
        }

        // The content width is the screen width less a 30-unit design margin that ScreenUtils
        // converts to device pixels.
        int ccWidth = ScreenUtils.getScreenWidth(this) - ScreenUtils.designPxToPx(this, 30);
        contentLayout.getLayoutParams().width = ccWidth;

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        couponList.setLayoutManager(manager);

        receiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user with a package that has coupons either claims it or, after a
                // successful auto-claim, goes to the coupon page. A logged-out user is sent to
                // login for a result.
                if (userService != null && userService.isLoggedIn()) {
                    if (packageInfo != null) {//可能本身就不存在
                        List<DiscountsCouponsEntity> list = packageInfo.getCoupons();
                        if (list != null && list.size() > 0) {
                            // After an auto-claim succeeded, the button works as a link to the
                            // coupon page. If the auto-claim failed, received stays false and a
                            // tap retries the claim manually.
                            if (autoReceive && received) {
                                openPersonalDiscount();
                            } else {
                                receivePackage(false);
                            }
                        }
                    }
                } else {
                    RouterUtils.getPostcard("/user/login").navigation(DiscountPackageDialog.this, loginRequestCode);
                }
            }
        });
    }

    private void openPersonalDiscount() {
        IntentUtil.toPersonalDiscount(this, "page_user_coupons");
        finishWithResult();
    }

    private void receivePackage(boolean isAuto) {
        // Without a package id there is nothing to claim, so no request is sent.
        if (packageInfo == null || packageInfo.getPackageId() == null || TextUtils.isEmpty(packageInfo.getPackageId())) {
            return;
        }
        CouponReceiveBiz biz = new CouponReceiveBiz(this, new CouponReceiveCallback() {
            @Override
            public void onReceiveSucceeded(String couponId, int amount) {
                receiveButton.setText(getString(R.string.discounts_receive_complete));

                // The locally stored coupon count is raised by exactly one for each successful
                // claim, whatever the amount.
                int count = userService.getCouponSize(DiscountPackageDialog.this);
                userService.setCouponSize(DiscountPackageDialog.this, count + 1);

                received = true;

                if (!isAuto) {
                    openPersonalDiscount();
                }

                BroadcastUtil.broadcastCouponChange();
            }

            @Override
            public void onReceiveFailed() {
                receiveButton.setText(getString(R.string.discounts_receive_fail));
            }
        }, false);
        // The package id is the only value this screen supplies; the other two arguments are
        // fixed.
        biz.requestCoupon(packageInfo.getPackageId(), "", 0);
    }

    private void finishWithResult() {
        // The result intent is empty, so the caller learns only that the dialog ended.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void showContent() {
        if (packageInfo != null) {
            nameView.setText(packageInfo.getName());
            detailView.setText(packageInfo.getDetail());

            if (packageInfo.getCoupons() != null && packageInfo.getCoupons().size() > 0) {
                int size = packageInfo.getCoupons().size();

                List<DiscountsCouponsEntity> list;

                // The background is chosen by coupon count. Three or more use the three-coupon
                // background and list only the first three, so five coupons show the first three.
                // Two or one use the matching background and the whole list.
                if (size >= 3) {
                    contentLayout.setBackgroundResource(R.mipmap.dialog_bg_discounts_3);

                    list = new ArrayList<>();
                    for (int i = 0; i < 3; i++) {
                        list.add(packageInfo.getCoupons().get(i));
                    }
                } else {
                    if (size == 2) {
                        contentLayout.setBackgroundResource(R.mipmap.dialog_bg_discounts_2);
                    } else if (size == 1) {
                        contentLayout.setBackgroundResource(R.mipmap.dialog_bg_discounts_1);
                    }

                    list = packageInfo.getCoupons();
                }

                DiscountDialogListAdapter adapter = new DiscountDialogListAdapter(list);
                couponList.setAdapter(adapter);
            } else finishWithResult();
        } else finishWithResult();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user is still logged out after login returns, the dialog closes. If login
        // succeeded it stays open, and the user must tap the button again to claim.
        if (requestCode == loginRequestCode) {
            if (userService == null || !userService.isLoggedIn()) {
                finishWithResult();
            }
        }
    }

}
