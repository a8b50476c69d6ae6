/*
 * Fetches the home and personalised "my home" listings and turns them into data responses. Each
 * public request builds an API request, links it to the caller's data request with addRequestPair,
 * and calls get with a force flag. The cache overrides store and reload the raw JSON text of both
 * API responses in CacheDbManager. HomeDataResponseConverter builds the data responses: it writes
 * the saved playback position and duration into every catalog card it walks. For my-home it also
 * replaces the stored my-list catalogs and programs. The converter uses the resume, history and
 * my-list managers that the constructor creates.
 */
package jp.co.calsazo.tver.basis.data.api.v4.home;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.ResponseConverter;
import jp.co.calsazo.tver.basis.data.api.ApiDataManager;
import jp.co.calsazo.tver.basis.data.resume_info.ResumeInfoGetRequest;
import jp.co.calsazo.tver.basis.data.resume_info.ResumeInfoGetResponse;
import jp.co.calsazo.tver.basis.data.resume_info.ResumeInfoManager;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.http.HttpHeader;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.section.MyListSection;
import jp.co.calsazo.tver.basis.model.section.PopularSection;
import jp.co.calsazo.tver.basis.model.section.RecommendSection;
import jp.co.calsazo.tver.basis.model.section.SectionsSection;
import jp.co.calsazo.tver.basis.model.section.TopSection;
import jp.co.calsazo.tver.basis.sqlite.cache.CacheDbManager;
import jp.co.calsazo.tver.basis.sqlite.mylist.MyListDbManager;
import jp.co.calsazo.tver.basis.sqlite.play_history.PlayHistoryDbManager;
import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.home.HomeApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.home.HomeApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.home.HomeApiManager;
import jp.co.calsazo.tver.basis.tver_api.v4.home.MyHomeApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.home.MyHomeApiGetResponse;

import org.json.JSONException;

public class HomeDataManager extends ApiDataManager {

    private static final String TAG = HomeDataManager.class.getSimpleName();

    /**
     * These four managers are created only when the constructor gets a non-null context. They are
     * shared by request, the cache overrides and the inner converter.
     */
    private CacheDbManager cacheDbManager;
    private ResumeInfoManager resumeInfoManager;
    private PlayHistoryDbManager playHistoryDbManager;
    private MyListDbManager myListDbManager;

    /**
     * コンストラクタ
     *
     * @param applicationContext アプリケーションContext
     */
    public HomeDataManager(Context applicationContext) {
        super(true);
        // With a null context every collaborator stays null. Any later request, cache access or
        // conversion then dereferences null, so callers must pass a real application context.
        if (applicationContext != null) {
            this.applicationContext = applicationContext;
            this.apiManager = new HomeApiManager(applicationContext);
            this.cacheDbManager = new CacheDbManager(applicationContext);
            this.resumeInfoManager = new ResumeInfoManager(applicationContext);
            this.playHistoryDbManager = new PlayHistoryDbManager(applicationContext);
            this.myListDbManager = new MyListDbManager(applicationContext);
        }
    }

    @Override
    protected void cacheApiResponse(ApiRequest request, ApiResponse response) {
        if (response instanceof HomeApiGetResponse) {
            HomeApiGetResponse res = (HomeApiGetResponse) response;
            cacheDbManager.updateHomeApiCache(res.getTextBody(), getCacheAvailableUntil(12, 5));
        } else if (response instanceof MyHomeApiGetResponse) {
            MyHomeApiGetResponse res = (MyHomeApiGetResponse) response;
            cacheDbManager.updateMyHomeApiCache(res.getTextBody(), getCacheAvailableUntil(12, 5));
        }
    }

