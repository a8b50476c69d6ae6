/*
 * Non-suspending call with no arguments and no result value.
 */
package jp.miveza.hamiand1.tver.domain.usecase

interface UpdateAdvertisingIdInfoUseCase {
    operator fun invoke()
}
