/*
 * Response for the /v/ list. It declares nothing new, and each constructor just hands its
 * arguments to ListOtherDataGetResponse.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.other;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;

/**
 * [API] /list/other/v/* - GET - response model
 */

public class ListOtherVDataGetResponse extends ListOtherDataGetResponse {

    /**
     * Constructor
     *
     * @param othercatchups
     */
    public ListOtherVDataGetResponse(List<Catchup> othercatchups) {
        // Success path: the list becomes the parent's catchups.
        super(othercatchups);
    }

    /**
     * Constructor
     */
    public ListOtherVDataGetResponse(int responseCode, DataError error) {
        // Error path: catchups stays null.
        super(responseCode, error);
    }

}
