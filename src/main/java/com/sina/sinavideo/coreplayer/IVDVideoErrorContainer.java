/*
 * Lets an error view pass its retry action to whatever object implements this container.
 */
package com.sina.sinavideo.coreplayer;

public interface IVDVideoErrorContainer {
    
    /*
     * 点击重试按钮
     */
    void clickRetry();
}
