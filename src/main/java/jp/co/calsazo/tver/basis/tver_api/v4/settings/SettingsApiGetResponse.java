/*
 * Turns the settings JSON body into seven typed lists, one per top-level key, and exposes them
 * through getters. The work is done in the ApiResponse hooks: parseHeader does nothing, and
 * parseBody resets every list, reads the inherited textBody as one JSON object and fills each list
 * from its array. Getters hand back the same list objects that parseBody filled.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.settings;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.settings.HomeGnavi;
import jp.co.calsazo.tver.basis.model.settings.HomeTab;
import jp.co.calsazo.tver.basis.model.settings.MountGenre;
import jp.co.calsazo.tver.basis.model.settings.MountService;
import jp.co.calsazo.tver.basis.model.settings.SearchDate;
import jp.co.calsazo.tver.basis.model.settings.SearchGenre;
import jp.co.calsazo.tver.basis.model.settings.SearchService;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 設定APIレスポンス
 */
public class SettingsApiGetResponse extends ApiResponse {

  private static final String TAG = SettingsApiGetResponse.class.getSimpleName();
  // 設定APIレスポンス

  // Keys
  private static final String HOME_TABS = "home_tabs";
  /**
   * Top-level keys of the body. Each is read with optJSONArray, so an absent key, or a value that
   * is not an array, counts as no entries.
   */
  private static final String HOME_GNAVI = "home_gnavi";
  private static final String SEARCH_SERVICE = "search_service";
  private static final String SEARCH_GENRE = "search_genre";
  private static final String SEARCH_DATE = "search_date";
  private static final String MOUNT_SERVICE = "mount_service";
  private static final String MOUNT_GENRE = "mount_genre";

  // fields
  private List<HomeTab> homeTabs;
  /**
   * Each list is null until parseBody runs and never null after it, because all seven are created
   * before any parsing starts.
   */
  private List<HomeGnavi> homeGnavis;
  private List<SearchService> searchServices;
  private List<SearchGenre> searchGenres;
  private List<SearchDate> searchDates;
  private List<MountService> mountServices;
  private List<MountGenre> mountGenres;

  /**
   * Hands the HTTP response to ApiResponse and lets any JSONException from it reach the caller.
   */
  public SettingsApiGetResponse(HttpResponse httpResponse) throws JSONException {
    super(httpResponse);
  }

  /**
   * Settings need nothing from the headers, so this hook is empty.
   */
  @Override
  protected void parseHeader() {
    // 特に何もしない
  }

  @Override
  protected void parseBody() throws JSONException {
    // fields
    this.homeTabs = new ArrayList<>();
    // The lists are created before the body is parsed, so a malformed body still leaves empty
    // lists, not nulls, when the JSONException below is thrown.
    this.homeGnavis = new ArrayList<>();
    this.searchServices = new ArrayList<>();
    this.searchGenres = new ArrayList<>();
    this.searchDates = new ArrayList<>();
    this.mountServices = new ArrayList<>();
    this.mountGenres = new ArrayList<>();

    // Throws JSONException if textBody is not a JSON object, which stops the parse before any list
    // is filled.
    JSONObject jsonObjectBody = new JSONObject(this.textBody);

    // JSONArrayを取り出す
    JSONArray jsonArrayHomeTabs = jsonObjectBody.optJSONArray(HOME_TABS);
    // A missing home_tabs key leaves the list empty. Elements are read with optJSONObject, so a
    // non-object element reaches the HomeTab constructor as null and still takes a slot: an array
    // of three items always yields three entries, in array order.
    if (jsonArrayHomeTabs != null) {
      for (int i = 0; i < jsonArrayHomeTabs.length(); i++) {
        this.homeTabs.add(new HomeTab(jsonArrayHomeTabs.optJSONObject(i)));
      }
    }
    // JSONArrayを取り出す
    JSONArray jsonArrayHomeGnavis = jsonObjectBody.optJSONArray(HOME_GNAVI);
    if (jsonArrayHomeGnavis != null) {
      for (int i = 0; i < jsonArrayHomeGnavis.length(); i++) {
        this.homeGnavis.add(new HomeGnavi(jsonArrayHomeGnavis.optJSONObject(i)));
      }
    }
    // JSONArrayを取り出す
    JSONArray jsonArraySearchServices = jsonObjectBody.optJSONArray(SEARCH_SERVICE);
    if (jsonArraySearchServices != null) {
      for (int i = 0; i < jsonArraySearchServices.length(); i++) {
        this.searchServices.add(new SearchService(jsonArraySearchServices.optJSONObject(i)));
      }
    }

    // JSONArrayを取り出す
    JSONArray jsonArraySearchGenres = jsonObjectBody.optJSONArray(SEARCH_GENRE);
    if (jsonArraySearchGenres  != null) {
      for (int i = 0; i < jsonArraySearchGenres.length(); i++) {
        this.searchGenres.add(new SearchGenre(jsonArraySearchGenres.optJSONObject(i)));
      }
    }

    // JSONArrayを取り出す
    JSONArray jsonArraySearchDates = jsonObjectBody.optJSONArray(SEARCH_DATE);
    if (jsonArraySearchDates  != null) {
      for (int i = 0; i < jsonArraySearchDates.length(); i++) {
        this.searchDates.add(new SearchDate(jsonArraySearchDates.optJSONObject(i)));
      }
    }

    // JSONArrayを取り出す
    JSONArray jsonArrayMountServices = jsonObjectBody.optJSONArray(MOUNT_SERVICE);
    if (jsonArrayMountServices != null) {
      for (int i = 0; i < jsonArrayMountServices.length(); i++) {
        this.mountServices.add(new MountService(jsonArrayMountServices.optJSONObject(i)));
      }
    }
    // JSONArrayを取り出す
    JSONArray jsonArrayMountGenres = jsonObjectBody.optJSONArray(MOUNT_GENRE);
    if (jsonArrayMountGenres != null) {
      for (int i = 0; i < jsonArrayMountGenres.length(); i++) {
        this.mountGenres.add(new MountGenre(jsonArrayMountGenres.optJSONObject(i)));
      }
    }
  }

  // home_tabs
  public List<HomeTab> getHomeTabs() {
    // Returns the field itself rather than a copy, so a caller's changes show up in later calls to
    // this and the other getters' lists likewise.
    return homeTabs;
  }
  // home_gnavi
  public List<HomeGnavi> getHomeGnavis() {
    return homeGnavis;
  }
  // search_service
  public List<SearchService> getSearchServices() {
    return searchServices;
  }
  // search_genre
  public List<SearchGenre> getSearchGenres() {
    return searchGenres;
  }
  // search_date
  public List<SearchDate> getSearchDates() {
    return searchDates;
  }
  // mount_service
  public List<MountService> getMountServices() {
    return mountServices;
  }
  // mount_genre
  public List<MountGenre> getMountGenres() {
    return mountGenres;
  }

}
