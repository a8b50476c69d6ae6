/*
 * Wraps a list of Program objects for a batch my-list check, set once in the constructor and read
 * back through a single getter on top of DataRequest.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.model.Program;

/**
 * マイリスト番組一括確認のリクエストクラス
 */
public class MyProgramsCheckRequest extends DataRequest {
    /*
     * ========================================
     * Static Fields
     * ----------------------------------------
     * */

    private static final String TAG = MyProgramsCheckRequest.class.getSimpleName();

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

    public MyProgramsCheckRequest(List<Program> programs) {
        // Keeps the list reference itself; an empty or null list is accepted here without any
        // check.
        this.programs = programs;
    }

    /*
     * ========================================
     * Methods
     * ----------------------------------------
     * */

    /*--- Getters/Setters -----------------------------------------------*/

    public List<Program> getPrograms() {
        // Returns the same list that was passed in, so adding to or removing from it after
        // construction alters what this request carries.
        return programs;
    }
}
