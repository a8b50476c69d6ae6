/*
 * Holds the my-networks list reread from the lineup database after an update, rather than the list
 * the request sent, so callers see the stored state.
 */
package jp.co.calsazo.tver.basis.data.my_network;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Network;

public class MyNetworkDataUpdateResponse extends DataResponse {

    private static final String TAG = MyNetworkDataUpdateResponse.class.getSimpleName();

    private List<Network> networks;

    public MyNetworkDataUpdateResponse(List<Network> networks) {
        this.networks = networks;
    }

    public List<Network> getNetworks() {
        return networks;
    }

}
