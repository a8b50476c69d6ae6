/*
 * Wraps an SQLite database so that queries and updates return plain strings, lists, maps and
 * booleans instead of cursors. The inner MySQLiteOpenHelper creates or upgrades the file from a
 * list of per-version SQL lists, whose size is the database version. The constructor opens the
 * file once, so that work happens at construction. Each query and execute method takes the shared
 * database from that helper, holds a reference during the call, applies the foreign-key flag and
 * runs SQL through SQLiteInstrumentation. SQL errors are logged and turned into empty results or
 * false, so a failed query looks like one that matched nothing.
 */
package jp.co.calsazo.tver.basis.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.tver.basis.debug.DebugLog;

/**
 * Helper class for common SQLite access.
 */
public class DbHelper {

    private static final String TAG = DbHelper.class.getSimpleName();

    private MySQLiteOpenHelper helper;
    private boolean foreignKeyConstraintsEnabled;

    /**
     *  SqLiteのヘルパーをインスタンス化します.
     *  @param context コンテキスト
     *  @param databaseName DB名
     *  @param schema スキーマSQLを保持する2次元リスト. 上から0, 1 ... に対応かつ、 番号に対応した数だけのSQL文を保持する！
     *  @param foreignKeyConstraintsEnabled 外部キー制約を有効にする場合、 true
     */
    public DbHelper( Context context, String databaseName, List<List<String>> schema, boolean foreignKeyConstraintsEnabled ){
        // The flag is assigned before the helper is created, because the helper's constructor
        // opens the database at once and its callbacks read this field.
        this.foreignKeyConstraintsEnabled = foreignKeyConstraintsEnabled;
        helper = new MySQLiteOpenHelper( context, databaseName, schema );
    }

    /**
     *  SqLiteのヘルパーをインスタンス化します.
     *  @param context コンテキスト
     *  @param databaseName DB名
     *  @param schema スキーマSQLを保持する2次元リスト. 上から0, 1 ... に対応かつ、 番号に対応した数だけのSQL文を保持する！
     */
    public DbHelper( Context context, String databaseName, List<List<String>> schema ){
        // This overload always turns foreign-key constraints on.
        this( context, databaseName, schema, true );
    }

    /***
     *  配列内にある null の要素を空文字に置き換える。
     */
    private void nullToEmptyString( String[] argsAry ){
        // Writes into the caller's own array, since the local copies in the query methods refer to
        // the same array, so the array must not be null. For example, {"a", null} becomes {"a",
        // ""}, and that argument then matches an empty string, not SQL NULL.
        for ( int count = 0; count < argsAry.length; count++ )
        {
            if ( argsAry[count] == null )
                argsAry[count] = "";
        }
    }

    /**
     *  渡されたSQL文を実行し、SELECT文の結果を取得します.
     *  @param sqlString SQL文
     *  @param selectArgs パラメータ
     *  @return SELECT文で取得できたレコード群. キーがカラム名, バリューがフィールド値となっている.
     */
    public List< Map<String, String> > rawQuery( String sqlString, String[] selectArgs ){
        // Each row becomes a HashMap from column name to the cursor's string value, so column
        // order is not kept. If the select list repeats a column name, the later column overwrites
        // the earlier one in that row.
        ArrayList< Map<String, String> > results = new ArrayList<>();
        Cursor cursor;
        String[] selectArgs2nd = selectArgs;

        SQLiteDatabase db = helper.getReadableDatabase();
        // acquireReference keeps the shared database from being fully closed while this call uses
        // it. Both the error return and the finally block below call releaseReference once to
        // balance it.
        db.acquireReference();
        db.setForeignKeyConstraintsEnabled( foreignKeyConstraintsEnabled );

        nullToEmptyString( selectArgs2nd );

        try
        {
            // A non-null db always passes this instanceof test, so the query runs through
            // SQLiteInstrumentation.
            if ( !( db instanceof SQLiteDatabase ) )
                cursor = db.rawQuery( sqlString, selectArgs2nd );
            else
                cursor = SQLiteInstrumentation.rawQuery( ( SQLiteDatabase ) db, sqlString, selectArgs2nd );
        }
        catch ( SQLException e )
        {
            // An invalid statement yields an empty list, the same as a query that found no rows.
            DebugLog.e( TAG, e.getMessage(), e );
            db.releaseReference();
            return results;
        }

        try
        {
            int columnCount = cursor.getColumnCount();
            while ( cursor.moveToNext() )
            {
                Map<String, String> newMap = new HashMap<String, String>();
                for ( int i = 0; i < columnCount; i++ )
                {
                    String key   = cursor.getColumnName( i );
                    String value = cursor.getString( i );
                    newMap.put( key, value );
                }
                results.add( newMap );
            }
        }
        finally
        {
            // Closes the cursor and releases the reference even when reading a row throws.
            cursor.close();
            db.releaseReference();
        }

        return results;
    }

