/*
 * Builds the query for the /v4/epg request from a date, area codes and network ids. Each setter
 * stores its parameter only when the value is non-empty. The list and array overloads first pass
 * their items through StringJoiner.join with a comma separator. The remove methods are the only
 * way to clear a parameter.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.epg;

import java.util.Date;
import java.util.List;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.DateTimeUtils;
import jp.co.calsazo.tver.basis.util.StringJoiner;

public class EpgApiGetRequest extends ApiRequest {

    private static final String TAG = EpgApiGetRequest.class.getSimpleName();

    private static final String DATE = "date";
    private static final String AREA_CODE = "area_code";
    private static final String NETWORK_ID = "network_id";

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public EpgApiGetRequest() {
        super("/v4/epg", 1);
    }

    public void setDate(String date) {
        // A null or empty string leaves any earlier value in place rather than clearing it; call
        // removeDate to drop it.
        if (date != null && date.length() > 0) {
            setParam(DATE, date);
        }
    }

    public void setDate(Date date) {
        // The date is formatted with DATE_FORMAT, which is a four-digit year, two-digit month and
        // two-digit day joined by hyphens. The result then goes through the same empty check.
        setDate(DateTimeUtils.formatDate(date, DATE_FORMAT));
    }

    public void setAreaCode(String areaCode) {
        if (areaCode != null && areaCode.length() > 0) {
            setParam(AREA_CODE, areaCode);
        }
    }

    public void setAreaCode(List<String> areaCodes) {
        setAreaCode(StringJoiner.join(",", areaCodes));
    }

    public void setAreaCodeArray(String[] areaCodes) {
        setAreaCode(StringJoiner.join(",", areaCodes));
    }

    public void setNetworkId(String networkId) {
        if (networkId != null && networkId.length() > 0) {
            setParam(NETWORK_ID, networkId);
        }
    }

    public void setNetworkId(List<String> networkIds) {
        setNetworkId(StringJoiner.join(",", networkIds));
    }

    public void setNetworkId(String[] networkIds) {
        setNetworkId(StringJoiner.join(",", networkIds));
    }

    public void removeDate() {
        removeParam(DATE);
    }

    public void removeAreaCode() {
        removeParam(AREA_CODE);
    }

    public void removeNetworkId() {
        removeParam(NETWORK_ID);
    }

}
