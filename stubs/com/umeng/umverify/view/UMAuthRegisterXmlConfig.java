package com.umeng.umverify.view;

/**
 * Stand-in for the one-key login SDK (com.umeng.umverify, not served by any registry): a layout
 * the app lays over the auth page.
 */
public class UMAuthRegisterXmlConfig {
    private int layoutId;
    private UMAbstractPnsViewDelegate delegate;

    public int getLayoutId() {
        return layoutId;
    }

    public UMAbstractPnsViewDelegate getDelegate() {
        return delegate;
    }

    public static class Builder {
        private final UMAuthRegisterXmlConfig config = new UMAuthRegisterXmlConfig();

        public Builder setLayout(int layoutId, UMAbstractPnsViewDelegate delegate) {
            config.layoutId = layoutId;
            config.delegate = delegate;
            return this;
        }

        public UMAuthRegisterXmlConfig build() {
            return config;
        }
    }
}
