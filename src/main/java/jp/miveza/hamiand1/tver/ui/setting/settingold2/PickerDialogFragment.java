/*
 * Shows a bottom-anchored picker dialog for a lead time of 5, 10, 15 or 30 minutes and reports the
 * choice to the host activity. newInstance stores the current minutes in the arguments. onAttach
 * casts the activity to OnPickerSaveListener and looks up the LoopView in the activity's own view
 * hierarchy. onCreateDialog builds the dialog and calls initView, which fills the wheel and turns
 * minutes into a wheel position. saveClick turns the position back into minutes, passes them to
 * the listener and cancels the dialog.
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

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;

import java.util.ArrayList;
import java.util.List;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.widget.picker.LoopView;

public class PickerDialogFragment extends DialogFragment implements TraceFieldInterface {
    /**
     * Holds the Trace passed in through _nr_setTrace, as TraceFieldInterface requires.
     */
    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }
    LoopView loopView;
    List<String> options = new ArrayList<>();
    private OnPickerSaveListener mListener;
    public static PickerDialogFragment newInstance(int notifyTime) {
        PickerDialogFragment f = new PickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt("notify_time", notifyTime);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnPickerSaveListener or this cast throws; the LoopView
        // is found in the activity's layout, not in the view inflated for the dialog.
        mListener = (OnPickerSaveListener) activity;
        loopView = (LoopView) activity.findViewById(R.id.picker_ui_view);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View view = View.inflate(getActivity(), R.layout.picker_dialog_fragment, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Taps outside the dialog do not close it, so it ends only through cancel.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Bottom gravity with full width makes the dialog a sheet along the bottom edge.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        initView();
        return dialog;
    }

    public void initView() {
        // Clearing first keeps the options at four entries when the dialog is created again.
        options.clear();
        options.add("5分前");
        options.add("10分前");
        options.add("15分前");
        options.add("30分前");
        loopView.setItems(options);
        loopView.setNotLoop();
        loopView.setViewPadding(400, 0, 400, 0);
        loopView.setInitPosition(0);
        Bundle args = getArguments();
        if (args != null) {
            // Maps minutes to a wheel position: 5→0, 10→1, 15→2, 30→3; a missing argument counts
            // as 5, and any other value keeps position 0 set above.
            int notifyTime = args.getInt("notify_time", 5);
            switch (notifyTime) {
                case 5:
                    loopView.setInitPosition(0);
                    break;
                case 10:
                    loopView.setInitPosition(1);
                    break;
                case 15:
                    loopView.setInitPosition(2);
                    break;
                case 30:
                    loopView.setInitPosition(3);
                    break;
            }
        }
    }

    /**
     * Maps a wheel position back to minutes, e.g. position 2 gives 15; any other position reports
     * 5. The dialog is cancelled even when no listener is attached.
     */
    public void saveClick(View view) {
        if (mListener != null) {
            int selectedItem = loopView.getSelectedItem();
            int time = 5;
            switch (selectedItem) {
                case 0:
                    time = 5;
                    break;
                case 1:
                    time = 10;
                    break;
                case 2:
                    time = 15;
                    break;
                case 3:
                    time = 30;
                    break;
            }

            mListener.pickerCheck(time);
        }
        getDialog().cancel();
    }

    public void cacel(View view) {
        getDialog().cancel();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so saveClick skips the callback once the activity is gone.
        mListener = null;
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
         * Receives the chosen lead time in minutes.
         */
        void pickerCheck(int time);
    }
}
