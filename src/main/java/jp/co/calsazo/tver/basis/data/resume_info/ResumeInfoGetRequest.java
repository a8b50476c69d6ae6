/*
 * Holds the id string given to ResumeInfoManager's get request; it is set once in the constructor.
 */
package jp.co.calsazo.tver.basis.data.resume_info;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class ResumeInfoGetRequest extends DataRequest {
	private static final String TAG = ResumeInfoGetRequest.class
			.getSimpleName();

	private String id;

	public ResumeInfoGetRequest(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
