/*
 * Carries either a list of Program items or an error code with its DataError, building on
 * DataResponse directly. Whichever constructor is used decides which of the two is set.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.mylist;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Program;

public class ListMyListMyProgramDataGetResponse extends DataResponse {

    private static final String TAG = ListMyListMyProgramDataGetResponse.class.getSimpleName();

    private List<Program> programs;

    /**
     * Stores the list reference as given and relies on DataResponse's no-argument constructor.
     */
    public ListMyListMyProgramDataGetResponse(List<Program> programs) {
        this.programs = programs;
    }

    /**
     * programs stays null on this path, so getPrograms returns null after an error.
     */
    public ListMyListMyProgramDataGetResponse(int errorCode, DataError error) {
        super(errorCode, error);
    }

    public List<Program> getPrograms() {
        return programs;
    }
}
