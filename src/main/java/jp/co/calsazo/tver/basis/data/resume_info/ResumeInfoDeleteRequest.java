/*
 * Holds the id string given to ResumeInfoManager's delete request; it is set once in the
 * constructor.
 */
package jp.co.calsazo.tver.basis.data.resume_info;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class ResumeInfoDeleteRequest extends DataRequest {
	private static final String TAG = ResumeInfoDeleteRequest.class
			.getSimpleName();

	private String id;

	public ResumeInfoDeleteRequest(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
