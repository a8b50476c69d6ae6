/*
 * Read request for topics only. It fills the catchup and program slots with new empty lists, so
 * those getters return empty lists rather than null.
 */
package jp.co.calsazo.tver.basis.data.read_history.mylist;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.Topic;

public class MyTopicDataReadRequest extends MyListDataReadRequest {
    private static final String TAG = MyTopicDataReadRequest.class.getSimpleName();

    public MyTopicDataReadRequest(List<? extends Topic> paramTopics) {
        super(new ArrayList<Catchup>(), new ArrayList<Program>(), paramTopics);
    }
}
