package jp.miveza.hamiand1.designsystem.icons.pack

import androidx.compose.ui.graphics.vector.ImageVector
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.arrowBackFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.arrowBackOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.arrowDownFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.arrowDownOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.arrowNextFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.arrowNextOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.arrowUpFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.arrowUpOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.castFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.castOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.categoryFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.categoryOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.checkFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.checkOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.checkTvFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.checkTvOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.closeCircleFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.closeCircleOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.closeFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.closeOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.doubleArrowDownFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.doubleArrowDownOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.doubleArrowUpFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.doubleArrowUpOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.exclamationCircleFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.exclamationCircleOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.expandMoreFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.expandMoreOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.expansionFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.expantionOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.heartFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.heartOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.homeFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.homeOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.informationCircleFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.informationCircleOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.micFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.micOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.moreVertFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.moreVertOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.newModalFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.newModalOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.notificationsFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.notificationsOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.personFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.personOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.playCircleFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.playCircleOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.playFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.playOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.questionCircleFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.questionCircleOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.reductionFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.reductionOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.reserveFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.reserveOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.scopeFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.scopeOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.settingFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.settingOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.shareFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.shareOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.skipNextFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.skipNextOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.skipPreviewsFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.skipPreviewsOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.soundMaxFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.soundMaxOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.soundMidFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.soundMidOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.soundMinFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.soundMinOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.soundMuteFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.soundMuteOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.squareFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.squareOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.stopFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.stopOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.thumbUpFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.thumbUpOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.thumbtackFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.thumbtackOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.trashFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.trashOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.tvFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack.tvOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack._10BackFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack._10BackOutline
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack._10ProgressFill
import jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack._10ProgressOutline

// Built once on first access and cached afterwards.
val TVerIconPack.AllIcons: List<ImageVector>
    get() {
        // A null field is the only sign that the list has not been built yet. Nothing in this file
        // sets it back to null after assignment, so every later read takes this branch and returns
        // the same list instance.
        if (__AllIcons != null) {
            // Kotlin will not smart-cast a top-level var after a null check, because the var could
            // change between the check and the read. The assertion is needed to get a non-null
            // List, and it does not throw here because the field was just seen as non-null.
            return __AllIcons!!
        }
        // Reading each icon property here builds that icon, so the first access to AllIcons
        // creates all of them at once. The list has 90 entries: a Fill and an Outline variant for
        // each of 45 icons. The order is neither alphabetical nor grouped by icon, and the Fill
        // and Outline of one icon are not next to each other. Code that picks icons by index
        // depends on this exact order, so adding, removing or reordering entries shifts every
        // later position. listOf returns a read-only List, so callers cannot add or remove icons
        // through it.
        __AllIcons = listOf(
            arrowDownOutline,
            closeFill,
            heartFill,
            personFill,
            scopeFill,
            doubleArrowUpOutline,
            skipPreviewsOutline,
            arrowBackOutline,
            newModalFill,
            soundMidOutline,
            personOutline,
            skipNextOutline,
            _10BackOutline,
            soundMaxFill,
            doubleArrowUpFill,
            settingFill,
            thumbUpFill,
            checkOutline,
            castOutline,
            playCircleFill,
            soundMinOutline,
            castFill,
            soundMidFill,
            moreVertFill,
            soundMuteOutline,
            skipPreviewsFill,
            soundMinFill,
            reserveOutline,
            _10ProgressFill,
            scopeOutline,
            closeCircleFill,
            arrowUpFill,
            playFill,
            arrowUpOutline,
            thumbUpOutline,
            settingOutline,
            soundMuteFill,
            informationCircleFill,
            notificationsOutline,
            playOutline,
            reductionOutline,
            closeCircleOutline,
            closeOutline,
            expandMoreOutline,
            checkTvOutline,
            micFill,
            reserveFill,
            tvFill,
            heartOutline,
            moreVertOutline,
            checkTvFill,
            doubleArrowDownFill,
            squareOutline,
            tvOutline,
            informationCircleOutline,
            categoryOutline,
            shareOutline,
            expantionOutline,
            arrowDownFill,
            exclamationCircleFill,
            _10ProgressOutline,
            thumbtackOutline,
            playCircleOutline,
            questionCircleFill,
            arrowNextOutline,
            homeFill,
            _10BackFill,
            shareFill,
            stopFill,
            expansionFill,
            trashFill,
            arrowBackFill,
            soundMaxOutline,
            checkFill,
            exclamationCircleOutline,
            reductionFill,
            trashOutline,
            micOutline,
            expandMoreFill,
            homeOutline,
            squareFill,
            stopOutline,
            doubleArrowDownOutline,
            arrowNextFill,
            skipNextFill,
            categoryFill,
            notificationsFill,
            questionCircleOutline,
            thumbtackFill,
            newModalOutline,
        )
        // The field is read again instead of the listOf result being returned directly, so the
        // assertion is needed once more for the same smart-cast reason.
        return __AllIcons!!
    }

/**
 * Being private at top level, this field is only reached through the AllIcons getter above. Null
 * means the list has not been built yet. Once set, it keeps a reference to every icon for as long
 * as the process runs.
 */
private var __AllIcons: List<ImageVector>? = null
