/*
 * Wraps a single Program for a my-list program check, stored once at construction and exposed
 * through one getter on top of DataRequest.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.model.Program;

/**
 * マイリスト番組確認のリクエストクラス
 */
public class MyProgramCheckRequest extends DataRequest {
    /*
     * ========================================
     * Static Fields
     * ----------------------------------------
     * */

    private static final String TAG = MyProgramCheckRequest.class.getSimpleName();

    /*
     * ========================================
     * Instance Fields
     * ----------------------------------------
     * */

    private Program program;

    /*
     * ========================================
     * Constructors
     * ----------------------------------------
     * */

    public MyProgramCheckRequest(Program program) {
        // Stores the reference as given; no null check is made, so a null program is kept and
        // returned unchanged.
        this.program = program;
    }

    /*
     * ========================================
     * Methods
     * ----------------------------------------
     * */

    /*--- Getters/Setters -----------------------------------------------*/

    public Program getProgram() {
        // Returns the exact object handed to the constructor; nothing here replaces or changes it
        // after construction.
        return program;
    }
}
