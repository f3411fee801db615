/*
 * Declares the plugin's recording controls: attach a recorder view, start with a token and
 * program, pause, resume, stop, and hear when a recording is over.
 */
package com.sina.sinavideo.coreplayer;

import com.sina.sinavideo.sdk.VDVideoExtListeners;
import com.sina.sinavideo.sdk.data.VDRecorderStruct;
import com.sina.sinavideo.sdk.data.VDRecorderToken;

/**
 * The plugin's recording controls over a recorder view.
 */
public interface IVDRecorderControllerView extends IProxyBase {

    void setRecorderView(IVDRecorderView recorderView);

    void startRecord(VDRecorderToken token, VDRecorderStruct.Program program);

    void resume();

    void pause();

    void stopRecord();

    void setOnRecordOverListener(VDVideoExtListeners.OnVDRecordOverListener l);

    /**
     * The save directory and whether to keep the recording are set apart from starting it.
     */
    String getRecordSaveDirectory();

    void setRecordSaveDirectory(String directory);

    void setSaveRecord(boolean saveRecord);
}
