/*
 * Typed result of an Olympic video-detail request, holding one main video and its list of related
 * videos. The success constructor takes both from the parsed API response. The error constructor
 * passes only the status and error to DataResponse and leaves both fields null, so check for an
 * error before reading them.
 */
package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
import jp.co.calsazo.tver.basis.olympic_api.OlympicDetailApiGetResponse;

/**
 * オリンピック　動画詳細情報を取得するレスポンスクラス
 *
 */
public class OlympicDetailDataGetResponse extends DataResponse {
    private OlympicVideo video;
    private List<OlympicVideo> videoRelated;

    public OlympicDetailDataGetResponse(OlympicDetailApiGetResponse apiResponse) {
        this.video = apiResponse.getVideo();
        this.videoRelated = apiResponse.getVideoRelated();
    }

    public OlympicDetailDataGetResponse(int httpStatusCode, DataError error) {
        super(httpStatusCode, error);
    }

    public OlympicVideo getVideo() {
        return video;
    }

    public List<OlympicVideo> getVideoRelated() {
        return videoRelated;
    }
}
