/*
 * Favorite state with two values, DEFAULT and PUSHED.
 */
package jp.miveza.hamiand1.designsystem.component.atoms

enum class FavoriteState {
    DEFAULT, PUSHED
}
