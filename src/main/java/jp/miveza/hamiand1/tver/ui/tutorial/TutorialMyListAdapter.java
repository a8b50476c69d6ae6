/*
 * Renders talent or program rows, chosen by the group type passed to the constructor, each with a
 * name and a checkbox showing the item's checked flag. Tapping a row hands the group type and the
 * item to the registered OnItemClickListener and then flips the checkbox on screen. The adapter
 * itself never changes the item's checked flag; keeping the model in step is left to that
 * listener.
 */
package jp.miveza.hamiand1.tver.ui.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.config.DefaultProgram;
import jp.co.calsazo.tver.basis.model.config.DefaultTalent;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.util.ScreenUtils;

public class TutorialMyListAdapter<DataModel> extends BaseAdapter {
    private List<? extends DataModel> mList;
    private Context mContext;
    private OnItemClickListener mListener;

    /**
     * Decides how list elements are cast in getView: GROUP_TALENT as DefaultTalent and
     * GROUP_PROGRAM as DefaultProgram. A list of any other element type causes a
     * ClassCastException.
     */
    private int mGroupType;
    public static int GROUP_TALENT = 0;
    public static int GROUP_PROGRAM = 1;

    public interface OnItemClickListener<DataModel> {
        void onItemClick(int group, DataModel item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public TutorialMyListAdapter(Context context, int groupType) {
        this.mContext = context;
        this.mGroupType = groupType;
    }

    /**
     * The list is stored by reference and rows read it on every getView, so later changes to its
     * elements show after notifyDataSetChanged.
     */
    public void setData(List<? extends DataModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View rootView;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            rootView = LayoutInflater.from(mContext).inflate(R.layout.activity_guide_list_item, null);
            ScreenUtils.initScale(rootView);
            viewHolder.mNameView = rootView.findViewById(R.id.tv_name);
            viewHolder.mItemView = rootView.findViewById(R.id.relativeLayout2);
            viewHolder.mCheckBox = rootView.findViewById(R.id.item_cb);

            rootView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            rootView = convertView;
        }

        // The box is neither clickable nor focusable, so taps reach the row's click handler
        // instead of the box.
        viewHolder.mCheckBox.setClickable(false);
        viewHolder.mCheckBox.setFocusable(false);

        // With a group type that matches neither constant, neither branch runs and a recycled row
        // keeps its earlier name and check state.
        if (mGroupType == GROUP_TALENT) {
            DefaultTalent defaultTalent = (DefaultTalent) mList.get(position);
            viewHolder.mNameView.setText(defaultTalent.getName());
            viewHolder.mNameView.setContentDescription(defaultTalent.getName());

            viewHolder.mCheckBox.setChecked(defaultTalent.isChecked());
        } else if (mGroupType == GROUP_PROGRAM) {
            DefaultProgram defaultProgram = (DefaultProgram) mList.get(position);
            viewHolder.mNameView.setText(defaultProgram.getName());
            viewHolder.mNameView.setContentDescription(defaultProgram.getName());

            viewHolder.mCheckBox.setChecked(defaultProgram.isChecked());
        }

        viewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing, not even toggling the checkbox. Position
                // is captured on each bind, so a recycled row reports the item it currently shows.
                if (mListener != null) {
                    mListener.onItemClick(mGroupType, mList.get(position));
                    viewHolder.mCheckBox.setChecked(!viewHolder.mCheckBox.isChecked());
                }
            }
        });
        return rootView;
    }

    class ViewHolder {
        private CheckBox mCheckBox;
        private RelativeLayout mItemView;
        private TextView mNameView;
    }

}
