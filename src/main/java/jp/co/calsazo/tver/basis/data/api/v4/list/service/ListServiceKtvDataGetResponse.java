package jp.co.calsazo.tver.basis.data.api.v4.list.service;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Hero;

/**
 * [API] v4/list/service/ktv/* - GET - response model
 */

public class ListServiceKtvDataGetResponse extends ListServiceDataGetResponse {

    /**
     * Constructor
     *
     * @param catchups
     * @param heros
     */
    public ListServiceKtvDataGetResponse(List<Catchup> catchups, List<Hero> heros) {
        // Adds no fields; both lists go to ListServiceDataGetResponse as passed.
        super(catchups, heros);
    }

    /**
     * Constructor
     *
     * @param responseCode
     * @param error
     */
    public ListServiceKtvDataGetResponse(int responseCode, DataError error) {
        // Neither list is set, so getCatchups and getHeros return null.
        super(responseCode, error);
    }

}
