/*
 * Shows a no-network dialog whenever a received broadcast finds the network state at 0, using the
 * main tab activity held in a static field as the dialog's context.
 */
package jp.miveza.hamiand1.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.util.IntenetUtil;
import jp.miveza.hamiand1.widget.CustomDialog;

public class NetWorkChangeBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {

        int status = IntenetUtil.getNetworkState(context);
        // 0: no network connection
        if(status==0) {
            showDialog();
        }


    }

    /**
     * Nothing is shown when no main tab activity is held, and both button callbacks are empty, so
     * the dialog only informs.
     */
    private void showDialog() {
        Context context = MainTabActivity.mainTabActivity;
        if(context!=null) {
            CustomDialog.showRadioDialog(context, context.getString(R.string.no_network_connection_message), new CustomDialog.DialogClickListener() {
                @Override
                public void confirm() {
                }

                @Override
                public void cancel() {

                }
            });
        }
    }
}
