/*
 * Fetches one JSON reply and picks out two string fields into a map, off the main thread.
 */
package jp.co.zenneno.videoplayerlib.task;

import android.os.AsyncTask;

import org.json.JSONObject;

import java.util.HashMap;

import jp.co.zenneno.videoplayerlib.util.Util;

/**
 * 同時配信の視聴者数 ("ccu") とタイトル ("title") をエピソードAPIから取得するタスク。
 * 取得できなかったときは null を返す。
 */
public class GetSimulLiveCcuAndTitleTask extends AsyncTask<String, Void, HashMap<String, String>> {

    @Override
    protected HashMap<String, String> doInBackground(String... urls) {
        // Only the first URL is used; a null or empty one makes no request.
        if (urls == null || urls.length == 0 || Util.isEmpty(urls[0])) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(Util.httpGet(urls[0]));
            HashMap<String, String> result = new HashMap<String, String>();
            // optString gives "" for a missing key, so a reply without "ccu" still yields a map.
            result.put("ccu", json.optString("ccu"));
            result.put("title", json.optString("title"));
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
