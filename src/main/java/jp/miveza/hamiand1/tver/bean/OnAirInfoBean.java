/*
 * Groups the data for one on-air person page: the main person, their catchups, programs, topics,
 * recommended catchups and my-list entry, plus a status code and an error. Every member is a plain
 * field with a matching getter and setter and no validation, so any of them may be null.
 */
package jp.miveza.hamiand1.tver.bean;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.MyListPerson;
import jp.co.calsazo.tver.basis.model.Person;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.Topic;

public class OnAirInfoBean {

	/**
	 * error and status are protected so subclasses can read and set them directly.
	 */
	protected DataError error;
	protected int status;
	private Person main;
	private List<Catchup> catchups;
	private List<Program> programs;
	private List<Topic> topics;
	private List<Catchup> recommends;
	private MyListPerson myList;


	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public DataError getError() {
		return error;
	}

	public void setError(DataError error) {
		this.error = error;
	}

	public Person getMain() {
		return main;
	}

	public void setMain(Person main) {
		this.main = main;
	}

	public List<Catchup> getCatchups() {
		return catchups;
	}

	public void setCatchups(List<Catchup> catchups) {
		this.catchups = catchups;
	}

	public List<Program> getPrograms() {
		return programs;
	}

	public void setPrograms(List<Program> programs) {
		this.programs = programs;
	}

	public List<Topic> getTopics() {
		return topics;
	}

	public void setTopics(List<Topic> topics) {
		this.topics = topics;
	}

	public MyListPerson getMyList() {
		return myList;
	}

	public void setMyList(MyListPerson myList) {
		this.myList = myList;
	}

	public List<Catchup> getRecommends() {
		return recommends;
	}

	public void setRecommends(List<Catchup> recommends) {
		this.recommends = recommends;
	}
}
