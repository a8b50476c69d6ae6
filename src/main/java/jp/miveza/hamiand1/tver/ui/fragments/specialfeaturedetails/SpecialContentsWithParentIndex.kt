/*
 * Pairs a list of second-level content entries with the index of their parent.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailResponseEntity

data class SpecialContentsWithParentIndex(
    val contents: List<ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity>,
    val parentIndex: Int
)
