/*
 * Broadcast receiver that logs each broadcast it gets and then re-registers on-air alerts by
 * calling Utils.registerOnAirAlert with the receiving context.
 */
package jp.miveza.hamiand1.tver.ui.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.miveza.hamiand1.util.Utils;

/**
 * 起動時に呼ばれる
 * 番組アラート登録一覧を取得し、登録のリクエストをかける（初回）
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.d("TVer's BootReceiver", "onReceive");
        Utils.registerOnAirAlert(context);
    }
}
