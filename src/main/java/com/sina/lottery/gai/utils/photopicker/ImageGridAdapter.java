/*
 * Backs a grid of local photos in which the user ticks up to a fixed number of pictures. setData
 * supplies the images and clears the selection, then setDefaultSelected re-marks earlier picks by
 * path. Each cell's ViewHolder binds a thumbnail and a tick indicator. Tapping a tick calls
 * select, which toggles the image in the shared selection list, reports the new list to the
 * listener and redraws every cell. When the limit is already reached, select shows a tip dialog
 * instead.
 */
package com.sina.lottery.gai.utils.photopicker;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.gai.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<Image> mImages = new ArrayList<>();
    /**
     * Holds picks in the order they were made. getSelected returns this same list object and it is
     * also passed to the listener, so later toggles change what callers hold.
     */
    private List<Image> mSelectedImages = new ArrayList<>();
    private LayoutInflater mInflater;
    private boolean showSelectIndicator = true;
    private int mItemSize;
    /**
     * Maximum number of picks; select refuses a new image once the selection size equals this
     * value.
     */
    private int mLimit;
    private OnPhotoSelectListener mListener;

    /**
     * Square size applied to newly inflated cells whose height differs; rebuilt whenever
     * setItemSize changes mItemSize.
     */
    private android.widget.AbsListView.LayoutParams mItemLayoutParams;
    private CommonDialog tipDialog;

    public ImageGridAdapter(Context context, int itemSize, int limit) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mItemSize = itemSize;
        mLimit = limit;

        this.mItemLayoutParams = new AbsListView.LayoutParams(mItemSize, mItemSize);

        // Built once with the limit in its message; select shows it when the selection is full and
        // closeTip dismisses it.
        tipDialog = new CommonDialog.Builder(mContext).setMessage(mContext.getString(R.string.photopicker_tip, limit))
                .setPositiveTextRes(R.string.sure).build();
    }

    // 通过图片路径获取图片实体类
    private Image getImageByPath(String path) {
        if (mImages != null && mImages.size() > 0) {
            for (Image image : mImages) {
                // Paths match case-insensitively and the first matching image wins.
                if (image.path.equalsIgnoreCase(path)) {
                    return image;
                }
            }
        }
        return null;
    }

    public void closeTip() {
        if (this.tipDialog != null && this.tipDialog.isShowing()) {
            this.tipDialog.dismiss();
        }
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public Image getItem(int position) {
        return mImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.photo_picker_item_grid_image, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled view without a holder tag is replaced by a freshly inflated one.
            if (holder == null) {
                convertView = mInflater.inflate(R.layout.photo_picker_item_grid_image, parent, false);
                holder = new ViewHolder(convertView);
            }
        }
        holder.bindData(getItem(position));
        return convertView;
    }

    public List<Image> getSelected() {
        return mSelectedImages;
    }

    // 选择图片操作
    public void select(Image image) {
        if (image == null) {
            return;
        }

        // 某个图片已经选择，则移除；反之，则添加
        if (mSelectedImages.contains(image)) {
            mSelectedImages.remove(image);
        } else {
            // Example: with a limit of 9 and nine picks, tapping a tenth image shows the tip and
            // returns before the listener call and redraw, so the selection stays at nine.
            if (mSelectedImages.size() == mLimit) {
                // The dialog is shown only for an Activity context that is not finishing, because
                // a dialog needs a live Activity window.
                if (mContext instanceof Activity) {
                    Activity activity = (Activity) mContext;
                    if (!activity.isFinishing()) {
                        tipDialog.show();
                    }
                }
                return;
            }
            mSelectedImages.add(image);
        }

        if (mListener != null) {
            mListener.onSelect(mSelectedImages);
        }
        // Redraws all cells because one toggle can change the overlay on every other cell.
        notifyDataSetChanged();
    }

    public void setData(List<Image> images) {
        // A new image list drops earlier picks, so callers restore them with setDefaultSelected
        // after this call.
        mSelectedImages.clear();

        if (images != null && images.size() > 0) {
            // Keeps the caller's list itself rather than a copy.
            mImages = images;
        } else {
            mImages.clear();
        }
        notifyDataSetChanged();
    }

    public void setDefaultSelected(ArrayList<String> resultList) {
        if (resultList == null) {
            return;
        }

        // Paths with no matching image in the current list are skipped, and the order of
        // resultList becomes the selection order.
        mSelectedImages.clear();

        for (String path : resultList) {
            Image image = getImageByPath(path);
            if (image != null) {
                mSelectedImages.add(image);
            }
        }
        notifyDataSetChanged();
    }

    public void setItemSize(int size) {
        // An unchanged size returns early, avoiding a needless full redraw.
        if (mItemSize == size) {
            return;
        }
        mItemSize = size;
        mItemLayoutParams = new AbsListView.LayoutParams(mItemSize, mItemSize);
        notifyDataSetChanged();
    }

    public void setOnSelectListener(OnPhotoSelectListener listener) {
        this.mListener = listener;
    }

    public void showSelectIndicator(boolean show) {
        showSelectIndicator = show;
    }

    class ViewHolder {
        SimpleDraweeView thumb;
        ImageView indicator;
        View layer;

        public ViewHolder(View view) {
            thumb = view.findViewById(R.id.iv_thumb);
            indicator = view.findViewById(R.id.iv_indicator);
            layer = view.findViewById(R.id.v_layer);

            AbsListView.LayoutParams lp = (AbsListView.LayoutParams) view.getLayoutParams();
            // Forces the inflated cell to a square of mItemSize when its height differs; a size of
            // zero or less keeps the layout's own size.
            if (mItemSize > 0 && lp.height != mItemSize) {
                view.setLayoutParams(mItemLayoutParams);
            }
        }

        void bindData(final Image image) {
            if (mSelectedImages.contains(image)) {
                indicator.setSelected(true);
                layer.setVisibility(View.GONE);
            } else {
                indicator.setSelected(false);
                // Unselected cells are covered by the layer once three or more images are picked,
                // whatever mLimit is.
                layer.setVisibility(mSelectedImages.size() >= 3 ? View.VISIBLE : View.GONE);
            }
            if (image != null && !TextUtils.isEmpty(image.path)) {
                // Loads the local file through a file URI at the cell size. An image without a
                // path clears the view, so a recycled cell does not keep its old picture.
                FrescoHelper.setImageUriWithSize(thumb, Uri.fromFile(new File(image.path)), mItemSize, mItemSize);
            } else {
                FrescoHelper.clearImage(thumb);
            }

            // The listener is replaced on every bind, so a recycled indicator always toggles the
            // image it now shows.
            indicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(image);
                    LogUtils2.debug("点击图片", image.path);
                }
            });
        }
    }

    public interface OnPhotoSelectListener {
        void onSelect(List<Image> selectedImages);
    }
}
