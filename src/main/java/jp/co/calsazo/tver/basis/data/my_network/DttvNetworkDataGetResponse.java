/*
 * Wraps the Dttv networks that MyNetworkDataManager read from the lineup database for the area
 * code of a DttvNetworkDataGetRequest.
 */
package jp.co.calsazo.tver.basis.data.my_network;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Network;

public class DttvNetworkDataGetResponse extends DataResponse {

    private static final String TAG = DttvNetworkDataGetResponse.class.getSimpleName();

    /**
     * Holds the list reference exactly as given to the constructor.
     */
    private List<Network> networks;

    public DttvNetworkDataGetResponse(List<Network> networks) {
        this.networks = networks;
    }

    public List<Network> getNetworks() {
        return networks;
    }

}
