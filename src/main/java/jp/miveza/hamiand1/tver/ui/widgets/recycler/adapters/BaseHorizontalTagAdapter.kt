/*
 * Drives a horizontal list of selectable text tags: subclasses supply each position's text, either
 * as a string resource or as a CharSequence, plus its selected state, and binding applies both to
 * a TextTagViewHolder.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.TextTagViewHolder

abstract class BaseHorizontalTagAdapter : RecyclerView.Adapter<TextTagViewHolder>() {

    abstract fun isSelected(position: Int): Boolean

    open fun getTextRes(position: Int): Int {
        return 0
    }

    abstract fun getText(position: Int, context: Context): CharSequence

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextTagViewHolder {
        return TextTagViewHolder(parent)
    }

    override fun onBindViewHolder(holder: TextTagViewHolder, position: Int) {
        val textRes = getTextRes(position)
        // A resource id of 0 means no resource, so the text comes from getText instead.
        if (textRes == 0) {
            holder.text = getText(position, holder.context)
        } else {
            holder.setText(textRes)
        }
        holder.isSelected = isSelected(position)
    }

}
