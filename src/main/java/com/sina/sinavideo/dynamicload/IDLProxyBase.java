package com.sina.sinavideo.dynamicload;

/**
 * An API-side object whose core lives in the player plugin: it builds its core when the plugin is
 * ready (install) and drops it when the plugin goes (uninstall).
 */
public interface IDLProxyBase {

    /**
     * Builds the core from the plugin; uninstall drops it again.
     */
    void install();

    void uninstall();
}
