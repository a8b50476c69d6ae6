/*
 * Lists twelve named sizing steps, ordered from smallest to largest suffix.
 */
package jp.miveza.hamiand1.designsystem.theme

/**
 * Design token: SizingTypes
 */
enum class TVerSizingType {
    SIZING_25, SIZING_50, SIZING_100, SIZING_150, SIZING_200, SIZING_300,
    SIZING_400, SIZING_500, SIZING_600, SIZING_800, SIZING_1000, SIZING_1200
}
