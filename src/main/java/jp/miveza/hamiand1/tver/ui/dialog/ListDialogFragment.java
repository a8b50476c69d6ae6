/*
 * Shows a standard AlertDialog list of strings under a title, with each row drawn by an inner
 * adapter from its own row layout. Taps go to the supplied DialogInterface listener along with the
 * row index. The title and items can be changed through setters, and onCreateDialog reads both
 * fields when it builds the dialog.
 */
package jp.miveza.hamiand1.tver.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import jp.miveza.hamiand1.R;

public class ListDialogFragment extends DialogFragment {
    private List<String> items;
    private String title;
    private DialogInterface.OnClickListener onClickListener;

    private Context context;

    /**
     * Starts with an empty list and no title or listener, so the dialog opens with no rows instead
     * of meeting a null list.
     */
    public ListDialogFragment() {
        this(null, new ArrayList<>(), null);
    }

    public ListDialogFragment(String title, List<String> items, DialogInterface.OnClickListener onClickListener) {
        this.title = title;
        this.items = items;
        this.onClickListener = onClickListener;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);

        String[] strings = null;
        if(items != null) {
            strings = items.toArray(new String[0]);
        }
        // With a null items field there is no array, and the method returns null instead of a
        // dialog.
        if(strings == null) {
            return null;
        }
        // Both calls register the same listener, which receives the dialog and the index of the
        // tapped row.
        builder.setItems(strings, onClickListener)
                .setAdapter(new ListDialogAdapter(), onClickListener);

        return builder.create();
    }

    /**
     * The new list is picked up the next time onCreateDialog builds the dialog.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    /**
     * Read by onCreateDialog, so it applies to the next dialog that method builds.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    class ListDialogAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Zero rows for a null list keeps getView from indexing it.
            return items != null?items.size():0;
        }

        @Override
        public Object getItem(int position) {
            return items != null?items.get(position):null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when the ListView offers no recycled view to reuse.
            if(convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_list_item, null);
            }

            ((TextView)convertView.findViewById(R.id.item_text_view)).setText(items.get(position));
            return convertView;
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
}
