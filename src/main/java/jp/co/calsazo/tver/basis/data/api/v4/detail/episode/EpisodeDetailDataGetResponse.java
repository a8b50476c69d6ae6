/*
 * Data-layer result of the episode detail API: it has the shared program detail fields from the
 * superclass and adds catalog, parent clip and recommendation lists. One constructor fills it from
 * a parsed API response and the other builds an error result.
 */
package jp.co.calsazo.tver.basis.data.api.v4.detail.episode;

import java.util.List;

import jp.co.calsazo.tver.basis.data.api.v4.detail.ProgramDetailDataGetResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.episode.EpisodeDetailApiGetResponse;

public class EpisodeDetailDataGetResponse extends ProgramDetailDataGetResponse {

    private static final String TAG = EpisodeDetailDataGetResponse.class.getSimpleName();

    /** カタログKey*/
    private List<Catchup> catchups;

    /** 親クリップKey*/
    private List<Catchup> parents;

    /** おすすめKey*/
    private List<Catchup> recommends;

    /**
     * コンストラクタ
     *
     * @param response エピソード詳細APIレスポンス
     */
    public EpisodeDetailDataGetResponse(EpisodeDetailApiGetResponse response) {
        // The superclass is built from the same API response before the three lists are read, so
        // the shared detail fields are set first.
        super(response);
        this.catchups = response.getCatchups();
        this.parents = response.getParents();
        this.recommends = response.getRecommends();
    }

    /**
     * コンストラクタ
     *
     * @param httpStatus HTTPステータス
     * @param error エラー
     */
    public EpisodeDetailDataGetResponse(int httpStatus, DataError error) {
        // Error results set no lists, so all three getters return null here, not empty lists.
        super(httpStatus, error);
    }

    /**
     * カタログを取得する。
     *
     * @return カタログ
     */
    public List<Catchup> getCatchups() {
        return catchups;
    }

    /**
     * 親クリップを取得する。
     *
     * @return 親クリップ
     */
    public List<Catchup> getParents() {
        return parents;
    }

    /**
     * おすすめを取得する。
     *
     * @return おすすめ
     */
    public List<Catchup> getRecommends() {
        return recommends;
    }
}
