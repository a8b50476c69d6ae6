/*
 * Decides when the redirect to the stored DMP URL is due, and performs it. checkCallRedirection
 * compares the stored last-redirect time with a frequency in days taken from config.
 * callDmpRedirection opens the URL, with the hyphenated API UUID appended, in an external viewer
 * and then saves the time that the next check reads.
 */
package jp.co.calsazo.tver.basis.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Date;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;

/**
 * DMP共通処理
 */
public class DmpUtils {
    private static final String TAG = DmpUtils.class.getSimpleName();

    // DMPリダイレクトを呼ぶか判定する
    public static boolean checkCallRedirection(Context context) {
        if (context == null) return false;

        // Configから値を取得する
        TverConfigLocalStorageManager configStorageManager = TverConfigLocalStorageManager.getInstance(context);
        String strDmpFrequency = configStorageManager.getDmpRedirectFrequency();

        // 設定から値を取得する
        SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(context);
        long dmpTime = settingLocalStorageManager.getDmpLastRedirectTime();

        // 頻度を判定
        if (strDmpFrequency != null) {
            // Casting to long before multiplying keeps a frequency such as 30 days (2,592,000,000
            // ms, above the int maximum) from overflowing. A non-numeric value throws
            // NumberFormatException to the caller.
            long dmpFrequency = (long) Integer.parseInt(strDmpFrequency) * 24 * 60 * 60 * 1000;
            DebugLog.d(TAG, "dmpDateTime: " + dmpTime);
            DebugLog.d(TAG, "frequency: " + dmpFrequency);

            // The redirect is due when no time is stored (0 or less), when the frequency is 0, or
            // when the last time plus the frequency is now or past. With frequency "7" and a
            // redirect eight days ago, this returns true.
            if (dmpTime <= 0 || dmpFrequency == 0 || dmpTime + dmpFrequency - new Date().getTime() <= 0) {
                return true;
            }

        }

        // Also reached when the frequency setting is missing, so a null setting means the redirect
        // is never due.
        return false;
    }

    // DMPRedirectionを呼ぶ
    public static void callDmpRedirection(Activity activity) {
        if (activity == null) {
            return;
        }

        TverConfigLocalStorageManager configStorageManager = TverConfigLocalStorageManager.getInstance(activity);
        SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(activity);

        try {
            // UUID
            String uuid = settingLocalStorageManager.getTverApiUUID();
            if (uuid == null || "".equals(uuid))
                return;
            StringBuilder ts = new StringBuilder(uuid);
            // Each index counts the hyphens already inserted, turning 32 characters into the
            // 36-character 8-4-4-4-12 form. An id shorter than 20 characters makes an insert
            // throw; the catch logs it and no redirect happens.
            ts.insert(8, "-");
            ts.insert(13, "-");
            ts.insert(18, "-");
            ts.insert(23, "-");
            uuid = ts.toString();

            // Url
            String url = configStorageManager.getDmpRedirectUrl() + uuid;

            // URLを外部で開く
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // The time is saved only after startActivity returns. If no activity handles the URL,
            // the exception skips the save and the next check still finds the redirect due.
            activity.startActivity(intent);

            // 最終実行時間を保存する
            settingLocalStorageManager.saveDmpLastRedirectTime(new Date().getTime());
        } catch (Exception e) {
            DebugLog.e("", "dmp error", e);
        }
    }
}
