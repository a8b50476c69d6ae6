/*
 * Carries no data; it selects the overload that reads stored my-network IDs.
 */
package jp.co.calsazo.tver.basis.data.my_network;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class MyNetworkIdDataGetRequest extends DataRequest {

    private static final String TAG = MyNetworkIdDataGetRequest.class.getSimpleName();

}
