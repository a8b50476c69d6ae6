/*
 * Olympics list response that keeps no state of its own. Both constructors delegate straight to
 * ListOtherDataGetResponse, whose getCatchups reads the result.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.other;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;

/**
 * [API] /list/other/ * - GET - response model
 */

public class ListOtherOlympicsDataGetResponse extends ListOtherDataGetResponse {

    /**
     * Constructor
     *
     * @param othercatchups
     */
    public ListOtherOlympicsDataGetResponse(List<Catchup> othercatchups) {
        // Success path: the list becomes the parent's catchups.
        super(othercatchups);
    }

    /**
     * Constructor
     */
    public ListOtherOlympicsDataGetResponse(int responseCode, DataError error) {
        super(responseCode, error);
    }

}
