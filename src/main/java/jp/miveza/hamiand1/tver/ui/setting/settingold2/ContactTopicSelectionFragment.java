/*
 * Shows a single-choice list of contact topics and stores the one the user picks. setData reads
 * the topic list from the inherited tverConfigLocalStorageManager, builds a reordered copy in
 * contactTopics and binds MyAdapter, which reads that field directly. It then preselects the entry
 * equal to the SELECT_FLAG argument. Both that preselection and a row click go through
 * saveSelectItem, which writes the topic to settingLocalStorageManager and marks the row in the
 * adapter so getView draws its check mark.
 */
package jp.miveza.hamiand1.tver.ui.setting.settingold2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;

public class ContactTopicSelectionFragment extends AbsBaseFragment {

    ListView contact_listview;
    MyAdapter adapter;
    /**
     * Display order of topics, shared by the adapter, the click handler and saveSelectItem;
     * positions in the list index into it.
     */
    List<String> contactTopics;

    public static ContactTopicSelectionFragment newInstance(String selectFlag) {
        ContactTopicSelectionFragment f = new ContactTopicSelectionFragment();
        Bundle args = new Bundle();
        args.putString("SELECT_FLAG", selectFlag);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void initView(View view) {
        contact_listview = (ListView) view.findViewById(R.id.contact_listview);
        view.findViewById(R.id.setting_bt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        setData();
    }

    private void setData() {
        String selectFlag = getArguments().getString("SELECT_FLAG");
        List<String> topicList = tverConfigLocalStorageManager.getContactTopic();
        // Display order is stored entries 2, 0, 1, 3, 4, 5, so the stored list needs at least six
        // entries and any beyond the sixth are not shown.
        contactTopics = new ArrayList<>();
        contactTopics.add(topicList.get(2));
        contactTopics.add(topicList.get(0));
        contactTopics.add(topicList.get(1));
        contactTopics.add(topicList.get(3));
        contactTopics.add(topicList.get(4));
        contactTopics.add(topicList.get(5));

        adapter = new MyAdapter(getContext());
        contact_listview.setAdapter(adapter);
        contact_listview.setOnItemClickListener(mLeftListOnItemClick);

        // Position stays 0 when no topic equals selectFlag; a flag equal to stored entry 0 gives
        // display position 1 because of the reordering above.
        int position = 0;
        for(int i =0; i <contactTopics.size(); i ++){
            if(contactTopics.get(i).equals(selectFlag)){
                position = i;
                break;
            }
        }

        // An empty flag leaves nothing checked and nothing saved, but a non-empty flag that
        // matches no topic checks and saves the first displayed topic (stored entry 2).
        if (!selectFlag.isEmpty()) {
            saveSelectItem(position);
        }
    }

    /**
     * Row clicks use the same path as the preselection, so storage and check mark stay in step.
     */
    AdapterView.OnItemClickListener mLeftListOnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            saveSelectItem(position);
            settingLocalStorageManager.saveSelectedTopicOfContact(contactTopics.get(position));
        }
    };

    /**
     * Must run after the adapter is created in setData, because it updates the adapter's selected
     * row.
     */
    private void saveSelectItem(int position){
        settingLocalStorageManager.saveSelectedTopicOfContact(contactTopics.get(position));
        adapter.setSelectItem(position);
        // Invalidating makes the list rebuild its rows, so getView redraws every check mark
        // against the new selectItem.
        adapter.notifyDataSetInvalidated();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_contact_topic;
    }

    /**
     * selectItem starts at -1, which matches no position, so no row is checked until setSelectItem
     * is called.
     */
    private class MyAdapter extends BaseAdapter {
        private int selectItem = -1;
        private LayoutInflater mInflater;

        private MyAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return contactTopics.size();
        }

        @Override
        public Object getItem(int position) {
            return contactTopics.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their ViewHolder in the tag, so findViewById runs only when a row
            // is first inflated.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.activity_contact_topic_item, null);
                holder.topicName = (TextView) convertView.findViewById(R.id.tv_time);
                holder.checkMark = (ImageView) convertView.findViewById(R.id.checkmark);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.topicName.setText(contactTopics.get(position));
            // The checked row shows its mark and fades in over 800 ms; every other row is reset to
            // hidden mark and transparent background, needed because a recycled row may carry the
            // previous selection's state.
            if (position == selectItem) {
                holder.checkMark.setVisibility(View.VISIBLE);
                AlphaAnimation aa = new AlphaAnimation(0.0f, 3.0f);
                aa.setDuration(800);
                convertView.setAnimation(aa);
            } else {
                holder.checkMark.setVisibility(View.GONE);
                convertView.setBackgroundColor(0x00000000);
            }
            return convertView;
        }

        private void setSelectItem(int selectItem) {
            this.selectItem = selectItem;
        }
    }

    /**
     * Caches a row's two child views; it is attached to the row through setTag.
     */
    private final class ViewHolder {
        private TextView topicName;
        private ImageView checkMark;
    }
}
