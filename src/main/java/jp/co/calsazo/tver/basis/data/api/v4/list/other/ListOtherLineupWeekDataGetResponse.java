package jp.co.calsazo.tver.basis.data.api.v4.list.other;

import java.util.List;

import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Tab;
import jp.co.calsazo.tver.basis.model.section.SectionsSection;

/**
 * [API] /list/other/lineup/* - GET - response model
 */

public class ListOtherLineupWeekDataGetResponse extends ListOtherLineupDataGetResponse {

    /**
     * Constructor
     *
     * @param sections
     * @param tabs
     */
    public ListOtherLineupWeekDataGetResponse(List<SectionsSection> sections, List<Tab> tabs) {
        // No extra fields; sections and tabs go to ListOtherLineupDataGetResponse unchanged.
        super(sections, tabs);
    }

    /**
     * Constructor
     *
     * @param responseCode
     * @param error
     */
    public ListOtherLineupWeekDataGetResponse(int responseCode, DataError error) {
        // On this path both sections and tabs read back as null.
        super(responseCode, error);
    }

}
