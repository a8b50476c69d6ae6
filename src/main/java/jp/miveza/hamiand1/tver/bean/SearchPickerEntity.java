/*
 * Turns date, genre, service and alert lists into picker entries that pair a displayed label with
 * a search condition, and finds an entry's index by label or by condition. Each create method
 * returns a new list, which is empty when its input is null. The search methods scan in order,
 * return the first match, and give -1 for a null list or when nothing matches.
 */
package jp.miveza.hamiand1.tver.bean;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.settings.SearchDate;
import jp.co.calsazo.tver.basis.model.settings.SearchGenre;
import jp.co.calsazo.tver.basis.model.settings.SearchService;

public class SearchPickerEntity {

	/**
	 * 表示名称
	 */
	private String label;
	/**
	 * 検索条件
	 */
	private String condition;

	/**
	 * Used only by createSearchPickerEntryConditionAll, to build an entry whose condition is null.
	 */
	private SearchPickerEntity(String label, String condition) {
		this.label = label;
		this.condition = condition;
	}

	public SearchPickerEntity(SearchDate searchDate) {
		this.label = searchDate.getText();
		this.condition = searchDate.getDate();
	}

	public SearchPickerEntity(SearchGenre searchGenre) {
		this.label = searchGenre.getText();
		this.condition = searchGenre.getGenre();
	}

	public SearchPickerEntity(SearchService searchService) {
		this.label = searchService.getText();
		this.condition = searchService.getService();
	}

	/**
	 * condition stays null, so these entries can be found only by label.
	 */
	public SearchPickerEntity(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public String getCondition() {
		return condition;
	}

	public static SearchPickerEntity createSearchPickerEntryConditionAll(String label) {
		return new SearchPickerEntity(label, null);
	}

	public static List<SearchPickerEntity> createSearchDates(List<SearchDate> searchDateList) {
		List<SearchPickerEntity> pickerEntryList = new ArrayList<>();

		if (searchDateList != null) {
			for (SearchDate searchDate : searchDateList) {
				pickerEntryList.add(new SearchPickerEntity(searchDate));
			}
		}

		return pickerEntryList;
	}

	/**
	 * メッセージ アラートでPickerのセットを行う
	 */
	public static List<SearchPickerEntity> createSearchAlert(List<String> searchAlertList) {
		List<SearchPickerEntity> pickerEntryList = new ArrayList<>();

		if (searchAlertList != null) {
			for (String searchAlert : searchAlertList) {
				pickerEntryList.add(new SearchPickerEntity(searchAlert));
			}
		}

		return pickerEntryList;
	}

	public static List<SearchPickerEntity> createSearchGenres(List<SearchGenre> searchGenreList) {
		List<SearchPickerEntity> pickerEntryList = new ArrayList<>();

		if (searchGenreList != null) {
			for (SearchGenre searchGenre : searchGenreList) {
				pickerEntryList.add(new SearchPickerEntity(searchGenre));
			}
		}

		return pickerEntryList;
	}

	public static List<SearchPickerEntity> createSearchServices(List<SearchService> searchServiceList) {
		List<SearchPickerEntity> pickerEntryList = new ArrayList<>();

		if (searchServiceList != null) {
			for (SearchService searchService : searchServiceList) {
				pickerEntryList.add(new SearchPickerEntity(searchService));
			}
		}

		return pickerEntryList;
	}

	public static int searchPositionByCondition(List<SearchPickerEntity> pickerEntityList, String condition) {

		if (pickerEntityList != null) {
			for (int i = 0; i < pickerEntityList.size(); i++) {
				SearchPickerEntity pickerEntity = pickerEntityList.get(i);

				// condition must be non-null because equals is called on it; entries with a null
				// condition never match.
				if (condition.equals(pickerEntity.condition)) {
					return i;
				}
			}
		}

		return -1;
	}

	public static int searchPositionByLabel(List<SearchPickerEntity> pickerEntityList, String label) {

		if (pickerEntityList != null) {
			for (int i = 0; i < pickerEntityList.size(); i++) {
				SearchPickerEntity pickerEntity = pickerEntityList.get(i);

				// label must be non-null, and the comparison is exact and case-sensitive.
				if (label.equals(pickerEntity.label)) {
					return i;
				}
			}
		}

		return -1;
	}

	/**
	 * Tests the label and then the condition of each entry, so the earliest entry matching either
	 * one wins. Example: for entries ("All", null) and ("Drama", "drama"), "drama" returns 1
	 * through the condition and "All" returns 0 through the label. The argument must be non-null.
	 */
	public static int searchPositionByLabelOrCondition(List<SearchPickerEntity> pickerEntityList, String condition) {

		if (pickerEntityList != null) {
			for (int i = 0; i < pickerEntityList.size(); i++) {
				SearchPickerEntity pickerEntity = pickerEntityList.get(i);

				if (condition.equals(pickerEntity.label) || condition.equals(pickerEntity.condition)) {
					return i;
				}
			}
		}

		return -1;
	}
}
