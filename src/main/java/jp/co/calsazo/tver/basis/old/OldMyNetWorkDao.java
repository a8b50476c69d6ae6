/*
 * Builds a comma-separated list of network_id values from the network and my_network tables joined
 * on network_id, in ascending my_order. getInstance hands out one shared instance, and the query
 * runs on the database that OldDatabaseManager opens.
 */
package jp.co.calsazo.tver.basis.old;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/**
 * @category Dao
 */
public class OldMyNetWorkDao {

    private static OldMyNetWorkDao mInstance = null;

    private OldMyNetWorkDao(Context context) {
    }

    /**
     * シングルトン<br>
     * 
     * @param context
     *            Context
     * @return OldMyNetWorkDao
     */
    public static OldMyNetWorkDao getInstance(Context context) {
        // Checks, then locks on OldNetWorkDao.class and checks again, so a caller that loses the
        // race reuses the instance already made; the Context is accepted but not kept.
        if (mInstance == null) {
            synchronized (OldNetWorkDao.class) {
                if (mInstance == null) {
                    mInstance = new OldMyNetWorkDao(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * ローカルに保管している放送局IDをカンマ区切りの文字列で返す<br>
     * 10005,10003,10060<br>
     * のように返却する<br>
     * ただし返すデータが存在しない場合、空文字を返す<br>
     * 
     * @return 放送局IDのカンマ区切り文字列
     */
    public String getMyNetworksString() {

        StringBuilder myNetWorks = new StringBuilder();

        SQLiteDatabase sd = OldDatabaseManager.getInstance().openDatabase();
        Cursor c;
        if (!(sd instanceof SQLiteDatabase)) {
            c = sd.rawQuery(
                    "select * from (select a.network_id network_id,ts_name,ts_nickname,remote_control_key_id,area_code,order_id,no_past,service_id,is_bs,b.my_order my_order from network a inner join my_network b where a.network_id=b.network_id) order by my_order asc",
                    null);
        } else {
            c = SQLiteInstrumentation.rawQuery(sd,
                    "select * from (select a.network_id network_id,ts_name,ts_nickname,remote_control_key_id,area_code,order_id,no_past,service_id,is_bs,b.my_order my_order from network a inner join my_network b where a.network_id=b.network_id) order by my_order asc",
                    null);
        }

        if (c != null) {
            int id;
            // A row appears once per matching pair, so a network_id present twice in network
            // yields that id twice in the result.
            while (c.moveToNext()) {
                id = c.getInt(c.getColumnIndex("network_id"));

                // 結合
                myNetWorks.append(id).append(",");
            }

            c.close();
        }

        // Example: ids 10005 and 10003 with my_order 1 and 2 build "10005,10003," and lose the
        // last comma here; with no rows the builder stays empty and the method returns "".
        if (myNetWorks.length() > 0) {
            myNetWorks.deleteCharAt(myNetWorks.length() - 1);
        }

        return myNetWorks.toString();
    }
}
