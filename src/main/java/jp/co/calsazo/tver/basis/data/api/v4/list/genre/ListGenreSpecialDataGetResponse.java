/*
 * Relays either a Catchup list or an error code with its DataError to ListGenreDataGetResponse
 * unchanged. It has no list field of its own and reads it through the parent's getter.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.genre;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;

public class ListGenreSpecialDataGetResponse extends ListGenreDataGetResponse {

    private static final String TAG = ListGenreSpecialDataGetResponse.class.getSimpleName();

    public ListGenreSpecialDataGetResponse(List<Catchup> catchups) {
        super(catchups);
    }

    /**
     * Builds an error response whose list stays null, so getCatchups returns null.
     */
    public ListGenreSpecialDataGetResponse(int errorCode, DataError error) {
        super(errorCode, error);
    }
}
