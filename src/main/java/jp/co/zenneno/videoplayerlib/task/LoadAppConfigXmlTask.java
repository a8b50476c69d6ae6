/*
 * Fetches the XML text at params[0] off the main thread and parses it into a new map keyed by
 * string with AppConfig values. The result is null when the parser reports failure or when the
 * fetch or parse throws. Only the first parameter is read.
 */
package jp.co.zenneno.videoplayerlib.task;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

import jp.co.zenneno.videoplayerlib.model.AppConfig;
import jp.co.zenneno.videoplayerlib.util.AppConfigXmlParser;
import jp.co.zenneno.videoplayerlib.util.Util;

/**
 * AppConfig.xmlロード用のタスク
 */
public class LoadAppConfigXmlTask extends AsyncTask<String, Void, Map<String, AppConfig>> {
    @Override
    protected Map<String, AppConfig> doInBackground(String... params) {
        Map<String, AppConfig> retmap = null;

        try {
            String xml = Util.httpGet(params[0]);
            retmap = new HashMap<String, AppConfig>();
            // The parser fills the map passed in. A false return throws away whatever it added.
            if (!AppConfigXmlParser.parseAppConfig(xml, retmap)) {
                retmap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            retmap = null;
        }

        return retmap;
    }
}
