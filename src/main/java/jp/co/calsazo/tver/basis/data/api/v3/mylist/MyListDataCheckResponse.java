/*
 * Response of the bulk my-list check, returning the ApiDataModel list given at construction.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.ApiDataModel;

/**
 * マイリスト一括チェックＡＰＩ用レスポンス
 */
public class MyListDataCheckResponse extends DataResponse {
    private static final String TAG = MyListDataCheckResponse.class.getSimpleName();
    private List<ApiDataModel> apiDataModels;

    /**
     * The list reference is kept unchanged, so edits made through getApiDataModels or by the
     * caller affect this response.
     */
    public MyListDataCheckResponse(List<ApiDataModel> apiDataModels) {
        this.apiDataModels = apiDataModels;
    }

    public List<ApiDataModel> getApiDataModels() {
        return this.apiDataModels;
    }
}
