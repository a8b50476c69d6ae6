/*
 * Builds a timeline string from a video's duration and cue points, describing content stretches
 * and fixed-length ad pods. getTimeline walks the cue points in list order, using getPositionType
 * to turn name-tagged point-in-time cues into pre-rolls or post-rolls. Each segment body is built
 * with appendTimelineParameter as comma-separated key:value pairs, and the segments are joined
 * with appendTimelineUrlParameter as &tl= pieces. The first segment is placed bare, with no tl=
 * key in front, and every later one is appended as a tl parameter.
 */
package jp.co.zenneno.videoplayerlib.util;

import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.Video;

import java.util.Locale;

public class VmapUtil {

    private static final String TL_URL_PARAM = "tl";
    private static final String TL_KEY_CONTENT_TYPE = "c";
    private static final String TL_KEY_POD_POSITION = "p";
    private static final String TL_KEY_POD_DURATION = "d";
    private static final String TL_KEY_LOTS = "l";
    private static final String TL_VALUE_CONTENT_TYPE_LINEAR = "l";
    private static final String TL_VALUE_CONTENT_TYPE_NONLINEAR = "n";
    private static final String TL_VALUE_PREROLL = "p";
    private static final String TL_VALUE_MIDROLL = "m";
    private static final String TL_VALUE_POSTROLL = "t";
    private static final String BC_CUEPOINT_NAME_PRE = "PRE-ROLL";
    private static final String BC_CUEPOINT_NAME_POST = "POST-ROLL";

    /**
     * Works in whole seconds, truncating milliseconds. Example: a 600 s video with one mid-roll
     * cue at 300 s and no post-roll yields c:n,l:0,d:300&tl=c:l,l:1,d:100,p:m&tl=c:n,l:0,d:300.
     * The trailing content segment is added because no cue reaches the end.
     */
    public static String getTimeline(Video video) {
        String timeline = null;
        long durationSeconds = video.getDurationLong() / 1000;
        boolean hasLastCuePoint = false;

        // This first pass only decides whether some cue already covers the end of the video,
        // either as a post-roll or at a position equal to the duration, so that the closing
        // content segment is not added after it.
        for (CuePoint cue : video.getCuePoints()) {
            if (getPositionType(cue) == CuePoint.PositionType.AFTER) {
                hasLastCuePoint = true;
                break;
            }
            long duration = cue.getPositionLong() / 1000;
            if (duration > 0 && duration == durationSeconds) {
                hasLastCuePoint = true;
                break;
            }
        }
        long lastDuration = 0;
        boolean isFirstCue = true;
        for (CuePoint cue : video.getCuePoints()) {
            // A post-roll cue is placed at the full duration whatever its stored position; other
            // cues use their position in seconds.
            long duration = (getPositionType(cue) == CuePoint.PositionType.AFTER) ? durationSeconds : cue.getPositionLong() / 1000;
            // This is the content length since the previous cue. Cues out of order or at the same
            // second give a negative or zero gap, which is clamped to zero.
            long chunk = duration - lastDuration;
            if (chunk <= 0) {
                chunk = 0;
            }

            // A cue at second 0, such as a pre-roll, has no content before it, so only its ad pod
            // is emitted.
            if (duration != 0) {
                String param_body = appendTimelineParameter(null, TL_KEY_CONTENT_TYPE, TL_VALUE_CONTENT_TYPE_NONLINEAR);
                param_body = appendTimelineParameter(param_body, TL_KEY_LOTS, String.valueOf(0));
                param_body = appendTimelineParameter(param_body, TL_KEY_POD_DURATION, String.valueOf(chunk));
                if (isFirstCue) {
                    timeline = param_body;
                    isFirstCue = false;
                } else {
                    timeline = appendTimelineUrlParameter(timeline, TL_URL_PARAM, param_body);
                }
            }

            String param_body = appendTimelineParameter(null, TL_KEY_CONTENT_TYPE, TL_VALUE_CONTENT_TYPE_LINEAR);
            param_body = appendTimelineParameter(param_body, TL_KEY_LOTS, String.valueOf(1));
            // Ad pod duration is fixed at 100 seconds
            param_body = appendTimelineParameter(param_body, TL_KEY_POD_DURATION, String.valueOf(100));

            // The pod position letter is p for a pre-roll, t for a post-roll and m for everything
            // else, including point-in-time cues whose names carry neither tag.
            if (getPositionType(cue) == CuePoint.PositionType.BEFORE) {
                param_body = appendTimelineParameter(param_body, TL_KEY_POD_POSITION, TL_VALUE_PREROLL);
            } else if (getPositionType(cue) == CuePoint.PositionType.AFTER) {
                param_body = appendTimelineParameter(param_body, TL_KEY_POD_POSITION, TL_VALUE_POSTROLL);
            } else {
                param_body = appendTimelineParameter(param_body, TL_KEY_POD_POSITION, TL_VALUE_MIDROLL);
            }
            if (isFirstCue) {
                timeline = param_body;
                isFirstCue = false;
            } else {
                timeline = appendTimelineUrlParameter(timeline, TL_URL_PARAM, param_body);
            }
            // Gaps are measured from the previous cue's second even when a zero-length content
            // chunk was written for it.
            lastDuration = duration;
        }

        // With no cue points at all, this writes a single content segment spanning the full
        // duration and returns it bare.
        if (!hasLastCuePoint) {
            long duration = durationSeconds - lastDuration;
            if (duration <= 0) {
                duration = 0;
            }
            String param_body = appendTimelineParameter(null, TL_KEY_CONTENT_TYPE, TL_VALUE_CONTENT_TYPE_NONLINEAR);
            param_body = appendTimelineParameter(param_body, TL_KEY_LOTS, String.valueOf(0));
            param_body = appendTimelineParameter(param_body, TL_KEY_POD_DURATION, String.valueOf(duration));
            if (isFirstCue) {
                timeline = param_body;
            } else {
                timeline = appendTimelineUrlParameter(timeline, TL_URL_PARAM, param_body);
            }
        }

        Util.dlog("# timeline_param = " + timeline);
        return timeline;
    }

