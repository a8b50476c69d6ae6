/*
 * Answers resume-info requests locally, with no storage or network: a get request returns randomly
 * generated values, and a delete request always reports success.
 */
package jp.co.calsazo.tver.basis.data.resume_info;

import android.content.Context;

import java.util.Random;

import jp.co.calsazo.tver.basis.data.DataManager;

public class ResumeInfoManager extends DataManager {
	private static final String TAG = ResumeInfoManager.class.getSimpleName();

	public ResumeInfoManager(Context applicationContext) {
		if (applicationContext != null) {
			this.applicationContext = applicationContext;
		}
	}

	public ResumeInfoGetResponse request(ResumeInfoGetRequest request) {
		Random random = new Random();
		double ratio = random.nextDouble();
		// The duration ranges from 0 to 3600 inclusive. When nextInt(3) is 0, about one call in
		// three, the position is 0. Otherwise it is ratio times duration, truncated; for example,
		// 0.5 × 3600 gives 1800. Because ratio is below 1, the position stays below the duration
		// unless the duration is 0.
		int duration = random.nextInt(3601);
		int position = random.nextInt(3) == 0 ? 0 : (int) (ratio * duration);
		return new ResumeInfoGetResponse(duration, position);
	}

	public ResumeInfoDeleteResponse request(ResumeInfoDeleteRequest request) {
		return new ResumeInfoDeleteResponse(true);
	}

	@Override
	public void cancelRequests() {
	}
}
