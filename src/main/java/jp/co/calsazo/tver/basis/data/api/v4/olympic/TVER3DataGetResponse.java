/*
 * Wraps one API result holding medal data plus two video lists, each with its own count and
 * offset, all copied by the first constructor. The second constructor records only a status code
 * and error through the parent, so the lists and medal stay null and every count and offset reads
 * 0.
 */
package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.olympic.OlympicMedal;
import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
import jp.co.calsazo.tver.basis.olympic_api.TVER3ApiGetResponse;

public class TVER3DataGetResponse extends DataResponse {
    private OlympicMedal medals;
    private List<OlympicVideo> videoLastest;
    private List<OlympicVideo> videoPickups;
    private int videoLastestCount;
    private int videoPickupCount;
    /**
     * Pickup and latest lists each keep a separate offset and count, read through separate
     * getters.
     */
    private int videoPickupOffset;
    private int videoLastestOffset;

    /**
     * Each value is read once from the API response. The two offset getters called here carry a
     * Videos prefix that the fields they fill lack, so renaming either side must keep this pairing
     * intact.
     */
    public TVER3DataGetResponse(TVER3ApiGetResponse response){
        this.medals = response.getMedal();
        this.videoLastest = response.getVideoLastest();
        this.videoPickups = response.getVideoPickups();
        this.videoLastestCount = response.getVideoLastestCount();
        this.videoPickupCount = response.getVideoPickupCount();
        this.videoPickupOffset = response.getVideosPickupOffset();
        this.videoLastestOffset = response.getVideosLastestOffset();
    }

    public TVER3DataGetResponse(int statusCode, DataError error) {
        super(statusCode, error);
    }

    public List<OlympicVideo> getVideoLastest() {
        return videoLastest;
    }

    public List<OlympicVideo> getVideoPickups() {
        return videoPickups;
    }

    public int getVideoLastestCount() {
        return videoLastestCount;
    }

    public int getVideoPickupCount() {
        return videoPickupCount;
    }

    public OlympicMedal getMedals() {
        return medals;
    }

    public int getVideoPickupOffset() {
        return videoPickupOffset;
    }

    public int getVideoLastestOffset() {
        return videoLastestOffset;
    }
}
