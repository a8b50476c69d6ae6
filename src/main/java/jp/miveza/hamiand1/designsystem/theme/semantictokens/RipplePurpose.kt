/*
 * Names the ripple roles that rippleToken resolves to colors.
 */
package jp.miveza.hamiand1.designsystem.theme.semantictokens

enum class RipplePurpose {
    PRIMARY,
    SECONDARY,
}
