/*
 * Result of marking programs read, holding the boolean that MyListDbManager.readMyPrograms
 * returned.
 */
package jp.co.calsazo.tver.basis.data.read_history.mylist;

public class MyProgramDataReadResponse extends MyListDataReadResponse {
    private static final String TAG = MyProgramDataReadResponse.class.getSimpleName();
    public MyProgramDataReadResponse(boolean paramResult) {
        super(paramResult);
    }
}
