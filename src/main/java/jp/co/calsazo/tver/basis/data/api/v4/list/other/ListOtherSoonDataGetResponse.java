/*
 * Response for the soon list: a thin subclass whose constructors forward to
 * ListOtherDataGetResponse. A success fills catchups, and a failure fills only the code and error.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.other;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;

/**
 * [API] /list/other/ * - GET - response model
 */

public class ListOtherSoonDataGetResponse extends ListOtherDataGetResponse {

    /**
     * Simple class name, computed once.
     */
    private static final String TAG = ListOtherSoonDataGetResponse.class.getSimpleName();

    /**
     * Constructor
     *
     * @param othercatchups
     */
    public ListOtherSoonDataGetResponse(List<Catchup> othercatchups) {
        super(othercatchups);
    }

    /**
     * Constructor
     */
    public ListOtherSoonDataGetResponse(int responseCode, DataError error) {
        super(responseCode, error);
    }

}
