/*
 * A two-button confirmation dialog: newInstance stores title and subtitle in the fragment
 * arguments, onCreate reads them back, and onCreateView puts them into the onair_dialog layout.
 * The click listener lives in a static field shared by every instance; newInstance sets it,
 * onAttach replaces it with the host activity when that activity implements the interface, and
 * onDetach clears it only if it still points at that activity. OK reports true to the listener,
 * and every click ends by dismissing the dialog.
 */
package jp.miveza.hamiand1.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.listener.OnAirAlertDialogOnClickListener;
import jp.miveza.hamiand1.tver.ui.search.dialog.BaseDialogFragment;

public class OnAirAlertDialogFragment extends BaseDialogFragment implements View.OnClickListener{
    public static final String ALERT_TITLE = "title";
    public static final String ALERT_SUBTITLE = "subtitle";

    private String title;
    private String subTitle;

    private static OnAirAlertDialogOnClickListener onClickListener;


    public static OnAirAlertDialogFragment newInstance(String title, String subtitle, OnAirAlertDialogOnClickListener onClickListener){
        OnAirAlertDialogFragment fragment = new OnAirAlertDialogFragment();
        Bundle args = new Bundle();
        args.putString(ALERT_TITLE,title);
        args.putString(ALERT_SUBTITLE,subtitle);
        // The fragment framework keeps arguments across recreation, unlike the listener, which is
        // held only in the static field.
        fragment.setArguments(args);

        OnAirAlertDialogFragment.onClickListener = onClickListener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null){
            title = args.getString(ALERT_TITLE);
            subTitle = args.getString(ALERT_SUBTITLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnAirAlertDialogOnClickListener) {
            onClickListener = (OnAirAlertDialogOnClickListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Identity comparison leaves a listener passed to newInstance in place when it is not the
        // detaching activity.
        if (onClickListener == getActivity()) {
            onClickListener = null;
        }
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.onair_dialog, container, false);
        TextView title = (TextView) rootView.findViewById(R.id.title);
        TextView subTitle = (TextView) rootView.findViewById(R.id.subtitle);
        TextView ok = (TextView)rootView.findViewById(R.id.ok);
        TextView cancel = (TextView)rootView.findViewById(R.id.cancel);
        title.setText(this.title);
        subTitle.setText(this.subTitle);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            // Cancel has no case, so it only dismisses; the listener is never called with false
            // here.
            case R.id.ok:{
                if (onClickListener != null) {
                    onClickListener.dialogOnClick(true);
                }
                break;
            }
        }
        dismiss();
    }
}
