/*
 * Shows a bottom-anchored picker dialog of six connection types and reports the chosen index to
 * the host activity. Unlike PickerDialogFragment, the LoopView and the save and cancel labels are
 * found in the view inflated for this dialog. Clicks on the two labels go to this fragment's
 * onClick. The notify_time argument carries a wheel index from 0 to 5, and the listener receives
 * the same index.
 */
package jp.miveza.hamiand1.tver.ui.setting.settingold2;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;

import java.util.ArrayList;
import java.util.List;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.widget.picker.LoopView;

public class PickerSetFragment extends DialogFragment implements View.OnClickListener, TraceFieldInterface {

    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }
    /**
     * Rebuilt by initView each time the dialog is created; its order fixes which index each
     * connection type has.
     */
    List<String> options = new ArrayList<>();
    TextView tvSave, tv_cancel;
    LoopView loopView;

    public static PickerSetFragment newInstance(int notifyTime) {
        PickerSetFragment f = new PickerSetFragment();
        Bundle args = new Bundle();
        args.putInt("notify_time", notifyTime);
        f.setArguments(args);
        return f;
    }

    private OnPickerSaveListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnPickerSaveListener or this cast throws.
        mListener = (OnPickerSaveListener) activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        // The content view is inflated with the application context, while the dialog itself is
        // built on the activity.
        View view = View.inflate(getActivity().getApplicationContext(), R.layout.picker_dialog_fragment, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Taps outside do not close the dialog, so only the save and cancel labels end it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        tvSave = (TextView) view.findViewById(R.id.tv_save);
        tvSave.setOnClickListener(this);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        // initView uses loopView, so it must run after this lookup.
        loopView = (LoopView) view.findViewById(R.id.picker_ui_view);
        initView();
        return dialog;
    }


    public void initView() {
        options.clear();
        options.add("光");
        options.add("ADSL");
        options.add("ケーブルＴＶ");
        options.add("企業内ＬＡＮ");
        options.add("携帯各社の通信回線");
        options.add("モバイルルーター");
        loopView.setItems(options);
        loopView.setNotLoop();
        loopView.setInitPosition(0);
        loopView.setViewPadding(400, 0, 400, 0);
        Bundle args = getArguments();
        if (args != null) {
            // Indexes 0 to 5 select the same wheel position; a missing argument counts as 0, and
            // any other value keeps position 0 set above.
            int notifyTime = args.getInt("notify_time", 0);
            switch (notifyTime) {
                case 0:
                    loopView.setInitPosition(0);
                    break;
                case 1:
                    loopView.setInitPosition(1);
                    break;
                case 2:
                    loopView.setInitPosition(2);
                    break;
                case 3:
                    loopView.setInitPosition(3);
                    break;
                case 4:
                    loopView.setInitPosition(4);
                    break;
                case 5:
                    loopView.setInitPosition(5);
                    break;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so a later save skips the callback.
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        // Dispatches by the clicked view's id; only the two labels wired in onCreateDialog reach
        // this method.
        switch (view.getId()) {
            case R.id.tv_cancel: {
                getDialog().cancel();
                // dismissAllowingStateLoss removes the fragment even if the activity has already
                // saved its state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
                break;
            }
            case R.id.tv_save: {
                if (mListener != null) {
                    int selectedItem = loopView.getSelectedItem();
                    // The position is passed through unchanged, e.g. 4 reports 4 (企業内ＬＡＮ is 3,
                    // モバイルルーター is 5); any position outside 0 to 5 reports 0.
                    int time = 0;
                    switch (selectedItem) {
                        case 0:
                            time = 0;
                            break;
                        case 1:
                            time = 1;
                            break;
                        case 2:
                            time = 2;
                            break;
                        case 3:
                            time = 3;
                            break;
                        case 4:
                            time = 4;
                            break;
                        case 5:
                            time = 5;
                            break;
                    }

                    mListener.pickerCheck(time);
                }
                getDialog().cancel();
                dismissAllowingStateLoss();
                break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public interface OnPickerSaveListener {
        /**
         * Receives the index of the chosen connection type, despite the parameter name.
         */
        void pickerCheck(int time);
    }
}
