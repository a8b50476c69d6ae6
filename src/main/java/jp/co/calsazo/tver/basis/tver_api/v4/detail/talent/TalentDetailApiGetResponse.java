/*
 * Parses the talent detail JSON body into one person, one mylist entry and lists of catchups,
 * programs, topics and recommended catchups. parseBody reads textBody from the parent response and
 * fills the fields that the getters return. parseHeader reads nothing.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.detail.talent;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.MyListPerson;
import jp.co.calsazo.tver.basis.model.Person;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.Topic;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.DetailApiGetResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TalentDetailApiGetResponse extends DetailApiGetResponse {

    private static final String TAG = TalentDetailApiGetResponse.class.getSimpleName();

    private static final String MAIN = "main";
    private static final String MYLIST = "mylist";
    private static final String CATCHUP = "catchup";
    private static final String PROGRAM = "program";
    private static final String TOPICS = "topic";
    private static final String RECOMMEND = "recommend";

    private Person main;
    private List<Catchup> catchups;
    private List<Program> programs;
    private List<Topic> topics;
    private MyListPerson myList;
    private List<Catchup> recommends;

    public TalentDetailApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    @Override
    protected void parseHeader() {

    }

    @Override
    protected void parseBody() throws JSONException {
        // The four lists are created afresh on each parse. A missing array therefore still leaves
        // an empty list, and once parseBody has run the list getters never return null.
        catchups = new ArrayList<>();
        programs = new ArrayList<>();
        topics = new ArrayList<>();
        recommends = new ArrayList<>();
        JSONObject contentJson = new JSONObject(textBody);
        // optJSONObject yields null when the key is missing or is not an object, so main then
        // stays null. myList below works the same way.
        JSONObject mainObj = contentJson.optJSONObject(MAIN);
        if (mainObj != null) {
            main = new Person(mainObj);
        }
        JSONObject myListObj = contentJson.optJSONObject(MYLIST);
        if (myListObj != null) {
            myList = new MyListPerson(myListObj);
        }
        // Each array is optional, and a missing or non-array key leaves its list empty. An element
        // that is not an object is read by optJSONObject as null, and that null is handed to the
        // model constructor as it is.
        JSONArray catchupArray = contentJson.optJSONArray(CATCHUP);
        if (catchupArray != null) {
            for (int i = 0; i < catchupArray.length(); ++i) {
                JSONObject temp = catchupArray.optJSONObject(i);
                Catchup catchup = new Catchup(temp);
                catchups.add(catchup);
            }
        }
        JSONArray programArray = contentJson.optJSONArray(PROGRAM);
        if (programArray != null) {
            for (int i = 0; i < programArray.length(); ++i) {
                JSONObject temp = programArray.optJSONObject(i);
                Program program = new Program(temp);
                programs.add(program);
            }
        }
        JSONArray topicsArray = contentJson.optJSONArray(TOPICS);
        if (topicsArray != null) {
            for (int i = 0; i < topicsArray.length(); ++i) {
                JSONObject temp = topicsArray.optJSONObject(i);
                Topic topic = new Topic(temp);
                topics.add(topic);
            }
        }
        // The recommend array uses the same Catchup model as catchup but goes into a separate
        // list, which getRecommends returns.
        JSONArray recommendsArray = contentJson.optJSONArray(RECOMMEND);
        if (recommendsArray != null) {
            for (int i = 0; i < recommendsArray.length(); ++i) {
                JSONObject temp = recommendsArray.optJSONObject(i);
                Catchup recommend = new Catchup(temp);
                recommends.add(recommend);
            }
        }

    }

    //getters


    public Person getMain() {
        return main;
    }

    /**
     * The list getters hand back the parsed lists themselves, not copies. Changes made by one
     * caller are seen by every other reader of this response.
     */
    public List<Catchup> getCatchups() {
        return catchups;
    }

    public List<Program> getPrograms() {
        return programs;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public MyListPerson getMyList() {
        return myList;
    }

    public List<Catchup> getRecommends() {
        return recommends;
    }
}
