package jp.co.zenneno.videoplayerlib.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * メッセージとOKボタンだけのダイアログ
 */
public class MessageDialogFragment extends DialogFragment {

    private static final String TAG = "MessageDialogFragment";
    private static final String BUNDLE_KEY_MESSAGE = "bundle_key_message";

    private DialogInterface.OnClickListener listener = null;

    /**
     * ダイアログを表示する
     *
     * @param activity アクティビティ (null なら何もしない)
     * @param message  メッセージ
     * @param listener OKボタンのリスナー
     */
    public static void show(Activity activity, String message, DialogInterface.OnClickListener listener) {
        if (activity == null || activity.isFinishing()) return;
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_MESSAGE, message);
        fragment.setArguments(args);
        fragment.listener = listener;
        // The listener can't be saved in a bundle, so the fragment is kept across recreation.
        fragment.setRetainInstance(true);
        fragment.setCancelable(false);
        fragment.show(activity.getFragmentManager(), TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String message = getArguments() != null ? getArguments().getString(BUNDLE_KEY_MESSAGE) : null;
        return new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .create();
    }

    @Override
    public void onDestroyView() {
        // Kept across recreation, the fragment must not be removed by the old dialog's dismissal.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }
}
