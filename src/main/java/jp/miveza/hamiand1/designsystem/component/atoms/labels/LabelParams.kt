/*
 * Maps each label type and label size to the colors, text metrics and dimensions a label uses.
 * Every function is a composable built on an exhaustive when over the sealed LabelType or
 * LabelSize, so a new subtype breaks compilation here until each mapping gets a branch. Colors
 * come from the semantic surface and content token lookups, which take the enabled flag. Duration
 * is the exception: it uses fixed primitive tokens whatever isEnabled is. Most functions read a
 * single input; lineHeight is the one that combines type and size.
 */
package jp.miveza.hamiand1.designsystem.component.atoms.labels

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.miveza.hamiand1.designsystem.theme.PrimitiveTokens
import jp.miveza.hamiand1.designsystem.theme.semantictokens.ContentPurpose
import jp.miveza.hamiand1.designsystem.theme.semantictokens.SurfacePurpose
import jp.miveza.hamiand1.designsystem.theme.semantictokens.contentToken
import jp.miveza.hamiand1.designsystem.theme.semantictokens.surfaceToken

/**
 * Closed reuses the DISABLED surface purpose even when isEnabled is true. Duration skips the token
 * lookup and returns the GrayOpacity T_70 primitive for both enabled states.
 */
@Composable
fun labelBackgroundColor(
    labelType: LabelType,
    isEnabled: Boolean,
): Color =
    when (labelType) {
        is RealTime -> surfaceToken(SurfacePurpose.REALTIME_BG, isEnabled)
        is ChasePlay -> surfaceToken(SurfacePurpose.CHASE_PLAY_BG, isEnabled)
        is Closed -> surfaceToken(SurfacePurpose.DISABLED, isEnabled)
        is Duration -> PrimitiveTokens.GrayOpacity.T_70
        is Commentary -> surfaceToken(SurfacePurpose.ASSISTANCE, isEnabled)
        is Default -> surfaceToken(SurfacePurpose.DEFAULT, isEnabled)
        is SpecialLive -> surfaceToken(SurfacePurpose.SP_LIVE_BG, isEnabled)
    }

/**
 * Get the tint color for a label based on its type and enabled state
 */
@Composable
fun labelTintColor(
    labelType: LabelType,
    isEnabled: Boolean,
): Color =
    when (labelType) {
        is RealTime -> contentToken(ContentPurpose.REALTIME, isEnabled)
        is ChasePlay -> contentToken(ContentPurpose.CHASE_PLAY, isEnabled)
        is Closed -> contentToken(ContentPurpose.TERTIARY, isEnabled)
        is Duration -> PrimitiveTokens.Default.WHITE
        is Commentary -> contentToken(ContentPurpose.INVERSE, isEnabled)
        is Default -> contentToken(ContentPurpose.SECONDARY, isEnabled)
        is SpecialLive -> contentToken(ContentPurpose.SP_LIVE, isEnabled)
    }

/**
 * Depends only on size; S yields 10.sp, the smallest of the three values.
 */
@Composable
fun textSize(labelSize: LabelSize): TextUnit =
    when (labelSize) {
        is L -> 12.sp
        is M -> 11.sp
        is S -> 10.sp
    }

/**
 * Every type shares the same value per size except Duration, whose L case is 19.5.sp instead of
 * 18.sp. At S every type returns 14.sp, which is 1.4 times the 10.sp from textSize.
 */
@Composable
fun lineHeight(
    labelType: LabelType,
    labelSize: LabelSize,
): TextUnit =
    when (labelType) {
        is RealTime ->
            when (labelSize) {
                is L -> 18.sp
                is M -> 16.5.sp
                is S -> 14.sp
            }
        is ChasePlay ->
            when (labelSize) {
                is L -> 18.sp
                is M -> 16.5.sp
                is S -> 14.sp
            }
        is Closed ->
            when (labelSize) {
                is L -> 18.sp
                is M -> 16.5.sp
                is S -> 14.sp
            }
        is Duration ->
            when (labelSize) {
                is L -> 19.5.sp
                is M -> 16.5.sp
                is S -> 14.sp
            }
        is Commentary ->
            when (labelSize) {
                is L -> 18.sp
                is M -> 16.5.sp
                is S -> 14.sp
            }
        is Default ->
            when (labelSize) {
                is L -> 18.sp
                is M -> 16.5.sp
                is S -> 14.sp
            }
        is SpecialLive ->
            when (labelSize) {
                is L -> 18.sp
                is M -> 16.5.sp
                is S -> 14.sp
            }
    }

/**
 * Duration is the only type drawn at light W300; all the others use W600.
 */
@Composable
fun textWeight(labelType: LabelType): FontWeight =
    when (labelType) {
        is RealTime -> FontWeight.W600
        is ChasePlay -> FontWeight.W600
        is Closed -> FontWeight.W600
        is Duration -> FontWeight.W300
        is Commentary -> FontWeight.W600
        is Default -> FontWeight.W600
        is SpecialLive -> FontWeight.W600
    }

/**
 * Square box around the icon; S gives 10 by 10 dp, while iconSize returns 12 by 12 dp for S.
 */
@Composable
fun iconBoxSize(labelSize: LabelSize): DpSize =
    when (labelSize) {
        is L -> DpSize(12.dp, 12.dp)
        is M -> DpSize(12.dp, 12.dp)
        is S -> DpSize(10.dp, 10.dp)
    }

/**
 * Returns 12 by 12 dp for every LabelSize, so the argument does not change the result.
 */
@Composable
fun iconSize(labelSize: LabelSize): DpSize =
    when (labelSize) {
        is L -> DpSize(12.dp, 12.dp)
        is M -> DpSize(12.dp, 12.dp)
        is S -> DpSize(12.dp, 12.dp)
    }

/**
 * Fixed label height per size; S is 20.dp and the other sizes 24.dp.
 */
@Composable
fun labelHeight(labelSize: LabelSize): Dp =
    when (labelSize) {
        is L -> 24.dp
        is M -> 24.dp
        is S -> 20.dp
    }

/**
 * Single padding value per size, halved from 8.dp to 4.dp at S.
 */
@Composable
fun labelPadding(labelSize: LabelSize): Dp =
    when (labelSize) {
        is L -> 8.dp
        is M -> 8.dp
        is S -> 4.dp
    }
