/*
 * Result of a catchup search: catchups, sections and tabs next to the inherited recommend list.
 * SearchDataManager's converter uses the list constructor when the HTTP call succeeds and the
 * status/error constructor when it does not. Both keyword and category catchup searches get this
 * one type.
 */
package jp.co.calsazo.tver.basis.data.api.v4.search;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Tab;
import jp.co.calsazo.tver.basis.model.section.SectionsSection;

public class CatchupDataSearchResponse extends SearchResponse {

    private static final String TAG = CatchupDataSearchResponse.class.getSimpleName();

    private List<Catchup> catchups;
    private List<SectionsSection> sections;
    private List<Tab> tabs;

    public CatchupDataSearchResponse(List<Catchup> recommend,
                                     List<Catchup> catchups,
                                     List<SectionsSection> sections,
                                     List<Tab> tabs) {
        super(recommend);
        this.catchups = catchups;
        this.sections = sections;
        this.tabs = tabs;
    }

    /**
     * Error form: catchups, sections and tabs stay null, so callers check the error before reading
     * them.
     */
    public CatchupDataSearchResponse(int status, DataError error) {
        super(status, error);
    }

    public List<Catchup> getCatchups() {
        return this.catchups;
    }

    public List<SectionsSection> getSections() {
        return this.sections;
    }

    public List<Tab> getTabs() {
        return this.tabs;
    }
}
