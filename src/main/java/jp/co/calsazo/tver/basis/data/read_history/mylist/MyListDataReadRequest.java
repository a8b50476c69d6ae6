/*
 * Carries the catchups, programs and topics to mark as read, and the manager passes each list to
 * the matching MyListDbManager read method.
 */
package jp.co.calsazo.tver.basis.data.read_history.mylist;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.Topic;

/**
 * マイリスト情報の既読化リクエスト
 * 
 */
public class MyListDataReadRequest extends DataRequest {
    private static final String TAG = MyListDataReadRequest.class.getSimpleName();
    
    /**
     * The lists are stored by reference as given, with no null check; the single-kind subclasses
     * supply empty lists for the kinds they leave out.
     */
    private List<? extends Catchup> catchups;
    private List<? extends Program> programs;
    private List<? extends Topic> topics;

    public MyListDataReadRequest(List<? extends Catchup> catchups, List<? extends Program> programs, List<? extends Topic> topics) {
        this.catchups = catchups;
        this.programs = programs;
        this.topics = topics;
    }

    public List<? extends Catchup> getCatchups() {
        return catchups;
    }

    public List<? extends Program> getPrograms() {
        return programs;
    }

    public List<? extends Topic> getTopics() {
        return topics;
    }
}
