/*
 * Returns the request's Person after its registered flag is set. It holds null when the request or
 * its person was null.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Person;

public class MyPersonCheckResponse extends DataResponse {

    private static final String TAG = MyPersonCheckResponse.class.getSimpleName();

    private Person person;

    public MyPersonCheckResponse(Person person) {
        this.person = person;
    }

    public Person getPerson() {
        return person;
    }
}
