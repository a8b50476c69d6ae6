/*
 * Declares a parameterless use case that yields the home response as a Flow.
 */
package jp.miveza.hamiand1.feature.home.usecase

import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeResponse

import kotlinx.coroutines.flow.Flow

interface HomeLoadUseCase {
    operator fun invoke(): Flow<HomeResponse>
}
