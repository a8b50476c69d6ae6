/*
 * Non-suspending call whose three optional parameters default to null, so callers may pass any
 * subset.
 */
package jp.miveza.hamiand1.tver.domain.usecase

interface SetVodSettingUseCase {
    operator fun invoke(rate: Int? = null, quality: Int? = null, subtitle: Boolean? = null)
}
