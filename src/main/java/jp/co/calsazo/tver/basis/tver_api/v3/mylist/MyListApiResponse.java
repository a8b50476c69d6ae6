/*
 * Base parser for the mylist endpoints. It reads the "mylist" object from the JSON body and turns
 * its "program" and "person" arrays into model lists, which the getters return. Subclasses for
 * find, add, remove and import reuse this parsing unchanged.
 */
package jp.co.calsazo.tver.basis.tver_api.v3.mylist;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Person;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyListApiResponse extends ApiResponse {
    private static final String TAG = MyListApiResponse.class.getSimpleName();

    private static final String MY_LIST = "mylist";
    private static final String PROGRAMS = "program";
    private static final String PERSONS = "person";

    /**
     * Null until parseBody runs; after that, never null, even when the body has no mylist data.
     */
    private List<Program> programs;
    private List<Person> persons;

    /**
     * Constructor
     *
     * @param response HTTP response
     * @throws JSONException
     */
    public MyListApiResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    /**
     * Return programs list.
     * @return programs list
     */
    public List<Program> getPrograms() {
        return programs;
    }

    /**
     * Return persons list
     * @return persons list
     */
    public List<Person> getPersons() {
        return persons;
    }

    @Override
    protected void parseHeader() {
        // do nothing
    }

    @Override
    protected void parseBody() throws JSONException {
        // The lists are created first, so a missing "mylist" object or a missing array leaves them
        // empty rather than null.
        programs = new ArrayList<>();
        persons = new ArrayList<>();

        // A body that is not a JSON object throws JSONException before any list is filled.
        JSONObject jsonObject = new JSONObject(textBody);
        JSONObject myListObject = jsonObject.optJSONObject(MY_LIST);
        if (myListObject == null) {
            return;
        }

        JSONArray programsArray = myListObject.optJSONArray(PROGRAMS);
        if (programsArray != null) {
            for (int i = 0; i < programsArray.length(); i++) {
                // optJSONObject gives null for an element that is not an object, and that null is
                // passed to the Program constructor as is. For example, a body holding two
                // programs and no person key yields two programs and zero persons.
                JSONObject object = programsArray.optJSONObject(i);
                Program program = new Program(object);
                programs.add(program);
            }
        }

        JSONArray personsArray = myListObject.optJSONArray(PERSONS);
        if (personsArray != null) {
            for (int j = 0; j < personsArray.length(); j++) {
                JSONObject object = personsArray.optJSONObject(j);
                Person person = new Person(object);
                persons.add(person);
            }
        }
    }
}
