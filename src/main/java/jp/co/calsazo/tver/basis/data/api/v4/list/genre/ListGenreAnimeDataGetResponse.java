/*
 * Wraps either a list of Catchup items or an error code with its DataError. It passes both
 * straight to ListGenreDataGetResponse and keeps no state of its own.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.genre;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;

public class ListGenreAnimeDataGetResponse extends ListGenreDataGetResponse {

    private static final String TAG = ListGenreAnimeDataGetResponse.class.getSimpleName();

    public ListGenreAnimeDataGetResponse(List<Catchup> catchups) {
        super(catchups);
    }

    /**
     * Only the error data is set on this path; the parent's list stays null, so getCatchups
     * returns null.
     */
    public ListGenreAnimeDataGetResponse(int errorCode, DataError error) {
        super(errorCode, error);
    }
}
