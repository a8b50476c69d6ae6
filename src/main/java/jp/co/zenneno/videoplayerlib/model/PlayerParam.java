/*
 * Carries player start-up settings as public fields and derives ad-targeting values from the raw
 * user settings. getGender maps the questionnaire code to "m" or "f". getAge turns the year-month
 * birth string into whole years against today's date, and getAgeGroupType buckets that age into
 * codes "1" to "6". The gender and age getters return an empty string when their source field is
 * null or empty.
 */
package jp.co.zenneno.videoplayerlib.model;

import android.text.TextUtils;

import com.brightcove.player.model.Video;

import java.util.Calendar;

import jp.co.zenneno.videoplayerlib.util.Util;

/**
 * プレイヤー初期化パラメータ
 */
public class PlayerParam {
	
	/**
	 * アカウントID
	 */
	public String accountId;
	
	/**
	 * ポリシーキー
	 */
	public String policyKey;
	
	/**
	 * 動画ID
	 */
	public String videoId;
	
	/**
	 * コンテンツID
	 */
	public String programId;
	
	/**
	 * 戻り先URL
	 */
	public String returnURL;
	
	/**
	 * 広告有効フラグ
	 */
	public boolean adEnabled;
	
	/**
	 * 再開ポイントID
	 */
	public String resumeId;

	/**
	 * 再開ポイント時間
	 */
	public int playHeadTime;

	/**
	 * VRオプション値リスト
	 */
	public String[] vrOptValues;

	/**
	 * チャンネルID
	 */
	public String channelId;
	
	/**
	 * 動画
	 */
	public Video video;
	
	/**
	 * ボリューム
	 */
	public float volume;
	
	/**
	 * 自動再生
	 */
	public boolean autoPlay;
	
	/**
	 * プリロール有効フラグ
	 */
	public boolean prerollEnabled;

	/**
	 * 画質種別
	 */
	public QualityType qualityType;

	/**
	 * プラットフォームUID
	 */
	public String platformUid;

	/**
	 * 広告用プラットフォームUID
	 */
	public String platformAdUid;

	/**
	 * VRUid2
	 */
	public String vrUid2;

	/**
	 * 広告設定ID
	 */
	public String adConfigId;

	/**
	 * 動画タイプ
	 */
	public VideoType videoType;

	/**
	 * VOD再生開始種別
	 */
	public PlaybackStartType playbackStartType;

	/**
	 * 動画リファレンスID
	 */
	public String videoRefId;

	/**
	 * ユーザ設定：郵便番号
	 */
	public String postCode;

	/**
	 * ユーザ設定：都道府県番号
	 */
	public String prefCode;

	/**
	 * ユーザ設定：市区町村番号
	 */
	public String cityCode;

	/**
	 * ユーザ設定：性別コード（詳細）
	 */
	public String genderCode;

	/**
	 * ユーザ設定：生年月（YYYYMM）
	 */
	public String birthYyyymm;

	/**
	 * ユーザ設定：興味・関心
	 */
	public String interest;

	/**
	 * 視聴者数
	 */
	public String grossAudience;
	
	/**
	 * 拡張パラメータ
	 */
	public String expansion;

	/**
	 * 会員ID
	 */
	public String memberId;

	/**
	 * デバイスID
	 */
	public String deviceId;

	/**
	 * UserID
	 */
	public String tverIuId;

	/**
	 * LAT
	 */
	public Boolean isLat;

	/**
	 * LAT（リサーチパートナー）
	 */
	public Boolean researchPartnerIsLat;

	/**
	 * LAT（パーソナルデータ）
	 */
	public Boolean personalIsLat;

	/**
	 * LAT（コンテンツパートナー）
	 */
	public Boolean contentPartnerIsLat;

	/**
	 * 性別の取得
	 * （'m', 'f'）
	 *
	 * @return 性別
	 */
	public String getGender() {
		// 性別（"1":男性、"2", 女性）
		if (TextUtils.isEmpty(genderCode) || (!genderCode.equals(QUESTIONNAIRE_DTO_GENDER_CODE_MALE)
				&& !genderCode.equals(QUESTIONNAIRE_DTO_GENDER_CODE_FEMALE))) {
			// Any code other than "1" or "2", including a null or empty one, yields an empty
			// string; for example "3" gives "".
			return "";
		}
		// "1" gives "m" and "2" gives "f"; only these two codes reach this line.
		return genderCode.equals(QUESTIONNAIRE_DTO_GENDER_CODE_MALE) ? GENDER_CODE_MALE : GENDER_CODE_FEMALE;
	}

	/**
	 * Returns the raw code unchanged, with null turned into an empty string; unlike getGender, it
	 * accepts any value.
	 */
	public String getGenderCode() {
		if (TextUtils.isEmpty(genderCode)) {
			return "";
		}
		return genderCode;
	}

