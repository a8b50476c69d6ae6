/*
 * Response type for the /l/ list that adds nothing to ListOtherDataGetResponse, so each
 * constructor only forwards its arguments to the matching parent one.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.other;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;

/**
 * [API] /list/other/l/* - GET - response model
 */

public class ListOtherLDataGetResponse extends ListOtherDataGetResponse {

    /**
     * Constructor
     *
     * @param othercatchups
     */
    public ListOtherLDataGetResponse(List<Catchup> othercatchups) {
        // The catchups end up in the parent's field.
        super(othercatchups);
    }

    /**
     * Constructor
     */
    public ListOtherLDataGetResponse(int responseCode, DataError error) {
        super(responseCode, error);
    }

}
