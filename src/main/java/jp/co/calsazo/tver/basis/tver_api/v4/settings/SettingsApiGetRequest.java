/*
 * Defines the settings GET request. It passes ApiRequest a full URL from CdnUtility, which is the
 * CDN domain plus a settings path holding the prefecture code, and it attaches no token.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.settings;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

/**
 * 設定APIリクエスト
 */
public class SettingsApiGetRequest extends ApiRequest {

  private static final String TAG = SettingsApiGetRequest.class.getSimpleName();
  // 設定APIリクエスト

  // トークンは設定しない
  @Override
  public void setToken(String authorizedToken) {
    // Left empty, so any token passed in is dropped and this request never carries one.
    ;
  }

  public SettingsApiGetRequest() {
    super(CdnUtility.getCdnPrefCodeAppendedUrl("/c4/d1/%s/r52/settings.json"), 1, true);
    // API設定
  }

}
