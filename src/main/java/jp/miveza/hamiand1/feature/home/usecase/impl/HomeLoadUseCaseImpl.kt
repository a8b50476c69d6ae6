/*
 * Builds the home screen data: invoke fetches the default home response and then the per-user one
 * from the repository, and emits one result per collection. When a per-user response exists,
 * mergeHomeComponent copies its contents onto the matching default components in place, so the
 * default response's component order and other fields are kept.
 */
package jp.miveza.hamiand1.feature.home.usecase.impl

import javax.inject.Inject

import jp.miveza.hamiand1.feature.home.repository.HomeContentsRepository
import jp.miveza.hamiand1.feature.home.usecase.HomeLoadUseCase
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * ホーム画面の情報を取得
 *
 * デフォルトのホーム表示データに、ユーザー独自のホーム表示データをマージして
 * コンテンツ毎の情報を持たせます。
 */
class HomeLoadUseCaseImpl @Inject constructor(
    private val homeContentsRepository: HomeContentsRepository
) : HomeLoadUseCase {
    /**
     * The flow is cold, so both repository calls run again each time it is collected; a null
     * per-user response means the default data is emitted unchanged.
     */
    override fun invoke(): Flow<HomeResponse> = flow {
        val homeResponseAll = homeContentsRepository.getHomeContents()
        val homeResponseWithUser = homeContentsRepository.getHomeContentsWithUser()

        // ユーザー独自のデータが取得できた場合のみマージ
        emit(homeResponseWithUser?.let { mergeHomeComponent(homeResponseAll, it) } ?: homeResponseAll)
    }

    /**
     * デフォルトのホーム表示データに、ユーザー独自のホーム表示データをマージして
     * コンテンツ毎の情報を持たせます。
     *
     * @param homeResponse デフォルトのホーム表示データ
     * @param homeWithUserResponse ユーザー独自のホーム表示データ
     * @return デフォルトのデータにコンポーネント毎の情報を持たせたデータ
     */
    fun mergeHomeComponent(
        homeResponse: HomeResponse,
        homeWithUserResponse: HomeResponse
    ): HomeResponse {
        // This loop changes the passed-in components directly and returns the same object, so
        // callers holding homeResponse see the merged contents too.
        for (componentWithAllContentIds in homeResponse.components) {
            // componentIDが一致するひとつ目の要素
            val componentWithUser = homeWithUserResponse.components.firstOrNull { componentWithUser ->
                // コンポーネントの識別にnullは想定していないが安全のためlengthをチェック
                componentWithUser.componentID.isNotEmpty() &&
                        componentWithAllContentIds.componentID == componentWithUser.componentID
            } ?: continue
            // Components with no matching ID keep their default contents; if the user data repeats
            // an ID, only its first occurrence is used.
            componentWithAllContentIds.contents = componentWithUser.contents
        }
        return homeResponse
    }
}
