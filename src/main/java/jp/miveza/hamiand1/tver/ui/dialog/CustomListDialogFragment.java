/*
 * Shows a dialog with a custom title view and a tappable list of strings. Tapping a row reports
 * its position to the supplied listener and then closes the dialog. onCreateDialog inflates the
 * layout, writes the title into it and binds the inner adapter. The adapter reads the fragment's
 * items field for every row, so the list passed to the constructor is what appears.
 */
package jp.miveza.hamiand1.tver.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import jp.miveza.hamiand1.R;

public class CustomListDialogFragment extends DialogFragment {

    private List<String> items;
    private String title;
    private DialogInterface.OnClickListener onClickListener;

    public CustomListDialogFragment() {
    }

    /**
     * The title, items and listener are kept only in fields, not in fragment arguments. A fragment
     * rebuilt through the empty constructor therefore has all three null, and its list shows zero
     * rows.
     */
    public CustomListDialogFragment(String title, List<String> items, DialogInterface.OnClickListener onClickListener) {
        this.title = title;
        this.items = items;
        this.onClickListener = onClickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_custom_list, null);
        ((TextView) view.findViewById(R.id.title_text_view)).setText(title);
        ListView listView = view.findViewById(R.id.item_list_view);
        listView.setAdapter(new CenterTextListAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(onClickListener != null) {
                    // The listener gets null as the DialogInterface, plus the tapped row index;
                    // tapping the third row passes 2.
                    onClickListener.onClick(null,position);
                }
                // Runs after the callback, so the dialog closes whether or not a listener was set.
                dismiss();
            }
        });

        builder.setView(view);
        return builder.create();
    }

    class CenterTextListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A count of zero for null items means getView is never asked to index the null list.
            return items != null?items.size():0;
        }

        @Override
        public String getItem(int position) {
            return items != null?items.get(position):null;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so callers must rely on the position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row view the ListView hands back and inflates a new one only
            // when none is given.
            if(convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_list_item, null);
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
