/*
 * Static helpers that show an error dialog through CustomDialog.showRadioDialog. The shorter
 * overloads take the title and the no-network message from string resources and pass them to the
 * four-argument form, which shows the dialog.
 */
package jp.miveza.hamiand1.tver.ui.tutorial;

import android.content.Context;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.widget.CustomDialog;

public class ErrorDialogUtil {

    public static void showErrorDialog(Context Util,
                                       DataResponse res,
                                       CustomDialog.DialogClickListener listener) {
        // A null context shows nothing.
        if (Util == null) {
            return;
        }

        String title = Util.getResources().getString(R.string.ok);
        String summary = Util.getResources().getString(R.string.no_network_connection_message);

        ErrorDialogUtil.showErrorDialog(Util,
                title,
                summary,
                listener);
    }

    public static void showErrorDialog(Context Util, CustomDialog.DialogClickListener listener) {
        // The null argument resolves to the DataResponse overload, so the same default texts are
        // used.
        showErrorDialog(Util, null, listener);
    }

    public static void showErrorDialog(Context Util, String title, String summary, CustomDialog.DialogClickListener listener){
        if (Util == null) {
            return;
        }

        // A null listener is replaced by one whose callbacks do nothing, so CustomDialog always
        // receives a listener.
        if (listener == null) {
            listener = new CustomDialog.DialogClickListener() {
                @Override
                public void cancel() {

                }

                @Override
                public void confirm() {

                }
            };
        }

        CustomDialog.showRadioDialog(Util, title, summary, listener);
    }
}
