/*
 * Lists the saved on-air alerts and toggles an edit mode on the adapter. Tapping an item opens
 * TVerSettingOnAirAlertEditFragment with "list", so saving there updates or deletes instead of
 * adding. When refreshed after that screen closes, it reloads the alerts and reads the edit
 * screen's static fields to show a notice for an alert whose time had already passed.
 */
package jp.miveza.hamiand1.tver.ui.setting.onairalert;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;

import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertDataManager;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertsGetRequest;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertsGetResponse;
import jp.co.calsazo.tver.basis.model.OnAirAlert;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.tvprogram.DateUtil;
import jp.miveza.hamiand1.widget.CustomDialog;

public class TVerSettingOnAirAlertListFragment extends AbsBaseFragment implements View.OnClickListener {
    private ImageView back;
    private TextView tvEdit;
    private RecyclerView rv;
    private OnAirAlertAdapter onAirAlertAdapter;

    /**
     * Whether the adapter is in edit mode; the edit button reads "完了" while true and "編集" while
     * false.
     */
    boolean isEdit = false;

    public static TVerSettingOnAirAlertListFragment newInstance() {
        TVerSettingOnAirAlertListFragment fragment = new TVerSettingOnAirAlertListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_on_air_alert_list;
    }

    @Override
    protected void initView(View view) {
        back = (ImageView) view.findViewById(R.id.on_air_alert_list_back);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        tvEdit = (TextView) view.findViewById(R.id.tv_edit);

        back.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        onAirAlertAdapter = new OnAirAlertAdapter();
        onAirAlertAdapter.setItemClickListener(new OnAirAlertAdapter.ItemClickListener() {
            @Override
            public void itemClick(OnAirAlert item, int position) {
                toOnAirAlertEdit(item
                        , "list");
            }
        });
        // When the adapter reports its count dropped to 0, edit mode is turned off and the button
        // hidden, so an empty list is not left in edit mode.
        onAirAlertAdapter.addDataChangeListener(new OnAirAlertAdapter.DataChangeListener() {
            @Override
            public void dataChanged(int count) {

                if(count==0){
                    tvEdit.setText("完了");
                    isEdit = false;
                    tvEdit.setVisibility(View.GONE);
                    onAirAlertAdapter.setEdit(isEdit);
                }
            }
        });
        onAirAlertAdapter.setActivity(getActivity());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rv.setAdapter(onAirAlertAdapter);
        // This check and the one in onClick treat an item count of 1 as nothing to edit, so the
        // button is hidden in that case.
        if(onAirAlertAdapter.getItemCount()==1){
            tvEdit.setText("完了");
            tvEdit.setVisibility(View.GONE);
            isEdit = false;
        }
    }

    @Override
    protected void initData() {
        // Loads alerts with a direct request on the calling thread. On failure the adapter and
        // button are left as they were, and an empty or null list hides the button.
        OnAirAlertDataManager manager = new OnAirAlertDataManager(getActivity().getApplicationContext());
        OnAirAlertsGetResponse response = manager.request(new OnAirAlertsGetRequest());
        if (response.isSuccess()) {
            onAirAlertAdapter.setOnAirAlerts(response.getOnAirAlerts());
            if (response.getOnAirAlerts() != null && response.getOnAirAlerts().size() > 0) {
                tvEdit.setVisibility(View.VISIBLE);
                tvEdit.setText("編集");
            } else {
                tvEdit.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        initData();
        // The notice shows date, title and nickname. Confirm recomputes the alert time as start
        // minus timing minutes (20:00 minus 15 gives 19:45) and opens the episode's detail with
        // it, ignoring a ParseException.
        if(TVerSettingOnAirAlertEditFragment.isShowDialog){
            String tips=DateUtil.pushDate(TVerSettingOnAirAlertEditFragment.startTime)+"-"+TVerSettingOnAirAlertEditFragment.title+"-"+TVerSettingOnAirAlertEditFragment.nickname;
            CustomDialog.showPlayDialog(getActivity(), "TVer"
                    , "詳細", "キャンセル"
                    , "★まもなく放送開始★换\n"+tips, new CustomDialog.DialogClickListener() {
                        @Override
                        public void confirm() {
                            long length = DateUtil.getTiemMillis(TVerSettingOnAirAlertEditFragment.startTime) - TVerSettingOnAirAlertEditFragment.timing * 60 * 1000;
                            try {
                                toProgramDetail( SchemeManager.getEpisodeHref(TVerSettingOnAirAlertEditFragment.programId),DateUtil.longToString(length));
                            } catch (ParseException e) {
                            }
                        }

                        @Override
                        public void cancel() {
                        }
            });
        }
        // Cleared on every refresh, whether or not the notice was shown, so one save produces at
        // most one notice.
        TVerSettingOnAirAlertEditFragment.isShowDialog=false;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.on_air_alert_list_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_edit:
                // Toggles only when there is more than one item; see the count rule in initView.
                if(onAirAlertAdapter.getItemCount()>1){
                    isEdit=!isEdit;
                    tvEdit.setText(isEdit?"完了":"編集");
                    onAirAlertAdapter.setEdit(isEdit);
                }
                break;
        }
    }
}
