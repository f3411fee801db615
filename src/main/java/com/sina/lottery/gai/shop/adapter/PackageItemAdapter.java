/*
 * Draws each PackageItemEntity as a list row, and draws one placeholder row when the list is
 * empty. getCount, getItemViewType and getLayoutId all test items.size() == 0. An empty list
 * therefore yields one row of type 0 that uses the empty layout, and bindView returns early for
 * that row. Filled rows show an image and three titles, plus a header block on the first row only.
 * Tapping a row opens the detail screen with the item's packname and packType.
 */
package com.sina.lottery.gai.shop.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.base.adapter.BaseListAdapter;
import com.sina.lottery.base.adapter.ViewFinder;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.shop.entity.PackageItemEntity;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.List;

/**
 * 套餐列表适配器
 */
public class PackageItemAdapter extends BaseListAdapter<PackageItemEntity> {

	/**
	 * Every empty-state check in this class reads this reference, the same list passed to the
	 * constructor.
	 */
	private List<PackageItemEntity> items;

	public PackageItemAdapter(Context context, List<PackageItemEntity> items) {
		super(context, items);
		this.items = items;
	}

	@Override
	protected int getLayoutId(int position) {
		// The layout depends only on whether the list is empty, never on position.
		return items.size() == 0 ? R.layout.empty_list_layout : R.layout.package_list_item_layout;
	}

	@Override
	protected void bindView(View view, int position) {
		//数据为空
		if (items.size() == 0) {
			return;
		}
		final PackageItemEntity item = getItem(position);
		SimpleDraweeView packImg = ViewFinder.find(view, R.id.sdv_app_img);
		TextView packTitle = ViewFinder.find(view, R.id.tv_info_title);
		TextView packSubtitle = ViewFinder.find(view, R.id.tv_info_subtitle);
		TextView appTitleText = ViewFinder.find(view, R.id.tv_app_title);
		LinearLayout topPadding = ViewFinder.find(view, R.id.header_container);

		// Only the first row shows the header container, and every other row hides it, so a
		// recycled first-row view does not carry its header down the list.
		if (position == 0) {
			topPadding.setVisibility(View.VISIBLE);
		} else {
			topPadding.setVisibility(View.GONE);
		}

		if (TextUtils.isEmpty(item.getAppimg())) {
			packImg.setImageURI(Uri.EMPTY);
		} else {
			FrescoHelper.setImageUriString(packImg, item.getAppimg());
		}
		if (TextUtils.isEmpty(item.getPackname())) {
			// A blank is written rather than skipping setText, so a recycled view never keeps the
			// previous item's title.
			packTitle.setText(" ");
		} else {
			packTitle.setText(item.getPackname());
		}
		if (TextUtils.isEmpty(item.getSubtitle())) {
			packSubtitle.setText(" ");
		} else {
			packSubtitle.setText(item.getSubtitle());
		}
		if (TextUtils.isEmpty(item.getSubtitle1())) {
			appTitleText.setText(" ");
		} else {
			appTitleText.setText(item.getSubtitle1());
		}

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//跳转到套餐详情页面
				IntentUtil.toPackageDetail(context, item.getPackname(), item.getPackType());
			}
		});
	}

	@Override
	public int getCount() {
		// An empty list reports one row so the placeholder can be drawn: 0 items gives 1, and 3
		// items gives 3.
		return items.size() == 0 ? 1 : items.size();
	}

	@Override
	public int getItemViewType(int position) {
		return items.size() == 0 ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the two values, 0 and 1, that getItemViewType returns.
		return 2;
	}
}
