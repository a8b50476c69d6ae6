/*
 * Carries either a list of Catchup items or an error code with its DataError directly on
 * DataResponse. The constructor chosen decides which one holds data.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.mylist;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;

public class ListMyListWatchingDataGetResponse extends DataResponse {

    private static final String TAG = ListMyListMyProgramDataGetResponse.class.getSimpleName();

    private List<Catchup> catchups;

    /**
     * The list is held by reference, and DataResponse is initialised through its no-argument
     * constructor.
     */
    public ListMyListWatchingDataGetResponse(List<Catchup> catchups) {
        this.catchups = catchups;
    }

    /**
     * Only error data goes to the parent; catchups stays at its default null.
     */
    public ListMyListWatchingDataGetResponse(int errorCode, DataError error) {
        super(errorCode, error);
    }

    /**
     * Yields null for a response built from an error code.
     */
    public List<Catchup> getCatchups() {
        return catchups;
    }
}
