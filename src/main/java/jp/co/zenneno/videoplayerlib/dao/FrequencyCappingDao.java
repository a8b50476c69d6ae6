/*
 * Stores per-channel, per-ad counters with a limit and a start-end window, and reads them back as
 * FrequencyCappingEntry objects. Each public method needs BaseDao's shared connection to be open
 * already. When it is closed, writes return false and reads return null instead of throwing.
 * Writes run in exclusive transactions, while reads copy rows into new entries and close the
 * cursor even if copying fails. Errors are logged through Util.dlog and reported through the same
 * false or null results.
 */
package jp.co.zenneno.videoplayerlib.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

import jp.co.zenneno.videoplayerlib.dao.entry.FrequencyCappingEntry;
import jp.co.zenneno.videoplayerlib.util.Util;

public class FrequencyCappingDao extends BaseDao {
	private static final String TABLE_NAME = "fq_table";
	private static final String PK_ID = "_id";
	private static final String CN_CHANNEL = "channel";
	private static final String CN_ADID = "adid";
	private static final String CN_LIMIT = "limit_count"; // limit is one of reserved words in SQLite
	private static final String CN_COUNT = "count";
	private static final String CN_START = "start";
	private static final String CN_END = "end";
	/**
	 * The column order here fixes the positional order of SQL_INSERT's seven values, so adding a
	 * column means changing both.
	 */
	public static final String SQL_CREATE_TABLE = "CREATE TABLE "+ TABLE_NAME +" ("
			+ PK_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
			+ CN_CHANNEL + " TEXT NOT NULL, "
			+ CN_ADID + " TEXT NOT NULL, "
			+ CN_LIMIT + " INTEGER, "
			+ CN_COUNT + " INTEGER, "
			+ CN_START + " INTEGER, "
			+ CN_END + " INTEGER"
			+ ")";
	private static final String SQL_INSERT = "INSERT INTO "+ TABLE_NAME +" "
			+ "VALUES (?, ?, ?, ?, ?, ?, ?)";
	/**
	 * Matches on channel and adid together, so every row with that pair is rewritten.
	 */
	private static final String SQL_UPDATE = "UPDATE "+TABLE_NAME
			+" SET "+ CN_LIMIT +" = ?, "+ CN_COUNT +" = ?, "+ CN_START +" = ?, "+ CN_END
			+" = ? "+" WHERE "+ CN_CHANNEL + " = ? AND "+ CN_ADID + " = ?";
	private static final String SQL_DELETE = "DELETE FROM "+ TABLE_NAME;
	private static final String SQL_DELETE_PAST_TERM = "DELETE FROM "+ TABLE_NAME+" WHERE "+ CN_END +" < ?";
	private static final String SQL_SELECT_GET_ENTRY = "SELECT * FROM "
			+ TABLE_NAME + " WHERE " + CN_CHANNEL + " = ? AND " + CN_ADID
			+ " = ?";
	private static final String SQL_SELECT_GET_ALL_ENTRY = "SELECT * FROM " + TABLE_NAME;
	/**
	 * Finds rows for one channel whose count has reached its limit and whose window holds the
	 * date, with BETWEEN inclusive at both ends; the ad id is not checked. Example: with limit 3,
	 * count 3, start 100 and end 200, dates 100, 150 and 200 match but 201 does not, and a count
	 * of 2 never matches.
	 */
	private static final String SQL_SELECT_CHECK_LIMIT = "SELECT * FROM "+ TABLE_NAME+" WHERE "+CN_CHANNEL+" = ? AND "+CN_COUNT+" >= "+CN_LIMIT+" AND ( ? BETWEEN "+CN_START+" AND "+CN_END+")";

	public FrequencyCappingDao(Context context) {
		super(context);
	}

	/**
	 * Insert Entry
	 * 
	 * @param entry
	 * @return
	 */
	public boolean insert(FrequencyCappingEntry entry) {
		if (!(isOpen())) {
			return false;
		}
		// The null goes into _id so AUTOINCREMENT assigns the key.
		Object[] bindArgs = {
				null,
				entry.getChannel(),
				entry.getAdid(),
				entry.getLimit(),
				entry.getCount(),
				entry.getStart(),
				entry.getEnd()
		};
		try {
			// On a read-only connection, or a null channel or adid against NOT NULL, the exception
			// is caught below and false is returned.
			execSQLwithTransaction(SQL_INSERT, bindArgs, TransactionMode.EXCLUSIVE);
		} catch (Exception e) {
			Util.dlog(Log.getStackTraceString(e));
			return false;
		}
		return true;
	}

	/**
	 * Update Entry
	 * 
	 * @param entry
	 * @return
	 */
	public boolean update(FrequencyCappingEntry entry) {
		if (!(isOpen())) {
			return false;
		}
		// Follows SQL_UPDATE's placeholders: the four new values first, then channel and adid for
		// the WHERE clause.
		Object[] bindArgs = {
				entry.getLimit(),
				entry.getCount(),
				entry.getStart(),
				entry.getEnd(),
				entry.getChannel(),
				entry.getAdid()
		};
		try {
			// An update that matches no row still succeeds, so true does not mean a row changed.
			execSQLwithTransaction(SQL_UPDATE, bindArgs, TransactionMode.EXCLUSIVE);
		} catch (Exception e) {
			Util.dlog(Log.getStackTraceString(e));
			return false;
		}
		return true;
	}

