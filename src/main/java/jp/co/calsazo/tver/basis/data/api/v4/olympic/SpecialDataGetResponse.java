/*
 * Typed result of the Olympic special listing: one main Catchup entry plus a list of lineup
 * entries. The success constructor reads both from the parsed API response. The error constructor
 * keeps only the status and error, so both getters return null in that case.
 */
package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.olympic_api.SpecialApiGetResponse;

/**
 * Ｔｖｅｒオリンピック番組一覧
 *
 */
public class SpecialDataGetResponse extends DataResponse {
    private Catchup olympicSpecialMain;
    private List<Catchup> lineups;

    public SpecialDataGetResponse(SpecialApiGetResponse apiResponse) {
        this.olympicSpecialMain = apiResponse.getOlympicSpecialMain();
        this.lineups = apiResponse.getLineups();
    }

    public SpecialDataGetResponse(int httpStatusCode, DataError error) {
        super(httpStatusCode, error);
    }

    public Catchup getOlympicSpecialMain() {
        return olympicSpecialMain;
    }

    public List<Catchup> getLineups() {
        return lineups;
    }
}
