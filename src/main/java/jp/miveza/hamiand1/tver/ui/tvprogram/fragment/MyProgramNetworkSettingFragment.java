/*
 * Lets the user tick networks either for one area, which gives the terrestrial list, or for BS
 * when no area code is given, and then submits the choice. The area code and name travel from
 * newInstance through the argument Bundle into fields set in onCreate. initView then loads the
 * list synchronously, counts the entries already checked and binds the list to the adapter. Row
 * taps flip each Network's checked flag in place and refresh the add button. The add button
 * projects the total number of registered networks and either shows a notice dialog above 20 or
 * sends the whole list and goes back on success.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.tver.basis.data.my_network.BSNetworkDataGetRequest;
import jp.co.calsazo.tver.basis.data.my_network.BSNetworkDataGetResponse;
import jp.co.calsazo.tver.basis.data.my_network.DttvNetworkDataGetRequest;
import jp.co.calsazo.tver.basis.data.my_network.DttvNetworkDataGetResponse;
import jp.co.calsazo.tver.basis.data.my_network.MyNetworkDataAddRequest;
import jp.co.calsazo.tver.basis.data.my_network.MyNetworkDataAddResponse;
import jp.co.calsazo.tver.basis.data.my_network.MyNetworkDataGetRequest;
import jp.co.calsazo.tver.basis.data.my_network.MyNetworkDataGetResponse;
import jp.co.calsazo.tver.basis.data.my_network.MyNetworkDataManager;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.Area;
import jp.co.calsazo.tver.basis.model.Network;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.tvprogram.adapter.NetworkSettingListAdapter;
import jp.miveza.hamiand1.widget.CustomDialog;

public class MyProgramNetworkSettingFragment extends AbsBaseFragment {
    /**
     * KEY_AREA_CODE and KEY_AREA_NAME serve both as Bundle argument keys in newInstance and as
     * query keys in getQuery.
     */
    public static final String KEY_AREA_CODE = "KEY_AREA_CODE";
    public static final String KEY_AREA_NAME = "KEY_AREA_NAME";
    private static final String TAG = MyProgramNetworkSettingFragment.class.getSimpleName();
    private View rootView;
    private ListView listView;
    private NetworkSettingListAdapter adapter;
    private String areaCode;
    private String areaName;
    /**
     * The same list object is shared by the adapter, the row toggles, the button check and the
     * submit. Its Network items are mutated directly, so the adapter sees every change.
     */
    private List<Network> networks;
    private Button addNetworkButton;
    private TextView titleTextView;

    @Override
    protected int setLayout() {
        return R.layout.fragment_myprogram_network_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        rootView = view;
        //レイアウトの初期化
        rootView.findViewById(R.id.top_bat_back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != getActivity()) {
                    getActivity().onBackPressed();
                }
            }
        });

        addNetworkButton = (Button) rootView.findViewById(R.id.add_network_button);
        addNetworkButton.setOnClickListener(onAddNetworkButtonClickListener);
        //ListViewの初期化
        listView = (ListView) rootView.findViewById(R.id.network_list_view);
        // Uses the areaCode read from the arguments in onCreate; a null code selects the BS list.
        networks = getNetworkList(areaCode);
        adapter = new NetworkSettingListAdapter(getContext(), networks);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onNetworkListItemClickListener);
        //ボタンの初期化
        rootView.findViewById(R.id.add_network_button).setOnClickListener(onAddNetworkButtonClickListener);

        titleTextView = (TextView) rootView.findViewById(R.id.title_text_view);
        // An area name comes only with a terrestrial area, so its absence falls back to the BS
        // title string.
        if(areaName != null) {
            titleTextView.setText(areaName);
        } else {
            titleTextView.setText(getResources().getString(R.string.my_program_network_select_title_bs));
        }

        // Sets the initial button state from the checked flags that came with the loaded list.
        changeAddNetworkButtonStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        //キャストボタンを隠す
        DebugLog.d(TAG, "onResume");
        if (null != getActivity()) {
            ((MainTabActivity) getActivity()).setCastButtonVisible(false, false);
        }
    }

    /**
     * Returns an empty map when area is null, never null.
     */
    public static HashMap<String, String> getQuery(Area area) {
        HashMap<String, String> query = new HashMap<>();
        if (area != null) {
            query.put(MyProgramNetworkSettingFragment.KEY_AREA_CODE, area.getAreaCode());
            query.put(MyProgramNetworkSettingFragment.KEY_AREA_NAME, area.getName());
        }

        return query;
    }

    /**
     * Arguments are set only when areaCode is non-null, so a name given without a code is dropped
     * and the screen opens in BS mode.
     */
    public static MyProgramNetworkSettingFragment newInstance(String areaCode, String areaName) {
        MyProgramNetworkSettingFragment myProgramNetworkSettingFragment = new MyProgramNetworkSettingFragment();
        if (areaCode != null) {
            Bundle bundle = new Bundle();
            bundle.putString(KEY_AREA_CODE, areaCode);
            bundle.putString(KEY_AREA_NAME, areaName);
            myProgramNetworkSettingFragment.setArguments(bundle);
        }
        return myProgramNetworkSettingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            areaCode = bundle.getString(KEY_AREA_CODE);
            areaName = bundle.getString(KEY_AREA_NAME);
        }

    }

    /**
     * Counts networks already checked when the list was loaded. The add-button formula subtracts
     * this count from the registered total so that networks both registered and still ticked are
     * not counted twice.
     */
    private int initCheckdeCount = 0;

    /**
     * Picks the terrestrial request for a non-null area code and the BS request otherwise. The
     * method never returns null: a missing response or list becomes an empty ArrayList, so the
     * loops and the adapter can iterate safely.
     */
    private List<Network> getNetworkList(String areaCode) {
        DebugLog.d(TAG, "areaCode: " + areaCode);
        MyNetworkDataManager manager = new MyNetworkDataManager(getContext());
        List<Network> networkList = null;
        if (areaCode != null) {
            DttvNetworkDataGetResponse response = manager.request(new DttvNetworkDataGetRequest(areaCode));
            if (response != null) {
                networkList = response.getNetworks();
            }
        } else {
            BSNetworkDataGetResponse response = manager.request(new BSNetworkDataGetRequest());
            if (response != null) {
                networkList = response.getNetworks();
            }
        }
        if (networkList == null) {
            networkList = new ArrayList<>();
        }
        // Adds to initCheckdeCount rather than resetting it, so the count accumulates over calls.
        for (int i = 0; i < networkList.size(); i++) {
            if (networkList.get(i).isChecked()) {
                initCheckdeCount++;
            }
        }
        return networkList;
    }

    private AdapterView.OnItemClickListener onNetworkListItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Toggles the tapped network and redraws the list so the row shows its new state.
            Network selectedNetwork = adapter.getItem(position);

            if(selectedNetwork != null) {
                selectedNetwork.setChecked(!selectedNetwork.isChecked());
                adapter.notifyDataSetChanged();
            }

            // Re-evaluates the add button after every tap, even when no item was found.
            changeAddNetworkButtonStatus();
        }
    };

    private View.OnClickListener onAddNetworkButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Counts the networks ticked right now, including ones ticked before any change.
            int selectedCount = 0;
            for (Network n : networks){
                if (n.isChecked()){
                    selectedCount++;
                }
            }
            int addSumCount = selectedCount;
            MyNetworkDataManager manager = new MyNetworkDataManager(getContext());
            MyNetworkDataGetResponse response = manager.request(new MyNetworkDataGetRequest());
            if(response != null){
                // Example: 18 registered, 3 checked at load, 5 checked now gives 18 - 3 + 5 = 20.
                // With no response, the count is just the current selection.
                addSumCount = response.getNetworks().size() - initCheckdeCount + selectedCount;
            }

            // Example: 18 registered, 3 ticked at load and 6 ticked now give 21, so the dialog
            // appears and nothing is sent. Both dialog callbacks are empty, so the screen stays
            // open with the current selection.
            if (addSumCount > 20){
                CustomDialog.showRadioDialog(getContext(), getContext().getString(R.string.program_notice_text), new CustomDialog.DialogClickListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {

                    }
                });
            } else {
                // Sends the full list, unticked entries included, so the request carries a checked
                // flag for every network shown.
                requestNetworkSetting(networks);
            }

        }
    };

    /**
     * Runs the add request on the calling thread. On success it leaves the screen through the
     * activity's back handling. On a missing or unsuccessful response it only logs and the screen
     * stays as is.
     */
    private void requestNetworkSetting(List<Network> networks) {
        if (networks == null) {
            return;
        }
        DebugLog.d(TAG, "requestNetworkSetting count: " + networks.size());
        MyNetworkDataManager manager = new MyNetworkDataManager(getContext());
        MyNetworkDataAddResponse response = manager.request(new MyNetworkDataAddRequest(networks));
        if (response != null && response.isSuccess()) {
            Activity activity = getActivity();
            DebugLog.d(TAG, "isSuccess: " + response.isSuccess());
            DebugLog.d(TAG, "activity: " + activity);
            if (activity != null) {
                activity.onBackPressed();
            }
        } else {
            DebugLog.d(TAG, "requestNetworkSetting ERROR");
        }

    }

    /**
     * The button is enabled and styled blue only while at least one network is ticked; otherwise
     * it is disabled with the normal background.
     */
    private void changeAddNetworkButtonStatus() {
        if (checkNetworkSelected()) {
            addNetworkButton.setEnabled(true);
            addNetworkButton.setBackgroundResource(R.drawable.add_blue_btn_select);
            addNetworkButton.setTextColor(Color.WHITE);
        } else {
            addNetworkButton.setEnabled(false);
            addNetworkButton.setBackgroundResource(R.drawable.add_btn_normal);
        }
    }

    /**
     * Returns true at the first ticked network; an empty list gives false.
     */
    private boolean checkNetworkSelected() {
        for (Network network : networks){
            if (network.isChecked()){
                return true;
            }
        }
        return false;
    }

}
