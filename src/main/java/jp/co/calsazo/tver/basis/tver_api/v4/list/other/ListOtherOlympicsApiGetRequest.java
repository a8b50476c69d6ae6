/*
 * Describes a list request for the "/v4/gorin" path, passing 1 to ListApiGetRequest as its second
 * argument.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.other;

import jp.co.calsazo.tver.basis.tver_api.v4.list.ListApiGetRequest;

/**
 * ListOtherOlympicsApiGetRequest
 */
public class ListOtherOlympicsApiGetRequest extends ListApiGetRequest {

    public ListOtherOlympicsApiGetRequest() {
        super("/v4/gorin", 1);
    }

}
