/*
 * Collects helpers for null-or-empty checks, de-duplication of words and lists, display size and
 * package lookups with fallbacks, launching URLs through ACTION_VIEW intents, date-string
 * comparison, version comparison, and playback progress. Progress comes from resume data held by
 * BCVideoPlayerManager. The two resume lookups share one id rule: use the general id when it is
 * non-empty, otherwise the Brightcove id when it is non-empty, otherwise the empty string.
 */
package jp.miveza.hamiand1.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.zenneno.videoplayerlib.BCVideoPlayerManager;
import jp.co.zenneno.videoplayerlib.model.ResumeInfo;

public class TverUtils {

	private static final String TAG = TverUtils.class.getSimpleName();

	/**
	 * StringのNULL chk
	 * @param temp
	 * @return
	 */
	public static boolean isEmpty(String temp) {
		// True for null or the empty string; whitespace-only text counts as non-empty.
		boolean res = false;
		if(null == temp) {
			res = true;
		}else if(temp.isEmpty()) {
			res =  true;
		}
		return res;
	}

	/**
	 * 去除以空格分隔的重复词
	 * @param temp
	 * @return
	 */
	public static String removesRightTring(String temp) {
		// The LinkedHashSet keeps the first occurrence of each space-separated word in order, so
		// "a b a c" becomes "a b c"; the substring cuts the space added after the last kept word.
		Set<String> set = new LinkedHashSet<>();
		String[] a = temp.split(" ");
		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < a.length; i++) {
			if (!set.contains(a[i])) {
				set.add(a[i]);
				stringBuilder.append(a[i]);
				stringBuilder.append(" ");
			}
		}
		return stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
	}

	//去除重复
	public static List<String> getNewList(List<String> list) {
		// Keeps the first occurrence of each string in its original order; e.g. [b, a, b] gives
		// [b, a].
		List<String> newList = new LinkedList<String>();
		// 遍历原集合中的字符串
		for (int i = 0; i < list.size(); i++) {
			// 如果当前字符串，不在新集合中
			if (!newList.contains(list.get(i))) {
				// 将原集合中的字符串，存储到新集合中
				newList.add(list.get(i));
			}
		}
		return newList;
	}

	public static int getWidthPixels(Activity activity) {
		// Returns 1080 when activity is null or when reading the display metrics throws.
		int width = 1080;
		if (activity != null) {
			DisplayMetrics dm = new DisplayMetrics();
			try {
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			} catch (Exception ex) {
				return width;
			}
			width = dm.widthPixels;
		}

		return width;
	}

	public static int getHeightPixels(Activity activity) {
		int height = 1920;
		if (activity != null) {
			DisplayMetrics dm = new DisplayMetrics();
			try {
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			} catch (Exception ex) {
				return height;
			}
			height = dm.heightPixels;
		}

		return height;
	}

	public static String getVersionName(Activity activity) {
		// Returns the empty string for a null activity or for an unknown package name.
		if (activity == null) {
			return "";
		}
		PackageManager pckManager = activity.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = pckManager.getPackageInfo(activity.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}

		return packageInfo.versionName;
	}

	/**
	 * 获取应用名
	 *
	 * @param activity
	 * @return
	 */
	public static String getApplicationName(Activity activity) {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = activity.getApplicationContext().getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
		} catch (NameNotFoundException e) {
			applicationInfo = null;
		}
		return (String) packageManager.getApplicationLabel(applicationInfo);
	}


	/**
	 * Opens url with whatever app handles ACTION_VIEW for it; a null url does nothing, and
	 * startActivity throws ActivityNotFoundException when no app can handle the URI.
	 */
	public static void startWebviewBrowser(Activity c, String url) {
		if (null != url) {
			// URLをブラウザからの呼び出す
			Intent i = new Intent();
			i.setAction(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			c.startActivity(i);
			DebugLog.i(TAG, "Start activity: " + url);
		}
	}

	/**
	 * 特定の外部端末
	 *
	 * @param c
	 * @param url
	 * @param scheme
	 * @param packageName
	 */
	public static void startWebviewBrowser(Activity c, String url, String scheme, String packageName) {
		if (null != url) {
			// scheme://url
			Intent i = new Intent();
			i.setAction(Intent.ACTION_VIEW);
			i.setData(Uri.parse(scheme + "://" + url));
			i.setPackage(packageName);
			c.startActivity(i);
		}
	}

	public static boolean isAppInstalled(Context context, String pkgName) {
		PackageInfo packageInfo = null;
		try {
			// A NameNotFoundException means the package is not installed, which yields false.
			packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			packageInfo = null;
		}
		return packageInfo != null;
	}


	public static String getSystemDate() {
		// Month and day are not zero-padded, and the pattern matches the one comparTimeIsUpdata
		// parses, so this output can be passed back to it.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
		// 获取当前时间
		Date date = new Date(System.currentTimeMillis());
		// 输出当前时间
		return simpleDateFormat.format(date);
	}


	/**
	 * 判断时间差是否在一小时以内
	 *
	 * @param time1
	 * @param time2
	 * @return
	 * @throws Exception
	 */
	public static boolean comparTimeIsUpdata(String time1, String time2) throws Exception {
		// ParseException propagates for text that does not follow this pattern.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
		Date date1 = df.parse(time1);
		Date date2 = df.parse(time2);
		long diff = date2.getTime() - date1.getTime();//这样得到的差值是毫秒级别
		double hours = (diff * 1.0 / (1000 * 60 * 60));

		// True when time2 is at most one hour after time1, and also whenever time2 is earlier,
		// since a negative difference is below 1.0; 59 minutes gives about 0.98 and true, while 2
		// hours gives false.
		if (hours <= 1.0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 版本检测
	 * @param localVer 本地版本
	 * @param newVersion 网站版本
	 * @return
	 */
	public static boolean comp (String localVer,String newVersion) {
		// Compares dot-separated parts as integers up to the shorter length, and the first part
		// that differs decides; e.g. local "1.2.3" against new "1.10" is true because 10 > 2.
		String[] arrVer = localVer.split("\\.");
		String[] arrNewVer = newVersion.split("\\.");
		int nCount;
		if (arrVer.length > arrNewVer.length)
			nCount = arrNewVer.length;
		else
			nCount = arrVer.length;
		for (int i = 0; i < nCount; i++) {
			int nNum = Integer.parseInt(arrNewVer[i]);
			int nVer = Integer.parseInt(arrVer[i]);
			if (nNum > nVer)
				return true;
			else if (nNum < nVer)
				return false;
		}
		// When all shared parts are equal, the result is true only if newVersion has extra parts,
		// so "1.2" against "1.2.0" is true and the reverse is false; a non-numeric part throws
		// NumberFormatException.
		if (arrNewVer.length > nCount)
			return true;
		return false;
	}

	public static boolean isScreenOriatationPortrait(Context context){
		boolean res = true;	// デフォルトの場合は縦
		try{
			int mode = context.getResources().getConfiguration().orientation;
			// Only ORIENTATION_PORTRAIT counts as portrait; landscape and undefined give false,
			// and an exception leaves the default true.
			if(Configuration.ORIENTATION_PORTRAIT == mode){
				res = true;
			}else{
				res = false;
			}
		}catch(Exception e){
			DebugLog.e("TverUtils", "isScreenOriatationPortrait error", e);
		}

		return res;
	}

	/**
	 * 取得播放进度
	 * @return
	 */

	public static int getProgress(int position , int duration,int tverProgress){
		int tPoffset=0;
		if(position!=0&&duration!=0){
			// Position 30 of duration 120 with tverProgress 100 gives 25; multiplying before
			// dividing keeps integer precision.
			tPoffset = tverProgress*position/duration;
		}
		return tPoffset;
	}

	public static int getProgress(String position, String duration) {
		int progress = 0;

		if (position != null && duration != null && !duration.equals("0") && !position.equals("0")) {
			// Integer percent: "30" of "120" gives 25; non-numeric text throws
			// NumberFormatException.
			progress = Integer.parseInt(position) * 100 / Integer.parseInt(duration);
		}
		return progress;
	}

	/**
	 * Tverの再生履歴を取得する
	 * @param context	コンテクスト
	 * @param generalVideoId 一般の videoid
	 * @param brightcoveVideoId BC の videoid
	 * @return 再生進捗度(0-1000)の値を返す。情報がない場合0が返却される
	 */
	public static int getProgress(Context context, String generalVideoId, String brightcoveVideoId){
		int progress = 0;
		String videoId = generalVideoId;

		if((generalVideoId == null || "".equals(generalVideoId)) && (brightcoveVideoId != null && !"".equals(brightcoveVideoId))){
			videoId = brightcoveVideoId;
		}else if((generalVideoId == null || "".equals(generalVideoId)) && (brightcoveVideoId == null || "".equals(brightcoveVideoId))){
			videoId = "";
		}

		ResumeInfo bcResumeInfo = BCVideoPlayerManager.getResumeInfo(context, videoId);
		if(bcResumeInfo != null){
			DebugLog.d("ResumeInfo", "ResumeInfo != null");
			double position = Double.valueOf(bcResumeInfo.getPosition());
			double duration = Double.valueOf(bcResumeInfo.getDuration());
			// Progress is in thousandths: position 30 of duration 120 gives 250; no resume entry
			// gives 0.
			progress = (int) ((position / duration) * 1000);

			double res = position / duration;

			DebugLog.d("ResumeInfo", "position:" + position + " duration:" + duration + " progress:" + progress + " res:" + res);
		}else{
			progress = 0;
		}
		return progress;
	}

	/**
	 * 再生していた時間(tver再生履歴) を取得する
	 */
	public static int getPosition(Context context, String generalVideoId, String brightcoveVideoId){
		int position = 0;
		int duration = 0;
		String videoId = generalVideoId;

		if((generalVideoId == null || "".equals(generalVideoId)) && (brightcoveVideoId != null && !"".equals(brightcoveVideoId))){
			videoId = brightcoveVideoId;
		}else if((generalVideoId == null || "".equals(generalVideoId)) && (brightcoveVideoId == null || "".equals(brightcoveVideoId))){
			videoId = "";
		}

		ResumeInfo bcResumeInfo = BCVideoPlayerManager.getResumeInfo(context, videoId);
		if(bcResumeInfo != null){
			// Only position is returned; duration is read just for the log line.
			position = bcResumeInfo.getPosition();
			duration = bcResumeInfo.getDuration();
		}else{
			position = 0;
		}
		DebugLog.d("getPosition", "position:" + position + " duration:" + duration);
		return position;
	}

	public static String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        // A null process list and a pid with no matching entry both give null.
        List<RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

}
