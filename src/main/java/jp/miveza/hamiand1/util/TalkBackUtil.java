/*
 * Loads two back labels and two next labels from string resources once, when the class
 * initializes, so TVerApplication's context must already exist by then.
 */
package jp.miveza.hamiand1.util;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.TVerApplication;

public class TalkBackUtil {

	public static final String[] STRS_BACK = { TVerApplication.getContext().getResources()
			.getString(R.string.page1_back), TVerApplication.getContext().getResources()
			.getString(R.string.page6_back) };
	public static final String[] STRS_NEXT = { TVerApplication.getContext().getResources()
			.getString(R.string.page1_next), TVerApplication.getContext().getResources()
			.getString(R.string.page6_next) };

}
