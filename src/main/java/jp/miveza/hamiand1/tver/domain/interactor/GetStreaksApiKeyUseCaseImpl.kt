/*
 * Looks up a project's API key in the repository's streaks info and picks one of six keys based on
 * the current month at the JST offset. invoke maps each emitted map to the key for projectId.
 * getCurrentApiKey takes the current time from the SDK and chooses the key name.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import java.time.LocalDateTime
import java.time.Month
import javax.inject.Inject
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.common.utils.DateUtil
import jp.miveza.hamiand1.tver.data.entity.StreaksInfoEntity
import jp.miveza.hamiand1.tver.domain.repository.StreaksInfoRepository
import jp.miveza.hamiand1.tver.domain.usecase.GetStreaksApiKeyUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class GetStreaksApiKeyUseCaseImpl @Inject constructor(
    private val streaksInfoRepository: StreaksInfoRepository,
) : GetStreaksApiKeyUseCase {
    override suspend operator fun invoke(projectId: String): Flow<String> =
        streaksInfoRepository.getStreaksInfo().map { list ->
            Timber.d(list.toString())
            // Throws IllegalArgumentException when the emitted map has no entry for projectId,
            // which ends the flow with that error.
            val streaks = requireNotNull(list[projectId])
            getCurrentApiKey(streaks)
        }


    private fun getCurrentApiKey(info: StreaksInfoEntity): String {
        val date = LocalDateTime.ofEpochSecond(TVer.getCurrentTime(), 0, DateUtil.JST_OFFSET)
        // Months six apart share a key name. For example, March and September both give key03.
        val key = when (date.month) {
            Month.JANUARY, Month.JULY -> KEY01
            Month.FEBRUARY, Month.AUGUST -> KEY02
            Month.MARCH, Month.SEPTEMBER -> KEY03
            Month.APRIL, Month.OCTOBER -> KEY04
            Month.MAY, Month.NOVEMBER -> KEY05
            Month.JUNE, Month.DECEMBER -> KEY06
            else -> IllegalStateException("Unknown Month ${date.monthValue}")
        }
        // Throws IllegalArgumentException when the entity's apiKey map lacks the chosen key name.
        return requireNotNull(info.apiKey[key])
    }

    companion object {
        const val KEY01 = "key01"
        const val KEY02 = "key02"
        const val KEY03 = "key03"
        const val KEY04 = "key04"
        const val KEY05 = "key05"
        const val KEY06 = "key06"
    }
}
