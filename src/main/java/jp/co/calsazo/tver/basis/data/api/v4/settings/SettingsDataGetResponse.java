/*
 * Holds the seven settings lists taken from a parsed settings API response. A response built
 * through the error constructor carries only a status and error, and every list stays null.
 */
package jp.co.calsazo.tver.basis.data.api.v4.settings;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.settings.HomeGnavi;
import jp.co.calsazo.tver.basis.model.settings.HomeTab;
import jp.co.calsazo.tver.basis.model.settings.MountGenre;
import jp.co.calsazo.tver.basis.model.settings.MountService;
import jp.co.calsazo.tver.basis.model.settings.SearchDate;
import jp.co.calsazo.tver.basis.model.settings.SearchGenre;
import jp.co.calsazo.tver.basis.model.settings.SearchService;
import jp.co.calsazo.tver.basis.tver_api.v4.settings.SettingsApiGetResponse;

public class SettingsDataGetResponse extends DataResponse {

	private static final String TAG = SettingsDataGetResponse.class
			.getSimpleName();

	/**
	 * Each field is filled from the matching getter of the parsed API response, so this object
	 * reflects whatever that response parsed.
	 */
	public SettingsDataGetResponse(SettingsApiGetResponse response) {
		homeTabs = response.getHomeTabs();
		homeGnavis = response.getHomeGnavis();
		searchServices = response.getSearchServices();
		searchGenres = response.getSearchGenres();
		searchDates = response.getSearchDates();
		mountServices = response.getMountServices();
		mountGenres = response.getMountGenres();
	}

	/**
	 * The lists are left unset here, so callers must check the status or error before reading any
	 * list.
	 */
	public SettingsDataGetResponse(int status, DataError error) {
		super(status, error);
	}

	/**
	 * These fields have no initializers, so values assigned in the constructor are not reset even
	 * though the declarations come later in the class.
	 */
	private List<HomeTab> homeTabs;
	private List<HomeGnavi> homeGnavis;
	private List<SearchService> searchServices;
	private List<SearchGenre> searchGenres;
	private List<SearchDate> searchDates;
	private List<MountService> mountServices;
	private List<MountGenre> mountGenres;

	public List<HomeTab> getHomeTabs() {
		return homeTabs;
	}

	public List<HomeGnavi> getHomeGnavis() {
		return homeGnavis;
	}

	public List<SearchService> getSearchServices() {
		return searchServices;
	}

	public List<SearchGenre> getSearchGenres() {
		return searchGenres;
	}

	public List<SearchDate> getSearchDates() {
		return searchDates;
	}

	public List<MountService> getMountServices() {
		return mountServices;
	}

	public List<MountGenre> getMountGenres() {
		return mountGenres;
	}

}
