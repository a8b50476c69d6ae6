/*
 * Carries key-repeat state from an activity to its observers: a key press is packed into a Bundle,
 * two payloads can be compared with isSame, the companion turns a payload into a Single, Repeating
 * or RepeatEnd, and propagateRepeatEvent posts it so repeatEvent observers receive the latest one.
 */
package jp.miveza.hamiand1.tver.ui.activities

import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PropagateKeyEventViewModel : ViewModel() {

    /**
     * Holds the key code, the counted hits and the shift state; being sealed, its subclasses must
     * be declared in this package and module.
     */
    sealed class RepeatedlyHitSeek protected constructor(
        val keyCode: Int,
        val count: Int,
        val isShiftPressed: Boolean,
    ) {

        companion object {
            private const val KEY_KEYCODE = "key_code"
            private const val KEY_PRESSED_SHIFT = "key_pressed_shift"

            /**
             * The stored code comes from the key argument rather than event.keyCode; only the
             * shift state is read from the event.
             */
            fun pack(key: Int, event: KeyEvent): Bundle = Bundle().also {
                it.putInt(KEY_KEYCODE, key)
                it.putBoolean(KEY_PRESSED_SHIFT, event.isShiftPressed)
            }

            private fun unpack(payload: Bundle): Pair<Int, Boolean> {
                val keyCode = payload.getInt(KEY_KEYCODE)
                // A payload lacking these entries reads as key code 0 with shift not pressed.
                val isShiftPressed = payload.getBoolean(KEY_PRESSED_SHIFT, false)
                return Pair(keyCode, isShiftPressed)
            }

            /**
             * Both fields must match: for example, the same key pressed with shift and then
             * without counts as different.
             */
            fun isSame(previous: Bundle, current: Bundle): Boolean {
                val (previousKeyCode, previousIsShiftPressed) = unpack(previous)
                val (currentKeyCode, currentIsShiftPressed) = unpack(current)

                return (previousKeyCode == currentKeyCode)
                        && (previousIsShiftPressed == currentIsShiftPressed)
            }

            fun single(payload: Bundle): Single {
                val (keyCode, isShiftPressed) = unpack(payload)
                return Single(keyCode, isShiftPressed)
            }

            fun repeating(payload: Bundle, count: Int): Repeating {
                val (keyCode, isShiftPressed) = unpack(payload)
                return Repeating(keyCode, count, isShiftPressed)
            }

            fun repeatEnd(payload: Bundle, count: Int): RepeatEnd {
                val (keyCode, isShiftPressed) = unpack(payload)
                return RepeatEnd(keyCode, count, isShiftPressed)
            }
        }
    }

    class Single(
        keyCode: Int,
        isShiftPressed: Boolean,
    ) : RepeatedlyHitSeek(
        keyCode = keyCode,
        count = 1,
        isShiftPressed = isShiftPressed
    )

    class Repeating(
        keyCode: Int,
        count: Int,
        isShiftPressed: Boolean,
    ) : RepeatedlyHitSeek(
        keyCode = keyCode,
        count = count,
        isShiftPressed = isShiftPressed
    )

    class RepeatEnd(
        keyCode: Int,
        count: Int,
        isShiftPressed: Boolean,
    ) : RepeatedlyHitSeek(
        keyCode = keyCode,
        count = count,
        isShiftPressed = isShiftPressed
    )

    /**
     * Keeps only the most recent event, which an observer that subscribes later also receives.
     */
    private val _repeatEvent = MutableLiveData<RepeatedlyHitSeek>()
    val repeatEvent: LiveData<RepeatedlyHitSeek>
        get() = _repeatEvent

    fun propagateRepeatEvent(event: RepeatedlyHitSeek) {
        // Assigning value must happen on the main thread, or LiveData throws.
        _repeatEvent.value = event
    }
}
