/*
 * Holds the result of a live-detail API call: one live entry, a page of lives, and that page's
 * count and offset, or an error code and DataError on failure. The success constructor reads the
 * four values from the API response once, and the getters return them afterwards.
 */
package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.olympic.OlympicLive;
import jp.co.calsazo.tver.basis.olympic_api.LiveDetailApiGetResponse;

public class LiveDetailDataGetResponse extends DataResponse {

    private OlympicLive live;
    private List<OlympicLive> lives;
    /**
     * Count and offset are boxed Integers, so each can be null as well as zero.
     */
    private Integer livesCount;
    private Integer livesOffset;

    public LiveDetailDataGetResponse(LiveDetailApiGetResponse response) {
        super();
        live = response.getLive();
        lives = response.getLives();
        livesCount = response.getLivesCount();
        // The API getter here is getLiveOffset, singular, unlike this field and its getter.
        livesOffset = response.getLiveOffset();
    }

    public LiveDetailDataGetResponse(int errorCode, DataError error) {
        // All four fields stay null on this path, so unboxing the count or offset to int would
        // throw.
        super(errorCode, error);
    }

    public OlympicLive getLive() {
        return live;
    }

    public List<OlympicLive> getLives() {
        return lives;
    }

    public Integer getLivesCount() {
        return livesCount;
    }

    public Integer getLivesOffset() {
        return livesOffset;
    }

}
