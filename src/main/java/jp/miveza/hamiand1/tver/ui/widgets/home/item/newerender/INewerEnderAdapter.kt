/*
 * Declares the genre title and id that an item exposes.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.newerender

interface INewerEnderAdapter {
    val genreTitle: String?
    val genreId: String
}
