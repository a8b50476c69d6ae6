/*
 * Feeds a list whose rows each show a network's channel, its nickname and a check box for its
 * checked state. Rows are inflated once and reused through a holder kept in the view's tag. Each
 * bind copies those three values from the list entry at that position.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Network;
import jp.miveza.hamiand1.R;

/**
 * 局サービス一覧のアダプタクラス .
 */
public class NetworkSettingListAdapter extends BaseAdapter {

    private List<Network> data;
    private Context mContext;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.network_list_item, null);
            viewHolder.networkId = convertView.findViewById(R.id.tv_id);
            viewHolder.nickName = convertView.findViewById(R.id.tv_network_name);
            viewHolder.checkBox = convertView.findViewById(R.id.item_cb);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The check box is set on every bind, not only when a row is built, because a recycled row
        // would otherwise keep the previous entry's checked state.
        viewHolder.checkBox.setChecked(data.get(position).isChecked());
        viewHolder.nickName.setText(data.get(position).getTsNickname());
        viewHolder.networkId.setText(data.get(position).getChannel());
        return convertView;
    }

    public NetworkSettingListAdapter(Context mContext, List<Network> networks) {
        this.data = networks;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows and getView is not asked for any.
        return data != null ? data.size() : 0;
    }

    @Override
    public Network getItem(int position) {
        return data != null ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        public TextView networkId;
        public TextView nickName;
        public CheckBox checkBox;
    }

}
