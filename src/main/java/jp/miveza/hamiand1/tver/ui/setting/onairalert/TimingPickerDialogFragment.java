/*
 * Shows a wheel picker of strings in a dialog and reports the chosen index to a listener when the
 * user saves. newInstance puts the items and starting index in the arguments and sets the listener
 * directly. onCreate reads the arguments back, and onCreateView binds them to the WheelView. Each
 * wheel selection overwrites position; save passes the last one to the listener, while cancel
 * closes without reporting.
 */
package jp.miveza.hamiand1.tver.ui.setting.onairalert;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.search.dialog.BaseDialogFragment;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.widget.wheel.TosAdapterView;
import jp.miveza.hamiand1.widget.wheel.TosGallery;
import jp.miveza.hamiand1.widget.wheel.WheelView;

public class TimingPickerDialogFragment extends BaseDialogFragment implements View.OnClickListener, TosAdapterView.OnItemSelectedListener {

    TextView tvSave;
    TextView tvCancel;

    private static final String BUNDLE_KEY_ITEMS = "items";
    private static final String BUNDLE_KEY_POSITION = "position";
    /**
     * Held only in this field, not in the arguments, so a dialog recreated by the system has no
     * listener and save then just closes it.
     */
    private OnItemSelectedListener listener;
    private ArrayList<String> items;
    /**
     * Starts as the argument index, then follows every wheel selection; this is the value save
     * reports.
     */
    private int position;

    public static TimingPickerDialogFragment newInstance(OnItemSelectedListener listener, ArrayList<String> items, int position) {
        final TimingPickerDialogFragment dialog = new TimingPickerDialogFragment();
        final Bundle args = new Bundle();
        args.putStringArrayList(BUNDLE_KEY_ITEMS, items);
        args.putInt(BUNDLE_KEY_POSITION, position);
        dialog.setArguments(args);
        dialog.setOnItemSelectedListener(listener);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            items = args.getStringArrayList(BUNDLE_KEY_ITEMS);
            position = args.getInt(BUNDLE_KEY_POSITION);
        } else {
            // Without arguments the wheel is empty and position stays 0.
            items = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_picker_timing, container, false);
        final WheelView wheelView = (WheelView) view.findViewById(R.id.picker_ui_view);
        wheelView.setAdapter(new PickerAdapter(items));
        wheelView.setOnItemSelectedListener(this);
        wheelView.setSelection(position);
        //dialog
        tvSave=(TextView)view.findViewById(R.id.tv_save);
        tvCancel=(TextView)view.findViewById(R.id.tv_cancel);
        tvSave.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        return view;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Save reports position, then closes; cancel closes without reporting, so the caller keeps
        // its previous choice.
        switch (v.getId()) {
            case R.id.tv_save:
                //保存
                notifySelected();
                getDialog().cancel();
                break;
            case R.id.tv_cancel:
                //キャンセル
                getDialog().cancel();
                break;
        }
    }

    private void notifySelected() {
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
        this.position = position;
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {

    }

    /**
     * Turns each string into a centred row 25dp high with 20dp black text, reusing a recycled
     * TextView when the wheel supplies one. A null list counts as empty, and getItem returns null
     * for an index past the end.
     */
    public class PickerAdapter extends BaseAdapter {
        List<String> entities = new ArrayList<>();

        public PickerAdapter(List<String> list) {
            this.entities = list;
        }


        @Override
        public int getCount() {
            if (entities == null) {
                return 0;
            }
            return entities.size();
        }

        @Override
        public String getItem(int position) {
            if (entities == null || position >= entities.size()) return null;
            return entities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView v;
            if (convertView == null) {
                v = new TextView(parent.getContext());
                v.setLayoutParams(new TosGallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dp(25)));
                v.setGravity(Gravity.CENTER);
                v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
                v.setTextColor(Color.BLACK);
            } else {
                v = (TextView) convertView;
            }

            // Past the end of the list, a recycled row keeps its old text.
            if (position < entities.size()) {
                v.setText(entities.get(position));
            }
            return v;
        }
    }
    /**
     * Receives the index of the row shown on the wheel when the user saves.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
