/*
 * Supplies rows for an Android list that shows area names. getCount and getItem read the list
 * given to the constructor. getView inflates a row only when no recycled view is offered and
 * caches its text view in a holder kept as the view's tag, so later binds only set the name.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Area;
import jp.miveza.hamiand1.R;

public class AreaSettingListAdapter extends BaseAdapter {

    private List<Area> areaData;
    private Context context;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row can be reused, so one is inflated and its holder stored
        // as the tag; otherwise the stored holder is read back, avoiding another findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.area_setting_list_item, null);

            holder.areaNameTextView = convertView.findViewById(R.id.tv_area);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.areaNameTextView.setText(areaData.get(position).getName());

        return convertView;
    }

    public AreaSettingListAdapter(Context context, List<Area> areaData){
        this.areaData = areaData;
        this.context = context;
    }

    @Override
    public int getCount() {
        return areaData != null ? areaData.size() : 0;
    }

    @Override
    public Area getItem(int position) { return areaData != null ? areaData.get(position) : null; }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id names a slot rather than a particular area.
        return position;
    }


    static class ViewHolder {
        public TextView areaNameTextView;
    }
}
