/*
 * GET request to the mylist endpoint with method set to find, so the server returns the current
 * list.
 */
package jp.co.calsazo.tver.basis.tver_api.v3.mylist;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;

public class MyListFindApiGetRequest extends ApiRequest {
    private static final String TAG = MyListFindApiGetRequest.class.getSimpleName();

    private static final String METHOD = "method";
    private static final String METHOD_FIND = "find";

    /**
     * Constructor
     */
    public MyListFindApiGetRequest() {
        // 1: GET
        super("/v3/tver/mylist", 1);

        setParam(METHOD, METHOD_FIND);
    }
}
