/*
 * Names the nine radius steps in the same order as TVerRadius.
 */
package jp.miveza.hamiand1.designsystem.theme

/**
 * Design token: RadiusTypes
 */
enum class TVerRadiusType {
    RADIUS_0, RADIUS_25, RADIUS_50, RADIUS_100, RADIUS_150, RADIUS_200, RADIUS_250, RADIUS_300, RADIUS_ROUND
}
