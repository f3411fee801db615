/*
 * Checks ParamSigner's MD5 signature over parameter values, and LastModifiedStore's storage of
 * Last-Modified strings under separate keys in the application context.
 */
package com.sina.lottery.base.http;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ParamSignerTest {

    @Test
    public void signsTheValuesInKeyOrder() {
        HashMap<String, String> params = new HashMap<>();
        // Inserted as b then a, so the expected digest shows the values are ordered by key and not
        // by the map's own order.
        params.put("b", "2");
        params.put("a", "1");
        // MD5 of "1|2": the keys are left out, the values joined in the order of their keys.
        assertEquals("b2595e9d5aa0b6f0be8f792ac7b8547a", ParamSigner.buildSignature(params));
    }

    @Test
    public void trimsValuesAndSignsNullAsEmpty() {
        // Covers a value with surrounding spaces, a null in the middle and an empty list; the
        // expected digests pin how each of these is joined.
        assertEquals("e6fbce8028f60aa19bc41c6a6488fa6d", ParamSigner.joinAndSign(Arrays.asList(" a ", null, "c")));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", ParamSigner.joinAndSign(Collections.<String>emptyList()));
    }

    @Test
    public void lastModifiedIsKeptPerKey() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // A key that was never saved reads back as an empty string, not null.
        assertEquals("", LastModifiedStore.getLastModified(context, "k1"));
        LastModifiedStore.saveLastModified(context, "k1", "Tue, 01 Dec 2026 10:00:00 GMT");
        // A second key is saved before the first is read back, which shows that saving one key
        // doesn't overwrite another.
        LastModifiedStore.saveLastModified(context, "k2", "Wed, 02 Dec 2026 10:00:00 GMT");
        assertEquals("Tue, 01 Dec 2026 10:00:00 GMT", LastModifiedStore.getLastModified(context, "k1"));
        assertEquals("Wed, 02 Dec 2026 10:00:00 GMT", LastModifiedStore.getLastModified(context, "k2"));
    }
}