    /**
     *  渡されたSQL文を実行し、SELECT文の結果を取得します.
     *  @param sqlString SQL文
     *  @return SELECT文で取得できたレコード群. キーがカラム名, バリューがフィールド値となっている.
     */
    public List< Map<String, String> > rawQuery( String sqlString ){
        // An empty array is passed because the main overload writes into the argument array and
        // needs it to be non-null.
        return rawQuery( sqlString, new String[0] );
    }


    /**
     *   渡されたSql文を実行し、SELECT文の結果を取得します.
     *   この関数ではリザルトセットのカラム名情報を保持しないので、 1 or n カラム指定取得に適しています。
     *   カラム数が1つであれば、単一文字列リスト( List<String> )へ
     *   ２つ以上の場合、単一行リスト( List<List<String> )として、それぞれから返却値を取得して下さい。
     *   @param sqlString SQL文
     *   @param selectArgs パラメータ
     *   @return 1カラムの場合 : List<String>, 2カラム以上であれば : List<List<String>>
     */
    public List noKeyQuery( String sqlString, String[] selectArgs ){

        // The element type depends on the column count. "SELECT id FROM t" with two rows gives
        // ["1", "2"], while "SELECT id, name FROM t" gives [["1", "a"], ["2", "b"]].
        List result = new ArrayList<>();
        Cursor cursor;
        String[] selectArgs2nd = selectArgs;

        SQLiteDatabase db = helper.getReadableDatabase();
        db.acquireReference();
        db.setForeignKeyConstraintsEnabled( foreignKeyConstraintsEnabled );

        nullToEmptyString( selectArgs2nd );

        try
        {
            if ( !( db instanceof SQLiteDatabase ) )
                cursor = db.rawQuery( sqlString, selectArgs2nd );
            else
                cursor = SQLiteInstrumentation.rawQuery( ( SQLiteDatabase ) db, sqlString, selectArgs2nd );

        }
        catch ( SQLException e )
        {
            DebugLog.e( TAG, e.getMessage(), e );
            db.releaseReference();
            return result;

        }

        int columnCount = cursor.getColumnCount();
        // The list carries no marker of its shape, so callers must know how many columns their own
        // SQL returns in order to cast the elements correctly.
        if ( columnCount == 1 )
        {
            // ２次元配列はいらない。単一カラムを任意のtypeへadd
            while ( cursor.moveToNext() )
            {
                result.add( cursor.getString( 0 ) );
            }
        }
        else
        {
            while ( cursor.moveToNext() )
            {
                List<String> row = new ArrayList<String>();
                for ( int col = 0; col < columnCount; col++ )
                {
                    String value = cursor.getString( col );
                    row.add( value );
                }
                result.add( row );
            }
        }

        cursor.close();
        db.releaseReference();

        return result;
    }

    /**
     *
     *   渡されたSql文を実行し、SELECT文の結果を取得します.
     *   この関数ではリザルトセットのカラム名情報を保持しないので、 1 or n カラム指定取得に適しています。
     *   カラム数が1つであれば、単一文字列リスト( List<String> )へ
     *   ２つ以上の場合、単一行リスト( List<List<String> )として、それぞれから返却値を取得して下さい。
     *   @param sqlString SQL文
     *   @return 1カラムの場合 : List<String>, 2カラム以上であれば : List<List<String>>
     */
    public List noKeyQuery( String sqlString ){
        return noKeyQuery( sqlString, new String[0] );
    }

    /**
     *  渡されたSQL文を実行します.
     *  @param sqlString SQL文
     *  @param execArgs パラメータ
     */
    public boolean execute( String sqlString, String[] execArgs ){
        String[] execArgs2nd = execArgs;

        // Returns true only when execSQL completes. It returns false after logging any exception,
        // including non-SQL ones caught by the second handler, and the finally block releases the
        // reference in every case.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.acquireReference();
        db.setForeignKeyConstraintsEnabled( foreignKeyConstraintsEnabled );

        nullToEmptyString( execArgs2nd );

        try
        {
            if ( !( db instanceof SQLiteDatabase ) )
                db.execSQL( sqlString, execArgs2nd );
            else
                SQLiteInstrumentation.execSQL( ( SQLiteDatabase ) db, sqlString, execArgs2nd );

            return true;

        }
        catch ( SQLException e )
        {
            DebugLog.e( TAG, e.getMessage(), e );

        }
        catch ( Exception e )
        {
            DebugLog.e( TAG, e.getMessage(), e );

        }
        finally
        {
            db.releaseReference();
        }

        return false;
    }

