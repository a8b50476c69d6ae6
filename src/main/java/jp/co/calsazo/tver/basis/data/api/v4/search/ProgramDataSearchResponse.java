/*
 * Result of a program keyword search, adding a program list to the inherited recommend list; the
 * converter fills it on HTTP success.
 */
package jp.co.calsazo.tver.basis.data.api.v4.search;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Program;

public class ProgramDataSearchResponse extends SearchResponse {

    private static final String TAG = ProgramDataSearchResponse.class.getSimpleName();

    private List<Program> programs;

    public ProgramDataSearchResponse(List<Catchup> recommend, List<Program> programs) {
        super(recommend);
        this.programs = programs;
    }

    /**
     * Error form, used when the HTTP call fails; programs stays null.
     */
    public ProgramDataSearchResponse(int status, DataError error) {
        super(status, error);
    }

    public List<Program> getPrograms() {
        return this.programs;
    }
}
