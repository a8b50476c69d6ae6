/*
 * Data-layer result of the talent detail API. It extends the general detail response, not the
 * program detail one. It holds the person, that person's catalog, clip, topic and recommendation
 * lists, and the person's my-list entry, all taken from the API response. The error constructor
 * sets none of these six fields, so every getter returns null on that path. The success path
 * copies each field by calling the matching getter on the API response once.
 */
package jp.co.calsazo.tver.basis.data.api.v4.detail.talent;

import java.util.List;

import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataGetResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.MyListPerson;
import jp.co.calsazo.tver.basis.model.Person;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.Topic;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.talent.TalentDetailApiGetResponse;

public class TalentDetailDataGetResponse extends DetailDataGetResponse {

    private static final String TAG = TalentDetailDataGetResponse.class.getSimpleName();

    /** 人物情報キー */
    private Person main;

    /** カタログリストキー */
    private List<Catchup> catchups;

    /** クリップリストキー */
    private List<Program> programs;

    /** トピックリストキー */
    private List<Topic> topics;

    /** マイリスト人物情報キー */
    private MyListPerson myList;

    /** おすすめ情報リストキー */
    private List<Catchup> recommends;

    /**
     * コンストラクタ
     *
     * @param response タレント詳細APIレスポンス
     */
    public TalentDetailDataGetResponse(TalentDetailApiGetResponse response) {
        super(response);
        // The six fields are read only after the base constructor has processed the response,
        // which keeps the base state complete before any subclass field is set.
        main = response.getMain();
        catchups = response.getCatchups();
        programs = response.getPrograms();
        topics = response.getTopics();
        myList = response.getMyList();
        recommends = response.getRecommends();
    }

    /**
     * コンストラクタ
     *
     * @param httpStatus HTTPステータス
     * @param error エラー
     */
    public TalentDetailDataGetResponse(int httpStatus, DataError error) {
        // An error result carries only the status and error, and the person and all the lists
        // remain null.
        super(httpStatus, error);
    }

    /**
     * 人物情報を取得する。
     *
     * @return 人物情報
     */
    public Person getMain() {
        return main;
    }

    /**
     * カタログの一覧を取得する。
     *
     * @return カタログの一覧
     */
    public List<Catchup> getCatchups() {
        return catchups;
    }

    /**
     * クリップの一覧を取得する。
     *
     * @return クリップの一覧
     */
    public List<Program> getPrograms() {
        return programs;
    }

    /**
     * トピックの一覧を取得する。
     *
     * @return トピックの一覧
     */
    public List<Topic> getTopics() {
        return topics;
    }

    /**
     * マイリストの人物情報を取得する。
     *
     * @return マイリストの人物情報
     */
    public MyListPerson getMyList() {
        return myList;
    }

    /**
     * おすすめの一覧を取得する。
     *
     * @return おすすめの一覧
     */
    public List<Catchup> getRecommends() {
        return recommends;
    }
}
