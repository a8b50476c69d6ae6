/*
 * Opens the SQLite database that stores beacon log rows in one table, beacon_log. The database
 * file is named from Sha512's digest plus ".db". Before that name is built, a random UUID is
 * stored in private shared preferences if none is there yet. onCreate builds the table at version
 * 1. onUpgrade runs version2 and version3 in order for steps from version 1 or 2.
 */
package jp.co.cylaro.interactive;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.UUID;

class DatabaseHelper extends SQLiteOpenHelper{
	/**
	 * Passed to SQLiteOpenHelper. onCreate runs when the file does not exist yet, and onUpgrade
	 * runs only when the stored version is lower than this value.
	 */
	private static final int DB_VER = 1;

	private static final String UUIDPREF = "vr_interactive_tracking_uuid";
	private static final String VRPREF = "vr_interactive_tracking_pref";
		
	//ログデータ
	public static String EVENT_INDEX = "event_index";
	public static String EVENT_NAME = "event_name";
	public static String EVENT_DATE = "event_date";
	//デバイスID
	public static String OPT1 = "opt1";
	//カテゴリ1
	public static String OPT2 = "opt2";
	//カテゴリ2
	public static String OPT3 = "opt3";
	//ユニークキー
	public static String OPT4 = "opt4";
	//ケース
	public static String OPT5 = "opt5";
	//OSタイプ
	public static String OPT6 = "opt6";
	//バージョン
	public static String OPT7 = "opt7";
	//場所ID
	public static String OPT8 = "opt8";
	//管理画面指定のデバイス情報
	public static String OPT9 = "opt9";
	//発信タイミング
	public static String OPT14 = "opt14";
	//ログの配信ステータス
	public static String OPT15 = "opt15";
	//モニターID
	public static String MONITOR_ID = "monitor_id";
	
	
	//ビーコンログテーブル
	public static String TABLE_NAME = "beacon_log";
	
	private static final String TAG = "DatabaseHelper";
	
	//コンストラクタ
	public DatabaseHelper(Context context) {
		// The name has to be worked out inside the super(...) argument, because super must be the
		// first statement. That is why getDBNameCreate is static.
		super(context, getDBNameCreate(context), null, DB_VER);
	 }
	
	private static String getDBNameCreate(Context context){
		//UUIDを取得
		SharedPreferences sharedPreferences = context.getSharedPreferences(VRPREF, Context.MODE_PRIVATE);
		String uuidforamt = sharedPreferences.getString(UUIDPREF, null);
		// The UUID is created only when the key is missing. Later constructions reuse the stored
		// value.
		if(uuidforamt == null){
			// UUIDを作成する
	        UUID uuid = UUID.randomUUID();
	        
			//UUID保存
			SharedPreferences.Editor sharedPreferencesEditor = context.getSharedPreferences(VRPREF, Context.MODE_PRIVATE).edit();
			sharedPreferencesEditor.putString(UUIDPREF, uuid.toString());
			// commit writes synchronously, so the UUID is saved before Sha512 is constructed on
			// the next line and before any read it makes of the preference.
			sharedPreferencesEditor.commit();
		}
		
		//DB名はSHA-512ダイジェスト + ".db"
		Sha512 sha = new Sha512(context);
		return sha.digestDbSha512() + ".db"; 
	}
	
	//onCreate
	@Override
	public void onCreate(SQLiteDatabase db) {
		//テーブル生成を行う
		version1(db);
	}

	//onUpgrade
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		
		// Upgrades are chained. Going from 1 to 3 runs version2 and then version3, and going from
		// 2 to 3 runs only version3. Any other pair of versions does nothing.
		if(oldVersion == 1){
			if(newVersion == 2){
				version2(db);
				
			} else if(newVersion == 3){
				version2(db);
				version3(db);
				
			}
		} else if(oldVersion == 2){
			if(newVersion == 3){
				version3(db);
			}
		}
	}
	
	//バージョンごとの処理
	private void version1(SQLiteDatabase db){
		//テーブル生成
		StringBuilder sb = new StringBuilder();
		// event_index is an autoincrement integer key and event_date is stored as an integer. The
		// columns from opt1 through monitor_id are all text.
		sb.append("create table ")
			.append(TABLE_NAME)
			.append("(")
			.append(EVENT_INDEX)
			.append(" integer primary key autoincrement,")
			.append(EVENT_NAME)
			.append(" text,")
			.append(EVENT_DATE)
			.append(" integer,")
			.append(OPT1)
			.append(" text,")
			.append(OPT2)
			.append(" text,")
			.append(OPT3)
			.append(" text,")
			.append(OPT4)
			.append(" text,")
			.append(OPT5)
			.append(" text,")
			.append(OPT6)
			.append(" text,")
			.append(OPT7)
			.append(" text,")
			.append(OPT8)
			.append(" text,")
			.append(OPT9)
			.append(" text,")
			.append(OPT14)
			.append(" text,")
			.append(OPT15)
			.append(" text,")
			.append(MONITOR_ID)
			.append(" text").append(")");
			
		try {
			db.execSQL(sb.toString());
		} catch (SQLException e) {
			throw e;
		}
	}
		
	private void version2(SQLiteDatabase db){
		// Adds a nullable text column named temp to the existing table.
		String sql = "alter table " + TABLE_NAME + " add temp text";
		// An SQLException from the alter is caught and dropped, so the upgrade carries on either
		// way.
		try {
			db.execSQL(sql);
		} catch (SQLException e) {
		
		}
	}
	
	private void version3(SQLiteDatabase db){
		
	}
	

}
