/*
 * Base for the search requests: subclasses pick the endpoint path in the constructor, then these
 * setters add query parameters through the inherited setParam and removeParam. Every string setter
 * ignores null or empty input, so an unset filter simply leaves its parameter out. Each list
 * overload ignores a null list, joins the items with a comma separator and hands the result to the
 * matching string setter, so the same empty check applies to the joined text.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.search;

import java.util.List;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.StringJoiner;

public abstract class SearchApiGetRequest extends ApiRequest {

	private static final String TAG = SearchApiGetRequest.class.getSimpleName();

	// TVerID絞り込み数
	public static final int WATCHED_CATCHUP_ID_LIMIT = 10;

	// Parameter
	private static final String INCLUDE_CATCHUP = "catchup";
	private static final String INCLUDE_SOON = "soon";
	private static final String INCLUDE_RECOMMEND = "recommend";
	private static final String WATCHED = "watched";
	private static final String KEYWORD = "keyword";
	private static final String BC = "bc";
	private static final String GENRE = "genre";
	private static final String DATE = "date";
	private static final String WDAY = "wday";
	private static final String LINEUP = "lineup";

	// Parameter Value
	private static final String PARAM_ENABLED = "1";
	private static final String PARAM_DISABLED = "0";
	private static final int PARAM_LINEUP_SET_VALUE = 2;

	/**
	 * Uses version 1 with the two-argument parent constructor.
	 */
	protected SearchApiGetRequest(String relativePath) {
		super(relativePath, 1);
	}

	protected SearchApiGetRequest(String relativePath, int version, boolean requiresPrefCodeAppendedUrl) {
		super(relativePath, version, requiresPrefCodeAppendedUrl);
	}

	/**
	 * Only ever sets the value "1"; nothing in this class removes it again.
	 */
	public void setCatchupFlag(){
		setParam(INCLUDE_CATCHUP, PARAM_ENABLED);
	}

	public void setSoonFlag(){
		setParam(INCLUDE_SOON, PARAM_ENABLED);
	}

	/**
	 * Sets two parameters together: the recommend flag "1" and the watched IDs exactly as given;
	 * with null or empty input neither is set.
	 */
	public void setRecommend(String watchedCatchupIds){
		if( watchedCatchupIds == null || watchedCatchupIds.length() == 0 ){
			return;
		}
		setParam(INCLUDE_RECOMMEND, PARAM_ENABLED);
		setParam(WATCHED, watchedCatchupIds);
	}

	/**
	 * A null list is ignored; otherwise the IDs are comma-joined and go through the string
	 * overload, which skips both parameters if the joined text is empty.
	 */
	public void setRecommend(List<String> watchedCatchupIds) {
		if(watchedCatchupIds == null){
			return;
		}

		String joined = StringJoiner.join(",", watchedCatchupIds);
		setRecommend(joined);
	}

	public void setKeyword(String keyword){
		if( keyword == null || keyword.length() <= 0){
			return;
		}
		setParam(KEYWORD, keyword);
	}

	public void setBc(String bc){
		if( bc == null || bc.length() <= 0){
			return;
		}
		setParam(BC, bc);
	}

	public void setBc(List<String> bcs) {
		if(bcs == null){
			return;
		}
		String joined = StringJoiner.join(",", bcs);
		setBc(joined);
	}

	public void setGenre(String genre){
		if( genre == null || genre.length() <= 0){
			return;
		}
		setParam(GENRE, genre);
	}

	public void setGenre(List<String> genres) {
		if(genres == null){
			return;
		}
		String joined = StringJoiner.join(",", genres);
		setGenre(joined);
	}

	public void setDate(String date){
		if( date == null || date.length() <= 0){
			return;
		}
		setParam(DATE, date);
	}

	public void setDate(List<String> dates) {
		if(dates == null){
			return;
		}
		String joined = StringJoiner.join(",", dates);
		setDate(joined);
	}

	public void setWday(String wday){
		if( wday == null || wday.length() <= 0){
			return;
		}
		setParam(WDAY, wday);
	}

	public void setWday(List<String> wdays) {
		if(wdays == null){
			return;
		}
		String joined = StringJoiner.join(",", wdays);
		setWday(joined);
	}

	/**
	 * Unlike the other setters this one can undo itself: true stores the integer 2 under lineup,
	 * false removes the lineup parameter.
	 */
	public void setLineupFlag(boolean isLineup){
		if(isLineup) {
			setParam(LINEUP, PARAM_LINEUP_SET_VALUE);
		} else {
			removeParam(LINEUP);
		}
	}

}
