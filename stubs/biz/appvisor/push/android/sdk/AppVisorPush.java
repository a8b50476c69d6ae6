// Stand-in for the AppVisor Push SDK (biz.appvisor.push.android.sdk), which no registry serves.
// It registers with no push service; it keeps the receive setting the app passes.
package biz.appvisor.push.android.sdk;

import android.content.Context;

public class AppVisorPush {
    private static AppVisorPush instance;
    private boolean pushReceiveStatus;

    public static synchronized AppVisorPush sharedInstance() {
        if (instance == null) {
            instance = new AppVisorPush();
        }
        return instance;
    }

    public void setAppInfor(Context context, String appId, boolean isDebug) {
    }

    public boolean getPushRecieveStatus() {
        return pushReceiveStatus;
    }
}
