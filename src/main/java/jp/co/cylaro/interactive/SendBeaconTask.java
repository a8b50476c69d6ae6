/*
 * Captures one beacon's data when it is built: the passed options are moved into a 15-slot array,
 * the current Unix seconds go into slot 10, and the device uptime, the given offset and the server
 * time are stored for run.
 */
package jp.co.cylaro.interactive;

import android.os.SystemClock;

class SendBeaconTask implements Runnable {
    private static final String TAG = "SendBeaconTask";
    protected String[] vrOpt = new String[15];
    protected long oldTime;
    protected long newTime;
    protected long serverUnixTime;
    protected String appName;
    protected String tagUrl;
    protected String vrTagId1;
    protected String vrTagId2;
    protected String eventName;
    protected String mId;

    public SendBeaconTask(String vrTagId1, String vrTagId2, String tagUrl, String appName, String[] option, String eventName, String mId, long timeOffset, long serverUnixTime) {
        this.tagUrl = tagUrl;
        this.vrTagId1 = vrTagId1;
        this.vrTagId2 = vrTagId2;
        this.appName = appName;
        this.eventName = eventName;
        this.mId = mId;

        // Copies every option except the last and nulls each copied source slot, so option must
        // have at most 16 entries; with 12 entries, indexes 0 to 10 are copied.
        for (int i = 0; i < option.length - 1; i++) {
            vrOpt[i] = option[i];
            option[i] = null;
        }
        long time = System.currentTimeMillis() / 1000;

        // Slot 10 is always overwritten here, replacing any option copied into it.
        vrOpt[10] = String.valueOf(time);

        newTime = SystemClock.elapsedRealtime();

        oldTime = timeOffset;
        this.serverUnixTime = serverUnixTime;
    }

    @Override
    public void run() {

    }
}
