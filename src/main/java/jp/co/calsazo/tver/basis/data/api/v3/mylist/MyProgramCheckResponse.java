/*
 * Result of a single my-list program check: one Program fixed at construction and read through a
 * getter, alongside whatever DataResponse holds.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Program;

/**
 * マイリスト番組確認のレスポンスクラス
 */
public class MyProgramCheckResponse extends DataResponse {
    /*
     * ========================================
     * Static Fields
     * ----------------------------------------
     * */

    private static final String TAG = MyProgramCheckResponse.class.getSimpleName();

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

    public MyProgramCheckResponse(Program program) {
        // Stores the reference as given without validation, so a null program passes through and
        // is returned as null.
        this.program = program;
    }

    /*
     * ========================================
     * Methods
     * ----------------------------------------
     * */

    /*--- Getters/Setters -----------------------------------------------*/

    public Program getProgram() {
        // Returns the constructor's object itself, so any change to that Program is visible to
        // everyone holding this response.
        return program;
    }
}
