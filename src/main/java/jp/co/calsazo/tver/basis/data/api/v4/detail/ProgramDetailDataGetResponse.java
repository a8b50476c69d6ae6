package jp.co.calsazo.tver.basis.data.api.v4.detail;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.MyListProgram;
import jp.co.calsazo.tver.basis.model.OnDemand;
import jp.co.calsazo.tver.basis.model.Person;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.Social;
import jp.co.calsazo.tver.basis.model.Topic;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.ProgramDetailApiGetResponse;

/**
 * Holds a program detail page's content, copied field by field from a ProgramDetailApiGetResponse
 * on success, or only a status and error on failure. The constructors are protected, so instances
 * come only from subclasses or from this package. The getters return the stored references
 * unchanged.
 */
public class ProgramDetailDataGetResponse extends DetailDataGetResponse {
    /*
     * ========================================
     * Static Fields
     * ----------------------------------------
     * */

    private static final String TAG = ProgramDetailDataGetResponse.class.getSimpleName();

    /*
     * ========================================
     * Instance Fields
     * ----------------------------------------
     * */

    private Catchup main;
    private MyListProgram myList;
    private List<Catchup> corners;
    private List<Catchup> episodes;
    private List<Person> persons;
    private List<OnDemand> ondemands;
    private List<Topic> topics;
    private List<Social> socials;
    private Program redirect;

    /*
     * ========================================
     * Constructors
     * ----------------------------------------
     * */

    protected ProgramDetailDataGetResponse(ProgramDetailApiGetResponse response) {
        // The parent ignores the API response, so every field has to be copied below.
        super(response);
        // Each field holds whatever the matching getter of the API response returns, so a null
        // value there stays null here.
        this.main = response.getMain();
        this.myList = response.getMyList();
        this.corners = response.getCorners();
        this.episodes = response.getEpisodes();
        this.persons = response.getPersons();
        this.ondemands = response.getOndemands();
        this.topics = response.getTopics();
        this.socials = response.getSocials();
        this.redirect = response.getRedirect();
    }

    /**
     * Failure constructor: none of the content fields is set, so every getter below returns null.
     */
    protected ProgramDetailDataGetResponse(int status, DataError error) {
        super(status, error);
    }

    /*
     * ========================================
     * Methods
     * ----------------------------------------
     * */

    /*--- Getters/Setters -----------------------------------------------*/

    public Catchup getMain() {
        // Null whenever the object was built by the failure constructor, as with every getter
        // here.
        return main;
    }

    public MyListProgram getMyList() {
        return myList;
    }

    public List<Catchup> getCorners() {
        return corners;
    }

    public List<Catchup> getEpisodes() {
        return episodes;
    }

    public List<Person> getPersons() {
        return persons;
    }

    public List<OnDemand> getOndemands() {
        return ondemands;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public List<Social> getSocials() {
        return socials;
    }

    public Program getRedirect() {
        // Returns the program read from the API response's getRedirect(), or null on a failure
        // response.
        return redirect;
    }
}
