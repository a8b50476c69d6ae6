/*
 * Caches search suggestions in the search_suggests table and queries them back. insertSuggests
 * writes a list as batched multi-row insert statements that the inherited helper runs in one
 * transaction. searchSuggestsByKeyword normalises a keyword, does a substring LIKE match ordered
 * by priority, and parses each matched data column as JSON into a Suggest. The forward and
 * backward variants only add a '|' on one side of the keyword before running the same search.
 */
package jp.co.calsazo.tver.basis.sqlite.search;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.Suggest;
import jp.co.calsazo.tver.basis.sqlite.DbManager;
import jp.co.calsazo.tver.basis.util.StringJoiner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * サジェストキャッシュのSQLite操作クラス
 */
public class SearchDbManager extends DbManager {
    private static final String TAG = SearchDbManager.class.getSimpleName();

    public SearchDbManager(Context context) {
        super(context);
    }

    public boolean clearSearchSuggests() {
        String sql = "delete from search_suggests;";
        return helper.execute(sql);
    }

    public boolean insertSuggests(List<Suggest> list) {
        // Works on a copy with null entries removed, so the caller's list is left unchanged; a
        // null list throws NullPointerException from the copy constructor.
        list = new ArrayList<Suggest>(list);
        list.removeAll(Collections.singleton(null));
        List<String> sqlList = new ArrayList<String>();
        List<String[]> argsList = new ArrayList<String[]>();

        // INSERT文のVALUESの設定：([?, ]*?)
        final int insertVarNumPerRow = 3;
        // 333 rows of 3 arguments keeps each statement at 999 bound parameters, SQLite's
        // long-standing default limit on host parameters.
        final int insertRowNum = 333; // 設定したinsertRowNum数行分のINSERT文を生成する。
        String[] insertValues = new String[insertRowNum];
        String[] insertArgs = new String[insertVarNumPerRow * insertRowNum];
        Arrays.fill(insertValues, "(" + makePlaceholders(insertVarNumPerRow) + ")");

        // INSERT文の設定
        for (int i = 0; i < list.size(); i += insertRowNum) {
            int rowCount;
            for (rowCount = 0; rowCount < insertRowNum; ++rowCount) {
                int nextIteratorValue = i + rowCount;
                if (nextIteratorValue >= list.size()) {
                    break;
                }
                Suggest suggest = list.get(nextIteratorValue);
                if (suggest != null) {
                    String index0 = suggest.getI1();
                    String index1 = String.valueOf(suggest.getO1());
                    String index2 = suggest.getData();
                    final int insertVarNumPerRowWithIndex = insertVarNumPerRow * rowCount;
                    insertArgs[insertVarNumPerRowWithIndex + 0] = index0;
                    insertArgs[insertVarNumPerRowWithIndex + 1] = index1;
                    insertArgs[insertVarNumPerRowWithIndex + 2] = index2;
                }
            }
            if (rowCount > 0) {
                String[] partialInsertValues = Arrays.copyOf(insertValues, rowCount);
                // insertArgs is reused across batches, so only the first 3 × rowCount entries are
                // copied; leftover values from a fuller earlier batch never reach a shorter final
                // one.
                String[] partialArgs = Arrays.copyOf(insertArgs, insertVarNumPerRow * rowCount);
                String sql = String.format("insert into search_suggests (search, priority, data) values %s ;",
                        StringJoiner.join(",", partialInsertValues));
                sqlList.add(sql);
                argsList.add(partialArgs);
            }
        }
        return helper.executeMultipleSqlWithTransaction(sqlList, argsList);
    }

    public List<Suggest> searchSuggestsByKeyword(String keyword) {
        List<Suggest> ret = new ArrayList<Suggest>();
        String sql = "select data from search_suggests where search LIKE '%' || ? || '%' order by priority; ";
        String lowerCase = keyword.toLowerCase();

        // Keywordに含まれる空白をすべて取り除く
        String brankSpaceRemovedString = lowerCase.replaceAll(" ","");
        String[] args = {brankSpaceRemovedString};
        List<String> listStr = helper.noKeyQuery(sql, args);
        // Rows whose data is not valid JSON are logged and left out, so the result can be shorter
        // than the number of matched rows.
        for (String data : listStr) {
            try {
                Suggest suggest = new Suggest(new JSONObject(data), data);
                ret.add(suggest);
            } catch (JSONException e) {
                DebugLog.e(TAG, e.getMessage(), e);
            }
        }
        return ret;
    }

    public List<Suggest> forwardMatchSearchSuggestByKeyword(String keyword) {
        return searchSuggestsByKeyword("|" + keyword);
    }

    public List<Suggest> backwardMatchSearchSuggestByKeyword(String keyword) {
        return searchSuggestsByKeyword(keyword + "|");
    }
}
