/*
 * Chooses which dialog to show from the watch count, the latest questionnaire answer and profile
 * answers kept in local storage. The invoke method reads the count and the questionnaire status
 * once each, then takes the first case that matches: questionnaire, then tag question, then none.
 * The questionnaire counts as answered when the last answer is still within the interval, or when
 * a gender was given and the stored birthday gives an age under the limit. A failed lookup also
 * counts as answered.
 */
package jp.miveza.hamiand1.tver.domain.interactor

import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter

import javax.inject.Inject

import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager
import jp.miveza.hamiand1.tver.core.common.utils.DateUtil
import jp.miveza.hamiand1.tver.domain.model.Gender
import jp.miveza.hamiand1.tver.domain.model.ShowDialogType
import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository
import jp.miveza.hamiand1.tver.domain.usecase.DeterminationOfDialogKindUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetQuestionnaireUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeterminationOfDialogKindUseCaseImpl @Inject constructor(
    private val encryptedLocalStorageManager: CommonEncryptedLocalStorageManager,
    private val episodeRepository: EpisodeRepository,
    private val getQuestionnaireUseCase: GetQuestionnaireUseCase,
) : DeterminationOfDialogKindUseCase {
    override suspend operator fun invoke(): Flow<ShowDialogType> = flow {
        // Only the first count the repository flow emits is used, so later updates do not change
        // this decision.
        val count = episodeRepository.getVodWatchCount().first()
        // Both values are read before any branch, so the questionnaire lookup runs even when the
        // count is zero.
        val isAnsweredQuestionnaire = isQuestionnaireAnswered().first()
        // With a count of 14, an answered questionnaire and no stored interest, the first test
        // fails and the second yields TAG_QUESTION. A count of 0 gives NONE.
        if (count >= SHOW_QUESTIONNAIRE_COUNT && !isAnsweredQuestionnaire) {
            emit(ShowDialogType.QUESTIONNAIRE)
        } else if (count >= SHOW_TAG_QUESTION_COUNT && !isTagQuestionAnswered()) {
            emit(ShowDialogType.TAG_QUESTION)
        } else {
            emit(ShowDialogType.NONE)
        }
    }

    /**
     * 現在日付が（最後にアンケートに回答した日時 + 90日）を超えていないかを判定する
     *
     * @param lastAnsweredDateSeconds 最後にアンケートに回答した日時(Unix Time (秒))
     * @return 超えていない場合 true
     */
    private fun validateAnsweredDate(lastAnsweredDateSeconds: Long): Boolean {
        val afterDate = DateUtil.getDatePlusDays(lastAnsweredDateSeconds, QUESTIONNAIRE_INTERVAL_DAYS)
        // The limit date itself still counts as inside the interval, because only a later date
        // fails this check.
        return !DateUtil.currentDate().isAfter(afterDate)
    }

    private fun validateAge(): Boolean {
        // With no stored birthday the age check fails, so the questionnaire is treated as
        // unanswered.
        val birthdayDate = encryptedLocalStorageManager.getQuestionAnswerBirthday()
            ?: return false
        // 入力された誕生日を数値に変換
        val birthday = LocalDate.parse(
            birthdayDate,
            DateTimeFormatter.ofPattern("yyyyMMdd"),
        )
        // 現在の日時を数値に変換
        val now = DateUtil.currentTime().toLocalDate()
        // Only whole years count, so someone one day short of their 65th birthday has age 64 and
        // passes.
        val age = Period.between(birthday, now).years
        // true → 65歳未満
        return age < AGE_LIMIT
    }

    private fun isQuestionnaireAnswered(): Flow<Boolean> = flow {
        // A NullPointerException thrown anywhere in this block gives false. Any other exception
        // gives true, including a birthday that fails to parse.
        val isAnsweredQuestionnaire = try {
            val response = getQuestionnaireUseCase().first()
            val questionnaire = response.entity
            if (questionnaire != null) {
                if (validateAnsweredDate(questionnaire.createdAt)) {
                    // 現在日時が（最後にアンケートに回答した日時 + 90日）を超えていない場合、以降の判定を行わない（アンケートに回答済み扱い＝true）
                    true
                } else {
                    // <性別判定>
                    // Gender が NotAnswer 以外かつ登録された生年月日から現在日付と比較して年齢が65歳未満の場合
                    // true の場合、アンケートに回答済とする
                    when (questionnaire.gender) {
                        Gender.NotAnswer -> {
                            // アンケートは未回答扱い
                            false
                        }

                        else -> {
                            // 生年月日から現在日付と比較して年齢が65歳未満の場合、アンケートは回答済
                            validateAge()
                        }
                    }
                }
            } else {
                // アンケートがない場合、エラーがあれば回答済み扱いにする
                response.error != null
            }
        } catch (e: NullPointerException) {
            // アンケートがnullの場合
            false
        } catch (e: Throwable) {
            // アンケートの取得に失敗するのは回答済みと仮定されるため無視する。
            true
        }
        // One value is emitted on the IO dispatcher, and invoke reads it with first().
        emit(isAnsweredQuestionnaire)
    }.flowOn(Dispatchers.IO)

    private fun isTagQuestionAnswered(): Boolean {
        val interest = encryptedLocalStorageManager.getQuestionAnswerInterest()
        // A null interest and an empty one both count as unanswered.
        return !interest.isNullOrEmpty()
    }

    companion object {
        // 年齢判定
        private const val AGE_LIMIT = 65

        // アンケートを表示させるvod視聴回数
        private const val SHOW_QUESTIONNAIRE_COUNT = 1L

        // タグアンケートを表示させるvod視聴回数
        private const val SHOW_TAG_QUESTION_COUNT = 14L

        // ダイアログ表示の間隔
        private const val QUESTIONNAIRE_INTERVAL_DAYS = 90L
    }
}
