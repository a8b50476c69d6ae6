/*
 * Builds a POST request to the v3 myprep path at version 2, with optional area_code and network_id
 * parameters added or dropped through the base class's setParam and removeParam. Network ids can
 * be given as one string, or as an array or list that is joined with commas before the same empty
 * check applies.
 */
package jp.co.calsazo.tver.basis.tver_api.v3.myprep;

import java.util.List;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.StringJoiner;

public class MyPrepApiPostRequest extends ApiRequest {

    private static final String AREA_CODE = "area_code";
    private static final String NETWORK_ID = "network_id";
    private static final String DELIMITER = ",";

    private static final String TAG = MyPrepApiPostRequest.class.getSimpleName();

    public MyPrepApiPostRequest() {
        super("/v3/tver/myprep", 2);
    }

    public void setAreaCode(String areaCode) {
        // A null or empty code is ignored and does not clear a value set earlier; use
        // removeAreaCode for that.
        if (areaCode != null && areaCode.length() > 0) {
            super.setParam(AREA_CODE, areaCode);
        }
    }

    public void setNetworkId(String networkId) {
        if (networkId != null && networkId.length() > 0) {
            super.setParam(NETWORK_ID, networkId);
        }
    }

    public void setNetworkIdArray(String[] networkIdArray) {
        // The ids are joined with the comma delimiter and then go through setNetworkId, so an
        // empty joined string sets nothing.
        String networkId = StringJoiner.join(DELIMITER, networkIdArray);
        setNetworkId(networkId);
    }

    public void setNetworkIdList(List<String> networkIdList) {
        String networkId = StringJoiner.join(DELIMITER, networkIdList);
        setNetworkId(networkId);
    }

    public void removeAreaCode() {
        super.removeParam(AREA_CODE);
    }

    public void removeNetworkId() {
        super.removeParam(NETWORK_ID);
    }

}
