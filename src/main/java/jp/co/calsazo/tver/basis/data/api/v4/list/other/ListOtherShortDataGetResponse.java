/*
 * Short list response that only relays its constructor arguments to ListOtherDataGetResponse and
 * overrides nothing.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.other;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;

/**
 * [API] /list/other/ * - GET - response model
 */

public class ListOtherShortDataGetResponse extends ListOtherDataGetResponse {

    /**
     * Constructor
     *
     * @param othercatchups
     */
    public ListOtherShortDataGetResponse(List<Catchup> othercatchups) {
        // Stored by the parent and read back through getCatchups.
        super(othercatchups);
    }

    /**
     * Constructor
     */
    public ListOtherShortDataGetResponse(int responseCode, DataError error) {
        // No catchups are set on this path.
        super(responseCode, error);
    }

}
