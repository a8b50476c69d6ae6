/*
 * Parses the home screen JSON into seven lists: top, popular, sections, services and topics
 * sections, then banners and tabs. parseBody builds each list in a fixed order from the array
 * under its key, and the getters return those lists. parseHeader reads nothing. Every list is
 * created afresh on each parse, so a key that is missing or is not an array yields an empty list
 * rather than null.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.home;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Tab;
import jp.co.calsazo.tver.basis.model.section.Banner;
import jp.co.calsazo.tver.basis.model.section.PopularSection;
import jp.co.calsazo.tver.basis.model.section.SectionsSection;
import jp.co.calsazo.tver.basis.model.section.ServicesSection;
import jp.co.calsazo.tver.basis.model.section.TopSection;
import jp.co.calsazo.tver.basis.model.section.TopicsSection;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeApiGetResponse extends ApiResponse {

    private static final String TAG = HomeApiGetResponse.class.getSimpleName();

    private static final String TOP = "top";
    private static final String POPULAR = "popular";
    private static final String SECTIONS = "sections";
    private static final String SERVICES = "services";
    private static final String TOPICS = "topics";

    private List<TopSection> top;
    private List<PopularSection> popular;
    private List<SectionsSection> sections;
    private List<ServicesSection> services;
    private List<Banner> banners;
    private List<Tab> tabs;

    private List<TopicsSection> topics;
    private static final String BANNERS = "banners";

    private static final String TABS = "tabs";

    public HomeApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    @Override
    protected void parseHeader() {

    }

    @Override
    protected void parseBody() throws JSONException {
        // The body must be a JSON object. If this line throws, none of the lists below are
        // assigned in this call.
        JSONObject contentJson = new JSONObject(textBody);
        top = new ArrayList<>();
        popular = new ArrayList<>();
        sections = new ArrayList<>();
        services = new ArrayList<>();
        topics = new ArrayList<>();
        banners = new ArrayList<>();
        tabs = new ArrayList<>();
        JSONArray topDatas = contentJson.optJSONArray(TOP);
        if (topDatas != null) {
            // Items keep their array order, so a top array of three objects gives three TopSection
            // entries at positions 0 to 2.
            for (int i = 0; i < topDatas.length(); i++) {
                // getJSONObject throws JSONException when an element is not an object, and that
                // ends the whole parse at that point. Lists already filled keep their items, and
                // later keys are not read. The loops for popular, sections, services, topics and
                // banners behave the same way.
                JSONObject topObject = topDatas.getJSONObject(i);
                TopSection topSection = new TopSection(topObject);
                top.add(topSection);
            }
        }
        JSONArray popularifyDatas = contentJson.optJSONArray(POPULAR);
        if (popularifyDatas != null) {
            for (int i = 0; i < popularifyDatas.length(); i++) {
                JSONObject popularifyObject = popularifyDatas.getJSONObject(i);
                PopularSection popularifySection = new PopularSection(popularifyObject);
                popular.add(popularifySection);
            }
        }

        JSONArray sectionsDatas = contentJson.optJSONArray(SECTIONS);
        if (sectionsDatas != null) {
            for (int i = 0; i < sectionsDatas.length(); i++) {
                JSONObject sectionsObject = sectionsDatas.getJSONObject(i);
                SectionsSection sectionsSection = new SectionsSection(sectionsObject);
                sections.add(sectionsSection);
            }
        }


        JSONArray servicesDatas = contentJson.optJSONArray(SERVICES);
        if (servicesDatas != null) {
            for (int i = 0; i < servicesDatas.length(); i++) {
                JSONObject servicesObject = servicesDatas.getJSONObject(i);
                ServicesSection servicesSection = new ServicesSection(servicesObject);
                services.add(servicesSection);
            }
        }


        JSONArray topicsDatas = contentJson.optJSONArray(TOPICS);
        if (topicsDatas != null) {
            for (int i = 0; i < topicsDatas.length(); i++) {
                JSONObject topicsObject = topicsDatas.getJSONObject(i);
                TopicsSection topicsSection = new TopicsSection(topicsObject);
                topics.add(topicsSection);
            }
        }

        // Banners come from a top-level array here. MyHomeApiGetResponse reads the same Banner
        // model from its own banners key.
        JSONArray bannersArray = contentJson.optJSONArray(BANNERS);
        if (bannersArray != null) {
            for (int i = 0; i < bannersArray.length(); i++) {
                JSONObject bannerJson = bannersArray.getJSONObject(i);
                Banner banner = new Banner(bannerJson);
                banners.add(banner);
            }
        }

        // Tabs are read last and, unlike the arrays above, with optJSONObject. A non-object
        // element becomes null and is handed to the Tab constructor instead of stopping the parse.
        JSONArray tabsArray = contentJson.optJSONArray(TABS);
        if (tabsArray != null) {
            for (int i = 0; i < tabsArray.length(); i++) {
                JSONObject tabsData = tabsArray.optJSONObject(i);
                Tab tab = new Tab(tabsData);
                tabs.add(tab);
            }
        }
    }

    // getters


    public List<TopSection> getTop() {
        // The getters return the stored lists themselves, not copies. A caller that adds or
        // removes items changes what other callers of this response see.
        return top;
    }

    public List<PopularSection> getPopular() {
        return popular;
    }

    public List<SectionsSection> getSections() {
        return sections;
    }

    public List<ServicesSection> getServices() {
        return services;
    }

    public List<TopicsSection> getTopics() {
        return topics;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public List<Tab> getTabs() {
        return tabs;
    }

}
