/*
 * Carries a list of persons that MyListDataManager flags in place against the cached my list. A
 * null list comes back as null.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.model.Person;

public class MyPersonsCheckRequest extends DataRequest {

    private static final String TAG = MyPersonsCheckRequest.class.getSimpleName();

    private List<Person> persons;

    public MyPersonsCheckRequest(List<Person> persons) {
        this.persons = persons;
    }

    public List<Person> getPersons() {
        return persons;
    }
}
