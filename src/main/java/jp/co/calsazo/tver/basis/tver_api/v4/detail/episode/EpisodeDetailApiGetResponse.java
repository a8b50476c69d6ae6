/*
 * Turns an episode detail JSON body into three lists of Catchup models, read from the "catchup",
 * "parent" and "recommend" arrays. The program detail parent class parses its share of the body
 * first. The override then re-reads the same text body, and callers read the lists through the
 * getters.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.detail.episode;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.ProgramDetailApiGetResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EpisodeDetailApiGetResponse extends ProgramDetailApiGetResponse {
    @SuppressWarnings("UnusedDeclaration")
    private static final String TAG = EpisodeDetailApiGetResponse.class.getSimpleName();

    private static final String CATCHUP = "catchup";
    private static final String PARENT = "parent";
    private static final String RECOMMEND = "recommend";

    private List<Catchup> catchups;
    private List<Catchup> parents;
    private List<Catchup> recommends;

    public EpisodeDetailApiGetResponse(HttpResponse httpResponse) throws JSONException {
        super(httpResponse);
    }

    @Override
    protected void parseBody() throws JSONException {
        super.parseBody();

        // Fresh lists on every call, so a second parse replaces rather than appends. A key that is
        // absent or not an array leaves its list empty rather than null.
        this.catchups = new ArrayList<>();
        this.parents = new ArrayList<>();
        this.recommends = new ArrayList<>();

        JSONObject jsonObject = new JSONObject(textBody);

        JSONArray catchupArray = jsonObject.optJSONArray(CATCHUP);
        if (catchupArray != null) {
            for (int i = 0; i < catchupArray.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and that null
                // is still passed to the Catchup constructor. One model is added per array slot
                // unless that constructor throws.
                JSONObject catchupObject = catchupArray.optJSONObject(i);
                catchups.add(new Catchup(catchupObject));
            }
        }

        JSONArray parentArray = jsonObject.optJSONArray(PARENT);
        if (parentArray != null) {
            for (int i = 0; i < parentArray.length(); i++) {
                JSONObject parentObject = parentArray.optJSONObject(i);
                parents.add(new Catchup(parentObject));
            }
        }

        JSONArray recommendArray = jsonObject.optJSONArray(RECOMMEND);
        if (recommendArray != null) {
            for (int i = 0; i < recommendArray.length(); i++) {
                JSONObject recommendObject = recommendArray.optJSONObject(i);
                recommends.add(new Catchup(recommendObject));
            }
        }
    }

    /**
     * Null until parseBody has run; after that, an empty list when the body had no such array.
     */
    public List<Catchup> getCatchups() {
        return catchups;
    }

    public List<Catchup> getParents() {
        return parents;
    }

    public List<Catchup> getRecommends() {
        return recommends;
    }
}
