/*
 * Lists on-air alerts as swipeable rows plus one trailing footer, and lets rows be deleted.
 * setOnAirAlerts keeps only alerts whose alert time is still ahead and sends delete requests for
 * the rest. swipeMenuLayouts holds one menu state per alert at the same index. setEdit, the left
 * menu tap and each rebind read or write these states. A right menu tap deletes the alert through
 * OnAirAlertDataManager, then updates both lists, the listener and analytics.
 */
package jp.miveza.hamiand1.tver.ui.setting.onairalert;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertDataManager;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertDeleteRequest;
import jp.co.calsazo.tver.basis.model.OnAirAlert;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.ui.tvprogram.DateUtil;
import jp.miveza.hamiand1.widget.SwipeMenuLayout;

/**
 * 放送開始アラートリストのアダプタの実装クラス
 */
public class OnAirAlertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private Context context;

    private List<OnAirAlert> onAirAlerts;
    /**
     * Menu state per alert row, passed to SwipeMenuLayout.initLayout: 0 when not editing, 1 in
     * edit mode, 2 once the left menu has opened the right menu.
     */
    private List<Integer> swipeMenuLayouts;
    /**
     * Index of the row whose right menu is open, or -1 when none is open.
     */
    private int currentLeftMenuClick = -1;
    private boolean isEdit = false;
    private ItemClickListener itemClickListener;
    private DataChangeListener dataChangeListener;
    private OnAirAlertDataManager onAirAlertDataManager;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public OnAirAlertAdapter() {
        // Starts with an empty list, so setOnAirAlerts can clear and refill it.
        this(new ArrayList<OnAirAlert>());
    }

    public OnAirAlertAdapter(List<OnAirAlert> onAirAlerts) {
        this.onAirAlerts = onAirAlerts;
        updateSwipeMenuLayouts();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The manager is created here, so it stays null until the first view holder exists.
        context = parent.getContext().getApplicationContext();
        onAirAlertDataManager = new OnAirAlertDataManager(context);
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.push_list_item_footer, parent, false));
        } else {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.push_list_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            MyViewHolder holder_n = (MyViewHolder) holder;
            holder_n.build(position);
            holder_n.setMenuClick(position);
        }
    }

    @Override
    public int getItemCount() {
        // The footer row is always counted, so an empty or null list still yields one row.
        if (onAirAlerts == null) {
            return 1;
        } else {
            return onAirAlerts.size() + 1;
        }
    }

    public void setOnAirAlerts(List<OnAirAlert> onAirAlerts){
        // The list is refilled in place, not replaced with the caller's list.
        this.onAirAlerts.clear();
        if(onAirAlerts!=null&&onAirAlerts.size()>0) {
            for(int i=0;i<onAirAlerts.size();i++) {
                OnAirAlert onAirAlert = onAirAlerts.get(i);
                // An alert is kept only if its start is further away than its timing in minutes;
                // for example, a start 20 minutes (1,200,000 ms) ahead is kept with timing 15
                // (900,000 ms) but dropped with timing 30 (1,800,000 ms).
                if(DateUtil.getTiemMillis(onAirAlert.getStartTime()) - System.currentTimeMillis() > onAirAlert.getTiming() * 60 * 1000) {
                    this.onAirAlerts.add(onAirAlert);
                } else {        //已过的时间删除
                    // Expired alerts are deleted from storage only once onCreateViewHolder has
                    // created the manager.
                    if(onAirAlertDataManager != null) {
                        OnAirAlertDeleteRequest request = new OnAirAlertDeleteRequest(onAirAlert);
                        onAirAlertDataManager.request(request);
                    }
                }
            }
        }
        notifyDataSetChanged();
        // States are rebuilt to match the new list size, so every row starts with 0.
        updateSwipeMenuLayouts();
    }

    public void updateSwipeMenuLayouts() {
        swipeMenuLayouts = new ArrayList<>();
        for (int i = 0; i < onAirAlerts.size(); i++) {
            //默认不展开
            swipeMenuLayouts.add(0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer; with no alerts, position 0 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置是否编辑模式的方法
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        // Switching mode closes any open right menu and sets every row to 1 or 0.
        currentLeftMenuClick = -1;
        for (int i = 0; i < swipeMenuLayouts.size(); i++) {
            swipeMenuLayouts.set(i, isEdit ? 1 : 0);
        }
        notifyDataSetChanged();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        SwipeMenuLayout swipeMenuLayout;

        MyViewHolder(View itemView) {
            super(itemView);
            swipeMenuLayout = itemView.findViewById(R.id.swipe_menu);
        }

        public void build(int position) {
            // The footer's position is past both lists, and this guard also covers the two lists
            // being briefly out of step.
            if (position < swipeMenuLayouts.size() && position < onAirAlerts.size()) {
                swipeMenuLayout.initLayout(swipeMenuLayouts.get(position));
                OnAirAlert onAirAlert = onAirAlerts.get(position);

                swipeMenuLayout.setTextData(onAirAlert.getTsNickname(),
                        onAirAlert.getTitle(),
                        DateUtil.pushDate(onAirAlert.getStartTime()),
                        DateUtil.StringFormat(onAirAlert.getStartTime()));
            }
        }

        /**
         * 给菜单设置点击事件
         */
        void setMenuClick(int position) {
            swipeMenuLayout.addMenuClickListener(new SwipeMenuLayout.MenuClickListener() {
                @Override
                public void leftMenuClick() {
                    // The row that was open goes back to state 1 and is rebound, so only one right
                    // menu shows at a time.
                    if (currentLeftMenuClick != -1) {
                        swipeMenuLayouts.set(currentLeftMenuClick, 1);
                        notifyItemChanged(currentLeftMenuClick);
                    }
                    currentLeftMenuClick = position;

                    swipeMenuLayout.openRightMenu();
                    swipeMenuLayouts.set(position, 2);
                }

                @Override
                public void rightMenuClick() {
                    currentLeftMenuClick = -1;
                    swipeMenuLayout.openDefault();
                    OnAirAlert alert = onAirAlerts.get(position);
                    OnAirAlertDeleteRequest request = new OnAirAlertDeleteRequest(alert);
                    // Rows are removed only when the delete request reports success; otherwise
                    // nothing in the list changes.
                    if (onAirAlertDataManager.request(request).isResult()) {
                        // Both lists lose the same index, so state and alert stay aligned.
                        swipeMenuLayouts.remove(position);
                        onAirAlerts.remove(position);
                        if(dataChangeListener != null) {
                            dataChangeListener.dataChanged(onAirAlerts.size());
                        }
                        notifyItemRemoved(position);
                        // The rows after the removed one are rebound, so build and setMenuClick
                        // run again with their shifted positions.
                        notifyItemRangeChanged(position, onAirAlerts.size()-position);
                        GoogleAnalyticsEvent.getInstance().analyticsEvent(activity, "お知らせ設定から放送開始アラート", "登録解除", alert.getTitle());
                        FirebaseAnalyticsEvent.getInstance().analyticsEvent(activity, FirebaseAnalyticsEvent.CHANNELDETAIL_UNDELIVER_ALERT_CLICK, "お知らせ設定から放送開始アラート", "登録解除", alert.getTitle() + " " + alert.getTsNickname(),
                                FirebaseAnalyticsEvent.getInstance().createScreenNameText(alert.getProgramId()));
                    }
                }

                @Override
                public void contentClick() {
                    if (itemClickListener != null) {
                        // The alert and its position at bind time are passed to the listener.
                        itemClickListener.itemClick(onAirAlerts.get(position), position);
                    }
                }
            });
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void addDataChangeListener(DataChangeListener listener) {
        this.dataChangeListener = listener;
    }

    public interface ItemClickListener {
        void itemClick(OnAirAlert onAirAlert, int poi);
    }

    public interface DataChangeListener {
        void dataChanged(int dataSize);
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
