// Stand-in for LoadSir's entry point (LoadSir is not served): register wraps a view in a LoadService.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {
    private static final LoadSir DEFAULT = new LoadSir();

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    public <T> LoadService<T> register(View target, Callback.OnReloadListener onReloadListener) {
        return new LoadService<>(target, onReloadListener);
    }
}
