/*
 * Response for this list that holds no extra fields. Success and error construction both pass
 * through unchanged to ListOtherDataGetResponse.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.other;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;

/**
 * [API] /list/other/ * - GET - response model
 */

public class ListOtherRussia2018DataGetResponse extends ListOtherDataGetResponse {

    /**
     * Constructor
     *
     * @param othercatchups
     */
    public ListOtherRussia2018DataGetResponse(List<Catchup> othercatchups) {
        // getCatchups later returns this same list reference.
        super(othercatchups);
    }

    /**
     * Constructor
     */
    public ListOtherRussia2018DataGetResponse(int responseCode, DataError error) {
        // Leaves catchups null.
        super(responseCode, error);
    }

}
