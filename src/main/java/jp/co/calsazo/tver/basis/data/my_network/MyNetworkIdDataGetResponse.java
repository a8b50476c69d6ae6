/*
 * Holds the network ID strings read from the lineup database; sendMyNetworksUpdateRequest passes
 * this list to the API post as is.
 */
package jp.co.calsazo.tver.basis.data.my_network;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;

public class MyNetworkIdDataGetResponse extends DataResponse {

    private static final String TAG = MyNetworkIdDataGetResponse.class.getSimpleName();

    private List<String> myNetworkIdList;

    public MyNetworkIdDataGetResponse(List<String> myNetworkIdList) {
        this.myNetworkIdList = myNetworkIdList;
    }

    public List<String> getMyNetworkIdList() {
        return myNetworkIdList;
    }
}
