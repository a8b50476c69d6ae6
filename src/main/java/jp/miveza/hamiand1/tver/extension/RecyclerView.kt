/*
 * Shortcuts on RecyclerView, its adapter and its view holders: context and resources from the item
 * view, emptiness checks based on itemCount, and an InvalidPositionException that carries the
 * adapter's current itemCount.
 */
package jp.miveza.hamiand1.tver.extension

import android.content.Context
import android.content.res.Resources

import androidx.recyclerview.widget.RecyclerView

internal val RecyclerView.ViewHolder.context: Context get() = itemView.context

internal val RecyclerView.ViewHolder.resources: Resources get() = itemView.resources

/**
 * 対象の Adapter が空かどうかを返します
 */
internal val RecyclerView.Adapter<*>.isEmpty: Boolean get() = itemCount == 0

/**
 * 対象の Adapter に要素が入っているかを返します
 */
internal val <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.isNotEmpty: Boolean get() = itemCount > 0

/**
 * RecyclerView が要素を保持しているかを示します
 */
internal val RecyclerView.hasItem: Boolean
    get() {
        // The local copy lets the null check smart-cast, and with no adapter attached the result
        // is false.
        val adapter = adapter
        return adapter != null && adapter.itemCount > 0
    }

/**
 * 不正な position を示す例外を生成します
 *
 * @param position 不正な position
 * @return [InvalidPositionException]
 */
internal fun RecyclerView.Adapter<*>.InvalidPositionException(position: Int): InvalidPositionException =
    jp.miveza.hamiand1.tver.extension.InvalidPositionException(position, itemCount)