	/**
	 * 年齢の取得
	 *
	 * @return 年齢
	 */
	public String getAge() {
		if (TextUtils.isEmpty(birthYyyymm)) {
			return "";
		}
		// Appends day "01" so the text splits into yyyy, mm and dd; for example "YYYY05" becomes
		// "YYYY0501", giving month 5 and day 1. A value shorter than six characters, or one with
		// non-digits, makes substring or parseInt throw.
		String strYyyymmdd = birthYyyymm + "01";
		return String.valueOf(getAge(
				Integer.parseInt(strYyyymmdd.substring(0, 4)),
				Integer.parseInt(strYyyymmdd.substring(4, 6)),
				Integer.parseInt(strYyyymmdd.substring(6, 8))
		));
	}

	private int getAge(int year, int month, int day) {
		// 現在日時を取得
		Calendar calendarToday = Calendar.getInstance();

		Calendar calendarBirthDay = Calendar.getInstance();
		// Calendar months start at 0, hence month - 1; the time of day stays at the current time,
		// which the age rule below never reads.
		calendarBirthDay.set(year, month - 1, day);

		int age = calendarToday.get(Calendar.YEAR) - calendarBirthDay.get(Calendar.YEAR);
		// Subtract one if this year's birthday has not been reached yet. For example, born on
		// May 1 and today March 10 gives the year gap minus one.
		if (calendarToday.get(Calendar.MONTH) < calendarBirthDay.get(Calendar.MONTH)
				|| (calendarToday.get(Calendar.MONTH) == calendarBirthDay.get(Calendar.MONTH)
				&& calendarToday.get(Calendar.DAY_OF_MONTH) < calendarBirthDay.get(Calendar.DAY_OF_MONTH))) {
			age--;
		}
		// The birth day is always 1, so being anywhere in the birth month already counts as having
		// had the birthday. A birth month later than today gives a negative age.
		return age;
	}

	/**
	 * 年齢層の取得
	 *
	 * @return 年齢層
	 */
	public String getAgeGroupType() {
		if (TextUtils.isEmpty(birthYyyymm)) {
			return "";
		}
		// Parses the text just built by getAge, so the same malformed-input exceptions apply here.
		int age = Integer.parseInt(getAge());
		// Bands are inclusive: 12 gives "1", 13 gives "2", 34 gives "3", 35 gives "4" and 79 gives
		// "5".
		if (4 <= age && age <= 12) {
			return AGE_GROUP_TYPE_CHILD;
		} else if (13 <= age && age <= 19) {
			return AGE_GROUP_TYPE_TEEN;
		} else if (20 <= age && age <= 34) {
			return AGE_GROUP_TYPE_FM1;
		} else if (35 <= age && age <= 49) {
			return AGE_GROUP_TYPE_FM2;
		} else if (50 <= age && age <= 79) {
			return AGE_GROUP_TYPE_FM3;
		}
		// Ages below 4, negative ones included, and ages above 79 end here as "6".
		return AGE_GROUP_TYPE_OTHER;
	}

	/**
	 * 視聴者数の取得
	 *
	 * @return 視聴者数（1 以上）
	 */
	public String getGrossAudience() {
		// Converts the text with Util.toInteger, passing 10 as its second argument; a null result
		// is treated as unusable.
		Integer grossAudienceValue = Util.toInteger(grossAudience, 10);
		if (grossAudienceValue == null || grossAudienceValue < 1) {
			return "";
		}
		// Returns the stored text itself, not the converted number; a value that converts to 0 or
		// less gives an empty string.
		return grossAudience;
	}

	/** 男性コード */
	private static final String GENDER_CODE_MALE = "m";
	/** 女性コード */
	private static final String GENDER_CODE_FEMALE = "f";

	/** 年齢層：子ども(4〜12歳) */
	private static final String AGE_GROUP_TYPE_CHILD = "1";
	/** 年齢層：ティーン(13〜19歳) */
	private static final String AGE_GROUP_TYPE_TEEN = "2";
	/** 年齢層：F層1(20〜34歳) */
	private static final String AGE_GROUP_TYPE_FM1 = "3";
	/** 年齢層：F層2(35〜49歳) */
	private static final String AGE_GROUP_TYPE_FM2 = "4";
	/** 年齢層：F層3(50〜79歳) */
	private static final String AGE_GROUP_TYPE_FM3 = "5";
	/** 年齢層：その他 */
	private static final String AGE_GROUP_TYPE_OTHER = "6";

	/** 性別(”1”：男性、“2”：女性) */
	private static final String QUESTIONNAIRE_DTO_GENDER_CODE_MALE = "1";
	private static final String QUESTIONNAIRE_DTO_GENDER_CODE_FEMALE = "2";
}