    /**
     *  渡されたSQL文を実行します.
     *  @param sqlString SQL文
     */
    public boolean execute( String sqlString ){
        return execute( sqlString, new String[0] );
    }

    /**
     *  複数のSQL文をトランザクションで実行します.<br>
     *  1つでも SQLException が発生すれば、 ロールバック<br>
     *  <br>
     *  @param execList 実行リスト
     */
    public boolean executeMultipleSqlWithTransaction( List< String > execList ){

        // All statements run in list order, without arguments, in one transaction. A SQLException
        // stops the loop and leaves the transaction unmarked, so endTransaction rolls back every
        // earlier statement and false is returned. An empty list commits nothing and returns true.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.acquireReference();
        db.setForeignKeyConstraintsEnabled( foreignKeyConstraintsEnabled );

        boolean success = false;
        db.beginTransaction();
        try
        {
            for ( String execString : execList )
            {
                if ( !( db instanceof SQLiteDatabase ) )
                    db.execSQL( execString );
                else
                    SQLiteInstrumentation.execSQL( ( SQLiteDatabase ) db, execString );
            }

            success = true;
            db.setTransactionSuccessful();
        }
        catch ( SQLException e )
        {
            DebugLog.e( TAG, e.getMessage(), e );

        }
        finally
        {
            db.endTransaction();
            db.releaseReference();
        }

        return success;
    }

    /**
     *  複数のSQL文をトランザクションで実行します.<br>
     *  1つでも SQLException が発生すれば、 ロールバック<br>
     *  execListとargResListは対になっていること！<br>
     *  @param execList 実行リスト
     *  @param argResList 実行リストのSQL文に対応するパラメータリスト
     */
    public boolean executeMultipleSqlWithTransaction( List< String > execList, List< String[] > argResList ){

        // The size check runs before the database is opened, so two statements with one argument
        // array return false without touching it. Statement i is bound to array i, and these
        // arrays are passed as given, without replacing null entries.
        if ( execList.size() != argResList.size() ) return false;

        boolean success = false;
        SQLiteDatabase db = helper.getWritableDatabase();
        db.acquireReference();
        db.setForeignKeyConstraintsEnabled( foreignKeyConstraintsEnabled );

        db.beginTransaction();
        try
        {
            // A SQLException at index i also undoes statements 0 to i - 1, because all of them
            // share one transaction.
            for ( int i = 0; i < execList.size(); i++ )
            {
                // SQL文取得
                String execString = execList.get( i );
                // パラメータ取得
                String[] argRes = argResList.get( i );
                // 実行
                if ( !( db instanceof SQLiteDatabase ) )
                    db.execSQL( execString, argRes );
                else
                    SQLiteInstrumentation.execSQL( ( SQLiteDatabase ) db, execString, argRes );
            }

            success = true;
            db.setTransactionSuccessful();

        }
        catch ( SQLException e )
        {
            DebugLog.e( TAG, e.getMessage(), e );

        }
        finally
        {
            db.endTransaction();
            db.releaseReference();
        }

        return success;
    }

    /**
     *  複数のSQL文をトランザクションで実行します.<br>
     *  1つでも SQLException が発生すれば、 ロールバック<br>
     *  @param execSql 実行させるSQL文
     *  @param argResList パラメータリスト
     */
    public boolean executeMultipleSqlWithTransaction( String execSql, List< String[] > argResList ){

        // 実行結果フラグ
        boolean success = false;

        // Runs the same statement once per argument array inside one transaction. For example, an
        // INSERT with three arrays inserts three rows, or none if any one fails. An empty list
        // commits nothing and returns true.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.acquireReference();
        db.setForeignKeyConstraintsEnabled( foreignKeyConstraintsEnabled );

        db.beginTransaction();

        try
        {
            for ( int i = 0; i < argResList.size(); i++ )
            {
                // パラメーター取得
                String[] argRes = argResList.get( i );

                if ( !( db instanceof SQLiteDatabase ) )
                    db.execSQL( execSql, argRes );
                else
                    SQLiteInstrumentation.execSQL( ( SQLiteDatabase ) db, execSql, argRes );
            }

            success = true;
            db.setTransactionSuccessful();

        }
        catch ( SQLException e )
        {
            DebugLog.e( TAG, e.getMessage(), e );

        }
        finally
        {
            db.endTransaction();
            db.releaseReference();
        }

        return success;
    }

