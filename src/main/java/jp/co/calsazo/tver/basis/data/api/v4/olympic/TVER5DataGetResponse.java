/*
 * Holds the list of game groups from one API result. The second constructor instead passes a
 * status code and error to the parent and leaves the list null.
 */
package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.olympic.OlympicGameGroup;
import jp.co.calsazo.tver.basis.olympic_api.TVER5ApiGetResponse;

public class TVER5DataGetResponse extends DataResponse{
    private List<OlympicGameGroup> gamesMst;

    public TVER5DataGetResponse(TVER5ApiGetResponse response){
        this.gamesMst = response.getGameMst();
    }

    public TVER5DataGetResponse(int statusCode, DataError error) {
        super(statusCode, error);
    }

    public List<OlympicGameGroup> getGamesMst() {
        return gamesMst;
    }

    /**
     * The only setter among these response types, letting a caller replace the stored list after
     * construction.
     */
    public void setGamesMst(List<OlympicGameGroup> gamesMst) {
        this.gamesMst = gamesMst;
    }
}
