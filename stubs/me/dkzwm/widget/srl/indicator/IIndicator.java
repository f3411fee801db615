// Stand-in for SmoothRefreshLayout's position indicator (me.dkzwm.widget.srl, not served), with the
// member names the app's callers use.
package me.dkzwm.widget.srl.indicator;

public interface IIndicator {
    /** Whether the content has left its start position. */
    boolean e0();

    /** The current position. */
    int n();

    /** The offset that starts load-more. */
    int a0();

    /** The current position as a part of the load-more offset. */
    float d();
}
