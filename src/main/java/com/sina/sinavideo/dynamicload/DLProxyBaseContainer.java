package com.sina.sinavideo.dynamicload;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.sina.sinavideo.sdk.PluginManager;

import java.lang.ref.WeakReference;

/**
 * A view that holds a core view of the player plugin. It reads its layout attributes, joins the
 * proxy manager, and installs its core at once when the plugin is already ready.
 */
public abstract class DLProxyBaseContainer<T extends DLStaticProxyBase> extends FrameLayout implements IDLProxyBase {

    protected Context context;
    protected WeakReference<Context> mContextRef;
    protected TypedArray typedArray;

    public DLProxyBaseContainer(Context context) {
        this(context, null);
    }

    public DLProxyBaseContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DLProxyBaseContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // The context is also held by a weak reference.
        mContextRef = new WeakReference<Context>(context);
        if (attrs != null) {
            // Called from the constructor, so a subclass override runs before the subclass's own
            // fields are set. Only a view with attributes gets an array; one built in code leaves
            // typedArray null.
            typedArray = obtainStyledAttributes(attrs);
        }
        // Registered before the ready check, so a view built before the plugin loads is installed
        // later through the manager.
        DLProxyManager.getInstance().add(this);
        // When the plugin is already ready the core is installed now.
        if (PluginManager.getIsPluginReady()) {
            install();
        }
    }

    /**
     * A view does not leave the manager by itself; unless this is called, the manager keeps the
     * view and installs it again.
     */
    protected void removeSelfFromProxyManager() {
        DLProxyManager.getInstance().remove(this);
    }

    protected abstract Class<T> getStaticProxyClass();

    protected abstract TypedArray obtainStyledAttributes(AttributeSet attrs);
}
