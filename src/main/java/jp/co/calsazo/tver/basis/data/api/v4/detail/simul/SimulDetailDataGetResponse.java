/*
 * Data-layer result of the simultaneous/catch-up viewing detail API. On top of the shared program
 * detail fields it holds an alert, a list of tabs, a list of switch links and a list of top
 * sections, each read from the API response when the object is built. The error constructor passes
 * only the status and error up, so these four stay null. Callers must check which kind of result
 * they have before using the getters.
 */
package jp.co.calsazo.tver.basis.data.api.v4.detail.simul;

import java.util.List;

import jp.co.calsazo.tver.basis.data.api.v4.detail.ProgramDetailDataGetResponse;
import jp.co.calsazo.tver.basis.model.Alert;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Link;
import jp.co.calsazo.tver.basis.model.section.TopSection;
import jp.co.calsazo.tver.basis.model.simul.SimulTab;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.simul.SimulDetailApiGetResponse;

public class SimulDetailDataGetResponse extends ProgramDetailDataGetResponse {

    private static final String TAG = SimulDetailDataGetResponse.class.getSimpleName();

    /** アラートキー */
    private Alert alert;

    /** タブキー */
    private List<SimulTab> tabs;

    /**　リンクキー */
    private List<Link> switches;

    /** セクションキー */
    private List<TopSection> sections;

    /**
     * コンストラクタ
     *
     * @param response 生放送・後追い視聴詳細APIレスポンス
     */
    public SimulDetailDataGetResponse(SimulDetailApiGetResponse response) {
        // The superclass must consume the response first. The four fields are then read straight
        // from the same response object.
        super(response);
        this.alert = response.getAlert();
        this.tabs = response.getTabs();
        this.switches = response.getSwitches();
        this.sections = response.getSections();
    }

    /**
     * コンストラクタ
     *
     * @param httpStatus HTTPステータス
     * @param error エラー
     */
    public SimulDetailDataGetResponse(int httpStatus, DataError error) {
        // Only the HTTP status and error reach the base. The alert, tabs, switches and sections
        // stay null.
        super(httpStatus, error);
    }

    /**
     * アラート情報を取得する。
     *
     * @return アラート情報
     */
    public Alert getAlert() {
        return alert;
    }

    /**
     * タブ情報を取得する。
     *
     * @return タブ情報
     */
    public List<SimulTab> getTabs() {
        return tabs;
    }

    /**
     * リンク情報を取得する。
     *
     * @return リンク情報
     */
    public List<Link> getSwitches() {
        // The field is named switches, but its elements are Link objects.
        return switches;
    }

    /**
     * セクション情報を取得する。
     *
     * @return セクション情報
     */
    public List<TopSection> getSections() {
        return sections;
    }
}
