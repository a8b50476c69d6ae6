/*
 * Carries the home screen data as a DataResponse. The success constructor takes the my-list
 * sections, recommend sections and banners from an already parsed MyHomeApiGetResponse. The error
 * constructor passes only the HTTP status and error to the parent and sets none of the three
 * lists.
 */
package jp.co.calsazo.tver.basis.data.api.v4.home;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.section.Banner;
import jp.co.calsazo.tver.basis.model.section.MyListSection;
import jp.co.calsazo.tver.basis.model.section.RecommendSection;
import jp.co.calsazo.tver.basis.tver_api.v4.home.MyHomeApiGetResponse;

/**
 * Home画面取得レスポンス
 */
public class MyHomeDataGetResponse extends DataResponse {
    // タグ
    private static final String TAG = MyHomeDataGetResponse.class.getSimpleName();

    // お気に入り番組
    private List<MyListSection> myList;
    // レコメンド番組
    private List<RecommendSection> recommend;
    // バナー
    private List<Banner> banners;

    /**
     * コンストラクタ
     * @param apiResponse APIレスポンス
     */
    public MyHomeDataGetResponse(MyHomeApiGetResponse apiResponse) {
        super();
        // The three lists are read from the API response in this order and kept as returned by its
        // getters, with no filtering or defaulting here.
        this.myList = apiResponse.getMyList();
        this.recommend = apiResponse.getRecommend();
        this.banners = apiResponse.getBanners();
    }

    /**
     * コンストラクタ
     * @param httpStatus HTTPステータスコード
     * @param error エラー詳細
     */
    public MyHomeDataGetResponse(int httpStatus, DataError error) {
        // Responses built here leave myList, recommend and banners null, so getMyList,
        // getRecommend and getBanners return null and callers must check for it.
        super(httpStatus, error);
    }

    public List<MyListSection> getMyList() {
        return myList;
    }

    public List<RecommendSection> getRecommend() {
        return recommend;
    }

    public List<Banner> getBanners() {
        return banners;
    }
}
