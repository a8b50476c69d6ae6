package jp.co.calsazo.tver.basis.data.api.v4.list.other;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Tab;
import jp.co.calsazo.tver.basis.model.section.SectionsSection;

/**
 * [API] /list/other/lineup/* - GET - response model
 * <p>
 * モデル の 基礎クラス
 */

public class ListOtherLineupDataGetResponse extends DataResponse {

    private static final String TAG = ListOtherLineupDataGetResponse.class.getSimpleName();

    // 型・変数
    private List<SectionsSection> sections;
    private List<Tab> tabs;

    /**
     * Constructor
     *
     * @param sections
     * @param tabs
     */
    public ListOtherLineupDataGetResponse(List<SectionsSection> sections, List<Tab> tabs) {
        // Both lists are stored as given, without copying, and either one may be null on its own.
        this.sections = sections;
        this.tabs = tabs;
    }

    /**
     * Constructor
     *
     * @param responseCode
     * @param error
     */
    public ListOtherLineupDataGetResponse(int responseCode, DataError error) {
        // Neither sections nor tabs is set here, so both getters return null.
        super(responseCode, error);
    }

    /**
     * getter
     *
     * @return sections
     */
    public List<SectionsSection> getSections() {
        // Returns the stored list itself, so edits made through it change this response.
        return sections;
    }

    /**
     * getter
     *
     * @return tabs
     */
    public List<Tab> getTabs() {
        return tabs;
    }
}
