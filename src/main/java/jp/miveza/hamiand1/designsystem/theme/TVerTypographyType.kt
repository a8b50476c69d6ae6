/*
 * Enumerates 18 named typography styles as constants, covering display, headline, body, bold body,
 * label and button-subtext variants.
 */
package jp.miveza.hamiand1.designsystem.theme

/**
 * Typography styles to apply in the TVer app.
 */
enum class TVerTypographyType {
    DISPLAY_LARGE,
    DISPLAY_MEDIUM,
    HEADLINE_X_LARGE,
    HEADLINE_LARGE,
    HEADLINE_MEDIUM,
    HEADLINE_SMALL,
    BODY_LARGE,
    BODY_LARGE_BOLD,
    BODY_MEDIUM,
    BODY_MEDIUM_BOLD,
    BODY_SMALL,
    BODY_SMALL_BOLD,
    BODY_X_SMALL,
    BODY_X_SMALL_BOLD,
    LABEL_LARGE,
    LABEL_MEDIUM,
    LABEL_SMALL,
    BUTTON_SUBTEXT
}
