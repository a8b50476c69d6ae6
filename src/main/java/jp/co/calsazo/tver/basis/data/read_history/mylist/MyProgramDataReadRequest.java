/*
 * Read request for programs only. It fills the catchup and topic slots with new empty lists, so
 * those getters return empty lists rather than null.
 */
package jp.co.calsazo.tver.basis.data.read_history.mylist;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.Topic;

public class MyProgramDataReadRequest extends MyListDataReadRequest {
    private static final String TAG = MyProgramDataReadRequest.class.getSimpleName();

    public MyProgramDataReadRequest(List<? extends Program> paramPrograms) {
        super(new ArrayList<Catchup>(), paramPrograms, new ArrayList<Topic>());
    }
}
