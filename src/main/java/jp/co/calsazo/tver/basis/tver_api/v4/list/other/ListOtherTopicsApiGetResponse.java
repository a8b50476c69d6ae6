/*
 * Parses a JSON body into a list of Topic models from its top-level "data" array, mirroring
 * ListOtherApiGetResponse with Topic in place of Catchup. parseHeader does nothing; parseBody
 * builds the list from the inherited textBody, and getTopics returns it, null until parseBody has
 * run.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.other;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Topic;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ListOtherTopicsApiGetResponse
 */
public class ListOtherTopicsApiGetResponse extends ApiResponse {

    private static final String TAG = ListOtherTopicsApiGetResponse.class.getSimpleName();

    private List<Topic> topics;

    public ListOtherTopicsApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    @Override
    protected void parseHeader() {

    }

    @Override
    protected void parseBody() throws JSONException {
        topics = new ArrayList<>();
        JSONObject root = new JSONObject(textBody);
        JSONArray data = root.optJSONArray("data");
        // A missing or non-array "data" leaves topics as an empty list, not null.
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.optJSONObject(i);
                Topic topic = new Topic(jsonObject);
                topics.add(topic);
            }
        }
    }

    public List<Topic> getTopics() {
        return topics;
    }
}
