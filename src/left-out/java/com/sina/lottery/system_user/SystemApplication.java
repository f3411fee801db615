/*
 * Application subclass that turns off debug logging before base setup and reports whether code is
 * running in the app's main process.
 */
package com.sina.lottery.system_user;

import android.app.ActivityManager;
import android.os.Process;

import com.velnolio.BaseApplication;
import com.velnolio.utils.AppLogger;

import java.util.List;

public class SystemApplication extends BaseApplication{
    @Override
    public void onCreate() {
        // Set before super.onCreate so the base initialization already sees logging off.
        AppLogger.debug = false;
        super.onCreate();
        this.instance = this;
    }

    /**
     * 判断当前进程是否主进程
     */
    @Override
    public boolean isMainProcess() {
        //获取进程管理者
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        //获取正在运行的进程的信息
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();

        //获取包名
        String packageName = getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses) {
            //获取每个进程的包名
            String processName = runningAppProcess.processName;
            int pid = runningAppProcess.pid;

            // Only a process whose name equals the package name counts; a secondary process has a
            // different name and returns false, as does a pid that is not in the list.
            if (pid == myPid && packageName.equals(processName)) {
                return true;
            }
        }
        return false;
    }
}
