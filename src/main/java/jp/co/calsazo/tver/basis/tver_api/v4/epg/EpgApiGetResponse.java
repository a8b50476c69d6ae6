/*
 * Turns the EPG JSON body into a list of Program models taken from its "data" array. parseHeader
 * reads nothing.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.epg;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EpgApiGetResponse extends ApiResponse {

    private static final String TAG = EpgApiGetResponse.class.getSimpleName();

    private List<Program> programs;

    public EpgApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    @Override
    protected void parseHeader() {

    }

    @Override
    protected void parseBody() throws JSONException {
        // The list is created on each parse, so getPrograms returns an empty list, not null, when
        // "data" is missing, is not an array, or is empty. An element that is not an object
        // reaches the Program constructor as null.
        programs = new ArrayList<>();

        JSONObject contentJson = new JSONObject(textBody);

        JSONArray programsJson = contentJson.optJSONArray("data");
        if (programsJson != null) {
            for (int i = 0; i < programsJson.length(); ++i) {
                programs.add(new Program(programsJson.optJSONObject(i)));
            }
        }
    }

    public List<Program> getPrograms() {
        return programs;
    }

}
