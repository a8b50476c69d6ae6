/*
 * Request for the bulk my-list check, carrying a list of ApiDataModel entries to check together.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.model.ApiDataModel;

/**
 * マイリスト一括チェックＡＰＩ用リクエスト
 */
public class MyListDataCheckRequest extends DataRequest {
    private static final String TAG = MyListDataCheckRequest.class.getSimpleName();
    private List<ApiDataModel> apiDataModels;

    /**
     * Accepts any list, including null or empty, without validation, and keeps it by reference.
     */
    public MyListDataCheckRequest(List<ApiDataModel> apiDataModels) {
        this.apiDataModels = apiDataModels;
    }

    public List<ApiDataModel> getApiDataModels() {
        return this.apiDataModels;
    }
}
