/*
 * Pairs a duration with a playback position and derives their ratio.
 */
package jp.co.calsazo.tver.basis.data.resume_info;

import jp.co.calsazo.tver.basis.base.DataResponse;

public class ResumeInfoGetResponse extends DataResponse {
	private static final String TAG = ResumeInfoGetResponse.class
			.getSimpleName();

	private int duration;
	private int position;

	public ResumeInfoGetResponse(int duration, int position) {
		this.duration = duration;
		this.position = position;
	}

	public int getDuration() {
		return duration;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * Uses floating-point division. For example, 900 of 3600 gives 0.25. A duration of 0 gives NaN
	 * for position 0 and Infinity for a positive position.
	 */
	public double getRatio() {
		return ((double) position) / duration;
	}
}
