/*
 * Reads display sizes, orientation and device class from the application context, converts dp to
 * pixels, maps a weekday index to a localized name, and recolors an activity's status bar. Sizes
 * come from two sources: resource DisplayMetrics, whose width and height follow the current
 * orientation, and the default display's real metrics. From the real metrics,
 * getDefaultWindowHight picks the longer side and getDefaultWindowWidth the shorter side.
 */
package jp.miveza.hamiand1.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import java.util.Calendar;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.TVerApplication;

/**
 * TVerアプリのUI関連ヘルパークラス
 *
 */
@SuppressWarnings("deprecation")
public class UIUtil {

	/**
	 * Captured once when the class initializes, so TVerApplication must already hold its context;
	 * both dp overloads scale with these metrics.
	 */
	public static final DisplayMetrics metrics = getContext()
			.getResources().getDisplayMetrics();

	/**
	 * アプリコンテクストの取得
	 * @return
	 */
	public static Context getContext() {
		return TVerApplication.getContext();
	}

	/**
	 * DPを計算する。
	 * @param value
	 * @return
	 */
	public static int dp(int value) {
		// applyDimension multiplies by the screen density, and adding 0.5 before the int cast
		// rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, giving 26.
		return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				value, metrics) + 0.5f);
	}


	/**
	 * DPを計算する。
	 * @param value
	 * @return
	 */
	public static float dp(float value) {
		// Rounds to a whole pixel like the int overload, then widens back to float, so 1.5 dp at
		// density 3 gives 5.0.
		return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				metrics) + 0.5f);
	}

	/**
	 * ディスプレイの幅を取得する。
	 * @return
	 */
	public static int getWindowWigth() {

		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

		return dm.widthPixels;
	}

	/**
	 * 16:9比率から動画の高さを算出する。
	 * @return
	 */
	public static int getHigthOfVideo() {
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

		// 幅を取得する。
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		// Uses the shorter side as the video width and scales before dividing: 1080 * 9 / 16 = 607.
		if (width < height) {
			width = dm.widthPixels;

		} else {
			width = dm.heightPixels;
		}
		return width * 9 / 16;
	}

	/**
	 * タブレットモードで横向ぎの時に動画幅を取得する。
	 *
	 * @return
	 */
	public static int getWidthOfTabletLandscape() {
		int rerult = 0;
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

		// 幅を取得する。
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		// Returns the shorter display side in either orientation: 2560 by 1600 gives 1600.
		if (width < height) {
			rerult = dm.widthPixels;
		} else {
			rerult = dm.heightPixels;
		}
		return rerult;
	}

	/**
	 * ディスプレイの高さを取得する。
	 * @return
	 */
	public static int getDefaultWindowHight() {
		WindowManager windowManager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);

		Display display = windowManager.getDefaultDisplay();

		DisplayMetrics outMetrics = new DisplayMetrics();
		// getRealMetrics reports the full display size including system bars; the longer side is
		// returned, so 1080 by 2340 gives 2340 in either orientation.
		display.getRealMetrics(outMetrics);

		int heightPixels = outMetrics.heightPixels;
		int widthPixels = outMetrics.widthPixels;

		int width = 0;
		if (widthPixels < heightPixels) {
			width = outMetrics.heightPixels;
		} else {
			width = outMetrics.widthPixels;
		}

		return width;
	}

	/**
	 * デフォルトのウィンドウの幅サイズを取得する
	 *
	 * @return
	 */
	public static int getDefaultWindowWidth() {
		WindowManager windowManager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);

		Display display = windowManager.getDefaultDisplay();

		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getRealMetrics(outMetrics);

		int heightPixels = outMetrics.heightPixels;
		int widthPixels = outMetrics.widthPixels;

		int width = 0;
		// The shorter side of the real display size, so 1080 by 2340 gives 1080.
		if (widthPixels < heightPixels) {
			width = outMetrics.widthPixels;
		} else {
			width = outMetrics.heightPixels;
		}

		return width;
	}
	/**
	 * ディスプレイの高さを取得する。
	 * @return
	 */
	public static int getWindowHigth() {
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		return dm.heightPixels;
	}


	/**
	 * ディスプレイの幅を取得する。
	 *
	 * @param context
	 * @return
	 */
	public static int getWindowWigth(Context context) {

		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * ディスプレイの高さを取得する。
	 * @param context
	 * @return
	 */
	public static int getWindowHight(Context context){
		int rerult;

		int heightPixel =  context.getResources().getDisplayMetrics().heightPixels;
		rerult = heightPixel;
		return rerult;
	}

	/**
	 * 現在の曜日を取得
	 */
	public static int getDate() {
		Calendar cal = Calendar.getInstance( ) ;
		// Calendar numbers days from 1 for Sunday to 7 for Saturday, unlike getDateStr, which
		// expects 0 for Monday through 6 for Sunday.
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK); // 曜日
		return dayOfWeek;
	}

	/**
	 * 日付を文字列に変換する
	 *
	 * @param day
	 * @return
	 */
	public static String getDateStr(Context context,int day) {
		String dateStr = null;
		// Any day outside 0 to 6 returns null.
		switch (day) {
		case 0:
			dateStr = context.getString(R.string.search_monday);
			break;
		case 1:
			dateStr = context.getString(R.string.search_tuesday);
			break;
		case 2:
			dateStr = context.getString(R.string.search_wednesday);
			break;
		case 3:
			dateStr = context.getString(R.string.search_thursday);
			break;
		case 4:
			dateStr = context.getString(R.string.search_friday);
			break;
		case 5:
			dateStr = context.getString(R.string.search_saturday);
			break;
		case 6:
			dateStr = context.getString(R.string.search_sunday);
			break;
		}
		return dateStr;
	}


	/**
	 * ステータスバーを任意の色に変更してみる
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void setStatusBarColor(Context c, int color) {
		// API Level＞＝21
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// c must be an Activity, or the cast throws ClassCastException.
			Window window = ((Activity) c).getWindow();

			// 画面を描画されているWindowにFlagを設定(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			// Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
			// needed for setStatusBarColor to take effect.
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

			// ステータスバーに色を付ける
			window.setStatusBarColor(color);
			// Passing 0 clears every system UI visibility flag, including any light status bar or
			// fullscreen flag set earlier.
			window.getDecorView().setSystemUiVisibility(0);

			ViewGroup contentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
			// The first child of the content frame is the activity's layout root; it is absent
			// before setContentView, hence the null check.
			View rootView = contentView.getChildAt(0);
			if (rootView != null) {
				// fit the content view to the insets
				ViewCompat.setFitsSystemWindows(rootView, false);
				// ensure the window inset changes are dispatched
				ViewCompat.requestApplyInsets(rootView);
			}
		}
	}

	public static boolean isTabletDevice(){
		// True for the large and xlarge screen size classes.
		return  (getContext().getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK) >=
				Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean isLandscape(){
		return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public static boolean isRotationLock(Context context){
		boolean isLock;
		try {
			// Auto-rotate is on only when the setting equals 1; a missing setting defaults to 0,
			// and any exception also reports the rotation as locked.
			isLock = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 1;
		} catch (Exception e) {
			Log.e("UIUtil","isRotationLock method error: " + e);
			isLock = true;
		}

		return isLock;
	}
}
