/*
 * Data-layer result of the home listing API. It has seven collections: tabs, top, popular,
 * sections, services, topics and banners. The success constructor copies each one from the API
 * response by a single getter call. The error constructor passes the status and error to
 * DataResponse and leaves all seven null. HomeDataManager's converter builds the success form and
 * then fills in resume data on the catalog cards in the top, popular and sections lists.
 */
package jp.co.calsazo.tver.basis.data.api.v4.home;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Tab;
import jp.co.calsazo.tver.basis.model.section.Banner;
import jp.co.calsazo.tver.basis.model.section.PopularSection;
import jp.co.calsazo.tver.basis.model.section.SectionsSection;
import jp.co.calsazo.tver.basis.model.section.ServicesSection;
import jp.co.calsazo.tver.basis.model.section.TopSection;
import jp.co.calsazo.tver.basis.model.section.TopicsSection;
import jp.co.calsazo.tver.basis.tver_api.v4.home.HomeApiGetResponse;

public class HomeDataGetResponse extends DataResponse {

    private static final String TAG = HomeDataGetResponse.class.getSimpleName();

    /** タブキー */
    private List<Tab> tabs;

    /** 注目リストキー */
    private List<TopSection> top;

    /** 人気のカタログ一覧キー */
    private List<PopularSection> popular;

    /** 人気のジャンル一覧キー */
    private List<SectionsSection> sections;

    /** 人気のサービス一覧キー */
    private List<ServicesSection> services;

    /** 注目のトピック一覧キー */
    private List<TopicsSection> topics;

    /** バナー一覧キー */
    private List<Banner> banners;

    /**
     * コンストラクタ
     *
     * @param response ホーム一覧APIレスポンス
     */
    public HomeDataGetResponse(HomeApiGetResponse response) {
        // Unlike the detail responses, this constructor makes no explicit superclass call with the
        // API response. It only assigns the seven lists.
        tabs = response.getTabs();
        top = response.getTop();
        popular = response.getPopular();
        sections = response.getSections();
        services = response.getServices();
        topics = response.getTopics();
        banners = response.getBanners();
    }

    /**
     * コンストラクタ
     *
     * @param httpStatus HTTPステータス
     * @param error エラー
     */
    public HomeDataGetResponse(int httpStatus, DataError error) {
        // On this path every list getter returns null, so code that iterates them must check the
        // kind of result first.
        super(httpStatus, error);
    }

    /**
     * 注目の一覧を取得する。
     *
     * @return 注目の一覧
     */
    public List<TopSection> getTop() {
        return top;
    }

    /**
     * 人気のカタログの一覧を取得する。
     *
     * @return 人気のカタログの一覧
     */
    public List<PopularSection> getPopular() {
        return popular;
    }

    /**
     * 人気のジャンルの一覧を取得する。
     *
     * @return 人気のジャンルの一覧
     */
    public List<SectionsSection> getSections() {
        return sections;
    }

    /**
     * 人気のサービスの一覧を取得する。
     *
     * @return 人気のサービスの一覧
     */
    public List<ServicesSection> getServices() {
        return services;
    }

    /**
     * 注目のトピックの一覧を取得する。
     *
     * @return 注目のトピックの一覧
     */
    public List<TopicsSection> getTopics() {
        return topics;
    }

    /**
     * バナーの一覧を取得する。
     *
     * @return バナーの一覧
     */
    public List<Banner> getBanners() {
        return banners;
    }

    /**
     * タブの一覧を取得する。
     *
     * @return タブの一覧
     */
    public List<Tab> getTabs() {
        return tabs;
    }
}
