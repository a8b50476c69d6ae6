/*
 * Holds a suggest keyword and one match mode, either partial, forward or backward, which defaults
 * to partial. The three setters overwrite the same field, so the last call decides the mode. The
 * is-queries compare that field with the constants, so exactly one of them is true at any time.
 */
package jp.co.calsazo.tver.basis.data.api.v4.suggest;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class SuggestDataKeywordSearchRequest extends DataRequest {

	private static final String TAG = SuggestDataKeywordSearchRequest.class.getSimpleName();

	/**
	 * The values are only compared with each other inside this class, so they just need to be
	 * distinct.
	 */
	private static final int MATCH_TYPE_PARTIAL_MATCH = 0;
	private static final int MATCH_TYPE_FORWARD_MATCH = 1;
	private static final int MATCH_TYPE_BACKWARD_MATCH = 2;

	private String keyword;
	private int matchType;

	/**
	 * A new request matches partially until one of the setters is called.
	 */
	public SuggestDataKeywordSearchRequest(String keyword) {
		this.keyword = keyword;
		this.matchType = MATCH_TYPE_PARTIAL_MATCH;
	}

	// ========================================================================
	// Public Method
	// ========================================================================

	public void setPartialMatch() {
		matchType = MATCH_TYPE_PARTIAL_MATCH;
	}

	/**
	 * Overrides any earlier mode; for example, calling setBackwardMatch and then setForwardMatch
	 * leaves isForwardMatch true.
	 */
	public void setForwardMatch() {
		matchType = MATCH_TYPE_FORWARD_MATCH;
	}

	public void setBackwardMatch() {
		matchType = MATCH_TYPE_BACKWARD_MATCH;
	}

	// ========================================================================
	// Accessor
	// ========================================================================

	public String getKeyword() {
		return keyword;
	}

	public boolean isPartialMatch() {
		return (matchType == MATCH_TYPE_PARTIAL_MATCH);
	}

	public boolean isForwardMatch() {
		return (matchType == MATCH_TYPE_FORWARD_MATCH);
	}

	public boolean isBackwardMatch() {
		return (matchType == MATCH_TYPE_BACKWARD_MATCH);
	}

}
