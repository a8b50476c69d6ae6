/*
 * Result of marking topics read; its protected constructor is still reachable from the manager in
 * the same package.
 */
package jp.co.calsazo.tver.basis.data.read_history.mylist;

public class MyTopicDataReadResponse extends MyListDataReadResponse {
    private static final String TAG = MyTopicDataReadResponse.class.getSimpleName();
    protected MyTopicDataReadResponse(boolean paramResult) {
        super(paramResult);
    }
}
