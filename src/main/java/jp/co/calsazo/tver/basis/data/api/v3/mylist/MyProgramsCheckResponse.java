/*
 * Result of a batch my-list program check: one list of Program objects fixed at construction and
 * read through a getter, alongside whatever DataResponse holds.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Program;

/**
 * マイリスト番組一括確認のレスポンスクラス
 */
public class MyProgramsCheckResponse extends DataResponse {
    /*
     * ========================================
     * Static Fields
     * ----------------------------------------
     * */

    private static final String TAG = MyProgramsCheckResponse.class.getSimpleName();

    /*
     * ========================================
     * Instance Fields
     * ----------------------------------------
     * */

    private List<Program> programs;

    /*
     * ========================================
     * Constructors
     * ----------------------------------------
     * */

    public MyProgramsCheckResponse(List<Program> programs) {
        // Stores the given list reference unchecked, so null or empty input is kept exactly as it
        // was passed.
        this.programs = programs;
    }

    /*
     * ========================================
     * Methods
     * ----------------------------------------
     * */

    /*--- Getters/Setters -----------------------------------------------*/

    public List<Program> getPrograms() {
        // Returns the constructor's list object itself rather than a new list, so edits through it
        // are shared.
        return programs;
    }
}
