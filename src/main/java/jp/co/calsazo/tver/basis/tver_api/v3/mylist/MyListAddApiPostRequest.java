package jp.co.calsazo.tver.basis.tver_api.v3.mylist;

import java.util.List;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.StringJoiner;

/**
 * Builds a "method=add" POST to the shared mylist endpoint. The targets are given as person,
 * program or mylist ID parameters.
 */
public class MyListAddApiPostRequest extends ApiRequest {
    private static final String TAG = MyListAddApiPostRequest.class.getSimpleName();

    private static final String METHOD = "method";
    private static final String METHOD_ADD = "add";

    private static final String PERSON_ID = "person_id";
    private static final String PROGRAM_ID = "program_id";
    private static final String MYLIST_ID = "mylist_id";
    private static final String DELIMITER = ",";

    /**
     * Constructor
     */
    public MyListAddApiPostRequest() {
        // 2: POST
        super("/v3/tver/mylist", 2);

        setParam(METHOD, METHOD_ADD);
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
        // Several IDs travel in one parameter joined with DELIMITER, e.g. {"a","b"} becomes "a,b".
        // Null or empty arrays are skipped.
        if ((personIdArray != null) && (personIdArray.length > 0)) {
            setPersonId(StringJoiner.join(DELIMITER, personIdArray));
        }
    }

    /**
     * Add program id array as a parameter value.
     * @param programIdArray
     */
    public void setProgramIdArray(String[] programIdArray) {
        // Same joining and skipping rule as setPersonIdArray.
        if ((programIdArray != null) && (programIdArray.length > 0)) {
            setProgramId(StringJoiner.join(DELIMITER, programIdArray));
        }
    }

    /**
     * Add mylist id array as a parameter value.
     * @param mylistIdArray
     */
    public void setMyListIdArray(String[] mylistIdArray) {
        if ((mylistIdArray != null) && (mylistIdArray.length > 0)) {
            setMyListId(StringJoiner.join(DELIMITER, mylistIdArray));
        }
    }

    /**
     * Add person id list as a parameter value.
     * @param personIdList
     */
    public void setPersonIdList(List<String> personIdList) {
        // The list form follows the same rule as the array form.
        if ((personIdList != null) && (personIdList.size() > 0)) {
            setPersonId(StringJoiner.join(DELIMITER, personIdList));
        }
    }

    /**
     * Add program id list as a parameter value.
     * @param programIdList
     */
    public void setProgramIdList(List<String> programIdList) {
        if ((programIdList != null) && (programIdList.size() > 0)) {
            setProgramId(StringJoiner.join(DELIMITER, programIdList));
        }
    }

    /**
     * Add mylist id list as a parameter value.
     * @param mylistIdList
     */
    public void setMyListIdList(List<String> mylistIdList) {
        if ((mylistIdList != null) && (mylistIdList.size() > 0)) {
            setMyListId(StringJoiner.join(DELIMITER, mylistIdList));
        }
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
