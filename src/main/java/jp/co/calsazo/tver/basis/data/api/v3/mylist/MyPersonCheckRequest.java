/*
 * Carries one Person to MyListDataManager, which sets that same object's my-list registered flag
 * from the cached my list.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.model.Person;

public class MyPersonCheckRequest extends DataRequest {

    private static final String TAG = MyPersonCheckRequest.class.getSimpleName();

    private Person person;

    public MyPersonCheckRequest(Person person) {
        this.person = person;
    }

    public Person getPerson() {
        return person;
    }
}