    /**
     *  書き込み可能なデータベースを取得します
     *  @return WritableDatabase 書き込み可能インスタンス
     */
    public SQLiteDatabase getWritableDatabase(){
        // Returns the helper's shared instance directly, without the reference counting that the
        // query methods apply around their own use.
        return helper.getWritableDatabase();
    }

    /**
     *  読み込み可能なデータベースを取得します
     *  @return ReadableDatabase 読み込み可能インスタンス
     */
    public SQLiteDatabase getReadableDatabase(){
        return helper.getReadableDatabase();
    }

    /**
     *  自動的に onCreate と onUpgrade をするために使うヘルパーです.
     */
    private class MySQLiteOpenHelper extends SQLiteOpenHelper {
        /**
         * Index k holds the SQL that moves the database from version k to k + 1, so the list size
         * is the current version; three lists mean version 3.
         */
        private List< List< String > > schema;

        public MySQLiteOpenHelper( Context context, String name, List< List< String > > schema ){
            // The version is the list's size, and SQLiteOpenHelper rejects versions below 1, so
            // the schema needs at least one list.
            super( context, name, null, schema.size() );
            // The schema is stored before the database is opened below, because onCreate and
            // onUpgrade read it and would fail if it were still null.
            this.schema = schema;

            // バージョンの更新が適用されるようにします.
            getWritableDatabase().close();

        }

        /**
         *  渡されたリストのSQLを順に実行します.<br>
         *  @param execList アップグレードさせたいバージョンのSQL文リスト
         */
        private void executeSqlList( SQLiteDatabase db, List< String > execList ){
            db.setForeignKeyConstraintsEnabled( foreignKeyConstraintsEnabled );

            for ( String s : execList )
            {
                if ( !( db instanceof SQLiteDatabase ) )
                    db.execSQL( s );
                else
                    SQLiteInstrumentation.execSQL( ( SQLiteDatabase ) db, s );
            }
        }

        @Override
        public void onConfigure( SQLiteDatabase db ){
            // SQLiteOpenHelper calls onConfigure each time the connection opens, before onCreate
            // or onUpgrade, so the foreign-key flag is in force while schema SQL runs.
            db.setForeignKeyConstraintsEnabled( foreignKeyConstraintsEnabled );
        }

        @Override
        public void onDowngrade( SQLiteDatabase db, int oldVersion, int newVersion ){
            // Passes oldVersion above newVersion to onUpgrade, so its loop never runs and no SQL
            // executes; going from 4 to 3 runs nothing. Overriding this method keeps
            // SQLiteOpenHelper's default downgrade exception from being thrown.
            db.setForeignKeyConstraintsEnabled( foreignKeyConstraintsEnabled );
            // Warning!
            //  downgrades に対応できない
            onUpgrade( db, oldVersion, newVersion );
        }

        /**
         *  新規でupgrade/downgradeなしの場合、すべてのスキーマSQLを実行します.
         *  @param db onCreate 実行されるSQLiteDataBase オブジェクト
         */
        @Override
        public void onCreate( SQLiteDatabase db ){
            db.setForeignKeyConstraintsEnabled( foreignKeyConstraintsEnabled );

            // A fresh database runs every list from index 0 upward, which are the same statements
            // an upgrade from version 0 would run.
            for ( List< String > execList : schema )
            {
                executeSqlList( db, execList );
            }
        }

        /**
         *  oldVersion < newVersion の場合に、 oldVersion から newVersion - 1 までの
         *  スキーマリストのSQLを実行します.
         *  @param db 更新されるSQLiteDataBaseオブジェクト
         *  @param oldVersion 実行を開始するスキーマリストのインデックス
         *  @param newVersion 実行を終了するスキーマリストのインデックス (含まない)
         */
        @Override
        public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion ){
            db.setForeignKeyConstraintsEnabled( foreignKeyConstraintsEnabled );

            // Runs lists oldVersion through newVersion - 1; going from version 2 to 4 runs
            // schema.get(2) and then schema.get(3). Advancing the parameter changes only this
            // method's copy.
            for ( ; oldVersion < newVersion; oldVersion++ )
            {
                executeSqlList( db, schema.get( oldVersion ) );
            }
        }
    }
}
