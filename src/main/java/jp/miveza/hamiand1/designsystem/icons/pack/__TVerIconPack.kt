/*
 * Exposes every icon in the pack as one list of Compose ImageVector values, read as
 * TVerIconPack.AllIcons. The extension property's getter and the private nullable field at the
 * bottom of the file work as a pair. The field starts null, the first read of the getter fills it
 * with a newly built list, and every later read returns that same list instance without touching
 * the icon properties again. No code resets the field, so once built the list stays as it is for
 * the life of the process. Callers need no setup and no particular call order; the first read
 * simply pays the cost of evaluating all 90 icon properties.
 */
package jp.miveza.hamiand1.designsystem.icons.pack

import androidx.compose.ui.graphics.vector.ImageVector
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ArrowBackFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ArrowBackOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ArrowDownFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ArrowDownOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ArrowNextFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ArrowNextOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ArrowUpFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ArrowUpOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.CastFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.CastOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.CategoryFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.CategoryOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.CheckFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.CheckOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.CheckTvFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.CheckTvOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.CloseCircleFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.CloseCircleOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.CloseFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.CloseOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.DoubleArrowDownFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.DoubleArrowDownOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.DoubleArrowUpFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.DoubleArrowUpOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ExclamationCircleFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ExclamationCircleOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ExpandMoreFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ExpandMoreOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ExpansionFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ExpantionOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.HeartFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.HeartOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.HomeFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.HomeOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.InformationCircleFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.InformationCircleOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.MicFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.MicOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.MoreVertFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.MoreVertOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.NewModalFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.NewModalOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.NotificationsFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.NotificationsOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.PersonFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.PersonOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.PlayCircleFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.PlayCircleOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.PlayFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.PlayOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.QuestionCircleFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.QuestionCircleOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ReductionFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ReductionOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ReserveFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ReserveOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ScopeFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ScopeOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.SettingFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.SettingOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ShareFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ShareOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.SkipNextFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.SkipNextOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.SkipPreviewsFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.SkipPreviewsOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.SoundMaxFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.SoundMaxOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.SoundMidFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.SoundMidOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.SoundMinFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.SoundMinOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.SoundMuteFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.SoundMuteOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.SquareFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.SquareOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.StopFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.StopOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ThumbUpFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ThumbUpOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ThumbtackFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.ThumbtackOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.TrashFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.TrashOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.TvFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.TvOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack._10BackFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack._10BackOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack._10ProgressFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack._10ProgressOutline

// Built once on first access and cached afterwards.
val TVerIconPack.AllIcons: List<ImageVector>
    get() {
        // A non-null field means an earlier read already built the list. Returning it here means
        // repeated reads allocate nothing, and callers that compare by identity always see the
        // same object.
        if (__AllIcons != null) {
            // The non-null assertion is needed because Kotlin will not smart-cast a mutable
            // top-level var after a null check. Past the check above, the value is already set.
            return __AllIcons!!
        }
        // Reached only while the field is still null, which is the first read. listOf evaluates
        // each of the 90 imported icon properties once, in the order written, and stores the
        // results in a read-only list. That order is neither alphabetical nor grouped into
        // Fill/Outline pairs: for example, ArrowDownOutline is entry 1 and ArrowDownFill is entry
        // 59. Anything that shows or indexes this list gets exactly this order, so code that needs
        // a given icon should look it up by reference, not by position.
        __AllIcons = listOf(
            ArrowDownOutline,
            CloseFill,
            HeartFill,
            PersonFill,
            ScopeFill,
            DoubleArrowUpOutline,
            SkipPreviewsOutline,
            ArrowBackOutline,
            NewModalFill,
            SoundMidOutline,
            PersonOutline,
            SkipNextOutline,
            _10BackOutline,
            SoundMaxFill,
            DoubleArrowUpFill,
            SettingFill,
            ThumbUpFill,
            CheckOutline,
            CastOutline,
            PlayCircleFill,
            SoundMinOutline,
            CastFill,
            SoundMidFill,
            MoreVertFill,
            SoundMuteOutline,
            SkipPreviewsFill,
            SoundMinFill,
            ReserveOutline,
            _10ProgressFill,
            ScopeOutline,
            CloseCircleFill,
            ArrowUpFill,
            PlayFill,
            ArrowUpOutline,
            ThumbUpOutline,
            SettingOutline,
            SoundMuteFill,
            InformationCircleFill,
            NotificationsOutline,
            PlayOutline,
            ReductionOutline,
            CloseCircleOutline,
            CloseOutline,
            ExpandMoreOutline,
            CheckTvOutline,
            MicFill,
            ReserveFill,
            TvFill,
            HeartOutline,
            MoreVertOutline,
            CheckTvFill,
            DoubleArrowDownFill,
            SquareOutline,
            TvOutline,
            InformationCircleOutline,
            CategoryOutline,
            ShareOutline,
            ExpantionOutline,
            ArrowDownFill,
            ExclamationCircleFill,
            _10ProgressOutline,
            ThumbtackOutline,
            PlayCircleOutline,
            QuestionCircleFill,
            ArrowNextOutline,
            HomeFill,
            _10BackFill,
            ShareFill,
            StopFill,
            ExpansionFill,
            TrashFill,
            ArrowBackFill,
            SoundMaxOutline,
            CheckFill,
            ExclamationCircleOutline,
            ReductionFill,
            TrashOutline,
            MicOutline,
            ExpandMoreFill,
            HomeOutline,
            SquareFill,
            StopOutline,
            DoubleArrowDownOutline,
            ArrowNextFill,
            SkipNextFill,
            CategoryFill,
            NotificationsFill,
            QuestionCircleOutline,
            ThumbtackFill,
            NewModalOutline,
        )
        // The assignment just above guarantees a value, so the assertion cannot fail here.
        // Returning the field rather than the listOf result directly hands the first caller the
        // same instance that later reads get from the early return.
        return __AllIcons!!
    }

/**
 * Private to this file, so the getter above is its only reader and writer. Null means the list has
 * not been built yet, and nothing here ever sets it back to null.
 */
private var __AllIcons: List<ImageVector>? = null
