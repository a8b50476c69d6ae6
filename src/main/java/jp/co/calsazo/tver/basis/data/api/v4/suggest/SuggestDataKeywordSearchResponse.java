/*
 * Carries the suggest list found for a keyword search, or, through the error constructor, a status
 * and error with no list.
 */
package jp.co.calsazo.tver.basis.data.api.v4.suggest;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Suggest;

public class SuggestDataKeywordSearchResponse extends DataResponse {

	private static final String TAG = SuggestDataKeywordSearchResponse.class.getSimpleName();

	public SuggestDataKeywordSearchResponse(List<Suggest> suggests) {
		this.suggests = suggests;
	}

	/**
	 * The list stays null here, so callers should check for an error before reading it.
	 */
	public SuggestDataKeywordSearchResponse(int status, DataError error) {
		super(status, error);
	}

	private List<Suggest> suggests;

	public List<Suggest> getSuggests() {
		return suggests;
	}

}
