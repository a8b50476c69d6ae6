/*
 * Read request for catchups only. It fills the program and topic slots of MyListDataReadRequest
 * with new empty lists, so getPrograms and getTopics return empty lists rather than null.
 */
package jp.co.calsazo.tver.basis.data.read_history.mylist;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.Topic;

public class MyCatchupDataReadRequest extends MyListDataReadRequest {
    private static final String TAG = MyCatchupDataReadRequest.class.getSimpleName();

    public MyCatchupDataReadRequest(List<? extends Catchup> paramCatchups) {
        super(paramCatchups, new ArrayList<Program>(), new ArrayList<Topic>());
    }
}
