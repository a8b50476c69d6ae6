/*
 * Fetches the VMAP XML at params[0] in the background and parses it into a list of CuePoint
 * objects. The result is null when the parser returns false or when the fetch or parse throws.
 */
package jp.co.zenneno.videoplayerlib.task;

import android.os.AsyncTask;

import com.brightcove.player.model.CuePoint;

import java.util.ArrayList;
import java.util.List;

import jp.co.zenneno.videoplayerlib.util.Util;
import jp.co.zenneno.videoplayerlib.util.VmapXmlParser;

/**
 * VMAP xmlデータロード用のタスク
 */
public class LoadVmapXmlTask extends AsyncTask<String, Void, List<CuePoint>> {

    @Override
    protected List<CuePoint> doInBackground(String... params) {
        List<CuePoint> retlist = null;

        try {
            String xml = Util.httpGet(params[0]);
            retlist = new ArrayList<CuePoint>();
            // The parser adds cue points to the list passed in. A false return drops the whole
            // list, even entries already added.
            if (!VmapXmlParser.parseVmapXml(xml, retlist)) {
                retlist = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            retlist = null;
        }

        return retlist;
    }
}
