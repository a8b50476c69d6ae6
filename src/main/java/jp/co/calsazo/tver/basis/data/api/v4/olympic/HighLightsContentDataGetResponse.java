/*
 * Holds one Olympic highlight read from an API response, or an error code and DataError when the
 * call failed.
 */
package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.olympic.OlympicHighlight;
import jp.co.calsazo.tver.basis.olympic_api.HighLightsContentApiGetResponse;

public class HighLightsContentDataGetResponse extends DataResponse {

    private OlympicHighlight highlight;

    public HighLightsContentDataGetResponse(HighLightsContentApiGetResponse response) {
        super();
        // The API response must not be null; its highlight is read once here.
        highlight = response.getHighlight();
    }

    public HighLightsContentDataGetResponse(int errorCode, DataError error) {
        // On this path highlight stays null, so check the error before calling getHighlight.
        super(errorCode, error);
    }

    public OlympicHighlight getHighlight() {
        return highlight;
    }

}
