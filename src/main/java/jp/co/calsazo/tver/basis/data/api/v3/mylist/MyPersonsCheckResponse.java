/*
 * Carries the result of a batch performer check: one list of Person objects, set once in the
 * constructor and read back through a getter, alongside whatever DataResponse itself holds.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Person;

/**
 * マイリスト出演者一括確認のレスポンスクラス
 */
public class MyPersonsCheckResponse extends DataResponse {
    /*
     * ========================================
     * Static Fields
     * ----------------------------------------
     * */

    private static final String TAG = MyPersonsCheckResponse.class.getSimpleName();

    /*
     * ========================================
     * Instance Fields
     * ----------------------------------------
     * */

    private List<Person> persons;

    /*
     * ========================================
     * Constructors
     * ----------------------------------------
     * */

    public MyPersonsCheckResponse(List<Person> persons) {
        // Keeps the given list reference itself with no null check, so a null list is accepted and
        // later returned as null.
        this.persons = persons;
    }

    /*
     * ========================================
     * Methods
     * ----------------------------------------
     * */

    /*--- Getters/Setters -----------------------------------------------*/

    public List<Person> getPersons() {
        // Returns the same list object that was passed to the constructor, so changes made through
        // it are seen by every holder of this response.
        return persons;
    }
}
