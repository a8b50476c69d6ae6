/*
 * Describes a list request for the "/v4/russia2018" path, passing 1 to ListApiGetRequest as its
 * second argument.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.other;

import jp.co.calsazo.tver.basis.tver_api.v4.list.ListApiGetRequest;

/**
 * ListOtherRussia2018ApiGetRequest
 */
public class ListOtherRussia2018ApiGetRequest extends ListApiGetRequest {

    public ListOtherRussia2018ApiGetRequest() {
        super("/v4/russia2018", 1);
    }

}
