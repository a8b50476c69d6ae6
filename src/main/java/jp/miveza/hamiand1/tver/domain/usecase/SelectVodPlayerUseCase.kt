/*
 * Invokable contract returning the player selection flag, so callers can write useCase() directly.
 */
package jp.miveza.hamiand1.tver.domain.usecase

interface SelectVodPlayerUseCase {

    operator fun invoke(): Boolean
}
