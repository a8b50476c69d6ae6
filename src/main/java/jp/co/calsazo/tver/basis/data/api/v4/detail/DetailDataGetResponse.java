/*
 * Abstract base for detail-screen results such as ProgramDetailDataGetResponse, offering a success
 * constructor and a status-plus-error constructor for failures.
 */
package jp.co.calsazo.tver.basis.data.api.v4.detail;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.DetailApiGetResponse;

/**
 * 詳細画面GETのレスポンスクラス
 */
public abstract class DetailDataGetResponse extends DataResponse {
    /*
     * ========================================
     * Static Fields
     * ----------------------------------------
     * */

    private static final String TAG = DetailDataGetResponse.class.getSimpleName();

    /*
     * ========================================
     * Constructors
     * ----------------------------------------
     * */

    public DetailDataGetResponse(DetailApiGetResponse response) {
        // The API response argument is not read here; subclasses copy the fields they need from it
        // themselves.
        super();
    }

    /**
     * Failure path: hands the status and error straight to DataResponse with no other state set.
     */
    protected DetailDataGetResponse(int status, DataError error) {
        super(status, error);
    }
}
