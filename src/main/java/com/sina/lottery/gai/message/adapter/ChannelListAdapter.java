package com.sina.lottery.gai.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sina.lottery.base.adapter.BaseListAdapter;
import com.sina.lottery.base.adapter.ViewFinder;
import com.sina.lottery.base.utils.DateUtil;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.utils.imageutils.FrescoHelper;
import com.sina.lottery.base.view.AlxUrlTextView;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.message.entity.ChannelEntity;
import com.sina.lottery.gai.message.entity.MessageEntity;

import java.util.Date;
import java.util.List;

/**
 * Binds channel rows: icon, name, time and content of the last message, and an unread dot when
 * count > 0.
 */
public class ChannelListAdapter extends BaseListAdapter<ChannelEntity> {
    private ChannelEntity currentChannel;
    private MessageEntity currentMessage;
    private Date lastMsgDate;

    private AbsListView.LayoutParams itemLayoutParams;

    public ChannelListAdapter(Context context, List<ChannelEntity> datas) {
        super(context, datas);
        // Every row gets a fixed height of 72 design pixels, set once and reused on each bind.
        itemLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ScreenUtils.designPxToPx(context, 72));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_channel;
    }

    @Override
    protected void bindView(View convertView, int position) {
        convertView.setLayoutParams(itemLayoutParams);

        SimpleDraweeView imgIcon = (SimpleDraweeView)ViewFinder.find(convertView, R.id.imgIcon);
        TextView txtName = (TextView)ViewFinder.find(convertView, R.id.txtName);
        TextView txtTime = (TextView)ViewFinder.find(convertView, R.id.txtTime);
        AlxUrlTextView txtLastMsg = (AlxUrlTextView)ViewFinder.find(convertView, R.id.txtLastMsg);
        View vDot = ViewFinder.find(convertView, R.id.vDot);

        currentChannel = getItem(position);

        FrescoHelper.setImageUriString(imgIcon, currentChannel.getHeadImg());
        txtName.setText(TextUtils.isEmpty(currentChannel.getName()) ? "" : currentChannel.getName());

        // A channel with no last message leaves the time and text views untouched, so a recycled
        // row may keep old values.
        currentMessage = currentChannel.getLastMsg();
        if(currentMessage != null){
            try{
                if(!TextUtils.isEmpty(currentMessage.getCreateTime())){
                    // createTime is parsed as "yyyy-MM-dd HH:mm", e.g. "2020-01-02 13:45"; a parse
                    // error is caught below.
                    lastMsgDate = DateUtil.parseDateWithPattern(currentMessage.getCreateTime(), "yyyy-MM-dd HH:mm");

                }
                // lastMsgDate is a field, so when createTime is empty the date from an earlier
                // bound row is shown.
                if(lastMsgDate != null){
                    txtTime.setText(DateUtil.formatRelative(lastMsgDate));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            txtLastMsg.setText(TextUtils.isEmpty(currentMessage.getContent()) ? "" : currentMessage.getContent().trim());
        }

        // count is the unread number; 0 hides the dot, which is why markReadChannel sets it to 0.
        vDot.setVisibility(currentChannel.getCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
