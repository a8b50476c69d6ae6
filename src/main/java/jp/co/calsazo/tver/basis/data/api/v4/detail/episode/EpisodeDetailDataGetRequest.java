/*
 * Request value for the episode detail lookup, carrying only the program ID that the caller
 * supplies when it builds the request.
 */
package jp.co.calsazo.tver.basis.data.api.v4.detail.episode;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class EpisodeDetailDataGetRequest extends DataRequest {

    private static final String TAG = EpisodeDetailDataGetRequest.class.getSimpleName();

    /** プログラムID */
    private String programId;

    /**
     * コンストラクタ
     *
     * @param programId プログラムID
     */
    public EpisodeDetailDataGetRequest(String programId) {
        this.programId = programId;
    }

    /**
     * プログラムIDを取得する。
     *
     * @return プログラムID
     */
    public String getProgramId() {
        return programId;
    }
}
