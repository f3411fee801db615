/*
 * Shows a dialog holding a vertical list of text menu entries and reports which entry was tapped.
 * Builder collects entries into a MenuParams, and create passes it to the dialog constructor,
 * which keeps the item list by reference. onCreate inflates the layout and installs a MenuAdapter,
 * with the dialog as click handler, only when items exist. A tap calls the listener with the row
 * position and then dismisses the dialog. The adapter gives the first, middle and last rows
 * different backgrounds.
 */
package com.sina.lottery.base.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.StringRes;

import com.sina.lottery.base.R;

import java.util.ArrayList;
import java.util.List;

public class MenuDialog extends Dialog implements AdapterView.OnItemClickListener {

    private ListView listView;
    private OnMenuItemClickListener listener;
    private List<MenuItem> items;
    private Context context;

    /**
     * Leaves items and listener null, so onCreate sets no adapter and the list stays empty.
     */
    public MenuDialog(Context context) {
        super(context, R.style.CustomeDialog);
        this.context = context;
    }

    public MenuDialog(MenuParams params) {
        super(params.context, params.themeResId);
        context = params.context;
        items = params.items;
        listener = params.listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_dialog_layout);
        listView = (ListView) findViewById(R.id.menu_dialog_list);
        // Without items the list gets neither an adapter nor a click handler, so onItemClick never
        // fires.
        if (items != null) {
            MenuAdapter adapter = new MenuAdapter(context, items);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener runs before dismiss, and a null listener still lets the tap close the
        // dialog.
        if (listener != null) {
            listener.onMenuItemClick(position);
        }
        dismiss();
    }

    public class MenuAdapter extends BaseAdapter {

        private Context context;
        private List<MenuItem> items;

        public MenuAdapter(Context context, List<MenuItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return null == items ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return null == items ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated without a parent and reused through the ViewHolder stored in the
            // tag, so a reused row keeps whatever the binding below does not overwrite.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_menu_list, null);
                holder.textView = (TextView) convertView.findViewById(R.id.tv_item_menu);
                holder.divider = convertView.findViewById(R.id.divider_item_menu);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A null entry leaves the reused row's previous text and style in place.
            if (position < items.size() && items.get(position) != null) {
                holder.textView.setText(items.get(position).getText());
                // The size is read in pixels from the item's dimension resource and applied as
                // pixels, so the resource's density scaling carries through.
                holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(items.get(position).getTextSizeRes()));
                // A color resource of 0 leaves the text color unchanged, which on a reused row is
                // the color from its previous item.
                if (items.get(position).getColorRes() != 0) {
                    holder.textView.setTextColor(MenuDialog.this.context.getResources().getColor(items.get(position).getColorRes()));
                }
                // Position 0 is checked before the last-row test, so a single-item menu gets the
                // top background with its divider shown. With three items, rows 0, 1 and 2 get the
                // top, center and last backgrounds, and only row 2 hides its divider.
                if (position == 0) {
                    holder.textView.setBackgroundResource(R.drawable.menu_top_selector);
                    holder.divider.setVisibility(View.VISIBLE);
                } else if (position == items.size() - 1) {
                    holder.textView.setBackgroundResource(R.drawable.dialog_one_button_selector_v2);
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.textView.setBackgroundResource(R.drawable.menu_center_selector);
                    holder.divider.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }

        public class ViewHolder {
            public TextView textView;
            public View divider;
        }
    }

    /**
     * Carries the settings from Builder to the dialog; items starts as an empty list and listener
     * starts as null.
     */
    public static class MenuParams {
        public final Context context;
        public final int themeResId;
        public List<MenuItem> items;
        public OnMenuItemClickListener listener;

        public MenuParams(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
            this.items = new ArrayList<>();
        }
    }

    public static class Builder {

        private Context context;
        private MenuParams params;

        public Builder(Context context) {
            this(context, R.style.CustomeDialog);
        }

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.params = new MenuParams(context, themeResId);
        }

        /**
         * The text is resolved from its string resource right away, while the size and color ids
         * are stored and resolved when the row is bound. Pass 0 as colorRes to keep the row's
         * default text color.
         */
        public Builder addItem(@StringRes int textRes, @DimenRes  int textSizeRes, @ColorRes int colorRes) {
            MenuItem item = new MenuItem();
            item.setText(context.getString(textRes));
            item.setTextSizeRes(textSizeRes);
            item.setColorRes(colorRes);
            params.items.add(item);
            return this;
        }

        /**
         * The dialog shares params.items, so entries added through this builder before the
         * dialog's onCreate still appear.
         */
        public MenuDialog create() {
            return new MenuDialog(params);
        }

        public Builder setOnItemClickListener(OnMenuItemClickListener listener) {
            params.listener = listener;
            return this;
        }

    }

    public static class MenuItem {
        private String text;
        @DimenRes
        private int textSizeRes;
        @ColorRes
        private int colorRes;

        public int getColorRes() {
            return colorRes;
        }

        public int getTextSizeRes() {
            return textSizeRes;
        }

        public String getText() {
            return text;
        }

        public void setColorRes(int colorRes) {
            this.colorRes = colorRes;
        }

        public void setTextSizeRes(int textSizeRes) {
            this.textSizeRes = textSizeRes;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }
}
