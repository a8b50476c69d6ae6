package jp.miveza.hamiand1.tver.core.design.component.buttons

/**
 * Button style options; reordering entries changes their ordinal values.
 */
enum class ButtonType {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    DESTRUCTIVE,
    PLAIN;
}
