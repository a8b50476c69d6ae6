/*
 * Lists the surface roles that surfaceToken resolves; each new entry needs a branch in both the
 * light and dark tables.
 */
package jp.miveza.hamiand1.designsystem.theme.semantictokens

enum class SurfacePurpose {
    DEFAULT,
    INVERSE,
    DISABLED,
    ACCENT,
    ACCENT_BG,
    REALTIME,
    REALTIME_BG,
    CHASE_PLAY_BG,
    ATTENTION,
    ASSISTANCE,
    SP_LIVE,
    SP_LIVE_BG,
    CATEGORY_BG_01,
    CATEGORY_BG_02,
    CATEGORY_BG_03,
    CATEGORY_BG_04,
    CATEGORY_BG_05,
    CATEGORY_BG_06,
    CATEGORY_BG_07,
}
