/*
 * Describes a list request for the "/v4/topics" path, passing 1 to ListApiGetRequest as its second
 * argument; unlike the CDN-based requests here, it keeps the inherited setToken.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.other;

import jp.co.calsazo.tver.basis.tver_api.v4.list.ListApiGetRequest;

/**
 * ListOtherTopicsApiGetRequest
 */
public class ListOtherTopicsApiGetRequest extends ListApiGetRequest {
    private static final String TAG = ListOtherTopicsApiGetRequest.class.getSimpleName();

    public ListOtherTopicsApiGetRequest() {
        super("/v4/topics", 1);
    }

}
