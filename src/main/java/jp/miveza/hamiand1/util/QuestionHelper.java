/*
 * Stores questionnaire answers in TverPreference and turns a postal code into an area code, which
 * saveArea can push as the user's area. checkPost must run before zipToArea, because it loads the
 * "area" object from the zip-mapping.json asset into areaMap. zipToArea then looks codes up by
 * longest matching prefix. saveArea fetches the area index and sends an update only when an
 * entry's code matches.
 */
package jp.miveza.hamiand1.util;

import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import jp.co.calsazo.tver.basis.data.area.AreaDataManager;
import jp.co.calsazo.tver.basis.data.area.AreaIndexDataGetRequest;
import jp.co.calsazo.tver.basis.data.area.AreaIndexDataGetResponse;
import jp.co.calsazo.tver.basis.data.area.MyAreaDataUpdateRequest;
import jp.co.calsazo.tver.basis.data.area.MyAreaDataUpdateResponse;
import jp.co.calsazo.tver.basis.model.Area;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.util.preference.TverPreference;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionHelper {
    private JSONObject areaMap;
    private AreaDataManager areaDataManager;

    public QuestionHelper() {
        if (areaDataManager == null) {
            areaDataManager = new AreaDataManager(TVerApplication.getContext());
        }
    }

    public static void saveData(String questionDate, String post_Code, int sex, String iuidValue) {
        TverPreference.saveQuesDate(questionDate);
        TverPreference.saveQuesPost(post_Code);
        TverPreference.saveQuesSex(sex);
        TverPreference.saveIuid(iuidValue);
    }

    /**
     * Resets every saved answer: empty strings for the text values and -1 for sex.
     */
    public static void clearData() {
        TverPreference.saveQuesDate("");
        TverPreference.saveQuesPost("");
        TverPreference.saveQuesSex(-1);
        TverPreference.saveIuid("");
    }

    private void updateArea(String areaCode) {
        AreaIndexDataGetRequest request = new AreaIndexDataGetRequest();
        // Fetches the full area index through the manager on each call; areaCode is compared
        // against each entry's code.
        AreaIndexDataGetResponse response = areaDataManager.request(request);
        List<Area> areas = response.getAreas();

        Area selectedArea = null;
        if (areaCode != null) {
            for (Area area : areas) {
                if (areaCode.equals(area.getAreaCode())) {
                    selectedArea = area;
                    break;
                }
            }
        }
        // Null or unknown area code: nothing is updated and no error is reported.
        if (selectedArea == null) {
            return;
        }

        MyAreaDataUpdateRequest myAreaDataUpdateRequest = new MyAreaDataUpdateRequest(selectedArea);
        MyAreaDataUpdateResponse res = areaDataManager.request(myAreaDataUpdateRequest);
        if (res != null) {
            res.isSuccess();
        }
    }

    public void saveArea(String areaCode) {
        updateArea(areaCode);
    }

    public String checkPost(String postCode) {
        try {
            // The mapping is re-read and re-parsed on every call.
            String json = JsonUtils.getJsonFromAssets("zip-mapping.json");
            JSONObject jsonObject = new JSONObject(json);
            areaMap = jsonObject.getJSONObject("area");
            return zipToArea(postCode);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A missing asset or malformed JSON yields "", the same result as an unmatched code.
        return "";
    }

    public String zipToArea(String postCode) {
        if (TextUtils.isEmpty(postCode)) {
            return "";
        }

        try {
            // getInt throws when the key is missing, which drives the prefix fallback. E.g. with
            // only key "100", "1000001" misses, then "100000", "10000" and "1000" miss, and "100"
            // returns its number as a string.
            return "" + areaMap.getInt(postCode);
        } catch (JSONException e) {
            // The fallback stops at one character, and a miss there returns "".
            if (postCode.length() > 1) {
                return zipToArea(postCode.substring(0, postCode.length() - 1));
            } else {
                return "";
            }
        }
    }
}
