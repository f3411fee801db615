package com.sina.sinavideo.coreplayer;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A widget that shows the author of a live stream and its viewer count.
 */
public interface ISetWidgetAuthor {

    void setName(String name);

    void setCount(int count);

    /**
     * The profile can be given as a drawable or as a ready view.
     */
    void setProfile(Drawable drawable);

    void setProfileView(View profile);

    void startAutoUpdateCount(String chatid, String token, String url);
}
