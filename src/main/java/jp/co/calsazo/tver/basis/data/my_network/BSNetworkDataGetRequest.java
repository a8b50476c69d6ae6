/*
 * Carries no data; it selects the MyNetworkDataManager.request overload that reads BS networks.
 */
package jp.co.calsazo.tver.basis.data.my_network;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class BSNetworkDataGetRequest extends DataRequest {

    private static final String TAG = BSNetworkDataGetRequest.class.getSimpleName();

}
