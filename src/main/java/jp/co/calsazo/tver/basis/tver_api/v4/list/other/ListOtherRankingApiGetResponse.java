/*
 * Adds to the Catchup list parsing of ListOtherApiGetResponse a second list of Note models read
 * from the top-level "note" array. parseBody first lets the parent fill the catchups from "data",
 * then parses textBody again for notes; getNotes returns that list, which is null before parsing.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.other;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.top.Note;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ListOtherRankingApiGetResponse
 */
public class ListOtherRankingApiGetResponse extends ListOtherApiGetResponse {

    private static final String NOTE = "note";

    private List<Note> notes;

    public ListOtherRankingApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    @Override
    protected void parseBody() throws JSONException {
        // The parent must run first so that getCatchups is filled as well as getNotes.
        super.parseBody();
        notes = new ArrayList<>();
        JSONObject root = new JSONObject(textBody);

        JSONArray noteData = root.optJSONArray(NOTE);
        if (noteData != null) {
            for (int i = 0; i < noteData.length(); i++) {
                JSONObject noteObject = noteData.optJSONObject(i);
                Note note = new Note(noteObject);
                notes.add(note);
            }
        }
    }

    public List<Note> getNotes() {
        return notes;
    }

}
