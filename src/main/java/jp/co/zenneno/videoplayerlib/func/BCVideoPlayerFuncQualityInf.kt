/*
 * Declares a readable and writable video quality level for the player.
 */
package jp.co.zenneno.videoplayerlib.func

import jp.co.zenneno.videoplayerlib.model.QualityType

interface BCVideoPlayerFuncQualityInf {

    var videoQuality: QualityType
}
