/*
 * Data-layer result of the special detail API. It extends the shared program detail response with
 * lineup and popular catalog lists and a list of links to other specials. The lists come from the
 * API response on success and stay null on the error path.
 */
package jp.co.calsazo.tver.basis.data.api.v4.detail.special;

import java.util.List;

import jp.co.calsazo.tver.basis.data.api.v4.detail.ProgramDetailDataGetResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Link;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.special.SpecialDetailApiGetResponse;

public class SpecialDetailDataGetResponse extends ProgramDetailDataGetResponse {

    private static final String TAG = SpecialDetailDataGetResponse.class.getSimpleName();

    /** ラインナップKey*/
    private List<Catchup> lineups;

    /** 注目Key*/
    private List<Catchup> populars;

    /** 他のスペシャルKey*/
    private List<Link> switches;

    /**
     * コンストラクタ
     *
     * @param response スペシャル詳細APIレスポンス
     */
    public SpecialDetailDataGetResponse(SpecialDetailApiGetResponse response) {
        super(response);
        // These lists are read after the superclass constructor has run on the same response.
        lineups = response.getLineups();
        populars = response.getPopulars();
        switches = response.getSwitches();
    }

    /**
     * コンストラクタ
     *
     * @param httpStatus HTTPステータス
     * @param error エラー
     */
    public SpecialDetailDataGetResponse(int httpStatus, DataError error) {
        // All three lists stay null, so callers must handle null rather than an empty list.
        super(httpStatus, error);
    }

    /**
     * ラインナップを取得する。
     *
     * @return ラインナップ
     */
    public List<Catchup> getLineups() {
        return lineups;
    }

    /**
     * 注目を取得する。
     *
     * @return 注目
     */
    public List<Catchup> getPopulars() {
        return populars;
    }

    /**
     * 他のスペシャルを取得する。
     *
     * @return 他のスペシャル
     */
    public List<Link> getSwitches() {
        return switches;
    }
}
