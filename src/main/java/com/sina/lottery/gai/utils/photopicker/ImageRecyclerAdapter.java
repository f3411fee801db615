/*
 * Shows a grid of local images as square thumbnails, each with a check toggle, and keeps its own
 * list of selected images capped at a limit. Tapping a check calls select. select toggles the
 * image in the selection, or shows a tip dialog when the cap is reached, reports the selection to
 * the listener, and then asks for a payload rebind. The payload path refreshes only the check and
 * mask state, so thumbnails are not reloaded. setData replaces the items and clears the selection.
 * setDefaultSelected rebuilds the selection by matching paths against the current items, so it
 * only works after setData.
 */
package com.sina.lottery.gai.utils.photopicker;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.gai.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.base.adapter.recyclerview.BaseQuickAdapter;
import com.sina.lottery.base.adapter.recyclerview.BaseViewHolder;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.sina.lottery.base.view.CommonDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageRecyclerAdapter extends BaseQuickAdapter<Image, BaseViewHolder> {
    /**
     * Selected images in tap order. getSelected returns this same list and the listener is handed
     * it too, so holders see later changes.
     */
    private List<Image> mSelectedImages;
    private Context mContext;
    private int mItemSize;
    private OnPhotoSelectListener mListener;
    private CommonDialog tipDialog;
    /**
     * The 3 is overwritten by the constructor's maxLimit.
     */
    private int mLimit = 3;

    public ImageRecyclerAdapter(Context context, List<Image> images, int itemSize, int maxLimit) {
        super(R.layout.item_photo_picker_view, images);
        mSelectedImages = new ArrayList<>();
        this.mContext = context;
        mItemSize = itemSize;
        mLimit = maxLimit;
        // Built once with the limit formatted into its text, then reused for every overflow.
        tipDialog = new CommonDialog.Builder(mContext).setContent(mContext
                .getString(R.string.feedback_limit, maxLimit))
                .setSingleButtonText(R.string.know)
                .build();
    }

    /**
     * Lets the host dismiss the tip when it pauses, so the dialog does not stay attached to a
     * paused window.
     */
    public void closeTip() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }


    public List<Image> getSelected() {
        return mSelectedImages;
    }

    public void select(Image image, int position) {
        if (image == null) return;

        // Membership and removal go through Image equality via contains and remove.
        if (mSelectedImages.contains(image)) {
            //已经存在，就从已选中列表中删除
            mSelectedImages.remove(image);
        } else {
            //满了先提示
            if (mSelectedImages.size() == mLimit) {
                // The tip is shown only when the context is an Activity that is not finishing; in
                // every case the image is not added and the listener is not called.
                if(mContext instanceof Activity){
                    if(!((Activity) mContext).isFinishing()){
                        tipDialog.show();
                    }
                }
                return;
            }
            //未满，就添加
            mSelectedImages.add(image);
        }

        if (mListener != null) {
            mListener.onSelect(mSelectedImages);
        }
        // A single selection change can toggle the mask on every unselected cell, so all items are
        // rebound, using a payload that routes to the partial branch of onBindViewHolder. A
        // position of -1 from getAdapterPosition also lands here.
        if (position < getData().size()) {
            notifyItemRangeChanged(0, getItemCount(), "RefreshExceptPhoto");
        } else {
            notifyDataSetChanged();
        }

    }

    /**
     * 设置列表数据
     */
    public void setData(List<Image> images) {
        // Old selections refer to the previous items, so they are dropped before the contents are
        // replaced.
        mSelectedImages.clear();

        if (images != null && images.size() > 0) {
            // The existing data list is refilled in place; its reference is not swapped.
            getData().clear();
            getData().addAll(images);
        } else {
            getData().clear();
        }

        notifyDataSetChanged();
    }

    /**
     * 设置默认被选的图片
     */
    public void setDefaultSelected(ArrayList<String> paths) {
        // A null list leaves the selection untouched, while an empty list clears it.
        if (paths == null) return;

        mSelectedImages.clear();
        for (String path : paths) {
            // Paths that match no loaded item are dropped, so the selection can end up shorter
            // than paths.
            Image image = getImageByPath(path);
            if (image != null) {
                mSelectedImages.add(image);
            }
        }
        notifyDataSetChanged();
    }

    private Image getImageByPath(String path) {
        if (getData() != null && getData().size() > 0) {
            for (Image image : getData()) {
                // Matching ignores case and the first match wins.
                if (image.path.equalsIgnoreCase(path)) {
                    return image;
                }
            }
        }

        return null;
    }

    /**
     * 注册回调接口
     */
    public void setOnSelectListener(OnPhotoSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Image image) {
        SimpleDraweeView cover = helper.getView(R.id.cover);
        ImageView checkView = helper.getView(R.id.checkView);
        View view = helper.getView(R.id.v_mask);

        // 处理图片大小
        View mConvertView = helper.getConvertView();
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) mConvertView.getLayoutParams();
        // New layout params are set only when the height differs from the square size, which
        // avoids a relayout on every bind.
        if (mItemSize > 0 && lp.height != mItemSize) {
            mConvertView.setLayoutParams(new RecyclerView.LayoutParams(mItemSize, mItemSize));
        }
        //处理选择
        if (mSelectedImages.contains(image)) {
            //已经选中的
            checkView.setSelected(true);
            view.setVisibility(View.GONE);
        } else {
            //未选中的
            checkView.setSelected(false);
            // Once the limit is reached, unselected cells get the mask. For example, with a limit
            // of 3 and three images selected, every other cell is masked.
            view.setVisibility(mSelectedImages.size() >= mLimit ? View.VISIBLE : View.GONE);
        }

        //显示图片

        if (image != null && !TextUtils.isEmpty(image.path)) {
            Uri uri = Uri.fromFile(new File(image.path));
            // Decodes at cell size so the bitmap is no larger than the thumbnail.
            FrescoHelper.setImageUriWithSize(cover, uri, mItemSize, mItemSize);
        } else {
            // Clearing stops a recycled view from showing the previous item's picture.
            FrescoHelper.clearImage(cover);
        }

        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, because the holder may have moved since it
                // was bound.
                select(image, helper.getAdapterPosition());
            }
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // With no payload this falls through to a full bind. With a payload it repeats the size
        // and selection logic but skips image loading.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            final SimpleDraweeView cover = holder.getView(R.id.cover);
            final ImageView checkView = holder.getView(R.id.checkView);
            View view = holder.getView(R.id.v_mask);
            Image image = getItem(position);

            // 处理图片大小
            View mConvertView = holder.getConvertView();
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) mConvertView.getLayoutParams();
            if (mItemSize > 0 && lp.height != mItemSize) {
                mConvertView.setLayoutParams(new RecyclerView.LayoutParams(mItemSize, mItemSize));
            }
            //处理选择
            if (mSelectedImages.contains(image)) {
                //已经选中的
                checkView.setSelected(true);
                view.setVisibility(View.GONE);
            } else {
                //未选中的
                checkView.setSelected(false);
                view.setVisibility(mSelectedImages.size() >= mLimit ? View.VISIBLE : View.GONE);
            }
            final Image finalImage = image;
            checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(finalImage, holder.getAdapterPosition());
                    LogUtils2.debug("点击图片", finalImage.path);
                }
            });

        }
    }


    /**
     * 图片被选中的回调接口
     */
    public interface OnPhotoSelectListener {
        /**
         * Receives the adapter's own selection list, not a copy.
         */
        void onSelect(List<Image> selectedImages);
    }
}
