/*
 * Binds chat messages into list rows: an avatar, trimmed text with clickable links, a time shown
 * to the minute, and a three-column picture grid for messages of type "1". Long-pressing the text
 * records the row in selectedPosition and opens one of two copy/delete/cancel popups, chosen by
 * how far the text sits from the top of the window. The popup buttons all land in onClick, which
 * reads selectedPosition to copy the content or pass the index to the OnDeleteListener. Link taps
 * are logged with the source title and then routed through RouterUtils.
 */
package com.sina.lottery.gai.message.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.base.adapter.BaseListAdapter;
import com.sina.lottery.base.adapter.ViewFinder;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.ClipboardUtils;
import com.sina.lottery.base.utils.DateUtil;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.sina.lottery.base.view.AlxUrlTextView;
import com.sina.lottery.base.view.BasePopupWindow2;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.databinding.ItemMsgPicBinding;
import com.sina.lottery.gai.message.entity.MessageEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageListAdapter extends BaseListAdapter<MessageEntity> implements AlxUrlTextView.OnUrlClickListener, View.OnClickListener {
    private Context context;
    /**
     * The same list handed to the superclass. getCount, bindView and onClick read it directly, so
     * its current contents decide what is shown and what gets copied.
     */
    private List<MessageEntity> messages;

    private TextView copyTextButton;
    private TextView deleteMsgButton;
    private TextView cancelButton;

    private TextView copyTextButton2;
    private TextView deleteMsgButton2;
    private TextView cancelButton2;

    private BasePopupWindow2 textPopup;
    private BasePopupWindow2 imagePopup;
    private BasePopupWindow2.PopupPositioner imagePopupOffset;
    private BasePopupWindow2.PopupPositioner textPopupOffset;

    /**
     * Starts at -1 and is set by each long press. onClick reads it as the target index for copy
     * and delete.
     */
    private int selectedPosition = -1;
    private OnDeleteListener deleteListener;
    private String sourceTitle;
    /**
     * A single map that is cleared and refilled on each link click, not rebuilt each time.
     */
    private HashMap<String, String> statParams = new HashMap<>();

    public MessageListAdapter(Context context, List<MessageEntity> messages, OnDeleteListener deleteListener, String sourceTitle) {
        super(context, messages);
        this.context = context;
        this.messages = messages;
        this.deleteListener = deleteListener;
        this.sourceTitle = sourceTitle;

        // A popup 138 by 40 design pixels, converted to device pixels. Its three buttons route to
        // this adapter's onClick; here copy strips links from the text before copying it.
        textPopup = new BasePopupWindow2(context, R.layout.pop_copy_delete, ScreenUtils.designPxToPx(context, 138), ScreenUtils.designPxToPx(this.context, 40)) {
            @Override
            protected void initListeners() {
                copyTextButton.setOnClickListener(MessageListAdapter.this);
                deleteMsgButton.setOnClickListener(MessageListAdapter.this);
                cancelButton.setOnClickListener(MessageListAdapter.this);
            }

            @Override
            protected void initViews() {
                View popWindowView = getContentView();
                copyTextButton = (TextView) popWindowView.findViewById(R.id.btnCopy);
                deleteMsgButton =  (TextView) popWindowView.findViewById(R.id.btnDelete);
                cancelButton =  (TextView) popWindowView.findViewById(R.id.btnCancel);
            }
        };
        textPopupOffset= new BasePopupWindow2.PopupPositioner(288);

        // Same size as the text popup, but its buttons use the ids ending in 1, and its copy
        // button copies the raw content without stripping links.
        imagePopup = new BasePopupWindow2(this.context, R.layout.pop_copy_delete1, ScreenUtils.designPxToPx(this.context, 138), ScreenUtils.designPxToPx(this.context, 40)) {
            @Override
            protected void initListeners() {
                copyTextButton2.setOnClickListener(MessageListAdapter.this);
                deleteMsgButton2.setOnClickListener(MessageListAdapter.this);
                cancelButton2.setOnClickListener(MessageListAdapter.this);
            }

            @Override
            protected void initViews() {
                View popWindowView = getContentView();
                copyTextButton2 = (TextView) popWindowView.findViewById(R.id.btnCopy1);
                deleteMsgButton2 =  (TextView) popWindowView.findViewById(R.id.btnDelete1);
                cancelButton2 =  (TextView) popWindowView.findViewById(R.id.btnCancel1);
            }
        };
        imagePopupOffset= new BasePopupWindow2.PopupPositioner(384);
    }

    /**
     * Each bind shows the grid and attaches a new three-column adapter. A tap opens the image
     * viewer route with a copy of all URLs and the tapped index, so tapping the fifth picture
     * sends key_index 4.
     */
    private void setupPictures(RecyclerView rv, List<String> pictures) {
        rv.setVisibility(View.VISIBLE);
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        BaseQuickAdapter<String, BaseDataBindingHolder<ItemMsgPicBinding>> adapter = new MsgPicAdapter(pictures);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Postcard postcard = RouterUtils.getRouter().build("/app/imageViewer");
                postcard.withStringArrayList("key_images", new ArrayList<>(pictures));
                postcard.withInt("key_index", position);
                postcard.navigation();
            }
        });
    }

    @Override
    public void onUrlClick(String url) {
        if (!TextUtils.isEmpty(url)) {
            statParams.clear();
            statParams.put("url", url);
            if (!TextUtils.isEmpty(sourceTitle))
                statParams.put("title", sourceTitle);
            EventTracker.onEventWithMap(context, "me_privateletter_diffchannel_openlink", statParams);
            RouterUtils.navigateToUrl(url);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        if(messages == null){
            return R.layout.layout_no_title_bar_empty;
        }
        return R.layout.item_message;
    }

    @Override
    protected void bindView(View convertView, int position) {
        TextView txtTime = (TextView)ViewFinder.find(convertView,R.id.txtMsgTime);
        SimpleDraweeView imgIcon = (SimpleDraweeView)ViewFinder.find(convertView, R.id.imgMsgIcon);
        RecyclerView imgList = (RecyclerView)ViewFinder.find(convertView, R.id.imgList);
        final AlxUrlTextView txtMessageContent = (AlxUrlTextView)ViewFinder.find(convertView,R.id.txtMessageContent);

        MessageEntity message;

        // When the position has no message, the row keeps whatever a previous bind put in its
        // views, but the listeners below are still attached.
        if (position < messages.size() && messages.get(position)  != null) {
            message = messages.get(position);

            List<String> imageUrls = message.msgImgs;

            // Pictures appear only for type "1" messages with a non-empty list. Every other row
            // hides the grid so a reused row does not show old pictures.
            if (TextUtils.equals("1", message.getMsgType()) && imageUrls != null && !imageUrls.isEmpty()) {
                setupPictures(imgList, imageUrls);
            } else {
                imgList.setVisibility(View.GONE);
            }

            FrescoHelper.setImageUriString(imgIcon, message.getHeadImg());
            txtMessageContent.setText(TextUtils.isEmpty(message.getContent()) ? "" : message.getContent().trim());

            // A timestamp stored to the second is reformatted to the minute, and a missing time
            // shows as an empty string.
            txtTime.setText(!TextUtils.isEmpty(message.getCreateTime()) ? DateUtil.convertDateString(message.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"):"");
        }
        txtMessageContent.setOnUrlClickListener(this);
        txtMessageContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The row's position is saved here for onClick, which runs later when a popup
                // button is pressed.
                selectedPosition = position;

                int[] locations = new int[2];
                txtMessageContent.getLocationInWindow(locations);
                // If the text's top edge is more than 40 design pixels below the window top, the
                // text popup is used. Otherwise the image popup is used, so text at 30 pixels
                // opens the image popup.
                if (locations[1] > ScreenUtils.designPxToPx(context, 40)) {
                    textPopup.showAtAnchor(txtMessageContent, textPopupOffset, 0, 0);
                } else {
                    imagePopup.showAtAnchor(txtMessageContent, imagePopupOffset, 0, 0);
                }
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100); //震动100ms
                // Returning false leaves the long press unconsumed, after the popup has been shown
                // and the device has vibrated.
                return false;
            }
        });
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btnCopy:
            {
                MessageEntity messageEntity = messages.get(selectedPosition);
                if (messageEntity != null) {
                    ClipboardUtils.copyToClipboard(context, AlxUrlTextView.stripLinks(messageEntity.getContent()));
                }
                textPopup.getPopupWindow().dismiss();
            }
                break;
            case R.id.btnDelete:
                if (deleteListener != null) {
                    deleteListener.onDelete(selectedPosition);
                }
                textPopup.getPopupWindow().dismiss();
                break;
            case R.id.btnCancel:
                textPopup.getPopupWindow().dismiss();
                break;

            case R.id.btnCopy1:
            {
                MessageEntity messageEntity = messages.get(selectedPosition);
                if (messageEntity != null) {
                    ClipboardUtils.copyToClipboard(context, messageEntity.getContent());
                }
                imagePopup.getPopupWindow().dismiss();
            }
                break;
            case R.id.btnDelete1:
                if (deleteListener != null) {
                    deleteListener.onDelete(selectedPosition);
                }
                imagePopup.getPopupWindow().dismiss();

                break;
            case R.id.btnCancel1:
                imagePopup.getPopupWindow().dismiss();
                break;
        }
    }

    /**
     * Receives the position of the long-pressed message; removing it and refreshing is left to the
     * implementer.
     */
    public interface OnDeleteListener {
        void onDelete(int index);
    }
}
