/*
 * Holds either a list of Catchup items or, through DataResponse, an error code with its DataError.
 * Each genre-specific response forwards both constructors here.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.genre;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;

public class ListGenreDataGetResponse extends DataResponse {

    private List<Catchup> catchups;

    /**
     * Implicitly runs the no-argument DataResponse constructor and stores the given list by
     * reference.
     */
    public ListGenreDataGetResponse(List<Catchup> catchups) {
        this.catchups = catchups;
    }

    /**
     * catchups keeps its default null here, so getCatchups on an error response yields null.
     */
    public ListGenreDataGetResponse(int errorCode, DataError error) {
        super(errorCode, error);
    }

    public List<Catchup> getCatchups() {
        return catchups;
    }
}
