/*
 * Names the area whose Dttv networks MyNetworkDataManager reads from the lineup database via
 * getDttvNetworks.
 */
package jp.co.calsazo.tver.basis.data.my_network;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.model.Area;

public class DttvNetworkDataGetRequest extends DataRequest {

    private static final String TAG = DttvNetworkDataGetRequest.class.getSimpleName();

    private String areaCode;

    public DttvNetworkDataGetRequest(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Takes the code from the Area once, at construction, so the request holds only that string; a
     * null area throws a NullPointerException here.
     */
    public DttvNetworkDataGetRequest(Area area) {
        this.areaCode = area.getAreaCode();
    }

    public String getAreaCode() {
        return areaCode;
    }
}
