/*
 * Groups a special-contents entity with a list of second-contents entities and an integer
 * entitiesIndex, as one value compared by its fields.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialContentsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailResponseEntity

data class SpecialFeatureDataContainer(
    val entity: ApiSpecialContentsResponseEntity.SpecialContentsEntity,
    val entities: List<ApiSpecialFeatureDetailResponseEntity.ContentsEntity.ContentEntity.SecondContentsEntity>,
    val entitiesIndex: Int
)
