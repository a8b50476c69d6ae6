/*
 * Runs one mylist request (find, add or remove) in the background, chosen by Method. It returns
 * whether programId is listed in the response's mylist.program array. find, add and remove all go
 * through execute(...), which stores the inputs in fields before starting the task. An AsyncTask
 * instance can run only once, so each instance handles one request. The result is null when the
 * request returns nothing or the JSON does not have the expected shape. Only add and remove
 * broadcast the raw response.
 */
package jp.co.zenneno.videoplayerlib.task;

import android.content.Context;
import android.os.AsyncTask;

import jp.co.zenneno.videoplayerlib.BCVideoPlayerManager;
import jp.co.zenneno.videoplayerlib.util.TverApi;
import jp.co.zenneno.videoplayerlib.util.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * マイリストAPI実行用のタスク
 */
public class RegisterMylistTask extends AsyncTask<Void, Void, Boolean> {
    public enum Method {
        FIND,
        ADD,
        REMOVE
    }

    private Context context = null;
    private String baseUrl = null;
    private String token = null;
    private String programId = null;
    private Method method = null;

    /**
     * マイリストAPIの実行（マイリストの取得）
     *
     * @param context   コンテキスト
     * @param baseUrl   API GW接続先のURL
     * @param token     User token
     * @param programId プログラムID
     */
    public void find(Context context, String baseUrl, String token, String programId) {
        execute(context, baseUrl, token, programId, Method.FIND);
    }

    /**
     * マイリストAPIの実行（マイリストへの追加）
     *
     * @param context   コンテキスト
     * @param baseUrl   API GW接続先のURL
     * @param token     User token
     * @param programId プログラムID
     */
    public void add(Context context, String baseUrl, String token, String programId) {
        execute(context, baseUrl, token, programId, Method.ADD);
    }

    /**
     * マイリストAPIの実行（マイリストからの削除）
     *
     * @param context   コンテキスト
     * @param baseUrl   API GW接続先のURL
     * @param token     User token
     * @param programId プログラムID
     */
    public void remove(Context context, String baseUrl, String token, String programId) {
        execute(context, baseUrl, token, programId, Method.REMOVE);
    }

    /**
     * The fields are set before execute() starts the background work, and doInBackground reads
     * them from there. Calling the plain execute() without these leaves method null.
     */
    public void execute(Context context, String baseUrl, String token, String programId, Method method) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.token = token;
        this.programId = programId;
        this.method = method;
        execute();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        JSONObject jsonObject = null;
        switch (method) {
            case FIND: {
                // Find sends no programId, but programId is still used below to look for a match
                // in the returned list.
                jsonObject = TverApi.findMylist(baseUrl, token);
                break;
            }
            case ADD: {
                jsonObject = TverApi.addMylist(baseUrl, token, programId);
                break;
            }
            case REMOVE: {
                jsonObject = TverApi.removeMylist(baseUrl, token, programId);
                break;
            }
        }

        Util.dlog("Mylist API Result = " + jsonObject);

        if (jsonObject == null) {
            // A null response gives a null Boolean, which is distinct from false, meaning the id
            // was not found.
            return null;
        }

        try {
            // getJSONObject and getJSONArray throw JSONException when a key is missing or has the
            // wrong type. That leads to the final return of null.
            JSONObject mylist = jsonObject.getJSONObject("mylist");
            JSONArray programs = mylist.getJSONArray("program");
            boolean isExist = false;
            for (int i = 0; i < programs.length(); i++) {
                JSONObject program = programs.getJSONObject(i);
                String _programId = program.optString("program_id");
                if (!Util.isEmpty(_programId)) {
                    // The match ignores case. For example, "ab1" in the response matches a
                    // programId of "AB1". A null programId never matches.
                    if (_programId.equalsIgnoreCase(programId)) {
                        isExist = true;
                        break;
                    }
                }
            }

            // Find does not broadcast. Add and remove send the found flag and the full response
            // JSON.
            if (method == Method.ADD || method == Method.REMOVE) {
                // BroadcastReceiverのイベント発火
                BCVideoPlayerManager.sendMylistApiResult(context, isExist, jsonObject.toString());
            }

            return isExist;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
