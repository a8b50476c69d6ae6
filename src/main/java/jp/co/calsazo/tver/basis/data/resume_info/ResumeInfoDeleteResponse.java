/*
 * Result of a ResumeInfoManager delete request; ResumeInfoManager constructs it with true in every
 * case.
 */
package jp.co.calsazo.tver.basis.data.resume_info;

import jp.co.calsazo.tver.basis.base.DataResponse;

public class ResumeInfoDeleteResponse extends DataResponse {
	private static final String TAG = ResumeInfoDeleteResponse.class
			.getSimpleName();

	private boolean result;

	public ResumeInfoDeleteResponse(boolean result) {
		this.result = result;
	}

	public boolean isResult() {
		return result;
	}
}
