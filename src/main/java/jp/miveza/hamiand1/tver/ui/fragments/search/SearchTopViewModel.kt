package jp.miveza.hamiand1.tver.ui.fragments.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.usecase.GetQuestionnaireUseCase
import jp.miveza.hamiand1.tver.util.ProfileUtil

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchTopViewModel @Inject constructor(private val useCase: GetQuestionnaireUseCase) : ViewModel() {

    fun hasQuestionnaireAnswer(onCompleted: (Boolean) -> Unit) {
        // The answer is read on the IO dispatcher; onCompleted runs on the main thread, where the
        // caller adds its screens.
        viewModelScope.launch {
            val answer = try {
                // Only the first emission is read; an empty flow or missing entity reports false.
                val data = withContext(Dispatchers.IO) { useCase().firstOrNull() }?.entity
                data?.let {
                    ProfileUtil.existQuestionnaireAnswer(it.gender.value, it.birthYearMonth.value, it.postCode.value)
                } ?: false
            } catch (e: CancellationException) {
                throw e
            } catch (ignore: Throwable) {
                // Any other failure reports false.
                false
            }
            onCompleted.invoke(answer)
        }
    }
}
