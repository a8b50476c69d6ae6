/*
 * Carries the network list that MyNetworkDataManager writes with updateMyNetworks;
 * importOldMyNetworks builds one from the old database's records.
 */
package jp.co.calsazo.tver.basis.data.my_network;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.model.Network;

public class MyNetworkDataUpdateRequest extends DataRequest {

    private static final String TAG = MyNetworkDataUpdateRequest.class.getSimpleName();

    private List<Network> networks;

    public MyNetworkDataUpdateRequest(List<Network> networks) {
        this.networks = networks;
    }

    public List<Network> getNetworks() {
        return networks;
    }

}
