/*
 * Runs SQL against one SQLite connection held in a static field, so every DAO instance and
 * subclass shares it. Callers open it first with openWritableDatabase or openReadableDatabase,
 * then subclasses write through execSQLwithTransaction and read through rawQuery. Both throw
 * IllegalStateException while the connection is closed. close() on any instance closes the
 * connection for all of them.
 */
package jp.co.zenneno.videoplayerlib.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;

public class BaseDao {
	/**
	 * Chooses how execSQLwithTransaction begins: EXCLUSIVE uses beginTransaction, and any other
	 * value uses beginTransactionNonExclusive.
	 */
	protected enum TransactionMode {
        IMMEDIATE,
        EXCLUSIVE
    }
	/**
	 * Null until an open method runs, and reset to null by close().
	 */
	private static SQLiteDatabase mSQLiteDatabase;
	
	/**
	 * One statement for the batch overload of execSQLwithTransaction; a null bindArgs runs it
	 * without arguments.
	 */
	protected class Query {
		private String sql;
		private Object[] bindArgs;
		
		public String getSql() {
			return sql;
		}
		public void setSql(String sql) {
			this.sql = sql;
		}
		
		public Object[] getBindArgs() {
			return bindArgs;
		}
		public void setBindArgs(Object[] bindArgs) {
			this.bindArgs = bindArgs;
		}
	}

	/**
	 * Only makes sure the helper singleton exists; it does not open the database.
	 */
	public BaseDao(Context context) {
		DatabaseOpenHelper.getInstance(context);
	}
	
	/**
	 * If a read-only connection is already open, this throws instead of reopening, so the caller
	 * must close first.
	 */
	public static synchronized void openWritableDatabase(Context context) throws IllegalStateException {
		if (isOpen()) {
			if (mSQLiteDatabase.isReadOnly()) {
				throw new IllegalStateException("Error: Database Open Mode is Readable");
			}
			return;
		}
		mSQLiteDatabase = DatabaseOpenHelper.getInstance(context).getWritableDatabase();
	}
	
	/**
	 * An open connection is kept as it is, whether read-only or writable.
	 */
	public static synchronized void openReadableDatabase(Context context) throws IllegalStateException {
		if (isOpen()) {
			return;
		}
		mSQLiteDatabase = DatabaseOpenHelper.getInstance(context).getReadableDatabase();
	}
	
	public static boolean isOpen() {
		if (mSQLiteDatabase != null && mSQLiteDatabase.isOpen()) {
			return true;
		}
		return false;
	}
	
	public static boolean isReadOnly() {
		if (!isOpen()) {
			return false;
		}
		return mSQLiteDatabase.isReadOnly();
	}

	/**
	 * Nulling the field lets the next open call fetch a new connection from the helper.
	 */
	public void close() {
		if (isOpen()) {
			mSQLiteDatabase.close();
			mSQLiteDatabase = null;
		}
	}
	
	protected void execSQLwithTransaction(String sql, TransactionMode mode) throws Exception {
		execSQLwithTransaction(sql, null, mode);
	}
	
	protected void execSQLwithTransaction(String sql, Object[] bindArgs, TransactionMode mode) throws Exception {
		if (!(isOpen())) {
			throw new IllegalStateException("Error: Database is close");
		}

		if (sql == null || sql.length() <= 0) {
			throw new IllegalArgumentException("sql is empty");
		}

		/* Transaction */
		if (mode.equals(TransactionMode.EXCLUSIVE)) {
			mSQLiteDatabase.beginTransaction();
		} else {
			mSQLiteDatabase.beginTransactionNonExclusive();
		}
		try {
			if (bindArgs == null) {
				if(!(mSQLiteDatabase instanceof SQLiteDatabase))
					mSQLiteDatabase.execSQL(sql);
				else
					SQLiteInstrumentation.execSQL(mSQLiteDatabase, sql);
			} else {
				if(!(mSQLiteDatabase instanceof SQLiteDatabase))
					mSQLiteDatabase.execSQL(sql, bindArgs);
				else
					SQLiteInstrumentation.execSQL(mSQLiteDatabase, sql, bindArgs);
			}
			// Skipped when execSQL throws, so endTransaction rolls the statement back and the
			// exception reaches the caller.
			mSQLiteDatabase.setTransactionSuccessful();
		} finally {
			mSQLiteDatabase.endTransaction();
		}
	}

	/**
	 * All statements share one transaction, so if the third of five fails, the first two are
	 * rolled back as well.
	 */
	protected void execSQLwithTransaction(ArrayList<Query> query, TransactionMode mode) throws Exception {
		if (!(isOpen())) {
			throw new IllegalStateException("Error: Database is close");
		}
		
		if (query == null || query.size() <= 0) {
			throw new IllegalArgumentException("sql list is empty");
		}
		
		/* Transaction */
		if (mode.equals(TransactionMode.EXCLUSIVE)) {
			mSQLiteDatabase.beginTransaction();
		} else {
			mSQLiteDatabase.beginTransactionNonExclusive();
		}
		try {
			for ( Query sql : query) {
				if (sql.getBindArgs() == null) {
					if(!(mSQLiteDatabase instanceof SQLiteDatabase))
						mSQLiteDatabase.execSQL(sql.getSql());
					else
						SQLiteInstrumentation.execSQL(mSQLiteDatabase, sql.getSql());
				} else {
					if(!(mSQLiteDatabase instanceof SQLiteDatabase))
						mSQLiteDatabase.execSQL(sql.getSql(),sql.getBindArgs());
					else
						SQLiteInstrumentation.execSQL(mSQLiteDatabase, sql.getSql(),sql.getBindArgs());
				}
			}
			mSQLiteDatabase.setTransactionSuccessful();
		} finally {
			mSQLiteDatabase.endTransaction();
		}
	}

	/**
	 * A DAO is never a SQLiteDatabase, so this delegates to the two-argument overload with no
	 * selection arguments.
	 */
	protected Cursor rawQuery(String sql) throws Exception {
		if(!((Object) this instanceof SQLiteDatabase))
			return rawQuery(sql, null);
		else
			return SQLiteInstrumentation.rawQuery((SQLiteDatabase)(Object)this, sql, null);
	}

	/**
	 * Returns the cursor still open; the caller must close it.
	 */
	protected Cursor rawQuery(String sql, String[] selectionArgs) throws Exception {
		if(!(isOpen())) {
			throw new IllegalStateException("Error: Database is close");
		}

		if (sql == null || sql.length() <= 0) {
			throw new IllegalArgumentException("SQL is empty");
		}

		if(!(mSQLiteDatabase instanceof SQLiteDatabase))
			return mSQLiteDatabase.rawQuery(sql, selectionArgs);
		else
			return SQLiteInstrumentation.rawQuery(mSQLiteDatabase, sql, selectionArgs);
	}
}
