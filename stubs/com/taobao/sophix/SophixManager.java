package com.taobao.sophix;

/**
 * Stand-in for the Sophix hot-fix SDK (com.taobao.sophix, not served by any registry). No patch
 * server is reached: asking for a new patch finds none and loads nothing.
 */
public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
    }
}
