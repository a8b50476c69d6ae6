/*
 * Callback that receives the new ApiContentEntity.AllowOrder value when the sort order changes.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders

import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity

interface OnChangeSortOrderListener {

    fun onChangedSortOrder(order: ApiContentEntity.AllowOrder)
}
