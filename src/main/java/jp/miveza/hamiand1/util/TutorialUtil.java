/*
 * Sizes images and margins from a view's natural measured size or from the screen size that
 * ScreenUtils reports. The measuring methods call View.measure with UNSPECIFIED specs, and the
 * percentage constants turn those sizes into top margins, bottom margins and center heights.
 */
package jp.miveza.hamiand1.util;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

public class TutorialUtil {

	/**
	 * These are integer percents of a height, applied as height * value / 100; the three constants
	 * add up to 100.
	 */
	public static final int IMAGE_TOP = 20;
	public static final int IMAGE_BOTTOM = 7;
	public static final int IMAGE_CENTER = 73;

	public static boolean isControlSmallScreenWidth(Context c, View view) {
		int controlWidth = getControlWidth(view);
		int screenWidth = ScreenUtils.getScreenWidth(c);
		boolean res = false;
		if (controlWidth < screenWidth) {
			res = true;
		}
		return res;
	}

	public static boolean isControlSmallScreenHeight(Context c, View view) {
		int controlHeight = getControlHeight(view);
		int screenHeight = ScreenUtils.getScreenHeight(c);
		boolean res = false;
		if (controlHeight < screenHeight) {
			res = true;
		}
		return res;
	}

	/**
	 * Calls measure with UNSPECIFIED on both axes, so the result is the size the view asks for
	 * with no parent limit; this replaces the view's earlier measured values.
	 */
	public static int getControlWidth(View innerView) {

		int width = -1;
		int specWidth = MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED);
		int specHeight = MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED);
		innerView.measure(specWidth, specHeight);
		width = innerView.getMeasuredWidth();
		return width;
	}

	public static int getControlHeight(View innerView) {
		int height = -1;

		int specWidth = MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED);
		int specHeight = MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED);
		innerView.measure(specWidth, specHeight);
		height = innerView.getMeasuredHeight();
		return height;
	}

	public static int getViewWidth(View innerView) {

		int width = -1;
		width = getControlWidth(innerView);
		return width;
	}

	/**
	 * Integer 80 percent of the screen height: 1920 gives 1536.
	 */
	public static int getFullScreenViewHeight(Context c) {
		int tempHeight = ScreenUtils.getScreenHeight(c);

		return tempHeight * 80 / 100;
	}

	public static int getViewHeight(View innerView) {
		int height = -1;
		int tempHeight = 0;

		tempHeight = getControlHeight(innerView);
		// The multiplication comes before the division: a measured height of 1000 gives 730.
		height = tempHeight * IMAGE_CENTER / 100;
		return height;
	}

	public static int getDrawablePicWidth(Context c, int id) {
		int tempWith = 0;

		// Decodes the full bitmap through the New Relic wrapper of BitmapFactory only to read its
		// width.
		tempWith = BitmapFactoryInstrumentation.decodeResource(c.getResources(), id)
				.getWidth();
		return tempWith;
	}

	public static int getDrawablePicHeight(Context c, int id) {
		int tempHeight = 0;
		tempHeight = BitmapFactoryInstrumentation.decodeResource(c.getResources(),
				id).getHeight();
		return tempHeight;
	}

	/**
	 * Fraction by which orgHeight exceeds the screen: orgHeight 2000 on a 1600 screen gives 0.2,
	 * and the result is negative when the screen is taller.
	 */
	public static float getCompressViewPercent(int orgHeight, Context c) {

		float res = 0;
		int screenHeight = ScreenUtils.getScreenHeight(c); // 屏幕高度
		// 原始高度和屏幕高度的差值
		int sub = orgHeight - screenHeight;
		res = sub / (float) orgHeight;
		return res;
	}

	/**
	 * Mirror of getCompressViewPercent: a height of 1000 on a 1600 screen gives 0.6.
	 */
	public static float getCompressViewPrecentBig(int orgHeight, Context c) {

		float res = 0;
		int screenHeight = ScreenUtils.getScreenHeight(c); // 屏幕高度
		// 屏幕高度和原始高度的差值
		int sub = screenHeight - orgHeight;
		res = sub / (float) orgHeight;
		return res;
	}

	public static float getStartMarginBottom() {
		return 0;
	}

	public static float getScrollMarginTop(Context c, View innerView) {
		int height = getControlHeight(innerView);

		// 20 percent of the measured height as a float: 500 gives 100.0.
		return height * (float) TutorialUtil.IMAGE_TOP / (float) 100;
	}

	public static float getFullScreenScrollMarginTop(Context c) {
		int height = ScreenUtils.getScreenHeight(c);

		return height * (float) TutorialUtil.IMAGE_TOP / (float) 100;
	}

	public static float getScrollMarginBottom(Context c, View innerView) {
		int height = getControlHeight(innerView);

		return height * (float) TutorialUtil.IMAGE_BOTTOM / (float) 100;
	}

	public static float getFullScreenScrollMarginBottom(Context c) {
		int height = ScreenUtils.getScreenHeight(c);

		return height * (float) TutorialUtil.IMAGE_BOTTOM / (float) 100;
	}

	public static float getPicWhitePrecent() {
		return 0.04111111f;
	}

}
