/*
 * Displays a list of areas and hides the host activity's cast button on resume. The list is
 * fetched synchronously from AreaDataManager while the view is built. Tapping a row takes the
 * adapter's Area and turns it into a query map through MyProgramNetworkSettingFragment.getQuery.
 * It then builds a "myprogram_network_setting" scheme URL from that map and posts it with
 * postEvent. The back bar only calls the activity's back handling, so leaving the screen needs no
 * URL.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.tver.basis.data.area.AreaDataManager;
import jp.co.calsazo.tver.basis.data.area.AreaIndexDataGetRequest;
import jp.co.calsazo.tver.basis.data.area.AreaIndexDataGetResponse;
import jp.co.calsazo.tver.basis.model.Area;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.tvprogram.adapter.AreaSettingListAdapter;

public class MyProgramAreaSettingFragment extends AbsBaseFragment {
    // ListView
    private ListView areaListView;
    // リスト項目のクリックリスナー
    private AdapterView.OnItemClickListener adapterOnClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // getItem may yield null; showNetworkSetting then builds the URL without any query,
            // which the network setting screen treats as the BS case.
            showNetworkSetting(areaSettingListAdapter.getItem(position));
        }
    };
    // エリア一覧のadapter
    private AreaSettingListAdapter areaSettingListAdapter;
    private View rootView;

    @Override
    protected int setLayout() {
        return R.layout.fragment_myprogram_area_setting;
    }

    @Override
    protected void initView(View view) {
        rootView = view;
        //Viewの初期化
        areaListView = (ListView) rootView.findViewById(R.id.list_view);

        //レイアウトの初期化
        rootView.findViewById(R.id.top_bat_back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != getActivity()) {
                    getActivity().onBackPressed();
                }
            }
        });

        // The area list is loaded here on the calling thread each time the view is initialised.
        // When the manager gives no response, getAraList returns null and that null is handed to
        // the adapter as is.
        areaSettingListAdapter = new AreaSettingListAdapter(getContext(), getAraList());
        areaListView.setAdapter(areaSettingListAdapter);
        areaListView.setOnItemClickListener(adapterOnClickListener);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        //キャストボタンを隠す
        if (getActivity() != null) {
            ((MainTabActivity) getActivity()).setCastButtonVisible(false, false);
        }
    }

    public static MyProgramAreaSettingFragment newInstance() {
        return new MyProgramAreaSettingFragment();
    }

    /**
     * Returns the response's area list, or null when the request yields no response object.
     */
    private List<Area> getAraList() {
        AreaDataManager manager = new AreaDataManager(getContext());
        AreaIndexDataGetResponse response = manager.request(new AreaIndexDataGetRequest());
        List<Area> area;
        if (response != null) {
            area = response.getAreas();
        } else {
            area = null;
        }
        return area;
    }

    private void showNetworkSetting(Area area) {
        HashMap<String, String> query = null;
        if (area != null) {
            // The map holds the area code and name under KEY_AREA_CODE and KEY_AREA_NAME, the same
            // keys the network setting screen reads from its arguments.
            query = MyProgramNetworkSettingFragment.getQuery(area);
        }
        String url = SchemeManager.getInstance().makeUrl("myprogram_network_setting", query);
        postEvent(url);
    }
}
