package jp.co.calsazo.tver.basis.tver_api.v3.mylist;

import java.util.List;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.StringJoiner;

/**
 * Takes the same parameters as the add request but sends "method=remove".
 */
public class MyListRemoveApiPostRequest extends ApiRequest {
    private static final String TAG = MyListRemoveApiPostRequest.class.getSimpleName();

    private static final String METHOD = "method";
    private static final String METHOD_REMOVE = "remove";

    private static final String PERSON_ID = "person_id";
    private static final String PROGRAM_ID = "program_id";
    private static final String MYLIST_ID = "mylist_id";
    private static final String DELIMITER = ",";

    /**
     * Constructor
     */
    public MyListRemoveApiPostRequest() {
        // 2: POST
        super("/v3/tver/mylist", 2);

        setParam(METHOD, METHOD_REMOVE);
    }

    /**
     * Add person id as a parameter value.
     * @param personId
     */
    public void setPersonId(String personId) {
        // Null or empty IDs are skipped, which leaves any value set earlier in place.
        if ((personId != null) && (personId.length() > 0)) {
            setParam(PERSON_ID, personId);
        }
    }

    /**
     * Add program id as a parameter value.
     * @param programId
     */
    public void setProgramId(String programId) {
        if ((programId != null) && (programId.length() > 0)) {
            setParam(PROGRAM_ID, programId);
        }
    }

    /**
     * Add mylist id as a parameter value.
     * @param mylistId
     */
    public void setMyListId(String mylistId) {
        if ((mylistId != null) && (mylistId.length() > 0)) {
            setParam(MYLIST_ID, mylistId);
        }
    }

    /**
     * Add person id array as a parameter value.
     * @param personIdArray
     */
    public void setPersonIdArray(String[] personIdArray) {
        // Unlike the add request, the array is not checked before joining. Whatever join returns
        // still goes through setPersonId's null and empty check.
        setPersonId(StringJoiner.join(DELIMITER, personIdArray));
    }

    /**
     * Add program id array as a parameter value.
     * @param programIdArray
     */
    public void setProgramIdArray(String[] programIdArray) {
        setProgramId(StringJoiner.join(DELIMITER, programIdArray));
    }

    /**
     * Add mylist id array as a parameter value.
     * @param mylistIdArray
     */
    public void setMyListIdArray(String[] mylistIdArray) {
        setMyListId(StringJoiner.join(DELIMITER, mylistIdArray));
    }

    /**
     * Add person id list as a parameter value.
     * @param personIdList
     */
    public void setPersonIdList(List<String> personIdList) {
        // The list forms are joined the same way as the arrays, with no check before joining.
        setPersonId(StringJoiner.join(DELIMITER, personIdList));
    }

    /**
     * Add program id list as a parameter value.
     * @param programIdList
     */
    public void setProgramIdList(List<String> programIdList) {
        setProgramId(StringJoiner.join(DELIMITER, programIdList));
    }

    /**
     * Add mylist id list as a parameter value.
     * @param mylistIdList
     */
    public void setMyListIdList(List<String> mylistIdList) {
        setMyListId(StringJoiner.join(DELIMITER, mylistIdList));
    }

    /**
     * Remove person id from parameters.
     */
    public void removePersonId() {
        // Drops the parameter, so a reused request stops sending it.
        removeParam(PERSON_ID);
    }

    /**
     * Remove program id from parameters.
     */
    public void removeProgramId() {
        removeParam(PROGRAM_ID);
    }

    /**
     * Remove mylist id from parameters.
     */
    public void removeMyListId() {
        removeParam(MYLIST_ID);
    }
}
