/*
 * Request for deleting from the my-list, with the same shape as the add request: program IDs,
 * person IDs and my-list IDs, each optional. The constructor used decides which lists are set, and
 * any list it does not take is null, so readers must null-check every getter.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;

/**
 * マイリスト削除ＡＰＩ用リクエスト
 */
public class MyListDataDeleteRequest extends DataRequest {
    private static final String TAG = MyListDataDeleteRequest.class.getSimpleName();
    private List<String> programIdList;
    private List<String> personIdList;
    private List<String> myListIdList;

    /**
     * Sets all three lists as given; any of them may be null.
     */
    public MyListDataDeleteRequest(List<String> programIdList, List<String> personIdList, List<String> myListIdList) {
        this.programIdList = programIdList;
        this.personIdList = personIdList;
        this.myListIdList = myListIdList;
    }

    /**
     * Program and person IDs only, so the my-list ID list stays null.
     */
    public MyListDataDeleteRequest(List<String> programIdList, List<String> personIdList) {
        this.programIdList = programIdList;
        this.personIdList = personIdList;
        this.myListIdList = null;
    }

    /**
     * My-list IDs only, so the program and person ID lists stay null.
     */
    public MyListDataDeleteRequest(List<String> myListIdList) {
        this.programIdList = null;
        this.personIdList = null;
        this.myListIdList = myListIdList;
    }

    public List<String> getProgramIdList() {
        return this.programIdList;
    }

    public List<String> getPersonIdList() {
        return this.personIdList;
    }

    public List<String> getMyListIdList() {
        return this.myListIdList;
    }
}
