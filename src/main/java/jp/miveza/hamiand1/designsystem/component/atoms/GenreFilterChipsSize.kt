/*
 * Two chip sizes that GenreFilterChips maps to height, radius and padding.
 */
package jp.miveza.hamiand1.designsystem.component.atoms

enum class GenreFilterChipsSize {
    S,
    L,
}
