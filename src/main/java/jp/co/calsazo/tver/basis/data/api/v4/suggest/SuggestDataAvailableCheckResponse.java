/*
 * Marks suggest data as valid until baseTime + lifeTime, compared with Date.getTime, so both must
 * be in milliseconds.
 */
package jp.co.calsazo.tver.basis.data.api.v4.suggest;

import java.util.Date;

import jp.co.calsazo.tver.basis.base.DataResponse;

public class SuggestDataAvailableCheckResponse extends DataResponse {

	private static final String TAG = SuggestDataAvailableCheckResponse.class.getSimpleName();

	protected SuggestDataAvailableCheckResponse(long baseTime, long lifeTime) {
		availableUntil = baseTime + lifeTime;
	}

	private long availableUntil;

	/**
	 * Example: with baseTime 1000 and lifeTime 500, this is true while the current time is below
	 * 1500.
	 */
	public boolean dataIsAvailable() {
		return (new Date().getTime() < availableUntil);
	}

}
