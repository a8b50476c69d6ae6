/*
 * Declares the genre identifier and title that a genre item supplies.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.newender

interface IV6HomeNewerEnderAdapter {
    fun getGenreId(): String
    fun getGenreTitle(): String
}
