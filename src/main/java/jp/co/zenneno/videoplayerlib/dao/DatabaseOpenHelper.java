/*
 * Keeps one process-wide SQLiteOpenHelper for the DB_NAME file, from which BaseDao gets its
 * connections. When the file is first created, onCreate builds the frequency-capping table from
 * FrequencyCappingDao's statement.
 */
package jp.co.zenneno.videoplayerlib.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

public class DatabaseOpenHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "bc_player_ad.db";
	private static final int DB_VER = 1;
	private static DatabaseOpenHelper mInstance;
	
	/**
	 * The first caller's Context is kept; contexts passed on later calls are ignored.
	 */
	public static synchronized DatabaseOpenHelper getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new DatabaseOpenHelper(context);
		}
		return mInstance;
	}
	
	private DatabaseOpenHelper(Context context) {
		super(context, DB_NAME, null, DB_VER);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		if ( !(db instanceof SQLiteDatabase))
			db.execSQL(FrequencyCappingDao.SQL_CREATE_TABLE);
		else
			SQLiteInstrumentation.execSQL(db, FrequencyCappingDao.SQL_CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
