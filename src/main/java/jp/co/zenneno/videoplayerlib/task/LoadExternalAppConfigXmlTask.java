/*
 * Fetches the XML at params[0] in the background and parses it into one AppConfig. The result is
 * null if parseExternalAppConfig returns false or any exception is thrown.
 */
package jp.co.zenneno.videoplayerlib.task;

import android.os.AsyncTask;

import jp.co.zenneno.videoplayerlib.model.AppConfig;
import jp.co.zenneno.videoplayerlib.util.AppConfigXmlParser;
import jp.co.zenneno.videoplayerlib.util.Util;

public class LoadExternalAppConfigXmlTask extends AsyncTask<String, Void, AppConfig> {

    @Override
    protected AppConfig doInBackground(String... params) {
        AppConfig appConfig = null;

        try {
            String xml = Util.httpGet(params[0]);
            appConfig = new AppConfig();
            // The parser fills the new object in place. A false result throws it away, so callers
            // never get a half-filled config.
            if (!AppConfigXmlParser.parseExternalAppConfig(xml, appConfig)) {
                appConfig = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            appConfig = null;
        }

        return appConfig;
    }
}
