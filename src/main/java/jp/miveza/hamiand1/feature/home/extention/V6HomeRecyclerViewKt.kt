/*
 * Adds shortcuts that reach a view holder's context and resources, check an adapter's or recycler
 * view's item count, and build an InvalidPositionException carrying the adapter's current count.
 */
@file:JvmName("V6HomeRecyclerViewKt")

package jp.miveza.hamiand1.feature.home.extention

import android.content.Context
import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.context: Context
    get() = itemView.context

val RecyclerView.ViewHolder.resources: Resources
    get() = itemView.resources

inline val RecyclerView.Adapter<*>.isEmpty: Boolean
  get() = itemCount == 0

inline val <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.isNotEmpty: Boolean
  get() = itemCount > 0



/**
 * A missing adapter counts as zero items, so this is false rather than failing.
 */
val RecyclerView.hasItem: Boolean
    get() {
        return (adapter?.itemCount ?: 0) > 0
    }

fun RecyclerView.Adapter<*>.InvalidPositionException(
    position: Int
) = InvalidPositionException(position, itemCount)
