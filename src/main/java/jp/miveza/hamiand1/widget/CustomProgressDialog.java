package jp.miveza.hamiand1.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * A modal loading indicator: a spinner in a transparent, uncancelable dialog.
 */
public class CustomProgressDialog {

    private final Context context;
    private Dialog dialog;

    public CustomProgressDialog(Context context) {
        this.context = context;
    }

    /**
     * Shows the spinner. A second call while it is showing does nothing; nothing is shown for a
     * finishing activity.
     */
    public void showDialog() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.setContentView(new ProgressBar(context));
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Hides the spinner if it is showing.
     */
    public void removeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
