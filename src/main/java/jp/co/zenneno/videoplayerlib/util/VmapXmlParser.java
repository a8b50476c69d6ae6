/*
 * Turns a VMAP document into cue points. Consecutive AdBreak elements that share one timeOffset
 * are merged into a single cue, whose adtag_array property lists their linear ad tag URIs. The
 * offset decides the kind of cue: start or a zero clock time gives a pre-roll, end gives a
 * post-roll, and any other hh:mm:ss offset gives a numbered mid-roll placed at its millisecond
 * position. Cue points are appended to the caller's list in document order.
 */
package jp.co.zenneno.videoplayerlib.util;

import com.brightcove.player.model.CuePoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VmapXmlParser extends XmlParser {

    /**
     * Parse a VMAP XML literal for Brightcove CuePoints
     * @param vmapXml The VMAP XML as a string
     * @return Boolean indicating success
     */
    public static boolean parseVmapXml(String vmapXml, List<CuePoint> outputCuePoints) {
        try {
            XmlElement root = parse(vmapXml);

            if (root == null) {
                return false;
            }

            List<XmlElement> vmapAdBreakElements = root.getChildren("vmap:AdBreak");

            if (vmapAdBreakElements == null) {
                return true;
            }

            // Counts only clock-time mid-rolls, so names run Mid-roll1, Mid-roll2 in order of
            // appearance.
            int midrollCount = 0;

            int i = 0;
            // The inner loop leaves i at the first break with a different offset, so the outer
            // loop does not advance i after a group; only breaks without an offset are skipped
            // here.
            while (i < vmapAdBreakElements.size()) {
                XmlElement vmapAdBreakElement = vmapAdBreakElements.get(i);
                String timeOffset = vmapAdBreakElement.getAttribute("timeOffset");

                if (Util.isEmpty(timeOffset)) {
                    i++;
                    continue;
                }

                List<String> adTagUris = new ArrayList<String>();

                // Collect all consecutive ad breaks that share the same timeOffset
                for (; i < vmapAdBreakElements.size(); i++) {
                    XmlElement vmapAdTagDataElement = vmapAdBreakElements.get(i);
                    String vmapAdTagTimeOffset = vmapAdTagDataElement.getAttribute("timeOffset");

                    // A break without an offset inside a run is passed over without ending the
                    // group.
                    if (Util.isEmpty(vmapAdTagTimeOffset)) {
                        continue;
                    }

                    if (!vmapAdTagTimeOffset.equalsIgnoreCase(timeOffset)) {
                        break;
                    }

                    String breakType = vmapAdTagDataElement.getAttribute("breakType");

                    // The URI inside a wrapped VAST ad is preferred, and the plain AdTagURI source
                    // is the fallback.
                    String adTagUri = vmapAdTagDataElement.safeFind("vmap:AdSource/vmap:VASTAdData/VAST/Ad/Wrapper/VASTAdTagURI").getTrimmedText();
                    if (Util.isEmpty(adTagUri)) {
                        adTagUri = vmapAdTagDataElement.safeFind("vmap:AdSource/vmap:AdTagURI").getTrimmedText();
                    }

                    // Only linear breaks are collected.
                    if (!Util.isEmpty(breakType) && (breakType.equalsIgnoreCase("linear"))) {

                        if (!Util.isEmpty(adTagUri)) {
                            adTagUris.add(adTagUri);
                        }
                    }
                }

                // The list is attached even when empty, so a group with no linear URIs still
                // produces a cue point.
                Map<String, Object> properties = new HashMap<String, Object>();
                properties.put("adtag_array", adTagUris);

                CuePoint cuePoint = null;

                if (timeOffset.equalsIgnoreCase("start")) {
                    properties.put("name", "Pre-roll");
                    cuePoint = new CuePoint(CuePoint.PositionType.BEFORE, "ad", properties);
                }
                else if (timeOffset.equalsIgnoreCase("end")) {
                    properties.put("name", "Post-roll");
                    cuePoint = new CuePoint(CuePoint.PositionType.AFTER, "ad", properties);
                }

                // Offsets such as 00:01:30.500 are converted here; offsets in other forms, such as
                // percentages, match no branch, and their group yields no cue point.
                if (timeOffset.matches("[0-9]{2}:[0-9]{2}:[0-9]{2}.*")) {
                    int position = getPosition(timeOffset);
                    if (position == 0) {
                        properties.put("name", "Pre-roll");
                        cuePoint = new CuePoint(CuePoint.PositionType.BEFORE, "ad", properties);
                    } else {
                        properties.put("name", String.format("Mid-roll%d", (++midrollCount)));
                        cuePoint = new CuePoint(position, "ad", properties);
                    }
                }

                if (cuePoint != null) {
                    outputCuePoints.add(cuePoint);
                }
            }

            return true;

        } catch(Exception e) {
            // Any exception during parsing or walking makes the method return false, but cue
            // points added before the failure stay in the caller's list.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Splits on colons and dots and adds the parts as hours, minutes, seconds and a final
     * millisecond field: 00:01:30.500 gives 60,000 + 30,000 + 500 = 90,500. Unparseable parts
     * count as 0, and the last field is read as a plain number, so a fraction of .5 adds 5 ms.
     */
    private static int getPosition(String timeOffset) {
        String[] ss = timeOffset.split("[:.]");

        int h = (ss.length >= 1) ? Util.toInt(ss[0], 0) : 0;
        int m = (ss.length >= 2) ? Util.toInt(ss[1], 0) : 0;
        int s = (ss.length >= 3) ? Util.toInt(ss[2], 0) : 0;
        int l = (ss.length >= 4) ? Util.toInt(ss[3], 0) : 0;

        return (3600 * 1000) * h + (60 * 1000) * m + 1000 * s + l;
    }
}
