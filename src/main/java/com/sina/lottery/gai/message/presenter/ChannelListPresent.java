/*
 * Presenter for a list of channels. The fetch runs through GetChannelListBiz, which calls back
 * onChannelsLoaded or onLoadFailed, and the result goes to ChannelListView as content, an empty
 * state or an error. showChannelMenu opens a two-item dialog whose choice sends a mark-read or
 * delete request. The matching row in the view is updated right away, without waiting for the
 * request's outcome. cancelTask stops only the list fetch.
 */
package com.sina.lottery.gai.message.presenter;

import android.content.Context;

import com.sina.lottery.base.view.MenuDialog;
import com.sina.lottery.common.presenter.CommonPresenter;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.message.entity.ChannelEntity;
import com.sina.lottery.gai.message.hadle.DeleteChannelBiz;
import com.sina.lottery.gai.message.hadle.GetChannelListBiz;
import com.sina.lottery.gai.message.hadle.MarkReadChannelMessageBiz;

import java.util.List;

public class ChannelListPresent extends CommonPresenter implements GetChannelListBiz.ChannelListCallback {
    private GetChannelListBiz channelBiz;

    private ChannelListView view;

    private DeleteChannelBiz deleteBiz;

    private MarkReadChannelMessageBiz markReadBiz;
    
    private Context context;

    public ChannelListPresent(Context context, ChannelListView view) {
        super(context);
        this.context = context;
        this.view = view;
        // Passing this as the callback routes fetch results back to onChannelsLoaded or
        // onLoadFailed below.
        channelBiz = new GetChannelListBiz(context, this);
        deleteBiz = new DeleteChannelBiz(context);
        markReadBiz = new MarkReadChannelMessageBiz(context);
    }

    public void loadChannels() {
        if (channelBiz != null) {
            channelBiz.fetchChannelList();
        }
    }

    
    /**
     * position addresses the row in the view, while channelId and lastMessageId are what the
     * requests receive. The menu index follows the order of addItem calls, so 0 is mark-read and 1
     * is delete.
     */
    public void showChannelMenu(final int position,final String channelId, final String lastMessageId) {
        // 私信操作菜单：标记已读、删除
        MenuDialog.Builder builder = new MenuDialog.Builder(getContext()).addItem(R.string.channel_mark_read, R.dimen.font_size_d_dp, 0).addItem(R.string.channel_delete, R.dimen.font_size_d_dp, 0)
                .setOnItemClickListener(new MenuDialog.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int index) {
                        switch (index) {
                            case 0:
                                if (markReadBiz != null) {
                                    // Mark-read is keyed by the channel's last message id, not by
                                    // the channel id.
                                    markReadBiz.markChannelRead(lastMessageId);
                                }
                                if (view != null) {
                                    // The row is updated even if the request later fails, since no
                                    // result is awaited here.
                                    view.markReadChannel(position);
                                }
                                break;
                            case 1:
                                if (deleteBiz != null) {
                                    deleteBiz.deleteChannel(channelId);
                                }
                                if (view != null) {
                                    view.deleteChannel(position);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
        builder.create().show();
    }

    @Override
    public void cancelTask() {
        // Delete and mark-read requests started from the menu are not cancelled here.
        if (channelBiz != null) {
            channelBiz.cancelTask();
        }
    }

    @Override
    public void onLoadFailed() {
        if (view != null) {
            view.showErrorView();
        }
    }

    @Override
    public void onChannelsLoaded(List<ChannelEntity> channels) {
        // A null list and an empty list both end in the empty view.
        if (channels != null && channels.size() > 0) {
            if (view != null) {
                view.showContent(channels);
            }
        } else {
            if (view != null) {
                view.showEmptyView();
            }
        }
    }
}
