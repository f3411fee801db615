// Stand-in for SmoothRefreshLayout's refreshing listener adapter (me.dkzwm.widget.srl, not served),
// under the name the app's callers use: a() is the refresh, onLoadingMore() the load-more.
package me.dkzwm.widget.srl;

public abstract class c_2 {
    /** Refreshing. */
    public void a() {
    }

    public void onLoadingMore() {
    }
}
