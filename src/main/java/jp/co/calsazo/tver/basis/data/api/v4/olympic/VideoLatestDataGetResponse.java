/*
 * Holds a latest-video list with its count and offset from one API result, or only an error status
 * and error when the second constructor runs. The Integer count and offset are returned as stored,
 * so they may be null. This differs from the -1 default that some offset getters elsewhere in this
 * package apply.
 */
package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
import jp.co.calsazo.tver.basis.olympic_api.VideoLatestApiGetResponse;

public class VideoLatestDataGetResponse extends DataResponse{
    private List<OlympicVideo> videoLatest;
    private Integer videoLatestCount;
    private Integer videoLatestOffset;

    /**
     * Copies the three values unchanged, with no null checks on the argument.
     */
    public VideoLatestDataGetResponse(VideoLatestApiGetResponse response){
        this.videoLatest = response.getVideoLatest();
        this.videoLatestCount = response.getVideoLatestCount();
        this.videoLatestOffset = response.getVideoLatestOffset();
    }

    public VideoLatestDataGetResponse(int statusCode, DataError error) {
        super(statusCode, error);
    }

    public List<OlympicVideo> getVideoLatest() {
        return videoLatest;
    }

    public Integer getVideoLatestCount() {
        return videoLatestCount;
    }

    public Integer getVideoLatestOffset() {
        return videoLatestOffset;
    }
}
