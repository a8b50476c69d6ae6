/*
 * Data-layer result of the live detail API. It adds performer, on-air section and recommendation
 * lists to the shared program detail fields, either read from a parsed API response or left unset
 * in an error result.
 */
package jp.co.calsazo.tver.basis.data.api.v4.detail.live;

import java.util.List;

import jp.co.calsazo.tver.basis.data.api.v4.detail.ProgramDetailDataGetResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Person;
import jp.co.calsazo.tver.basis.model.section.LiveSection;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.live.LiveDetailApiGetResponse;

/**
 * ライブ詳細レスポンス
 */
public class LiveDetailDataGetResponse extends ProgramDetailDataGetResponse {

    private static final String TAG = LiveDetailDataGetResponse.class.getSimpleName();

    /** 出演者Key */
    private List<Person> person;

    /** 放送中番組セクションKey */
    private List<LiveSection> sections;

    /** オススメKey */
    private List<Catchup> recommends;

    /**
     * コンストラクタ
     *
     * @param response ライブ詳細APIレスポンス
     */
    public LiveDetailDataGetResponse(LiveDetailApiGetResponse response) {
        super(response);
        // The superclass is initialised from the response first, and then the three lists are read
        // from the same response.
        sections = response.getSections();
        person = response.getPersons();
        recommends = response.getRecommends();
    }

    /**
     * コンストラクタ
     *
     * @param httpStatus HTTPステータス
     * @param error エラー
     */
    public LiveDetailDataGetResponse(int httpStatus, DataError error) {
        // With this constructor the sections, persons and recommendations stay null.
        super(httpStatus, error);
    }

    /**
     * 放送中番組セクションを取得する。
     *
     * @return 放送中番組セクション
     */
    public List<LiveSection> getSections() {
        return sections;
    }

    /**
     * オススメを取得する。
     *
     * @return オススメ
     */
    public List<Catchup> getRecommends() {
        return recommends;
    }
}
