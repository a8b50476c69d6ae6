/*
 * Built from the same API response type as VideoLatestDataGetResponse, and copying the same three
 * values, it holds a latest-video list with its count and offset. The second constructor instead
 * stores an error status and error. Being a separate type lets callers tell the two results apart
 * even though their contents match.
 */
package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
import jp.co.calsazo.tver.basis.olympic_api.VideoLatestApiGetResponse;

public class VideoLatestGorinDataGetResponse extends DataResponse {
    private List<OlympicVideo> videoLatest;
    private Integer videoLatestCount;
    private Integer videoLatestOffset;

    public VideoLatestGorinDataGetResponse(VideoLatestApiGetResponse response){
        this.videoLatest = response.getVideoLatest();
        this.videoLatestCount = response.getVideoLatestCount();
        this.videoLatestOffset = response.getVideoLatestOffset();
    }

    public VideoLatestGorinDataGetResponse(int statusCode, DataError error) {
        super(statusCode, error);
    }

    public List<OlympicVideo> getVideoLatest() {
        return videoLatest;
    }

    public Integer getVideoLatestCount() {
        return videoLatestCount;
    }

    /**
     * The offset is returned as stored, with no -1 default, and is null after the error
     * constructor.
     */
    public Integer getVideoLatestOffset() {
        return videoLatestOffset;
    }
}
