/*
 * Renders interest rows with a name and a checkbox, and keeps each DefaultInterest's checked and
 * disabled flags in step with taps. Tapping a row flips its checkbox, whose listener writes the
 * new state into the model. The row with id "1" also toggles the disabled flag on every other row
 * and redraws the list. After each tap the adapter tells the registered ICheckedListChanged
 * whether any item in the list is checked.
 */
package jp.miveza.hamiand1.tver.ui.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.config.DefaultInterest;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.util.ScreenUtils;

public class TutorialInterestAdapter extends BaseAdapter {
    /**
     * The list is held by reference, not copied, so flag changes made here are visible to whoever
     * passed it in and through getDefaultInterests.
     */
    private List<DefaultInterest> mList;
    private Context mContext;
    private ICheckedListChanged iCheckedListChanged;

    public interface ICheckedListChanged {
        void onListChecked(boolean isChecked);
    }

    public TutorialInterestAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<DefaultInterest> list) {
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


        // The box is neither clickable nor focusable itself, so taps land on the row's click
        // handler, which toggles it.
        viewHolder.mCheckBox.setClickable(false);
        viewHolder.mCheckBox.setFocusable(false);

        DefaultInterest interest = mList.get(position);
        viewHolder.mNameView.setText(interest.getName());
        viewHolder.mNameView.setContentDescription(interest.getName());

        // The listener is replaced before setChecked below, so on a recycled row the state update
        // is written to this position's item and not to the row's previous one.
        viewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mList.get(position).setChecked(isChecked);
            }
        });

        viewHolder.mCheckBox.setChecked(interest.isChecked());
        viewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked is the state before the toggle. Checking item 1 from unchecked marks
                // every other item disabled, and unchecking it enables them again.
                boolean isChecked = interest.isChecked();
                viewHolder.mCheckBox.setChecked(!isChecked);
                // Item "1" disables or re-enables all other items
                if (interest.getId().equals("1")) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (!mList.get(i).getId().equals("1")) {
                            mList.get(i).setDisable(!isChecked);
                        }
                    }
                    notifyDataSetChanged();
                }
                if (iCheckedListChanged != null) {
                    checkListChecked();
                }
            }
        });

        // Disabled rows reject taps and are drawn with a half-transparent box and inactive text
        // color. Both branches set every property, so recycled views do not keep the previous
        // row's look.
        if (interest.isDisable()) {
            viewHolder.mItemView.setEnabled(false);
            viewHolder.mCheckBox.setAlpha((float) 0.5);
            viewHolder.mNameView.setTextColor(mContext.getResources().getColor(R.color.bg_text_inactive));
            viewHolder.mCheckBox.setEnabled(false);
        } else {
            viewHolder.mItemView.setEnabled(true);
            viewHolder.mCheckBox.setEnabled(true);
            viewHolder.mCheckBox.setAlpha((float) 1);
            viewHolder.mNameView.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        return rootView;
    }

    private void checkListChecked() {
        // Reports true to the listener as soon as one checked item is found. With none checked,
        // including an empty list, it reports false.
        boolean isButtonEnable = false;
        for (DefaultInterest interest : mList) {
            if (interest.isChecked()) {
                isButtonEnable = true;
                break;
            }
        }

        if (iCheckedListChanged != null) {
            iCheckedListChanged.onListChecked(isButtonEnable);
        }

    }

    public List<DefaultInterest> getDefaultInterests() {
        return mList;
    }

    class ViewHolder {
        private CheckBox mCheckBox;
        private RelativeLayout mItemView;
        private TextView mNameView;
    }

    public void setCheckedListChanged(ICheckedListChanged checkedListChanged) {
        iCheckedListChanged = checkedListChanged;
    }
}
