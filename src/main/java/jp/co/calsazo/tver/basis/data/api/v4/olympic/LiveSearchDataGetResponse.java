/*
 * Holds one page of lives from a live-search API response, with its count and offset, or an error
 * code and DataError on failure. The success constructor reads the three values from the API
 * response once.
 */
package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.olympic.OlympicLive;
import jp.co.calsazo.tver.basis.olympic_api.LiveSearchApiGetResponse;

public class LiveSearchDataGetResponse extends DataResponse {

    private List<OlympicLive> lives;

    /**
     * Boxed Integers, so the count and offset can be null as well as zero.
     */
    private Integer livesCount;
    private Integer livesOffset;

    public LiveSearchDataGetResponse(LiveSearchApiGetResponse response) {
        super();
        // The list comes from getVideoLives, while this class exposes it as getLives.
        lives = response.getVideoLives();
        livesCount = response.getLivesCount();
        livesOffset = response.getLivesOffset();
    }

    public LiveSearchDataGetResponse(int errorCode, DataError error) {
        // All three fields stay null on this path, so callers should check the error first.
        super(errorCode, error);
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
