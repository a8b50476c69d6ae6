/*
 * Chooses the response parser for settings requests. createApiResponse builds a
 * SettingsApiGetResponse from the HTTP response when the request is a SettingsApiGetRequest, and
 * returns null for any other request type.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.settings;

import android.content.Context;

import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.tver_api.ApiManager;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONException;

public class SettingsApiManager extends ApiManager {

  // 設定APIマネージャ
  private static final String TAG = SettingsApiManager .class.getSimpleName();

  public SettingsApiManager(Context context) {
    super(context);
  }

  @Override
  protected ApiResponse createApiResponse(HttpRequest request, HttpResponse response) throws JSONException {
    ApiResponse apiResponse = null;
    if (request instanceof SettingsApiGetRequest) {
      apiResponse = new SettingsApiGetResponse(response);
    }
    return apiResponse;
  }

}
