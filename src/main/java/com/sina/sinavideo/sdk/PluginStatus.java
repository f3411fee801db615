/*
 * Plugin load states; each constant carries the last Throwable passed to exception(), and that
 * value is shared by all users.
 */
package com.sina.sinavideo.sdk;

public enum PluginStatus {
    Running, Ready, LoadError, CopyError,OtherError , FirstInstall;
    private Throwable mException = null;
    public PluginStatus exception(Throwable e){
        mException = e;
        return this;
    }
    
    public Throwable getException() {
        return mException;
    }
}
