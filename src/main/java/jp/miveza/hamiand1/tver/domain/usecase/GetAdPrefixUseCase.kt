/*
 * Suspending call with no arguments returning AdPrefix values keyed by String.
 */
package jp.miveza.hamiand1.tver.domain.usecase

import jp.miveza.hamiand1.tver.domain.model.AdPrefix

interface GetAdPrefixUseCase {
    suspend operator fun invoke(): Map<String, AdPrefix>
}
