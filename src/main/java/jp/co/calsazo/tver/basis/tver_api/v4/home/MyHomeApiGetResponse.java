/*
 * Parses the my-home JSON body into lists of mylist sections, recommend sections and banners.
 * parseBody fills them from the keys "mylist", "recommend" and "banners" in that order, and the
 * getters return them. parseHeader reads nothing.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.home;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.section.Banner;
import jp.co.calsazo.tver.basis.model.section.MyListSection;
import jp.co.calsazo.tver.basis.model.section.RecommendSection;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyHomeApiGetResponse extends ApiResponse {

    private static final String TAG = MyHomeApiGetResponse.class.getSimpleName();

    private List<MyListSection> myList;
    private List<RecommendSection> recommend;
    private List<Banner> banners;
    private static final String MYLIST = "mylist";
    private static final String RECOMMEND = "recommend";

    private static final String BANNERS = "banners";

    public MyHomeApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    @Override
    protected void parseHeader() {

    }

    @Override
    protected void parseBody() throws JSONException {
        JSONObject contentJson = new JSONObject(textBody);
        // The lists are assigned only after the body parses as a JSON object. From then on, a
        // missing or non-array key leaves its list empty, never null.
        myList = new ArrayList<>();
        recommend = new ArrayList<>();
        banners = new ArrayList<>();
        JSONArray mylistDatas = contentJson.optJSONArray(MYLIST);
        if (mylistDatas != null) {
            for (int i = 0; i < mylistDatas.length(); i++) {
                // getJSONObject throws JSONException on an element that is not an object, which
                // stops the parse there. Later arrays then stay empty; for example, a bad mylist
                // element leaves banners empty.
                JSONObject mylistObject = mylistDatas.getJSONObject(i);
                MyListSection mylistSection = new MyListSection(mylistObject);
                myList.add(mylistSection);
            }
        }

        JSONArray recommendDatas = contentJson.optJSONArray(RECOMMEND);
        if (recommendDatas != null) {
            for (int i = 0; i < recommendDatas.length(); i++) {
                JSONObject recommendObject = recommendDatas.getJSONObject(i);
                RecommendSection recommendSection = new RecommendSection(recommendObject);
                recommend.add(recommendSection);
            }
        }

        JSONArray bannersArray = contentJson.optJSONArray(BANNERS);
        if (bannersArray != null) {
            for (int i = 0; i < bannersArray.length(); i++) {
                JSONObject bannerJson = bannersArray.getJSONObject(i);
                Banner banner = new Banner(bannerJson);
                banners.add(banner);
            }
        }
    }

    // getters


    public List<MyListSection> getMyList() {
        // The getters return the stored lists, not copies, so changes made by one caller show up
        // for every other caller of this response.
        return myList;
    }

    public List<RecommendSection> getRecommend() {
        return recommend;
    }

    public List<Banner> getBanners() {
        return banners;
    }
}
