/*
 * Shows one full picture per page from a list of paths, for a ViewPager preview. instantiateItem
 * inflates each page on demand, adds it to the container and returns the view as its own key.
 * isViewFromObject and destroyItem rely on that key being the view.
 */
package com.sina.lottery.gai.utils.photopicker;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.sina.lottery.gai.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> paths = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    public ImagePagerAdapter(Context context, List<String> paths) {
        this.mContext = context;
        // Keeps the caller's list, so after notifyDataSetChanged the page count follows later
        // changes to it.
        this.paths = paths;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (position < paths.size()) {
            View view = mLayoutInflater.inflate(R.layout.photo_picker_item_view_pager, container,
                    false);

            SimpleDraweeView imageView = view.findViewById(R.id.iv_pager);
            String path = paths.get(position);
            // A path starting with http is loaded as a remote URI. Any other path is treated as a
            // local file and wrapped in a file URI.
            FrescoHelper.setImageUri(imageView, path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(path)));

            container.addView(view);
            return view;
        }
        return super.instantiateItem(container, position);

    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so removed or
        // reordered paths never keep a stale view.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
