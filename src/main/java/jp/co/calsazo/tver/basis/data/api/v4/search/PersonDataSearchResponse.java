/*
 * Result of a person keyword search, adding a person list to the inherited recommend list; the
 * converter fills it on HTTP success.
 */
package jp.co.calsazo.tver.basis.data.api.v4.search;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Person;

public class PersonDataSearchResponse extends SearchResponse {

    private static final String TAG = PersonDataSearchResponse.class.getSimpleName();

    private List<Person> persons;

    public PersonDataSearchResponse(List<Catchup> recommend, List<Person> persons) {
        super(recommend);
        this.persons = persons;
    }

    /**
     * Error form, used when the HTTP call fails; persons stays null.
     */
    public PersonDataSearchResponse(int status, DataError error) {
        super(status, error);
    }

    public List<Person> getPersons() {
        return this.persons;
    }
}
