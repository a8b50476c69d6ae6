/*
 * Turns a medal JSON object into an optional status plus two lists, medalists and rankings, each
 * built from an array of the same name. The constructor fills all three fields once, and the
 * getters return them without copying.
 */
package jp.co.calsazo.tver.basis.model.olympic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OlympicMedal {
    private OlympicMedalStatus status;
    private List<OlympicMedalMedalists> medalList;
    private List<OlympicMedalRankings> rankings;

    public OlympicMedal(JSONObject jObj){
        //status
        JSONObject jObjStatus = jObj.optJSONObject("status");
        // status stays null when "status" is missing or is not a JSON object, so getStatus can
        // return null.
        if(jObjStatus != null){
            status = new OlympicMedalStatus(jObjStatus);
        }
        medalList = parseMedalList(jObj);
        rankings = parseRanking(jObj);
    }

    //medalists
    private List<OlympicMedalMedalists> parseMedalList(JSONObject jObj) {
        // The list is created before the lookup, so a missing "medalists" array yields an empty
        // list, never null.
        List<OlympicMedalMedalists> list = new ArrayList<>();
        JSONArray array = jObj.optJSONArray("medalists");
        if(array != null){
            for(int i = 0;i<array.length();i++){
                list.add(new OlympicMedalMedalists(array.optJSONObject(i)));
            }
        }
        return list;
    }

    //rankings
    private List<OlympicMedalRankings> parseRanking(JSONObject jObj) {
        // As with medalists, a missing "rankings" array gives an empty list.
        List<OlympicMedalRankings> list = new ArrayList<>();
        JSONArray array = jObj.optJSONArray("rankings");
        if(array != null){
            for(int i = 0;i<array.length();i++){
               list.add(new OlympicMedalRankings(array.optJSONObject(i)));
            }
        }
        return list;
    }


    //region Access
    public OlympicMedalStatus getStatus() {
        return status;
    }

    public List<OlympicMedalMedalists> getMedalList() {
        return medalList;
    }

    public List<OlympicMedalRankings> getRankings() {
        return rankings;
    }
    //endregion
}
