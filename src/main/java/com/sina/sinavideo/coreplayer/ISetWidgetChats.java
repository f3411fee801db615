package com.sina.sinavideo.coreplayer;

import java.util.List;

/**
 * A widget that lists the chat lines of a live stream.
 */
public interface ISetWidgetChats {

    void setChatList(List<IVDChatInfo> chats);

    /**
     * Unlike setChatList, this adds to the list; autoScroll comes with the added lines.
     */
    void addChatList(boolean autoScroll, List<IVDChatInfo> chats);

    List<IVDChatInfo> getChatList();
}
