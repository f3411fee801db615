/*
 * Checks ActionTextUtil.getActionText with several interaction types, given texts and a missing
 * context, against the text of android.R.string.ok.
 */
package com.dalnerio.biz.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The action text: the config's text for the known interaction types, else the resource default;
 * a fixed text without a context.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionTextUtilTest {
    @Test
    public void fallsBackToTheResourceTextForOtherTypesOrEmptyText() {
        Context context = RuntimeEnvironment.getApplication();
        String fallback = context.getString(android.R.string.ok);

        // Types 1 and 2 return the given text whether the third argument is 0 or 7. Type 3 ignores
        // its text, and type 4 with empty text also falls back to the resource string.
        assertEquals("下载", ActionTextUtil.getActionText(context, 1, 0, "下载", android.R.string.ok));
        assertEquals("打开", ActionTextUtil.getActionText(context, 2, 7, "打开", android.R.string.ok));
        assertEquals(fallback, ActionTextUtil.getActionText(context, 3, 0, "下载", android.R.string.ok));
        assertEquals(fallback, ActionTextUtil.getActionText(context, 4, 0, "", android.R.string.ok));
        // With a null context the result is a fixed text even for type 1, so the given text is not
        // used.
        assertEquals("点击查看", ActionTextUtil.getActionText(null, 1, 0, "下载", android.R.string.ok));
    }
}
