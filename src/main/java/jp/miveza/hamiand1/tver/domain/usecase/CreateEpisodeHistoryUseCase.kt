/*
 * Suspending call taking episodeId, duration and isActivePlayback, returning nothing.
 */
package jp.miveza.hamiand1.tver.domain.usecase

interface CreateEpisodeHistoryUseCase {
    suspend operator fun invoke(episodeId: String, duration: Int, isActivePlayback: Boolean)
}
