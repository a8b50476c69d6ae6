/*
 * Holds one page of gorin lives from a search API response, with its count and offset, or an error
 * code and DataError on failure. The success constructor reads all three values from the API
 * response once, and the getters return them afterwards.
 */
package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.olympic.OlympicLive;
import jp.co.calsazo.tver.basis.olympic_api.LiveGorinSearchApiGetResponse;

public class LiveGorinSearchDataGetResponse extends DataResponse {

    private List<OlympicLive> livesGorin;

    /**
     * Boxed Integers, so the count and offset can be null as well as zero.
     */
    private Integer livesGorinCount;
    private Integer livesGorinOffset;

    public LiveGorinSearchDataGetResponse(LiveGorinSearchApiGetResponse response) {
        super();
        // The API getter is getLiveGorins, while this class exposes the same list as
        // getLivesGorin.
        livesGorin = response.getLiveGorins();
        livesGorinCount = response.getLivesGorinCount();
        livesGorinOffset = response.getLivesGorinOffset();
    }

    public LiveGorinSearchDataGetResponse(int errorCode, DataError error) {
        // The list, count and offset stay null here, so unboxing the count or offset to int would
        // throw.
        super(errorCode, error);
    }

    public List<OlympicLive> getLivesGorin() {
        return livesGorin;
    }

    public Integer getLivesGorinCount() {
        return livesGorinCount;
    }

    public Integer getLivesGorinOffset() {
        return livesGorinOffset;
    }

}
