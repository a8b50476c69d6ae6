/*
 * When invoked, builds an episode information modal from the favorite's content and API entity
 * plus the caller's good/later state. It then sends a tag event and stores the same tag path and
 * JSON on the owner's view model, so the logged values and the saved ones match. Finally it adds
 * the owner's bundler arguments to the modal and shows it in the owner's child fragment manager.
 * The arguments are set before show is called, so the modal finds them when it is created.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import android.os.Bundle
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyListDetailResponseEntity
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// Opens the information modal for a favorite item and logs the open event.
internal class ShowModalAction(
    private val index: Int,
    private val content: ApiMyListDetailResponseEntity.FavoriteContent,
    private val apiContent: ApiContentEntity,
    private val owner: MyPageFavoriteFragment,
) : Function3<Boolean, Boolean, Long, Unit> {
    /**
     * isGood, isLater and goodCount go only into the modal; the log tag does not include them.
     */
    override fun invoke(
        isGood: Boolean,
        isLater: Boolean,
        goodCount: Long,
    ) {
        // Example: index 2, content type "episode", id "ep1" gives "/0/fav/2/episode/ep1".
        val tagBase =
            "/0/fav/$index/${content.type}/${apiContent.id}"
        // A null isNew counts as false here and in the log tag. goodCount is narrowed to Int, so only its
        // low 32 bits are kept.
        val modal: BaseInformationModal =
            EpisodeInformationModal.createInstance(
                index,
                apiContent.type ?: "",
                content.isNew ?: false,
                apiContent.id,
                apiContent.version,
                isGood,
                isLater,
                goodCount.toInt(),
                content.resume?.contentDuration,
                apiContent.isNHKContent == true,
            )

        // The JSON carries only isNew, for example {"isNew":false} when the content's isNew is
        // null.
        val tag =
            buildJsonObject {
                put("isNew", content.isNew ?: false)
            }.toString()
        owner.sendTVerTagEvent("app", "description/open", tagBase, tag)
        // The view model keeps the same tagBase and tag that were just logged, so later events can
        // reuse them.
        owner.viewModel.setEpisodeDescription(
            MyPageFavoriteViewModel.MyPageFavoriteEpisodeDescription(
                tagBase,
                tag,
            ),
        )
        modal.arguments =
            (modal.arguments ?: Bundle()).apply {
                // addArguments takes the modal's class name, the series ID and the index, and the
                // function it returns is applied to this bundle.
                owner.bundler.addArguments(
                    modal.javaClass.name,
                    apiContent.seriesID,
                    index,
                ).invoke(this)
            }
        // The class name is also the fragment tag. Because the child fragment manager hosts the
        // modal, the modal is tied to the owner fragment.
        modal.show(owner.childFragmentManager, modal.javaClass.name)
    }
}
