package jp.co.zenneno.videoplayerlib.helper

import com.brightcove.player.model.CuePoint

import java.util.Locale

import kotlin.jvm.JvmStatic
import kotlin.text.startsWith

/**
 * Reads values from a CuePoint's properties map by fixed keys. A missing name or metadata gives an
 * empty string, and a missing ad tag list gives null.
 */
object BCCuePointHelper {
    const val CUEPOINT_KEY_NAME = "name"
    const val CUEPOINT_KEY_META_DATA = "metadata"
    const val CUEPOINT_KEY_AD_TAG_ARRY = "adtag_array"

    /** for cue point  */
    const val CUEPOINT_NAME_PRE = "PRE-ROLL"
    const val CUEPOINT_NAME_POST = "POST-ROLL"


    /**
     * This method gets PositionType of CuePoint by the cue name.
     *
     * @param cuePoint Brightcove cue point instance
     * @return PositionType
     */
    @JvmStatic
    fun getPositionTypeByName(cuePoint: CuePoint): CuePoint.PositionType {
        // The cast throws if a name is present but is not a String.
        val name = cuePoint.properties[CUEPOINT_KEY_NAME] as String?

        if (name != null) {
            // Matching ignores case and uses a prefix, so "pre-roll_1" counts as BEFORE.
            // Locale.ENGLISH keeps uppercasing independent of the device locale.
            val upperName = name.uppercase(Locale.ENGLISH)
            if (upperName.startsWith(CUEPOINT_NAME_PRE)) {
                return CuePoint.PositionType.BEFORE
            } else if (upperName.startsWith(CUEPOINT_NAME_POST)) {
                return CuePoint.PositionType.AFTER
            }
        }

        // A missing name or a name without a known prefix is treated as a mid-roll position.
        return CuePoint.PositionType.POINT_IN_TIME
    }

    /**
     * Returns the name property value for the Cue Point.
     *
     * @return String
     */
    @JvmStatic
    fun getCueName(cuePoint: CuePoint): String {
        val `object` = cuePoint.properties[CUEPOINT_KEY_NAME]
        return if (`object` != null) {
            `object` as String
        } else {
            ""
        }
    }

    /**
     * Returns the metadata property value for the Cue Point.
     *
     * @return String
     */
    @JvmStatic
    fun getMetaData(cuePoint: CuePoint): String {
        val `object` = cuePoint.properties[CUEPOINT_KEY_META_DATA]
        return if (`object` != null) {
            `object` as String
        } else {
            ""
        }

    }

    /**
     * Returns the ad tag list property value for the Cue Point.
     *
     * @return List String
     */
    @JvmStatic
    fun getAdTagArray(cuePoint: CuePoint): List<String>? {
        // Returns null when the key is absent. The cast does not check element types, so a
        // non-String element fails only when it is read.
        return cuePoint.properties[CUEPOINT_KEY_AD_TAG_ARRY] as List<String>?
    }

}
