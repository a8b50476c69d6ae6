/*
 * Result of the default my-list fetch, holding either error details or two lists, default talents
 * and default programs. The error constructor passes its arguments to DataResponse and leaves both
 * lists null. The success constructor stores the caller's lists and passes nothing to the base
 * class.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.config.DefaultProgram;
import jp.co.calsazo.tver.basis.model.config.DefaultTalent;

/**
 * マイリスト（デフォルト）取得ＡＰＩ用レスポンス
 */
public class DefaultMyListDataGetResponse extends DataResponse {
    private static final String TAG = DefaultMyListDataGetResponse.class.getSimpleName();
    private List<DefaultTalent> defaultTalents;
    private List<DefaultProgram> defaultPrograms;

    /**
     * Failure path: both list getters return null on a response built here.
     */
    public DefaultMyListDataGetResponse(int errorType, DataError dataError) {
        super(errorType, dataError);
    }

    /**
     * Success path: the lists are kept by reference as given, so the caller and this response
     * share them, and a null list stays null.
     */
    public DefaultMyListDataGetResponse(
                    List<DefaultTalent> defaultTalents,
                    List<DefaultProgram> defaultPrograms) {
        this.defaultTalents = defaultTalents;
        this.defaultPrograms = defaultPrograms;
    }

    /**
     * デフォルトタレントを返します。
     *
     * @return デフォルトタレントの配列
     */
    public List<DefaultTalent> getDefaultTalents() {
        return this.defaultTalents;
    }

    /**
     * デフォルト番組を返します。
     *
     * @return デフォルト番組の配列
     */
    public List<DefaultProgram> getDefaultPrograms() {
        return this.defaultPrograms;
    }
}
