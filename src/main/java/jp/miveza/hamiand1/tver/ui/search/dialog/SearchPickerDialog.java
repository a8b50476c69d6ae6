/*
 * Shows a titled wheel picker over a list of entities, starting at a given index. Each wheel
 * selection overwrites currentPosition. Pressing OK hands that index to the caller's listener and
 * sends a tracking event. Any click on cancel or OK dismisses the dialog. The listener, title,
 * list and start index are set directly in fields by newInstance rather than through arguments, so
 * the dialog has to be created through that method.
 */
package jp.miveza.hamiand1.tver.ui.search.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.List;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.bean.SearchPickerEntity;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.widget.wheel.TosAdapterView;
import jp.miveza.hamiand1.widget.wheel.TosGallery;
import jp.miveza.hamiand1.widget.wheel.WheelView;

public class SearchPickerDialog extends BaseDialogFragment implements
        View.OnClickListener, TosAdapterView.OnItemSelectedListener {

    /**
     * This holds the caller's start index until the wheel reports a selection. OK reports whatever
     * value it holds at that moment.
     */
    private int currentPosition = 0;
    OnItemClickListener onItemClickListener;
    List<SearchPickerEntity> entities;
    String title;


    /**
     * The values are stored without copying or checks. A null list simply gives a wheel with no
     * items.
     */
    public static SearchPickerDialog newInstance(OnItemClickListener onItemClickListener, int currentPosition,
                                            String title, List<SearchPickerEntity> entities) {
        SearchPickerDialog dialog = new SearchPickerDialog();
        dialog.onItemClickListener = onItemClickListener;
        dialog.currentPosition = currentPosition;
        dialog.title = title;
        dialog.entities = entities;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.dialog_picker_search, container, false);

        // set title
        TextView textView = dialogView.findViewById(R.id.dialog_title);
        textView.setText(title);

        // button
        dialogView.findViewById(R.id.cancel).setOnClickListener(this);
        dialogView.findViewById(R.id.ok).setOnClickListener(this);

        // picker show item number value
        WheelView wheelView = dialogView.findViewById(R.id.number_view);
        SearchPickerAdapter adapter = new SearchPickerAdapter(this.entities);
        wheelView.setAdapter(adapter);
        wheelView.setOnItemSelectedListener(this);

        // The selection is applied after the adapter and listener are attached. For example, a
        // start index of 2 opens the wheel on the third entity.
        wheelView.setSelection(currentPosition);

        return dialogView;
    }

    @Override
    public void onClick(View view) {
        // A position is reported only for OK and only when a listener exists. Cancel, like any
        // other click, just falls through to dismiss.
        if (view.getId() == R.id.ok) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(currentPosition);

                // The event name is a fixed prefix followed by the dialog's title.
                Repro.track("【画面】番組一覧_切り替え_" + title);
            }
        }
        dismiss();
    }

    @Override
    public void onItemSelected(TosAdapterView<?> adapterView, View view, int position, long l) {
        currentPosition = position;
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> adapterView) {

    }

    public class SearchPickerAdapter extends BaseAdapter {

        /**
         * The constructor replaces this empty list with the one passed in, which may be null. The
         * null checks in the methods below cover that case.
         */
        List<SearchPickerEntity> entities = new ArrayList<>();

        public SearchPickerAdapter(List<SearchPickerEntity> entities) {
            this.entities = entities;
        }

        @Override
        public int getCount() {
            return this.entities == null ? 0 : this.entities.size();
        }

        @Override
        public SearchPickerEntity getItem(int position) {
            // Returns null instead of throwing when the list is null or the position is at or
            // beyond its size.
            return this.entities == null || position >= this.entities.size() ? null : this.entities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            TextView textView;
            // Only a new view gets full-width, 25 dp high layout params and centered 20 dp black
            // text. A recycled view keeps those settings and only gets new text.
            if (convertView == null) {
                textView = new TextView(parent.getContext());
                textView.setLayoutParams(new TosGallery.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        UIUtil.dp( 25)));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                textView.setTextColor(Color.BLACK);
            } else {
                textView = (TextView) convertView;
            }

            if (this.entities != null && position < this.entities.size()) {
                textView.setText(this.entities.get(position).getLabel());

                // isAdded guards the getResources call, which needs the fragment to be attached.
                if (SearchPickerDialog.this != null && SearchPickerDialog.this.isAdded()) {
                    textView.setTextColor(getResources().getColor(R.color.black));
                }
            }


            return textView;
        }
    }

    /**
     * Receives the list index selected on the wheel at the time OK is pressed.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

}
