/*
 * Result of marking catchups read, holding the boolean that MyListDbManager.readMyCatchups
 * returned.
 */
package jp.co.calsazo.tver.basis.data.read_history.mylist;

public class MyCatchupDataReadResponse extends MyListDataReadResponse {
    private static final String TAG = MyCatchupDataReadResponse.class.getSimpleName();
    public MyCatchupDataReadResponse(boolean paramResult) {
        super(paramResult);
    }
}
