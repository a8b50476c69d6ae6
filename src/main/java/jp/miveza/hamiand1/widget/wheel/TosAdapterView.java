package jp.miveza.hamiand1.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A view group whose rows come from an Adapter and which keeps one row selected, reporting the
 * selection to an OnItemSelectedListener (the wheel pickers' base).
 */
public abstract class TosAdapterView<T extends Adapter> extends ViewGroup {

    /** Told which row is selected whenever the selection settles on a row. */
    public interface OnItemSelectedListener {
        void onItemSelected(TosAdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(TosAdapterView<?> parent);
    }

    private OnItemSelectedListener onItemSelectedListener;

    public TosAdapterView(Context context) {
        super(context);
    }

    public TosAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Reports the row at position (its view is null when it is not laid out), or no selection. */
    protected void fireSelection(int position, View view) {
        if (onItemSelectedListener == null) {
            return;
        }
        T adapter = getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            onItemSelectedListener.onNothingSelected(this);
        } else {
            onItemSelectedListener.onItemSelected(this, view, position, adapter.getItemId(position));
        }
    }
}
