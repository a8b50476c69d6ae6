/*
 * Answers network queries and edits through overloaded request methods picked by request type,
 * each reading or writing through a LineupDbManager. Both write paths, add and update, follow the
 * database change with sendMyNetworksUpdateRequest, which reads back the saved network IDs and
 * posts them through MyPrepApiManager. importOldMyNetworks feeds a comma-separated list from the
 * old database into the update path once.
 */
package jp.co.calsazo.tver.basis.data.my_network;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.tver.basis.data.DataManager;
import jp.co.calsazo.tver.basis.model.Network;
import jp.co.calsazo.tver.basis.old.OldDatabaseManager;
import jp.co.calsazo.tver.basis.old.OldMyNetWorkDao;
import jp.co.calsazo.tver.basis.old.OldTverPreferences;
import jp.co.calsazo.tver.basis.sqlite.lineup.LineupDbManager;
import jp.co.calsazo.tver.basis.tver_api.v3.myprep.MyPrepApiManager;
import jp.co.calsazo.tver.basis.tver_api.v3.myprep.MyPrepApiPostRequest;

/**
 * マイネットワークに関するデータの管理クラス。
 */
public class MyNetworkDataManager extends DataManager {

    private static final String TAG = MyNetworkDataManager.class.getSimpleName();

    private LineupDbManager lineupDbManager;
    private MyPrepApiManager myPrepApiManager;

    /**
     * With a null context the fields stay null and each request overload will throw a
     * NullPointerException.
     */
    public MyNetworkDataManager(Context context) {
        if (context != null) {
            applicationContext = context;
            lineupDbManager = new LineupDbManager(context);
            myPrepApiManager = new MyPrepApiManager(context);
        }
    }

    @Override
    public void cancelRequests() {
    }

    public MyNetworkDataGetResponse request(MyNetworkDataGetRequest req) {
        return new MyNetworkDataGetResponse(lineupDbManager.getMyNetworks());
    }

    public DttvNetworkDataGetResponse request(DttvNetworkDataGetRequest req) {
        return new DttvNetworkDataGetResponse(lineupDbManager.getDttvNetworks(req.getAreaCode()));
    }

    public BSNetworkDataGetResponse request(BSNetworkDataGetRequest req) {
        return new BSNetworkDataGetResponse(lineupDbManager.getBSNetworks());
    }

    /**
     * The response is built before the post, so it carries only the database result; the boolean
     * from sendMyNetworksUpdateRequest is dropped.
     */
    public MyNetworkDataAddResponse request(MyNetworkDataAddRequest req) {
        MyNetworkDataAddResponse res = new MyNetworkDataAddResponse(lineupDbManager.partialUpdateMyNetworks(req.getNetworks()));
        sendMyNetworksUpdateRequest();
        return res;
    }

    /**
     * Writes, posts IDs to the API, then rereads the list, so the response shows what the database
     * holds after the write rather than the request's list.
     */
    public MyNetworkDataUpdateResponse request (MyNetworkDataUpdateRequest req) {
        lineupDbManager.updateMyNetworks(req.getNetworks());
        sendMyNetworksUpdateRequest();
        return new MyNetworkDataUpdateResponse(lineupDbManager.getMyNetworks());
    }

    public MyNetworkIdDataGetResponse request(MyNetworkIdDataGetRequest req) {
        return new MyNetworkIdDataGetResponse(lineupDbManager.getMyNetworkIdList());
    }

    /**
     * Reads IDs after the database write, so the post carries the saved state; returns the API
     * manager's result, which neither caller uses.
     */
    private boolean sendMyNetworksUpdateRequest() {
        MyNetworkIdDataGetResponse res = request(new MyNetworkIdDataGetRequest());
        MyPrepApiPostRequest request = new MyPrepApiPostRequest();
        request.setNetworkIdList(res.getMyNetworkIdList());
        return myPrepApiManager.sendRequest(request);
    }

    public void importOldMyNetworks() {
        // When the flag is already set nothing happens; it is set only after the update below
        // returns.
        if (!OldTverPreferences.myNetworksImported(applicationContext)) {
            OldDatabaseManager.initializeInstance(applicationContext);
            OldMyNetWorkDao oldMyNetWorkDao = OldMyNetWorkDao.getInstance(applicationContext);
            // For example "a,b" splits into two IDs and yields two records, each with checked set
            // to "1".
            String[] oldMyNetworksStr = oldMyNetWorkDao.getMyNetworksString().split(",");
            List<String> oldMyNetworks = Arrays.asList(oldMyNetworksStr);
            List<Map<String, String>> records = new ArrayList<>();
            for (String networkId : oldMyNetworks) {
                Map<String, String> map = new HashMap<>();
                map.put("network_id", networkId);
                map.put("checked", "1");
                records.add(map);
            }
            List<Network> networks = Network.parseRecords(records);
            // Goes through the update overload, so the old networks are written with
            // updateMyNetworks and posted to the API before the flag is set.
            request(new MyNetworkDataUpdateRequest(networks));
            OldTverPreferences.setMyNetworksImported(applicationContext);
        }
    }

}
