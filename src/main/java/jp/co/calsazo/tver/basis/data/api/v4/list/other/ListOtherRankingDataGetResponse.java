/*
 * Ranking list response that pairs the parent's Catchup list with a list of Note items. A success
 * builds both lists, and an error sets neither.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.other;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.top.Note;

/**
 * [API] /list/other/ * - GET - response model
 */

public class ListOtherRankingDataGetResponse extends ListOtherDataGetResponse {

    private static final String TAG = ListOtherRankingDataGetResponse.class.getSimpleName();

    // 型・変数
    private List<Note> notes;

    /**
     * Constructor
     *
     * @param othercatchups
     * @param notes
     */
    public ListOtherRankingDataGetResponse(List<Catchup> othercatchups, List<Note> notes) {
        // The parent must be built first, so catchups are set before notes.
        super(othercatchups);
        this.notes = notes;
    }

    /**
     * Constructor
     */
    public ListOtherRankingDataGetResponse(int responseCode, DataError error) {
        // Both catchups and notes stay null on this path.
        super(responseCode, error);
    }

    /**
     * getter
     */
    public List<Note> getNotes() {
        // Returns the stored reference, which is null on an error response.
        return notes;
    }

}
