package com.igexin.sdk.message;

/**
 * Stand-in for the GeTui push SDK (com.igexin.sdk, not served by any registry). No push server is
 * reached: the result of an SDK command.
 */
public class GTCmdMessage {
    private int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
