/*
 * Parses a live detail JSON body into LiveSection models from "sections" and Catchup models from
 * "recommend", after the program detail parent has parsed its share. Each parseBody call starts
 * both lists afresh and re-reads textBody.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.detail.live;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.section.LiveSection;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.ProgramDetailApiGetResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveDetailApiGetResponse extends ProgramDetailApiGetResponse {
    @SuppressWarnings("UnusedDeclaration")
    private static final String TAG = LiveDetailApiGetResponse.class.getSimpleName();

    private static final String SECTIONS = "sections";
    /**
     * The constant's name is plural, but the JSON key it reads is the singular "recommend", the
     * same key the episode parser uses.
     */
    private static final String RECOMMENDS = "recommend";

    private List<LiveSection> sections;
    private List<Catchup> recommends;

    public LiveDetailApiGetResponse(HttpResponse httpResponse) throws JSONException {
        super(httpResponse);
    }

    @Override
    protected void parseBody() throws JSONException {
        super.parseBody();
        this.sections = new ArrayList<>();
        this.recommends = new ArrayList<>();

        JSONObject jsonObject = new JSONObject(textBody);

        JSONArray sectionArray = jsonObject.optJSONArray(SECTIONS);
        if (sectionArray != null) {
            for (int i = 0; i < sectionArray.length(); i++) {
                // Unlike optJSONObject, getJSONObject throws JSONException for a non-object
                // element. One bad entry therefore stops the parse, with sections holding only the
                // entries before it and recommends still empty.
                JSONObject sectionObject = sectionArray.getJSONObject(i);
                sections.add(new LiveSection(sectionObject));
            }
        }
        JSONArray recommendArray = jsonObject.optJSONArray(RECOMMENDS);
        if (recommendArray != null) {
            for (int i = 0; i < recommendArray.length(); i++) {
                JSONObject recommendObject = recommendArray.getJSONObject(i);
                recommends.add(new Catchup(recommendObject));
            }
        }
    }

    /**
     * Null before parseBody has run; empty when the body had no usable "sections" array.
     */
    public List<LiveSection> getSections() {
        return sections;
    }

    public List<Catchup> getRecommends() {
        return recommends;
    }
}
