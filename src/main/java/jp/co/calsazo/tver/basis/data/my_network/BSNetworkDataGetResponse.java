/*
 * Wraps the BS network list that MyNetworkDataManager read from the lineup database.
 */
package jp.co.calsazo.tver.basis.data.my_network;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Network;

public class BSNetworkDataGetResponse extends DataResponse {

    private static final String TAG = BSNetworkDataGetResponse.class.getSimpleName();

    /**
     * Kept as the reference the constructor received; getNetworks returns it unchanged.
     */
    private List<Network> networks;

    public BSNetworkDataGetResponse(List<Network> params) {
        networks = params;
    }

    public List<Network> getNetworks() {
        return networks;
    }

}
