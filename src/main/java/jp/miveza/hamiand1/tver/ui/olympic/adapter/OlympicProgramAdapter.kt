/*
 * Base ListAdapter for Olympic program lists that diffs items with the given callback and requires
 * OlympicProgramViewHolder holders.
 */
package jp.miveza.hamiand1.tver.ui.olympic.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class OlympicProgramAdapter<T, VH : OlympicProgramViewHolder<T>>(
    itemComparison: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(itemComparison)
