/*
 * Picks the vector image for a given icon type and style from a shared icon pack, for Compose UI
 * code to draw. Callers give an icon type and a fill flag to the single lookup function. It
 * returns either the filled or the outlined image of that icon. The object keeps no state, so it
 * can be called from anywhere in any order. The one type that has no image makes the lookup throw
 * instead of returning a fallback.
 */
package jp.miveza.hamiand1.designsystem.icons

import androidx.compose.ui.graphics.vector.ImageVector
import jp.miveza.hamiand1.designsystem.icons.pack.TVerIconPack
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.*

object TVerIcons {

    // Returns the pack's filled image when fill is true and its outlined image when fill is false.
    // For example, getIcon(TVerIconType.HEART, true) gives TVerIconPack.HeartFill and
    // getIcon(TVerIconType.HEART, false) gives TVerIconPack.HeartOutline. Every branch just reads
    // an existing pack property, so the result is that property's value.
    fun getIcon(
        iconType: TVerIconType,
        fill: Boolean,
    ): ImageVector {
        // The when is the value being returned and has no else branch, so the Kotlin compiler
        // checks that every TVerIconType entry is covered. Adding a new entry to the enum stops
        // compilation until a branch for it is added here.
        return when (iconType) {
            TVerIconType.HEART -> if (fill) TVerIconPack.HeartFill else TVerIconPack.HeartOutline
            TVerIconType.INFORMATION_CIRCLE -> if (fill) TVerIconPack.InformationCircleFill else TVerIconPack.InformationCircleOutline
            TVerIconType.CAST -> if (fill) TVerIconPack.CastFill else TVerIconPack.CastOutline
            TVerIconType.DOUBLE_ARROW_DOWN -> if (fill) TVerIconPack.DoubleArrowDownFill else TVerIconPack.DoubleArrowDownOutline
            TVerIconType.NOTIFICATIONS -> if (fill) TVerIconPack.NotificationsFill else TVerIconPack.NotificationsOutline
            TVerIconType.PLAY_CIRCLE -> if (fill) TVerIconPack.PlayCircleFill else TVerIconPack.PlayCircleOutline
            TVerIconType.SHARE -> if (fill) TVerIconPack.ShareFill else TVerIconPack.ShareOutline
            TVerIconType.EXPAND_MORE -> if (fill) TVerIconPack.ExpandMoreFill else TVerIconPack.ExpandMoreOutline
            TVerIconType.RESERVE -> if (fill) TVerIconPack.ReserveFill else TVerIconPack.ReserveOutline
            TVerIconType.THUMBTACK -> if (fill) TVerIconPack.ThumbtackFill else TVerIconPack.ThumbtackOutline
            TVerIconType.THUMBS_UP -> if (fill) TVerIconPack.ThumbUpFill else TVerIconPack.ThumbUpOutline
            // NONE has no image. Passing it throws IllegalArgumentException whatever the fill
            // value is, so callers must check for NONE before calling if they want to show
            // nothing.
            TVerIconType.NONE -> throw IllegalArgumentException("IconType is NONE")
            // Kotlin identifiers cannot begin with a digit, so the pack names these icons with a
            // leading underscore.
            TVerIconType.TEN_BACK -> if (fill) TVerIconPack._10BackFill else TVerIconPack._10BackOutline
            TVerIconType.TEN_PROGRESS -> if (fill) TVerIconPack._10ProgressFill else TVerIconPack._10ProgressOutline
            TVerIconType.ARROW_BACK -> if (fill) TVerIconPack.ArrowBackFill else TVerIconPack.ArrowBackOutline
            TVerIconType.ARROW_DOWN -> if (fill) TVerIconPack.ArrowDownFill else TVerIconPack.ArrowDownOutline
            TVerIconType.ARROW_NEXT -> if (fill) TVerIconPack.ArrowNextFill else TVerIconPack.ArrowNextOutline
            TVerIconType.ARROW_UP -> if (fill) TVerIconPack.ArrowUpFill else TVerIconPack.ArrowUpOutline
            TVerIconType.CATEGORY -> if (fill) TVerIconPack.CategoryFill else TVerIconPack.CategoryOutline
            TVerIconType.CHECK -> if (fill) TVerIconPack.CheckFill else TVerIconPack.CheckOutline
            TVerIconType.CHECK_TV -> if (fill) TVerIconPack.CheckTvFill else TVerIconPack.CheckTvOutline
            TVerIconType.CLOSE_CIRCLE -> if (fill) TVerIconPack.CloseCircleFill else TVerIconPack.CloseCircleOutline
            TVerIconType.CLOSE -> if (fill) TVerIconPack.CloseFill else TVerIconPack.CloseOutline
            TVerIconType.DOUBLE_ARROW_UP -> if (fill) TVerIconPack.DoubleArrowUpFill else TVerIconPack.DoubleArrowUpOutline
            TVerIconType.EXCLAMATION_CIRCLE -> if (fill) TVerIconPack.ExclamationCircleFill else TVerIconPack.ExclamationCircleOutline
            // The outlined branch uses the pack property ExpantionOutline under that exact name,
            // while the filled branch uses ExpansionFill. Renaming either one in the pack means
            // changing this line as well.
            TVerIconType.EXPANSION -> if (fill) TVerIconPack.ExpansionFill else TVerIconPack.ExpantionOutline
            TVerIconType.HOME -> if (fill) TVerIconPack.HomeFill else TVerIconPack.HomeOutline
            TVerIconType.MIC -> if (fill) TVerIconPack.MicFill else TVerIconPack.MicOutline
            TVerIconType.MORE_VERT -> if (fill) TVerIconPack.MoreVertFill else TVerIconPack.MoreVertOutline
            TVerIconType.NEW_MODAL -> if (fill) TVerIconPack.NewModalFill else TVerIconPack.NewModalOutline
            TVerIconType.PERSON -> if (fill) TVerIconPack.PersonFill else TVerIconPack.PersonOutline
            TVerIconType.PLAY -> if (fill) TVerIconPack.PlayFill else TVerIconPack.PlayOutline
            TVerIconType.QUESTION_CIRCLE -> if (fill) TVerIconPack.QuestionCircleFill else TVerIconPack.QuestionCircleOutline
            TVerIconType.REDUCTION -> if (fill) TVerIconPack.ReductionFill else TVerIconPack.ReductionOutline
            TVerIconType.SCOPE -> if (fill) TVerIconPack.ScopeFill else TVerIconPack.ScopeOutline
            TVerIconType.SETTING -> if (fill) TVerIconPack.SettingFill else TVerIconPack.SettingOutline
            TVerIconType.SKIP_NEXT -> if (fill) TVerIconPack.SkipNextFill else TVerIconPack.SkipNextOutline
            TVerIconType.SKIP_PREVIEWS -> if (fill) TVerIconPack.SkipPreviewsFill else TVerIconPack.SkipPreviewsOutline
            TVerIconType.SOUND_MAX -> if (fill) TVerIconPack.SoundMaxFill else TVerIconPack.SoundMaxOutline
            TVerIconType.SOUND_MID -> if (fill) TVerIconPack.SoundMidFill else TVerIconPack.SoundMidOutline
            TVerIconType.SOUND_MIN -> if (fill) TVerIconPack.SoundMinFill else TVerIconPack.SoundMinOutline
            TVerIconType.SOUND_MUTE -> if (fill) TVerIconPack.SoundMuteFill else TVerIconPack.SoundMuteOutline
            TVerIconType.SQUARE -> if (fill) TVerIconPack.SquareFill else TVerIconPack.SquareOutline
            TVerIconType.STOP -> if (fill) TVerIconPack.StopFill else TVerIconPack.StopOutline
            TVerIconType.TRASH -> if (fill) TVerIconPack.TrashFill else TVerIconPack.TrashOutline
            // TV is the last branch. The branches are not in enum order, so put each new entry's
            // branch wherever is convenient; the compiler's coverage check does not depend on
            // order.
            TVerIconType.TV -> if (fill) TVerIconPack.TvFill else TVerIconPack.TvOutline
        }
    }
}