	/**
	 * Delete all entries
	 * 
	 * @return
	 */
	public boolean delete() {
		if (!(isOpen())) {
			return false;
		}
		try {
			// Removes every row, not only expired ones.
			execSQLwithTransaction(SQL_DELETE, TransactionMode.EXCLUSIVE);
		} catch (Exception e) {
			Util.dlog(Log.getStackTraceString(e));
			return false;
		}
		return true;
	}

	/**
	 * Get Entry by Channel & AD ID
	 * 
	 * @param channel
	 * @param adid
	 * @return
	 */
	public FrequencyCappingEntry getEntry(String channel, String adid) {
		if (!(isOpen())) {
			return null;
		}
		String[] selectionArgs = { channel, adid };
		Cursor c;
		try {
			if(!((Object) this instanceof SQLiteDatabase))
				c = rawQuery(SQL_SELECT_GET_ENTRY, selectionArgs);
			else
				c = SQLiteInstrumentation.rawQuery((SQLiteDatabase)(Object)this, SQL_SELECT_GET_ENTRY, selectionArgs);
		} catch (Exception e) {
			Util.dlog(Log.getStackTraceString(e));
			return null;
		}
		
		FrequencyCappingEntry entry = null;
		try {
			// Only the first matching row is read; no match returns null, the same result as a
			// closed database or a failed query.
			if (c != null && c.moveToFirst()) {
				entry = new FrequencyCappingEntry();
				entry.setChannel(c.getString(c.getColumnIndex(CN_CHANNEL)));
				entry.setAdid(c.getString(c.getColumnIndex(CN_ADID)));
				entry.setLimit(c.getInt(c.getColumnIndex(CN_LIMIT)));
				entry.setCount(c.getInt(c.getColumnIndex(CN_COUNT)));
				entry.setStart(c.getString(c.getColumnIndex(CN_START)));
				entry.setEnd(c.getString(c.getColumnIndex(CN_END)));
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return entry;
	}

	/**
	 * Returns every row, an empty list for an empty table, or null when the database is closed or
	 * the query fails.
	 */
	public List<FrequencyCappingEntry> getAllEntry() {
		if (!(isOpen())) {
			return null;
		}
		Cursor c;
		try {
			if (!((Object) this instanceof SQLiteDatabase))
				c = rawQuery(SQL_SELECT_GET_ALL_ENTRY, null);
			else
				c = SQLiteInstrumentation.rawQuery((SQLiteDatabase) (Object) this, SQL_SELECT_GET_ALL_ENTRY, null);
		} catch (Exception e) {
			Util.dlog(Log.getStackTraceString(e));
			return null;
		}
		List<FrequencyCappingEntry> results = new ArrayList<FrequencyCappingEntry>();
		FrequencyCappingEntry entry;
		try {
			while (c != null && c.moveToNext()) {
				entry = new FrequencyCappingEntry();
				entry.setChannel(c.getString(c.getColumnIndex(CN_CHANNEL)));
				entry.setAdid(c.getString(c.getColumnIndex(CN_ADID)));
				entry.setLimit(c.getInt(c.getColumnIndex(CN_LIMIT)));
				entry.setCount(c.getInt(c.getColumnIndex(CN_COUNT)));
				entry.setStart(c.getString(c.getColumnIndex(CN_START)));
				entry.setEnd(c.getString(c.getColumnIndex(CN_END)));
				results.add(entry);
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return results;
	}
	
	/**
	 * Delete Entry (Past term)
	 * 
	 * @param date
	 * @return
	 */
	public boolean deletePastTerm(String date) {
		if (!(isOpen())) {
			return false;
		}
		// The test is strictly less than, so rows whose end equals the date are kept, and so are
		// rows whose end is NULL.
		String[] selectionArgs = { date };
		try {
			execSQLwithTransaction(SQL_DELETE_PAST_TERM, selectionArgs, TransactionMode.EXCLUSIVE);
		} catch (Exception e) {
			Util.dlog(Log.getStackTraceString(e));
			return false;
		}
	
		return true;
	}
	
	/**
	 * Get Entry by Channel & date
	 *                         
	 * @param channel
	 * @param date
	 * @return
	 */
	public List<FrequencyCappingEntry> checkLimitOverEntry(String channel, String date) {
		// No over-limit entry gives an empty list, while a closed database or a failed query gives
		// null, so callers must tell the two apart.
		if (!(isOpen())) {
			return null;
		}
		String[] selectionArgs = { channel, date };
		Cursor c;
		try {
			if(!((Object) this instanceof SQLiteDatabase))
				c = rawQuery(SQL_SELECT_CHECK_LIMIT, selectionArgs);
			else
				c = SQLiteInstrumentation.rawQuery((SQLiteDatabase)(Object)this, SQL_SELECT_CHECK_LIMIT, selectionArgs);
		} catch (Exception e) {
			Util.dlog(Log.getStackTraceString(e));
			return null;
		}
		
		List<FrequencyCappingEntry> results = new ArrayList<FrequencyCappingEntry>();
		FrequencyCappingEntry entry;
		try {
			while (c != null && c.moveToNext()) {
				entry = new FrequencyCappingEntry();
				entry.setChannel(c.getString(c.getColumnIndex(CN_CHANNEL)));
				entry.setAdid(c.getString(c.getColumnIndex(CN_ADID)));
				entry.setLimit(c.getInt(c.getColumnIndex(CN_LIMIT)));
				entry.setCount(c.getInt(c.getColumnIndex(CN_COUNT)));
				entry.setStart(c.getString(c.getColumnIndex(CN_START)));
				entry.setEnd(c.getString(c.getColumnIndex(CN_END)));
				results.add(entry);
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return results;
	}
}
