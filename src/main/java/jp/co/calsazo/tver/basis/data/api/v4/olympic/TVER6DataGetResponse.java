/*
 * Carries medal data and the video list returned by the API response's getVideoMedals. The
 * status-code-and-error constructor passes both values to the parent and leaves these fields null.
 */
package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.olympic.OlympicMedal;
import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
import jp.co.calsazo.tver.basis.olympic_api.TVER6ApiGetResponse;

public class TVER6DataGetResponse extends DataResponse {
    private OlympicMedal medals;
    private List<OlympicVideo> videoMedals;

    /**
     * Both references are taken as the API response returns them, without null checks.
     */
    public TVER6DataGetResponse(TVER6ApiGetResponse response){
        this.medals = response.getMedal();
        this.videoMedals = response.getVideoMedals();
    }

    public TVER6DataGetResponse(int statusCode, DataError error) {
        super(statusCode, error);
    }

    public OlympicMedal getMedals() {
        return medals;
    }

    public List<OlympicVideo> getVideoMedals() {
        return videoMedals;
    }
}
