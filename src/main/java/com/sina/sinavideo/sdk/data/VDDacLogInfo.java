/*
 * Carries fcid and vpid strings, a collection of table/key/value subscription entries and a
 * callback that receives a use-time and error-message report.
 */
package com.sina.sinavideo.sdk.data;

import java.util.Collection;

public class VDDacLogInfo {

    public interface LogMediaPlayerCallback {
        public void onLogMediaPlayerReport(String useTime, String errorMessage);
    }

    public static class Subscribe {
        public String table;
        public String key;
        public String value;
    }

    public String fcid;

    public String vpid;

    public Collection<Subscribe> subscribes;

    public LogMediaPlayerCallback callback;
}
