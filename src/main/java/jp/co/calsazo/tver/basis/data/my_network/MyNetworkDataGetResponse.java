/*
 * Wraps the my-networks list read from the lineup database.
 */
package jp.co.calsazo.tver.basis.data.my_network;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Network;

public class MyNetworkDataGetResponse extends DataResponse {

    private static final String TAG = MyNetworkDataGetResponse.class.getSimpleName();

    /**
     * Package-private, unlike the other responses' fields, so classes in this package can read or
     * replace it directly.
     */
    List<Network> networks;

    public MyNetworkDataGetResponse(List<Network> networks) {
        this.networks = networks;
    }

    public List<Network> getNetworks() {
        return networks;
    }

}
