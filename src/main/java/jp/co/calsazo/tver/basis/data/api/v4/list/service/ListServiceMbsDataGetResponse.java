/*
 * Mbs service list response that declares no fields besides TAG. Its data and error constructors
 * each delegate to the parent constructor of the same shape.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.service;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Hero;

/**
 * [API] v4/list/service/mbs/* - GET - response model
 */

public class ListServiceMbsDataGetResponse extends ListServiceDataGetResponse {

    /**
     * Holds the simple class name.
     */
    private static final String TAG = ListServiceMbsDataGetResponse.class.getSimpleName();

    /**
     * Constructor
     *
     * @param catchups
     * @param heros
     */
    public ListServiceMbsDataGetResponse(List<Catchup> catchups, List<Hero> heros) {
        // Catchups and heros become the parent's fields.
        super(catchups, heros);
    }

    /**
     * Constructor
     *
     * @param responseCode
     * @param error
     */
    public ListServiceMbsDataGetResponse(int responseCode, DataError error) {
        // Both parent getters then return null.
        super(responseCode, error);
    }

}
