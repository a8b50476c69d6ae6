/*
 * Carries no data; it selects the overload that reads the stored my-networks list.
 */
package jp.co.calsazo.tver.basis.data.my_network;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class MyNetworkDataGetRequest extends DataRequest {

    private static final String TAG = MyNetworkDataGetRequest.class.getSimpleName();

}
