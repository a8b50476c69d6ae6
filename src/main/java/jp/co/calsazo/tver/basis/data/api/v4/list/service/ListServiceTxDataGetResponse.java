/*
 * Tx service list response that holds nothing of its own, so the data it carries lives in
 * ListServiceDataGetResponse and DataResponse.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.service;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Hero;

/**
 * [API] v4/list/service/tx/* - GET - response model
 */

public class ListServiceTxDataGetResponse extends ListServiceDataGetResponse {

    /**
     * Fixed at class load from getSimpleName.
     */
    private static final String TAG = ListServiceTxDataGetResponse.class.getSimpleName();

    /**
     * Constructor
     *
     * @param catchups
     * @param heros
     */
    public ListServiceTxDataGetResponse(List<Catchup> catchups, List<Hero> heros) {
        // Success path: catchups and heros go to the parent.
        super(catchups, heros);
    }

    /**
     * Constructor
     *
     * @param responseCode
     * @param error
     */
    public ListServiceTxDataGetResponse(int responseCode, DataError error) {
        // Error path: both lists stay null.
        super(responseCode, error);
    }

}
