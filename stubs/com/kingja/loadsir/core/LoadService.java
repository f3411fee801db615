// Stand-in for LoadSir's LoadService (LoadSir is not served): puts a FrameLayout in the target's place,
// holding the target and, on top, the page of the state shown last.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;

public class LoadService<T> {
    private final FrameLayout loadLayout;
    private final View target;
    private final Callback.OnReloadListener onReloadListener;
    private final HashMap<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private Callback current;

    LoadService(View target, Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.onReloadListener = onReloadListener;
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            parent.addView(loadLayout, index, lp);
        } else if (lp != null) {
            loadLayout.setLayoutParams(lp);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /**
     * Unlike LoadSir, which throws for a Callback not added to its builder and posts the change to
     * the main thread, this stub builds any class by its no-argument constructor and runs on the
     * calling thread.
     */
    public void showCallback(Class<? extends Callback> cls) {
        if (current != null && !(current instanceof SuccessCallback)) {
            current.onDetach();
            loadLayout.removeView(current.getRootView(loadLayout.getContext(), onReloadListener));
        }
        Callback callback = callbacks.get(cls);
        if (callback == null) {
            try {
                callback = cls.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot create " + cls, e);
            }
            callbacks.put(cls, callback);
        }
        current = callback;
        if (callback instanceof SuccessCallback) {
            target.setVisibility(View.VISIBLE);
            return;
        }
        View page = callback.getRootView(loadLayout.getContext(), onReloadListener);
        loadLayout.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        target.setVisibility(callback.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
        callback.onAttach(loadLayout.getContext(), page);
    }
}
