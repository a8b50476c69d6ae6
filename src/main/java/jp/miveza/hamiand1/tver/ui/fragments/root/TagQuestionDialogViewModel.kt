/*
 * Backs a dialog that asks the user to pick interests: it loads recommended interest groups,
 * tracks which items are checked, and registers the chosen IDs. fetchInterests loads the list into
 * a state flow on the IO dispatcher. Each tap rebuilds the whole group list, emits it and
 * recomputes a capped checked count that drives the button state. Choosing the "no answer" item or
 * group can clear other selections, while choosing anything else clears the NotAnswer group. Fetch
 * and register failures go to a shared error flow, and a successful registration signals the
 * dialog to close.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domain.model.interest.Interest
import jp.miveza.hamiand1.tver.domain.model.interest.InterestGroup
import jp.miveza.hamiand1.tver.domain.model.interest.Interests
import jp.miveza.hamiand1.tver.domain.usecase.GetRecommendInterestUseCase
import jp.miveza.hamiand1.tver.domain.usecase.RegisterInterestUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

class TagQuestionDialogViewModel @AssistedInject constructor(
    @Assisted private val eventScreenName: String,
    private val getInterestUseCase: GetRecommendInterestUseCase,
    private val registerInterestUseCase: RegisterInterestUseCase
) : ViewModel() {

    /**
     * replay = 1 lets a collector that subscribes after a failure still get the latest error;
     * closeDialog below works the same way for the close signal.
     */
    private val _error = MutableSharedFlow<Throwable>(replay = 1)
    val error: SharedFlow<Throwable> = _error.asSharedFlow()
    private val _interests = MutableStateFlow<List<InterestGroup>>(emptyList())
    val interests: Flow<List<InterestGroup>> = _interests.asStateFlow()
    private val _checkedCount = MutableStateFlow(0)
    val checkedCount: Flow<Int> = _checkedCount.asStateFlow()
    /**
     * True as soon as at least one item is selected, so resetting the count to 0 disables the
     * button again.
     */
    val enabledButton: Flow<Boolean> = _checkedCount.map { it > 0 }
    private val _closeDialog = MutableSharedFlow<Unit>(replay = 1)
    /**
     * Each access wraps the same underlying flow, so all callers see the same emissions.
     */
    val closeDialog: Flow<Unit>
        get() = _closeDialog.asSharedFlow()
    /**
     * Set to true on a fetch failure and as soon as the register button is clicked.
     */
    private val _isSkipQuestionnaire = MutableStateFlow(false)
    val isSkipQuestionnaire: StateFlow<Boolean> = _isSkipQuestionnaire.asStateFlow()
    fun onResume() {
        sendViewLog()
    }

    fun fetchInterests() {
        viewModelScope.launch(context = Dispatchers.IO) {
            // Cancellation is rethrown; any other exception is reported as a failure
            val result: Result<List<InterestGroup>> = try {
                // first() takes only the first list the use case emits and then stops collecting.
                Result.success(getInterestUseCase().first())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            // Only one of the two handlers runs, depending on whether the result holds a value or
            // an exception.
            result
                .onFailure { onErrorFetchInterests(it) }
                .onSuccess { onSuccessFetchInterests(it) }
        }
    }

    fun setIsSkipQuestionnaire(isSkip: Boolean) {
        _isSkipQuestionnaire.value = isSkip
    }

    fun resetInterests() {
        viewModelScope.launch {
            _interests.emit(emptyList())
            _checkedCount.emit(0)
        }
    }

    private fun onErrorFetchInterests(t: Throwable) {
        Timber.e(t)
        // Skip is set before the error is emitted, so an observer reacting to the error already
        // sees the skip flag as true.
        viewModelScope.launch {
            _isSkipQuestionnaire.emit(true)
            _error.emit(t)
        }
    }

    private fun onSuccessFetchInterests(interestGroup: List<InterestGroup>) {
        viewModelScope.launch(context = Dispatchers.Default) {
            _interests.emit(interestGroup)
        }
    }

    fun onCheckedInterest(groupPos: Int, itemPos: Int, interest: Interest) {
        viewModelScope.launch {
            val list = when (interest.id) {
                // 『こだわりは特にない』を選択時
                Interest.ID.NoAnswer -> onCheckedNoAnswer(groupPos, itemPos, interest)
                else -> onChecked(groupPos, itemPos, interest)
            }
            _interests.emit(list)
            updateCheckedCount(list)
        }
    }
    /**
     * If the tapped item is already selected, the other groups are kept as they are; otherwise
     * deselect() is applied to every group first. The tapped item at itemPos in group groupPos is
     * then replaced by its inverted copy.
     */
    private fun onCheckedNoAnswer(groupPos: Int, itemPos: Int, interest: Interest): List<InterestGroup> =
        _interests.value
            .map { group -> if (interest.selected) group else group.deselect() }
            .toMutableList()
            .apply {
                val target = get(groupPos)
                val interests = target.interests.toMutableList()
                interests[itemPos] = interest.invert()
                set(groupPos, target.copy(interests = Interests(interests)))
            }

    /**
     * Requires a group with category NotAnswer: with none, indexOfFirst returns -1 and get(-1)
     * throws. groupPos and itemPos must also be valid indices.
     */
    private fun onChecked(groupPos: Int, itemPos: Int, interest: Interest): List<InterestGroup> =
        _interests.value.toMutableList()
            .apply {
                // 『こだわりは特にない』を非選択状態にする
                val targetGroupNotAnswer = indexOfFirst { it.category == Interest.Category.NotAnswer }
                set(targetGroupNotAnswer, get(targetGroupNotAnswer).deselect())
                // チェック状態を反転させる
                val target = get(groupPos)
                val interests = target.interests.toMutableList()
                interests[itemPos] = interest.invert()
                set(groupPos, target.copy(interests = Interests(interests)))
            }

    fun onCheckedInterestGroup(groupPos: Int, interestGroup: InterestGroup) {
        viewModelScope.launch {
            val list = when (interestGroup.category) {
                Interest.Category.NotAnswer -> onCheckedGroupNotAnswer(groupPos, interestGroup)
                else -> onCheckedGroup(groupPos, interestGroup)
            }
            _interests.emit(list)
            updateCheckedCount(list)
        }
    }

    /**
     * A selected group is inverted on an unchanged copy of the list; an unselected one first has
     * deselect() applied to every group, then is inverted at groupPos.
     */
    private fun onCheckedGroupNotAnswer(groupPos: Int, interestGroup: InterestGroup): MutableList<InterestGroup> =
        (if (interestGroup.isSelected) _interests.value.toMutableList()
            else _interests.value.map { it.deselect() }.toMutableList()) // カテゴリ毎に選択状態を非選択状態にする
            .apply { set(groupPos, interestGroup.invert()) } // チェック状態を反転させる

    /**
     * Like onChecked, this depends on a NotAnswer group being present in the list.
     */
    private fun onCheckedGroup(groupPos: Int, interestGroup: InterestGroup): MutableList<InterestGroup> =
        _interests.value.toMutableList()
            .apply {
                // 『こだわりは特にない』を非選択状態にする
                val targetGroupNotAnswer = indexOfFirst { it.category == Interest.Category.NotAnswer }
                set(targetGroupNotAnswer, get(targetGroupNotAnswer).deselect())
                // チェック状態を反転させる
                set(groupPos, interestGroup.invert())
            }

    private suspend fun updateCheckedCount(interestGroupList: List<InterestGroup>) {
        // Sums the selected items across all groups and caps the total; for example, 120 selected
        // items show as 99.
        val checkedCount = interestGroupList.sumOf { it.interests.countOfSelected() }.coerceAtMost(MAX_COUNT)
        _checkedCount.emit(checkedCount)
    }

    fun onClickRegisterButton() {
        // Set synchronously, before the registration coroutine starts.
        _isSkipQuestionnaire.value = true
        viewModelScope.launch(context = Dispatchers.IO) {
            // Concatenates the per-group ID lists in order; for example, [[1, 2], [5]] becomes [1,
            // 2, 5].
            val idList = _interests.value
                .map { it.selectedIDs() }
                .reduce { acc, interests -> acc + interests }
            try {
                // Every emission from the use case sends one register log and one close signal.
                registerInterestUseCase(idList).collect {
                    sendRegisterLog(it)
                    _closeDialog.emit(Unit)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                _error.emit(e)
            }
        }
    }

    private fun sendViewLog() {
        // Uses the fixed VIEW_SCREEN_NAME, while the register log uses the screen name passed to
        // the factory.
        TVerLog.sendTVerTagView(VIEW_SCREEN_NAME, "/settings/interest")
    }
    private fun sendRegisterLog(idList: List<Int>) {
        // Quotes each ID; for example, [3, 7] gives the custom field {"interest":["3","7"]}.
        val idListString = idList.joinToString(",") { "\"$it\"" }
        TVerLog.sendTVerTagEvent(eventScreenName, "app", "interests/add", custom = "{\"interest\":[$idListString]}")
    }

    @AssistedFactory
    interface Factory {
        fun create(eventScreenName: String): TagQuestionDialogViewModel
    }

    companion object {
        /**
         * Upper bound for the count emitted by updateCheckedCount.
         */
        private const val MAX_COUNT = 99
        private const val VIEW_SCREEN_NAME = "/initialize/fav/interest"
    }
}
