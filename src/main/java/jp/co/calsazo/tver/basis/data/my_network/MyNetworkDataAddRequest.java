/*
 * Carries the networks that MyNetworkDataManager passes to partialUpdateMyNetworks before it posts
 * the saved network IDs to the API.
 */
package jp.co.calsazo.tver.basis.data.my_network;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.model.Network;

public class MyNetworkDataAddRequest extends DataRequest {

    private static final String TAG = MyNetworkDataAddRequest.class.getSimpleName();

    private List<Network> networks;

    public MyNetworkDataAddRequest(List<Network> networks) {
        this.networks = networks;
    }

    public List<Network> getNetworks() {
        return networks;
    }

}
