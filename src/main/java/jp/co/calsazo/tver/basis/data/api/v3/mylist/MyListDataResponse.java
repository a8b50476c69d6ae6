/*
 * Result of a my-list fetch. It carries either the program and person lists from a successful
 * reply, or, through the second constructor, only an HTTP status and error.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Person;
import jp.co.calsazo.tver.basis.model.Program;

public class MyListDataResponse extends DataResponse {

    private static final String TAG = MyListDataResponse.class.getSimpleName();

    private List<Program> programs;
    private List<Person> persons;

    public MyListDataResponse(List<Program> programs, List<Person> persons) {
        this.programs = programs;
        this.persons = persons;
    }

    /**
     * Error form: both lists stay null.
     */
    public MyListDataResponse(int statusCode, DataError dataError) {
        super(statusCode, dataError);
    }

    public List<Program> getPrograms() {
        return programs;
    }

    public List<Person> getPersons() {
        return persons;
    }
}
