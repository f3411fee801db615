/*
 * Tells whether the Activity behind a Context is still usable, and treats any context it cannot
 * resolve to an Activity as alive.
 */
package com.sina.lottery.base.picture;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityAliveChecker {

    public static boolean isActivityAlive(Context context) {
        if(context instanceof Activity){
            return !isActivityDone((Activity) context);
        }
        // Unwraps one level of ContextWrapper only, so an Activity nested two wrappers deep is not
        // found and the result is true.
        if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            Context baseContext = contextWrapper.getBaseContext();
            if (baseContext instanceof Activity) {
                return !isActivityDone((Activity) baseContext);
            }
        }
        //不确定，默认存活
        return true;
    }

    private static boolean isActivityDone(Activity activity){
        if(activity == null){
            return true;
        }
        // An Activity counts as done once it is finishing or destroyed, so a closing screen is
        // already reported as not alive.
        return activity.isFinishing() || activity.isDestroyed();
    }
}
