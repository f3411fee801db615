/*
 * Binds PackageInfoEntity rows into a RecyclerView through BaseQuickAdapter, each row showing an
 * image, titles, an optional section header and a countdown to the item's end. convert does the
 * full bind. refreshItemView redoes only the countdown part, using the same three time ranges.
 * remainingTime and the three countdown view fields are instance state that each bind overwrites,
 * so they describe only the row bound last. Tapping a row opens the purchase screen unless the
 * item's time has run out.
 */
package com.sina.lottery.gai.shop.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.base.utils.DateUtil;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.shop.entity.PackageInfoEntity;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.List;

public class PackageListRecycleAdapter extends BaseQuickAdapter<PackageInfoEntity, BaseViewHolder> {

	/**
	 * 剩余时间，单位：s
	 */
	private long remainingTime = 0;
	private TextView countdownText;
	private ImageView timeIcon;
	private ImageView countdownIcon;

	public PackageListRecycleAdapter(List<PackageInfoEntity> data) {
		super(R.layout.package_price_item_layout);
	}

	@Override
	protected void convert(BaseViewHolder holder, final PackageInfoEntity item) {
		// Subtracts the header views so the position indexes the data list, e.g. layout position 3
		// with one header gives data index 2.
		int position = holder.getLayoutPosition() - getHeaderLayoutCount();
		final LinearLayout topPadding = holder.getView(R.id.view_topPadding);
		final TextView mainTitleText = holder.getView(R.id.tv_team_round_title);
		final SimpleDraweeView packImg = holder.getView(R.id.sdv_app_img);
		final TextView packTitle = holder.getView(R.id.tv_info_title);
		final TextView packSubtitle = holder.getView(R.id.tv_info_subtitle);
		final TextView appTitleText = holder.getView(R.id.tv_app_title);
		countdownText = holder.getView(R.id.tv_countdown_text);
		timeIcon = holder.getView(R.id.iv_time_icon);
		countdownIcon = holder.getView(R.id.iv_countdown_icon);
		//数据为空
		if (item == null) {
			return;
		}

		// A recycled holder may still show a header from an earlier row, so it is hidden before
		// the header test below.
		if (topPadding.getVisibility() == View.VISIBLE) {
			topPadding.setVisibility(View.GONE);
		}

		//当前为头部，或当前为团购且上一条为圆梦
		if ((position == 0) || (PackageInfoEntity.PackageType.TEAM.equals(item.getItemType())
				&& PackageInfoEntity.PackageType.ROUND.equals(getItem(position - 1).getItemType()))) {
			// Reached for the first data row or for a TEAM item that directly follows a ROUND
			// item, which is where a section starts. The || short-circuits, so getItem(position -
			// 1) is read only when position is not 0. The main title is set only on this path.
			topPadding.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(item.getMainTitle())) {
				mainTitleText.setText(item.getMainTitle());
			} else {
				mainTitleText.setText(" ");
			}
		}
		if (TextUtils.isEmpty(item.getAppimg())) {
			packImg.setImageURI(Uri.EMPTY);
		} else {
			FrescoHelper.setImageUriString(packImg, item.getAppimg());
			LogUtils2.debug("dev", "set image");
		}
		if (TextUtils.isEmpty(item.getPackname())) {
			packTitle.setText(" ");
		} else {
			packTitle.setText(item.getPackname());
		}
		if (TextUtils.isEmpty(item.getApptitle())) {
			appTitleText.setText(" ");
		} else {
			appTitleText.setText(item.getApptitle());
		}

		// Remaining seconds are the end stamp minus resTime, e.g. 1000 - 400 = 600.
		remainingTime = item.getEndtimestamp() - item.getResTime();
		if (remainingTime <= 0) {
			// The time is up, so the end string is shown. The countdown icon is INVISIBLE rather
			// than GONE, so it keeps its space in the layout.
			timeIcon.setVisibility(View.VISIBLE);
			countdownText.setVisibility(View.VISIBLE);
			countdownIcon.setVisibility(View.INVISIBLE);
			countdownText.setText(getContext().getResources().getString(R.string.vip_pdt_end_str));
		} else if (remainingTime <= 7 * 24 * 60 * 60) {
			// Reached when 0 < remainingTime <= 604800 s, which is seven days. For example, 600 s
			// shows the formatted duration with both icons visible.
			timeIcon.setVisibility(View.VISIBLE);
			countdownText.setVisibility(View.VISIBLE);
			countdownIcon.setVisibility(View.VISIBLE);
			countdownText.setText(DateUtil.formatDuration(remainingTime));
		} else {
			// More than a week remains, so the time icon and text are removed and only the
			// countdown icon stays.
			timeIcon.setVisibility(View.GONE);
			countdownText.setVisibility(View.GONE);
			countdownIcon.setVisibility(View.VISIBLE);
		}

		// The subtitle is written only for ROUND items; other types get a blank subtitle so a
		// recycled holder does not keep the subtitle of the previous item.
		if (PackageInfoEntity.PackageType.ROUND.equals(item.getItemType())) {
			if (TextUtils.isEmpty(item.getSubtitle())) {
				packSubtitle.setText(" ");
			} else {
				packSubtitle.setText(item.getSubtitle());
			}
		} else {
			packSubtitle.setText(" ");
		}

		holder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//离截止时间已倒计时，立即购买按钮不可点击
				if (item.getEndtimestamp() - item.getResTime() <= 0) {
					return;
				}
				//跳转到购买套餐页面
				IntentUtil.toBuyPackage(getContext(), item.getType(), item.getPdtIds());
			}
		});
	}

	@Override
	public void refreshItemView(PackageInfoEntity packageItem, List<Object> payloads, BaseViewHolder holder) {
		// Refreshes only the countdown views of an already bound row. Its three time ranges and
		// visibility settings must stay in step with convert.
		super.refreshItemView(packageItem, payloads, holder);
		if (packageItem != null) {
			// The views are looked up again from this holder, because the fields may still point
			// at another row's views.
			countdownText = holder.getView(R.id.tv_countdown_text);
			timeIcon = holder.getView(R.id.iv_time_icon);
			countdownIcon = holder.getView(R.id.iv_countdown_icon);

			remainingTime = packageItem.getEndtimestamp() - packageItem.getResTime();
			if (remainingTime <= 0) {
				timeIcon.setVisibility(View.VISIBLE);
				countdownText.setVisibility(View.VISIBLE);
				countdownIcon.setVisibility(View.INVISIBLE);
				countdownText.setText(getContext().getResources().getString(R.string.vip_pdt_end_str));
			} else if (remainingTime <= 7 * 24 * 60 * 60) {
				timeIcon.setVisibility(View.VISIBLE);
				countdownText.setVisibility(View.VISIBLE);
				countdownIcon.setVisibility(View.VISIBLE);
				countdownText.setText(DateUtil.formatDuration(remainingTime));
			} else {
				timeIcon.setVisibility(View.GONE);
				countdownText.setVisibility(View.GONE);
				countdownIcon.setVisibility(View.VISIBLE);
			}
		}
	}
}
