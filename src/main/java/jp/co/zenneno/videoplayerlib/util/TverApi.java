/*
 * Sends HTTP GET requests to a my-list endpoint to list, add or remove programs. Each method
 * appends token and method (find, add or remove) as URL parameters to the given base URL. add and
 * remove also append program_id. Responses are parsed as JSON objects. Each method returns null
 * when a required argument is empty, or when the request or the parsing throws.
 */
package jp.co.zenneno.videoplayerlib.util;

import org.json.JSONObject;

/**
 * マイリスト追加機能用のAPI
 */
public class TverApi {

    /**
     * マイリスト一覧を取得
     */
    public static JSONObject findMylist(final String url,
            final String token) {

        // A missing URL or token returns null without sending any request.
        if (Util.isEmpty(url) || Util.isEmpty(token)) {
            return null;
        }

        String exeUrl = Util.appendUrlParameter(url, "token", token);
        exeUrl = Util.appendUrlParameter(exeUrl, "method",
                "find");

        try {
            String result = Util.httpGet(exeUrl);
            // A response body that is not a JSON object makes the constructor throw, and the catch
            // below turns that into a null result.
            return new JSONObject(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * マイリスト追加
     */
    public static JSONObject addMylist(final String url,
            final String token,
            final String programId) {

        // All three values are required. An empty program ID returns null before any request is
        // made.
        if (Util.isEmpty(url) || Util.isEmpty(token) || Util.isEmpty(programId)) {
            return null;
        }
        String exeUrl = Util.appendUrlParameter(url, "token", token);
        exeUrl = Util.appendUrlParameter(exeUrl, "method",
                "add");
        exeUrl = Util.appendUrlParameter(exeUrl, "program_id", programId);

        try {
            String result = Util.httpGet(exeUrl);
            return new JSONObject(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * マイリスト削除
     */
    public static JSONObject removeMylist(final String url, final String token,
            final String programId) {

        // The checks and parameters are the same as in addMylist. Only the method value, remove,
        // differs.
        if (Util.isEmpty(url) || Util.isEmpty(token) || Util.isEmpty(programId)) {
            return null;
        }
        String exeUrl = Util.appendUrlParameter(url, "token", token);
        exeUrl = Util.appendUrlParameter(exeUrl, "method",
                "remove");
        exeUrl = Util.appendUrlParameter(exeUrl, "program_id", programId);

        try {
            String result = Util.httpGet(exeUrl);
            return new JSONObject(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