    /**
     * Adds a comma only when the existing text is non-empty and does not already end with one. For
     * example, ("c:n", "l", "0") gives c:n,l:0, and a null value is written as the text null.
     */
    private static String appendTimelineParameter(String currentTimelineParameter, String key, String value) {
        if (Util.isEmpty(key)) {
            return currentTimelineParameter;
        }
        StringBuilder builder = new StringBuilder();
        if (!Util.isEmpty(currentTimelineParameter)) {
            builder.append(currentTimelineParameter);
            if (!builder.toString().endsWith(",")) {
                builder.append(",");
            }
        }
        builder.append(key).append(":").append(value);

        return builder.toString();
    }

    /**
     * Uses the same joining rule with & and =, so appending body B under tl to c:n,l:0,d:300 gives
     * c:n,l:0,d:300&tl=B. The value is not URL-encoded, so its commas and colons pass through
     * unchanged.
     */
    private static String appendTimelineUrlParameter(String currentTimelineUrlParameter, String key, String value) {
        if (Util.isEmpty(key)) {
            return currentTimelineUrlParameter;
        }
        StringBuilder builder = new StringBuilder();
        if (!Util.isEmpty(currentTimelineUrlParameter)) {
            builder.append(currentTimelineUrlParameter);
            if (!currentTimelineUrlParameter.endsWith("&")) {
                builder.append("&");
            }
        }
        builder.append(key).append("=").append(value);

        return builder.toString();
    }

    /**
     * Only POINT_IN_TIME cues are re-read by name; cues already typed BEFORE or AFTER keep their
     * type.
     */
    private static CuePoint.PositionType getPositionType(CuePoint cuePoint) {
        CuePoint.PositionType positionType = cuePoint.getPositionType();
        return (positionType == CuePoint.PositionType.POINT_IN_TIME) ? getPositionTypeByName(cuePoint) : positionType;
     }

    /**
     * The name prefix is compared after upper-casing, so names such as Pre-roll and Post-roll map
     * to BEFORE and AFTER, while a name like Mid-roll1 stays POINT_IN_TIME.
     */
    private static CuePoint.PositionType getPositionTypeByName(CuePoint cuePoint) {
        if (cuePoint.getProperties() != null) {
            String name = (String) cuePoint.getProperties().get("name");
            if (name != null) {
                name = name.toUpperCase(Locale.ENGLISH);
                if (name.startsWith(BC_CUEPOINT_NAME_PRE)) {
                    return CuePoint.PositionType.BEFORE;
                } else if (name.startsWith(BC_CUEPOINT_NAME_POST)) {
                    return CuePoint.PositionType.AFTER;
                }
            }
        }
        return CuePoint.PositionType.POINT_IN_TIME;
    }
}
