/*
 * Base response for the service lists. It holds Catchup and Hero lists on success or, through
 * DataResponse, a response code and DataError on failure. The station-specific subclasses forward
 * to these two constructors.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.service;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Hero;

/**
 * [API] v4/list/service/ * - GET - response model
 * <p>
 * モデル の 基礎クラス
 */

public class ListServiceDataGetResponse extends DataResponse {

    // 型・変数
    private List<Catchup> catchups;
    private List<Hero> heros;


    /**
     * Constructor
     *
     * @param catchups
     * @param heros
     */
    public ListServiceDataGetResponse(List<Catchup> catchups, List<Hero> heros) {
        // Both references are kept as passed, not copied.
        this.catchups = catchups;
        this.heros = heros;
    }

    /**
     * Constructor
     */
    public ListServiceDataGetResponse(int responseCode, DataError error) {
        // Both lists stay null here.
        super(responseCode, error);
    }

    /**
     * getter
     */
    public List<Catchup> getCatchups() {
        return catchups;
    }

    /**
     * getter
     */
    public List<Hero> getHeros() {
        // Null on an error response.
        return heros;
    }
}