    @Override
    protected boolean getByCache(ApiRequest request) {
        if (request instanceof HomeApiGetRequest) {
            String text = cacheDbManager.getHomeApiCache();
            if (text == null) {
                return false;
            }
            try {
                // The cached text is wrapped in a synthetic HttpResponse with status 200 and dummy
                // headers. It then goes through the same parsing constructor as a network
                // response, and the converter sees it in the same form.
                HomeApiGetResponse res = new HomeApiGetResponse(new HttpResponse(
                        200, HttpHeader.getDummyHeaders(), text));
                onRequestFinishByCache(request, res);
            } catch (JSONException e) {
                // A corrupt cache entry is logged and treated as a cache miss, not passed on as an
                // error result.
                DebugLog.e(TAG, e.getMessage(), e);
                return false;
            }
            return true;
        } else if (request instanceof MyHomeApiGetRequest) {
            String text = cacheDbManager.getMyHomeApiCache();
            if (text == null) {
                return false;
            }
            try {
                // Same pattern as the home branch, but it reads the my-home cache entry and builds
                // a MyHomeApiGetResponse.
                MyHomeApiGetResponse res = new MyHomeApiGetResponse(new HttpResponse(
                        200, HttpHeader.getDummyHeaders(), text));
                onRequestFinishByCache(request, res);
            } catch (JSONException e) {
                DebugLog.e(TAG, e.getMessage(), e);
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    protected ResponseConverter createConverterInstance() {
        // All data responses for this manager come from this converter.
        return new HomeDataResponseConverter();
    }

    @Override
    protected DataResponse createDataResponse(DataRequest request, ApiResponse response) {
        // Returns null for every request. The data responses are built in
        // HomeDataResponseConverter.createDataResponse, not here.
        return null;
    }

    /**
     * ホーム一覧APIをリクエストする。
     *
     * @param apiRequest ホーム一覧APIリクエスト
     * @param isForceApiRequest API実行を強制するかどうか
     * @return リクエストの開始に成功したかどうかを返す。
     */
    private boolean apiRequest(HomeApiGetRequest apiRequest, boolean isForceApiRequest) {
        // Both private overloads forward directly to get. They exist only to give each API request
        // type a typed entry point.
        return get(apiRequest, isForceApiRequest);
    }

    /**
     * マイリストホーム一覧APIリクエストをリクエストする。
     *
     * @param apiRequest マイリストホーム一覧APIリクエスト
     * @param isForceApiRequest API実行を強制するかどうか
     * @return リクエストの開始に成功したかどうかを返す。
     */
    private boolean apiRequest(MyHomeApiGetRequest apiRequest, boolean isForceApiRequest) {
        return get(apiRequest, isForceApiRequest);
    }

    /**
     * ホーム一覧詳細リクエストを取得する。
     *
     * @param dataRequest ホーム一覧詳細リクエスト
     * @param isForceApiRequest API実行を強制するかどうか
     * @return リクエストの開始に成功したかどうかを返す。
     */
    public boolean request(HomeDataGetRequest dataRequest, boolean isForceApiRequest) {
        HomeApiGetRequest apiRequest = new HomeApiGetRequest();
        // The pairing must be registered before get is called. That way the converter receives the
        // original HomeDataGetRequest, which its type checks rely on.
        addRequestPair(apiRequest, dataRequest);
        return apiRequest(apiRequest, isForceApiRequest);
    }

    /**
     * ホーム一覧詳細リクエストを取得する。
     *
     * @param dataRequest ホーム一覧詳細リクエスト
     * @return リクエストの開始に成功したかどうかを返す。
     */
    public boolean request(HomeDataGetRequest dataRequest) {
        // Passes false for the force flag, so a cached response may be used instead of a network
        // call.
        return request(dataRequest, false);
    }

    /**
     * マイリストホーム一覧詳細リクエストをリクエストする。
     *
     * @param dataRequest マイリストホーム一覧詳細リクエスト
     * @param isForceApiRequest API実行を強制するかどうか
     * @return リクエストの開始に成功したかどうかを返す。
     */
    public boolean request(MyHomeDataGetRequest dataRequest, boolean isForceApiRequest) {
        MyHomeApiGetRequest apiRequest = new MyHomeApiGetRequest();
        // 視聴履歴からカタログIDを10件取得する。
        List<String> watched = playHistoryDbManager.getWatchedCatchupIds(10);
        // The watched IDs must be set before the request is paired and sent, because they form
        // part of what the my-home API receives.
        apiRequest.setWatched(watched);
        addRequestPair(apiRequest, dataRequest);
        return apiRequest(apiRequest, isForceApiRequest);
    }

    /**
     * マイリストホーム一覧詳細リクエストをリクエストする。
     *
     * @param dataRequest マイリストホーム一覧詳細リクエスト
     * @return リクエストの開始に成功したかどうかを返す。
     */
    public boolean request(MyHomeDataGetRequest dataRequest) {
        return request(dataRequest, false);
    }

    /**
     * HomeDataGet系用のレスポンスコンバータ
     */
    private class HomeDataResponseConverter extends ResponseConverter {

        @Override
        protected DataResponse createDataResponse(DataRequest dataRequest, DataResponse dataResponse) {
           // Both the data request and the API response must be of the home types. A mismatch
           // falls through to the my-home check, and then to null.
           if (dataRequest instanceof HomeDataGetRequest
                    && dataResponse instanceof HomeApiGetResponse) {

                HomeApiGetResponse res = (HomeApiGetResponse) dataResponse;
                // A non-success status skips all enrichment and returns an error result built from
                // the API status and error.
                if (res.isHttpSuccess()) {
                    HomeDataGetResponse response = new HomeDataGetResponse(res);
                    // Every catalog card in every top section gets its resume position and
                    // duration set in place. The returned response therefore already holds the
                    // playback progress.
                    if (response.getTop() != null && response.getTop().size() > 0) {
                        for (TopSection topSection : response.getTop()) {
                            for (Catchup catchup : topSection.getCatchupCards()) {
                                setResumeInfo(catchup);
                            }
                        }
                    }
                    if (response.getPopular() != null && response.getPopular().size() > 0) {
                        for (PopularSection popularSection : response.getPopular()) {
                            for (Catchup catchup : popularSection.getCatchupCards()) {
                                setResumeInfo(catchup);
                            }
                        }
                    }
                    if (response.getSections() != null && response.getSections().size() > 0) {
                        for (SectionsSection sectionsSection : response.getSections()) {
                            // Section cards are typed as Object and can be of mixed kinds. Only
                            // Catchup instances get resume info, and all other card types are left
                            // unchanged.
                            for (Object card : sectionsSection.getCards()) {
                                if (card instanceof Catchup) {
                                    setResumeInfo((Catchup) card);
                                }
                            }
                        }
                    }
                    return response;
                }
                return new HomeDataGetResponse(res.getHttpStatus(), res.getError());
            }

            if (dataRequest instanceof MyHomeDataGetRequest
                    && dataResponse instanceof MyHomeApiGetResponse) {

                MyHomeApiGetResponse res = (MyHomeApiGetResponse) dataResponse;
                if (res.isHttpSuccess()) {
                    MyHomeDataGetResponse response = new MyHomeDataGetResponse(res);
                    // The my-list cards are split by runtime type. For example, a section with
                    // cards [Catchup A, Program B, Catchup C] gives catchups [A, C] and programs
                    // [B].
                    List<Catchup> updateMyCatchupsList = new ArrayList<>();
                    List<Program> updateMyProgramsList = new ArrayList<>();

                    if (response.getMyList() != null && response.getMyList().size() > 0) {
                        for (MyListSection myListSection : response.getMyList()) {
                            for (Program program : myListSection.getProgramCards()) {
                                if (program instanceof Catchup) {
                                    updateMyCatchupsList.add((Catchup) program);
                                    // The card is added to the list before its resume info is set.
                                    // Because the list holds the same object, the DB update below
                                    // still sees the filled position and duration.
                                    setResumeInfo((Catchup) program);
                                } else {
                                    updateMyProgramsList.add(program);
                                }
                            }
                        }
                    }
                    // マイリストが無い場合も空のリストでDBを更新する
                    myListDbManager.updateNewMyCatchups(updateMyCatchupsList);
                    // Both DB updates run on every successful my-home response, even when myList
                    // is null or empty. In that case both stores are overwritten with empty lists.
                    myListDbManager.updateNewMyPrograms(updateMyProgramsList);

                    // Recommended cards get resume info but are not written to the my-list DB.
                    if (response.getRecommend() != null && response.getRecommend().size() > 0) {
                        for (RecommendSection recommendSection : response.getRecommend()) {
                            for (Catchup catchup : recommendSection.getCatchupCards()) {
                                setResumeInfo(catchup);
                            }
                        }
                    }
                    return response;
                }
                // On failure the my-list DB is left as it was, because the updates above run only
                // on the success path.
                return new MyHomeDataGetResponse(res.getHttpStatus(), res.getError());
            }
            // Returned for any request and response pair that matches neither home type.
            return null;
        }

        /**
         * カタログに対し、前回視聴位置情報をセットする。
         *
         * @param catchup カタログ
         */
        private void setResumeInfo(Catchup catchup) {
            // Called once per catalog card, so a listing with N catalog cards makes N resume
            // lookups keyed by the card's reference ID.
            ResumeInfoGetRequest resumeInfoGetRequest = new ResumeInfoGetRequest(catchup.getReferenceId());
            ResumeInfoGetResponse getResponse = resumeInfoManager.request(resumeInfoGetRequest);
            // The card's position and duration are overwritten with whatever the lookup returns,
            // including values for cards that have no saved resume data.
            catchup.setPosition(getResponse.getPosition());
            catchup.setDuration(getResponse.getDuration());
        }
    }
}
