/*
 * Parses a notice JSON body into notices, a notice type master and emergency entries when the HTTP
 * status is a success, or wraps the body text as a DataError otherwise. The last update date
 * string is converted to a time value, which NoticeDataGetResponse compares with the last read
 * time. Two constructors feed the same path: one takes a raw status, headers and body
 * (NoticeDataManager uses it for cached JSON), and the other copies an existing HttpResponse.
 */
package jp.co.calsazo.tver.basis.data.notice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.notice.Emergency;
import jp.co.calsazo.tver.basis.model.notice.Notice;
import jp.co.calsazo.tver.basis.model.notice.NoticeType;
import jp.co.calsazo.tver.basis.util.DateTimeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NoticeJsonGetResponse extends HttpResponse {
    private static final String TAG = NoticeJsonGetResponse.class.getSimpleName();

    private static final String LAST_UPDATE_DATE = "last_update_date";
    private static final String TYPE_MASTER = "type_master";
    private static final String DATA = "data";
    private static final String EMERGENCY = "emergency";

    /**
     * Fallback used when the JSON lacks last_update_date; it is parsed with the format below just
     * like a real value.
     */
    private static final String DEFAULT_LAST_UPDATED_DATE = "0000-01-01 00:00:00";
    private static final String LAST_UPDATED_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private List<Notice> notices;
    private NoticeType noticeType;
    private List<Emergency> emergencyList;
    private String lastUpdateDate;
    private long lastUpdateTime;


    /**
     * JSONException can come only from the success path, because an error body is kept as text and
     * never parsed as JSON.
     */
    public NoticeJsonGetResponse(int httpStatus, Map<String, String> headers,
                                 String textBody) throws JSONException {
        super(httpStatus, headers, textBody);

        if (isHttpSuccess()) {
            parseBody();
        } else {
            parseError();
        }
    }

    public NoticeJsonGetResponse(HttpResponse httpResponse) throws JSONException {
        this(httpResponse.getStatus(),
                httpResponse.getHeaders(),
                httpResponse.getTextBody());
    }

    private void parseError() {
        error = new DataError(textBody);
    }

    private void parseBody() throws JSONException {
        // Throws if the body is not a JSON object; every missing key below is read with an opt
        // method and does not throw.
        JSONObject rootJson = new JSONObject(textBody);

        lastUpdateDate = rootJson.optString(LAST_UPDATE_DATE, DEFAULT_LAST_UPDATED_DATE);
        lastUpdateTime = DateTimeUtils.strToTime(lastUpdateDate, LAST_UPDATED_DATE_FORMAT);

        // Both lists are created before any array is read, so on success they are empty rather
        // than null when their keys are missing. noticeType stays null when type_master is absent.
        notices = new ArrayList<>();
        emergencyList = new ArrayList<>();

        JSONArray dataArrayJson = rootJson.optJSONArray(DATA);
        if (dataArrayJson != null) {
            for (int i = 0; i < dataArrayJson.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and that null
                // is passed to Notice as it is.
                JSONObject dataJson = dataArrayJson.optJSONObject(i);
                notices.add(new Notice(dataJson));
            }
        }

        JSONArray noticeTypeJson = rootJson.optJSONArray(TYPE_MASTER);
        if (noticeTypeJson != null) {
            noticeType = new NoticeType(noticeTypeJson);
        }

        JSONArray emergencyJson = rootJson.optJSONArray(EMERGENCY);
        if (emergencyJson != null) {
            for (int i = 0; i < emergencyJson.length(); i++) {
                JSONObject emergencyData = emergencyJson.optJSONObject(i);
                emergencyList.add(new Emergency(emergencyData));
            }
        }
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public List<Notice> getNotices() {
        return notices;
    }

    public NoticeType getNoticeType() {
        return noticeType;
    }

    public List<Emergency> getEmergencyList() {
        return emergencyList;
    }
}
