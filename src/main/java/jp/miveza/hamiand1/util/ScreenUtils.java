package jp.miveza.hamiand1.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Screen sizes and dp conversion for the older screens.
 */
public class ScreenUtils {

	/**
	 * Width of the display in pixels.
	 */
	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	/**
	 * Height of the display in pixels.
	 */
	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	/**
	 * dp to pixels, rounded to the nearest pixel.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * A row whose natural width is wider than the screen is scaled down to the screen width,
	 * from its top left corner. Narrower rows are left as they are.
	 */
	public static void initScale(View view) {
		int screenWidth = getScreenWidth(view.getContext());
		int width = TutorialUtil.getControlWidth(view);
		if (width > screenWidth && width > 0) {
			float scale = (float) screenWidth / width;
			view.setPivotX(0);
			view.setPivotY(0);
			view.setScaleX(scale);
			view.setScaleY(scale);
		}
	}
}
