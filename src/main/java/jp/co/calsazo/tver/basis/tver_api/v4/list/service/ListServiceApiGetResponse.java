/*
 * Turns a list JSON body into two lists: Hero entries from the "hero" array and Catchup entries
 * from the "data" array. parseBody fills both lists from the inherited textBody, and the getters
 * return them; before parseBody runs, both are null.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.service;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Hero;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListServiceApiGetResponse extends ApiResponse {

    private final static String HERO = "hero";
    private List<Hero> heros;
    private List<Catchup> catchups;

    public ListServiceApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    @Override
    protected void parseHeader() {

    }

    @Override
    protected void parseBody() throws JSONException {
        // New lists are made on each call, so a missing array gives an empty list rather than null
        // or stale entries.
        heros = new ArrayList<>();
        catchups = new ArrayList<>();
        // This throws JSONException if textBody is not a JSON object, while optJSONArray returns
        // null for absent or non-array keys instead of throwing.
        JSONObject json = new JSONObject(textBody);
        JSONArray heroArray = json.optJSONArray(HERO);
        if (heroArray != null) {
            for (int i = 0; i < heroArray.length(); i++) {
                // optJSONObject yields null for a non-object element, and that null is handed to
                // Hero as is.
                Hero hero = new Hero(heroArray.optJSONObject(i));
                heros.add(hero);
            }
        }
        JSONArray catchupArray = json.optJSONArray("data");
        if (catchupArray != null) {
            for (int i = 0; i < catchupArray.length(); i++) {
                Catchup catchup = new Catchup(catchupArray.optJSONObject(i));
                catchups.add(catchup);
            }
        }
    }

    public List<Hero> getHeros() {
        return heros;
    }

    public List<Catchup> getCatchups() {
        return catchups;
    }
}
