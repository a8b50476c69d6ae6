/*
 * Request value for the talent detail lookup, holding the person ID that selects which talent to
 * fetch.
 */
package jp.co.calsazo.tver.basis.data.api.v4.detail.talent;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class TalentDetailDataGetRequest extends DataRequest {

    private static final String TAG = TalentDetailDataGetRequest.class.getSimpleName();

    /** タレントID */
    private String personId;

    /**
     * コンストラクタ
     *
     * @param personId タレントID
     */
    public TalentDetailDataGetRequest(String personId) {
        this.personId = personId;
    }

    /**
     * タレントIDを取得する。
     *
     * @return タレントID
     */
    public String getPersonId() {
        return personId;
    }
}
