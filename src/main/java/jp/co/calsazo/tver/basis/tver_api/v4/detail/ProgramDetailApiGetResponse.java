/*
 * Parses a program detail body. If the JSON carries a redirect that prefetches as a catchup or a
 * program, only that redirect is kept. Otherwise the main catchup, the my-list entry, and the
 * lists of corners, episodes, persons, on-demand items, topics and social entries are read into
 * fields for the getters. Each list is created empty before parsing starts, so a redirect or a
 * missing array leaves an empty list rather than null, while main and myList stay null after a
 * redirect.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.detail;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.MyListProgram;
import jp.co.calsazo.tver.basis.model.OnDemand;
import jp.co.calsazo.tver.basis.model.Person;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.Social;
import jp.co.calsazo.tver.basis.model.Topic;
import jp.co.calsazo.tver.basis.model.TypePrefetch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProgramDetailApiGetResponse extends DetailApiGetResponse {

    private static final String TAG = ProgramDetailApiGetResponse.class.getSimpleName();

    private static final String MAIN = "main";
    private static final String MYLIST = "mylist";
    private static final String CORNERS = "corner";
    private static final String EPISODES = "episode";
    private static final String PERSONS = "person";
    private static final String ONDEMANDS = "ondemand";
    private static final String TOPICS = "topic";
    private static final String SOCIALS = "social";
    private static final String REDIRECT = "redirect";

    private Catchup main;
    private MyListProgram myList;
    private List<Catchup> corners;
    private List<Catchup> episodes;
    private List<Person> persons;
    private List<OnDemand> ondemands;
    private List<Topic> topics;
    private List<Social> socials;
    private Program redirect;

    protected ProgramDetailApiGetResponse(HttpResponse httpResponse) throws JSONException {
        super(httpResponse);
    }

    @Override
    protected void parseHeader() {
    }

    @Override
    protected void parseBody() throws JSONException {

        // The lists are allocated before the JSON is parsed and before the early return, so once
        // parseBody has started they are never null; running it again resets them.
        corners = new ArrayList<Catchup>();
        episodes = new ArrayList<Catchup>();
        persons = new ArrayList<Person>();
        ondemands = new ArrayList<OnDemand>();
        topics = new ArrayList<Topic>();
        socials = new ArrayList<Social>();

        JSONObject jsonObj = new JSONObject(textBody);

        JSONObject jsonRedirect = jsonObj.optJSONObject(REDIRECT);
        if (jsonRedirect != null) {
            TypePrefetch prefetch = new TypePrefetch(jsonRedirect);
            // Only catchup or program redirects are kept, and the result is cast to Program, so
            // parseFittedDataModel must return a Program-compatible object for both kinds or a
            // ClassCastException follows. Redirects of any other kind are ignored, and the body is
            // parsed as a normal program.
            if (prefetch.isCatchup() || prefetch.isProgram()) {
                redirect = (Program) prefetch.parseFittedDataModel();
            }
        }
        // A kept redirect ends parsing here, so main and myList remain null and the lists stay
        // empty.
        if (redirect != null) {
            return;
        }

        // optJSONObject returns null for a missing key, so in that case the model constructors
        // receive null.
        main = new Catchup(jsonObj.optJSONObject(MAIN));

        myList = new MyListProgram(jsonObj.optJSONObject(MYLIST));

        JSONArray jsonCorners = jsonObj.optJSONArray(CORNERS);
        if (jsonCorners != null) {
            for (int i = 0; i < jsonCorners.length(); i++) {
                // optJSONObject(i) returns null for an entry that is not an object, and a model is
                // still built and added for it, so the list size matches the array length.
                corners.add(new Catchup(jsonCorners.optJSONObject(i)));
            }
        }

        JSONArray jsonEpisodes = jsonObj.optJSONArray(EPISODES);
        if (jsonEpisodes != null) {
            for (int i = 0; i < jsonEpisodes.length(); i++) {
                episodes.add(new Catchup(jsonEpisodes.optJSONObject(i)));
            }
        }

        JSONArray jsonPersons = jsonObj.optJSONArray(PERSONS);
        if (jsonPersons != null) {
            for (int i = 0; i < jsonPersons.length(); i++) {
                persons.add(new Person(jsonPersons.optJSONObject(i)));
            }
        }

        JSONArray jsonOndemands = jsonObj.optJSONArray(ONDEMANDS);
        if (jsonOndemands != null) {
            for (int i = 0; i < jsonOndemands.length(); i++) {
                ondemands.add(new OnDemand(jsonOndemands.optJSONObject(i)));
            }
        }

        JSONArray jsonTopics = jsonObj.optJSONArray(TOPICS);
        if (jsonTopics != null) {
            for (int i = 0; i < jsonTopics.length(); i++) {
                topics.add(new Topic(jsonTopics.optJSONObject(i)));
            }
        }

        JSONArray jsonSocials = jsonObj.optJSONArray(SOCIALS);
        if (jsonSocials != null) {
            for (int i = 0; i < jsonSocials.length(); i++) {
                socials.add(new Social(jsonSocials.optJSONObject(i)));
            }
        }

    }

    public Catchup getMain() {
        return main;
    }

    public MyListProgram getMyList() {
        return myList;
    }

    public List<Catchup> getCorners() {
        return corners;
    }

    public List<Catchup> getEpisodes() {
        return episodes;
    }

    public List<Person> getPersons() {
        return persons;
    }

    public List<OnDemand> getOndemands() {
        return ondemands;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public List<Social> getSocials() {
        return socials;
    }

    /**
     * Non-null only when the body held a catchup or program redirect; callers should check this
     * before using the other getters.
     */
    public Program getRedirect() {
        return redirect;
    }

}
