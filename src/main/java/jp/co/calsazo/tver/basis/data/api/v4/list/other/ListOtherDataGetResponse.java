/*
 * Carries a list request's result: either a list of Catchup items or, on failure, a response code
 * with a DataError handed to DataResponse. Subclasses reuse both constructors.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.other;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;

/**
 * [API] /list/other/* - GET - response model
 * <p>
 * モデル の 基礎クラス
 */

public class ListOtherDataGetResponse extends DataResponse {

    // 型・変数
    private List<Catchup> catchups;

    /**
     * Constructor
     *
     * @param othercatchups
     */
    public ListOtherDataGetResponse(List<Catchup> othercatchups) {
        // Keeps the caller's list reference itself, not a copy.
        this.catchups = othercatchups;
    }

    /**
     * Constructor
     */
    public ListOtherDataGetResponse(int responseCode, DataError error) {
        // Error path: catchups is left null here.
        super(responseCode, error);
    }

    /**
     * getter
     */
    public List<Catchup> getCatchups() {
        return catchups;
    }
}
