/*
 * Looks up the advertising id info off the main thread and yields null on any failure.
 */
package jp.co.zenneno.videoplayerlib.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * 広告IDの取得用のタスク。取得できなかったときは null を返す。
 */
public class GetAdvertisingInfoTask extends AsyncTask<Context, Void, AdvertisingIdClient.Info> {

    @Override
    protected AdvertisingIdClient.Info doInBackground(Context... contexts) {
        // Without a usable context, no lookup is made.
        if (contexts == null || contexts.length == 0 || contexts[0] == null) {
            return null;
        }
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(contexts[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
