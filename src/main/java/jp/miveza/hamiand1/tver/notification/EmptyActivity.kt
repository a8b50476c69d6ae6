package jp.miveza.hamiand1.tver.notification

import android.app.Activity
import android.os.Bundle

/**
 * Started from a notification when the app need not be shown; it closes at once.
 */
class EmptyActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
