/*
 * Carries the programs and people for the my-list edit screen as two independent lists, and either
 * stays null until its setter is called.
 */
package jp.miveza.hamiand1.tver.bean;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Person;
import jp.co.calsazo.tver.basis.model.Program;

public class MyListEditData {

	public MyListEditData() {

	}

	private List<Program> programs;
	private List<Person> persons;


	public void setPrograms(List<Program> mPrograms) {
		this.programs = mPrograms;
	}

	public void setPersons(List<Person> mPersons) {
		this.persons = mPersons;
	}

	public List<Program> getPrograms() {
		return programs;
	}

	public List<Person> getPersons() {
		return persons;
	}

}
