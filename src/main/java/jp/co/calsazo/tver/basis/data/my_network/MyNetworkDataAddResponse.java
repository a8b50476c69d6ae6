/*
 * Reports the boolean returned by partialUpdateMyNetworks; the result of the API post that follows
 * is not included.
 */
package jp.co.calsazo.tver.basis.data.my_network;

import jp.co.calsazo.tver.basis.base.DataResponse;

public class MyNetworkDataAddResponse extends DataResponse {

    private static final String TAG = MyNetworkDataAddResponse.class.getSimpleName();

    private boolean result;

    public MyNetworkDataAddResponse(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }
}
