/*
 * Base for dialog fragments that show with no title in the R.style.BottomDialog style and a
 * centered window. Subclasses are shown through show(FragmentManager), which adds the fragment
 * synchronously under its class name, at most once. It also holds a Trace reference that
 * _nr_setTrace assigns.
 */
package jp.miveza.hamiand1.tver.ui.search.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;

import jp.miveza.hamiand1.R;

public class BaseDialogFragment extends DialogFragment implements TraceFieldInterface {
    protected static final String VALUES = "values";

    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle must come before super.onCreateDialog, because the dialog is built with the
        // theme stored here; calling it later would not style this dialog.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point the dialog and its window exist, so their attributes can be read, changed
        // to centered gravity, and written back.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
    }

    public void show(final FragmentManager fm) {
        if (fm == null) {
            return;
        }

        // An already-attached fragment returns early, so repeated calls do not add it a second
        // time.
        if (isAdded()) {
            return;
        }

        // The class name serves as the tag. commitNowAllowingStateLoss performs the add
        // immediately and does not throw after the host's state has been saved.
        fm.beginTransaction().add(this, getClass().getName()).commitNowAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
