/*
 * Mutable holder that groups one main Catchup and its MyListProgram with lists of related
 * Catchups, Persons, OnDemand items, Topics, Socials, Links and TopSections. It has no constructor
 * logic and no defaults, so each field stays null until its setter runs, and readers must
 * null-check a list before iterating it. Each setter stores the reference it is given and each
 * getter returns that same reference, so a list changed after being set shows the change through
 * its getter.
 */
package jp.miveza.hamiand1.tver.ui.catchupdetail;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Link;
import jp.co.calsazo.tver.basis.model.MyListProgram;
import jp.co.calsazo.tver.basis.model.OnDemand;
import jp.co.calsazo.tver.basis.model.Person;
import jp.co.calsazo.tver.basis.model.Social;
import jp.co.calsazo.tver.basis.model.Topic;
import jp.co.calsazo.tver.basis.model.section.TopSection;

public class CatchupDetailData {

    /**
     * The only single-object fields are main and myList; every other field is a list.
     */
    private Catchup main;
    private MyListProgram myList;
    private List<Catchup> corners;
    private List<Catchup> episodes;
    private List<Person> persons;
    private List<OnDemand> ondemands;
    private List<Topic> topics;
    private List<Social> socials;
    private List<Catchup> catchups;
    private List<Catchup> parents;
    private List<Catchup> recommends;
    /**
     * switches holds Link objects, the same type that CatchupSwitchesViewHolder binds.
     */
    private List<Link> switches;
    private List<TopSection> sections;

    public Catchup getMain() {
        return main;
    }

    /**
     * No validation is done: passing null is accepted and clears the value.
     */
    public void setMain(Catchup main) {
        this.main = main;
    }

    public MyListProgram getMyList() {
        return myList;
    }

    public void setMyList(MyListProgram myList) {
        this.myList = myList;
    }

    public List<Catchup> getCorners() {
        return corners;
    }

    public void setCorners(List<Catchup> corners) {
        this.corners = corners;
    }

    public List<Catchup> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<Catchup> episodes) {
        this.episodes = episodes;
    }

    public List<Person> getPersons() {
        return persons;
    }

    public void setPersons(List<Person> persons) {
        this.persons = persons;
    }

    public List<OnDemand> getOndemands() {
        return ondemands;
    }

    public void setOndemands(List<OnDemand> ondemands) {
        this.ondemands = ondemands;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    public List<Social> getSocials() {
        return socials;
    }

    public void setSocials(List<Social> socials) {
        this.socials = socials;
    }

    public List<Catchup> getCatchups() {
        return catchups;
    }

    public void setCatchups(List<Catchup> catchups) {
        this.catchups = catchups;
    }

    public List<Catchup> getParents() {
        return parents;
    }

    public void setParents(List<Catchup> parents) {
        this.parents = parents;
    }

    public List<Catchup> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<Catchup> recommends) {
        this.recommends = recommends;
    }

    public List<Link> getSwitches() {
        return switches;
    }

    public void setSwitches(List<Link> switches) {
        this.switches = switches;
    }

    public List<TopSection> getSections() {
        return sections;
    }

    public void setSections(List<TopSection> sections) {
        this.sections = sections;
    }
}
