/*
 * Holds the data a caller reads from one API result, or an error result instead. The constructor
 * taking the API response copies its medals, notices, feature, video pickups and pickup count,
 * highlight, broadcasts and games schedule into fields, and the getters return the same references
 * unchanged. The constructor taking a status code and error passes both to the parent and sets
 * none of these fields, so object fields read as null and int counts as 0.
 */
package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.olympic.OlympicBroadcast;
import jp.co.calsazo.tver.basis.model.olympic.OlympicFeature;
import jp.co.calsazo.tver.basis.model.olympic.OlympicGame;
import jp.co.calsazo.tver.basis.model.olympic.OlympicHighlight;
import jp.co.calsazo.tver.basis.model.olympic.OlympicMedal;
import jp.co.calsazo.tver.basis.model.olympic.OlympicNotices;
import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
import jp.co.calsazo.tver.basis.olympic_api.TVER1ApiGetResponse;

public class TVER1DataGetResponse extends DataResponse{
    private OlympicMedal medals;
    private List<OlympicNotices> notices;
    private OlympicFeature feature;
    private List<OlympicVideo> videoPickups;
    private int videoFeatureCount;
    private int videoPickupCount;
    private OlympicHighlight highlight;
    /**
     * Each key maps to a list of broadcasts; the map is stored as the API response returns it.
     */
    private HashMap<String, List<OlympicBroadcast>> broadcasts;
    private List<OlympicGame> gamesSchedule;

    /**
     * Success path: each value is read once from the API response with no null checks, so a null
     * argument throws NullPointerException. The parent's no-argument constructor runs implicitly
     * before these assignments.
     */
    public TVER1DataGetResponse(TVER1ApiGetResponse response){
        this.medals = response.getMedal();
        this.notices = response.getNotices();
        this.feature = response.getOlympicFeature();
        this.videoPickups = response.getVideoPickups();
        this.videoPickupCount = response.getVideoPickupCount();
        this.highlight = response.getHighlights();
        this.broadcasts = response.getBroadcasts();
        this.gamesSchedule = response.getGamesSchedule();
    }

    /**
     * Error path: only the parent receives data, so every getter here returns its field's default.
     */
    public TVER1DataGetResponse(int statusCode, DataError error) {
        super(statusCode, error);
    }

    public OlympicFeature getFeature() {
        return feature;
    }

    public List<OlympicVideo> getVideoPickups() {
        return videoPickups;
    }

    public int getVideoFeatureCount() {
        return videoFeatureCount;
    }

    public int getVideoPickupCount() {
        return videoPickupCount;
    }

    public OlympicMedal getMedals() {
        return medals;
    }

    public OlympicHighlight getHighlight() {
        return highlight;
    }

    public HashMap<String, List<OlympicBroadcast>> getBroadcasts() {
        return broadcasts;
    }

    public List<OlympicGame> getGamesSchedule() {
        return gamesSchedule;
    }

    public List<OlympicNotices> getNotices() {
        return notices;
    }
}
