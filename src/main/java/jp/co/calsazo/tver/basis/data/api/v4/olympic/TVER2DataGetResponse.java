/*
 * Carries the medal data and broadcast map from one API result. When the status-code-and-error
 * constructor is used instead, only the parent receives data and both fields stay null.
 */
package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.olympic.OlympicBroadcast;
import jp.co.calsazo.tver.basis.model.olympic.OlympicMedal;
import jp.co.calsazo.tver.basis.olympic_api.TVER2ApiGetResponse;

public class TVER2DataGetResponse extends DataResponse{
    private OlympicMedal medal;
    private HashMap<String, List<OlympicBroadcast>> broadcasts;
    
    /**
     * Both references come straight from the API response without checks, so a null argument
     * throws NullPointerException.
     */
    public TVER2DataGetResponse(TVER2ApiGetResponse response){
        this.medal = response.getMedal();
        this.broadcasts = response.getBroadcasts();
    }

    public TVER2DataGetResponse(int statusCode, DataError error) {
        super(statusCode, error);
    }

    public OlympicMedal getMedal() {
        return medal;
    }

    public HashMap<String, List<OlympicBroadcast>> getBroadcasts() {
        return broadcasts;
    }
}
