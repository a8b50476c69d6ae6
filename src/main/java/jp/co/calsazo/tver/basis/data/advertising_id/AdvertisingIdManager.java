/*
 * Reads the device advertising ID from Google Play services on a background thread, saves it in
 * settings storage, and passes the result to the caller's listener on the main thread. Each
 * request call starts its own AdvertisingIdRequestTask. The inner task reads the manager's
 * application context, so the manager must be built with one.
 */
package jp.co.calsazo.tver.basis.data.advertising_id;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;

/**
 * 広告IDの取得を担うデータ管理クラス
 */

public class AdvertisingIdManager {
    private static final String TAG = "AdvertisingIdManager";
    private Context applicationContext;

    public AdvertisingIdManager(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * 広告IDの取得要求を行う.
     *
     * @return リクエスト受付結果(true -> 受付完了。false -> 受付失敗)
     */
    public boolean request (AdvertisingIdRequest request, AdvertisingIdManagerListener listener) {
        // 非同期リクエストタスク発行
        new AdvertisingIdRequestTask(request, listener)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Acceptance is reported at once; the outcome of the lookup reaches the caller only
        // through the listener.
        return true;
    }

    private class AdvertisingIdRequestTask extends AsyncTask<Void, Void, AdvertisingIdResponse> {
        private AdvertisingIdRequest request;
        private AdvertisingIdManagerListener listener;

        public AdvertisingIdRequestTask(AdvertisingIdRequest request, AdvertisingIdManagerListener listener) {
            this.request = request;
            this.listener = listener;
        }

        /**
         * Returns null instead of throwing when the ID cannot be read, whether because of an I/O
         * failure or because Play services is missing or needs repair. Each case is logged.
         */
        private AdvertisingIdClient.Info getByApi() {
            try {
                return AdvertisingIdClient.getAdvertisingIdInfo(applicationContext);
            } catch (IOException e) {
                DebugLog.e(TAG, e.getMessage(), e);
            } catch (GooglePlayServicesNotAvailableException e) {
                DebugLog.e(TAG, e.getMessage(), e);
            } catch (GooglePlayServicesRepairableException e) {
                DebugLog.e(TAG, e.getMessage(), e);
            }
            return null;
        }

        @Override
        protected AdvertisingIdResponse doInBackground(Void... params) {
            AdvertisingIdClient.Info info = null;
            info = getByApi();
            SettingLocalStorageManager slsm = SettingLocalStorageManager.getInstance(applicationContext);
            // 広告ID用のSharedPrefの値を更新しておく
            if (info != null) {slsm.saveAdvertisingId(info.getId());}
            // A response is built even when info is null, so the listener gets one holding a null
            // info.
            return new AdvertisingIdResponse(info);
        }

        @Override
        protected void onPostExecute(AdvertisingIdResponse response) {
            super.onPostExecute(response);
            // With no listener nobody is told the result, but the ID has already been saved.
            if (listener == null) {return;}
            if (response == null) {
                listener.onRequestError(request);
            } else {
                listener.onRequestFinish(request, response);
            }
        }
    }
}
