/*
 * Holds one API result with medal data and four lists, each paired with a count and an offset,
 * copied as given by the first constructor. The second constructor records a status code and error
 * through the parent and leaves every field null. Counts and offsets are boxed Integer values that
 * may be null. Only the VOD and live offset getters replace null with -1; the other getters return
 * whatever was stored.
 */
package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.olympic.OlympicLive;
import jp.co.calsazo.tver.basis.model.olympic.OlympicMedal;
import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
import jp.co.calsazo.tver.basis.olympic_api.TVER4ApiGetResponse;

public class TVER4DataGetResponse extends DataResponse{
    private OlympicMedal medal;
    private List<OlympicVideo> videoVOD;
    private Integer videoVODCount;
    private Integer videosVODOffset;
    private List<OlympicLive> lives;
    private Integer liveCount;
    private Integer liveOffset;
    private List<OlympicVideo> videoGorin;
    private List<OlympicLive> liveGorin;
    private Integer videosGorinOffset;
    private Integer videoGorinCount;
    private Integer liveGorinOffset;
    private Integer liveGorinCount;

    /**
     * Copies all thirteen values straight from the API response with no conversion; null handling
     * is left to the getters.
     */
    public TVER4DataGetResponse(TVER4ApiGetResponse response){
        this.medal = response.getMedal();
        this.videoVOD = response.getVideoVOD();
        this.videoVODCount = response.getVideoVODCount();
        this.videosVODOffset = response.getVideosVODOffset();
        this.lives = response.getLives();
        this.liveCount = response.getLiveCount();
        this.liveOffset = response.getLiveOffset();
        this.videoGorin = response.getVideoGorin();
        this.liveGorin = response.getLiveGorin();
        this.videosGorinOffset = response.getVideoGorinOffset();
        this.videoGorinCount = response.getVideoGorinCount();
        this.liveGorinOffset = response.getLiveGorinOffset();
        this.liveGorinCount = response.getLiveGorinCount();
    }

    public TVER4DataGetResponse(int statusCode, DataError error) {
        super(statusCode, error);
    }

    public OlympicMedal getMedal() {
        return medal;
    }

    public List<OlympicVideo> getVideoVOD() {
        return videoVOD;
    }

    public Integer getVideoVODCount() {
        return videoVODCount;
    }

    public Integer getVideosVODOffset() {
        // A missing offset becomes -1: a null field returns -1, while a stored 20 returns 20. The
        // result is never null, so callers can unbox it without a null check.
        return videosVODOffset == null ? (-1): videosVODOffset;
    }

    public List<OlympicLive> getLives() {
        return lives;
    }

    public Integer getLiveCount() {
        return liveCount;
    }

    public Integer getLiveOffset() {
        // Same rule as the VOD offset: null yields -1, and any stored value is returned as is.
        return liveOffset == null ? (-1): liveOffset;
    }

    public List<OlympicVideo> getVideoGorin() {
        return videoGorin;
    }

    public Integer getVideoGorinCount() {
        return videoGorinCount;
    }

    public Integer getVideosGorinOffset() {
        // Unlike the VOD and live offsets, this returns the stored value directly, so it can be
        // null.
        return videosGorinOffset;
    }

    public List<OlympicLive> getLiveGorin() {
        return liveGorin;
    }

    public Integer getLiveGorinCount() {
        return liveGorinCount;
    }

    public Integer getLiveGorinOffset() {
        // Returned without a default, so it is null when the API supplied none or after the error
        // constructor.
        return liveGorinOffset;
    }
}
