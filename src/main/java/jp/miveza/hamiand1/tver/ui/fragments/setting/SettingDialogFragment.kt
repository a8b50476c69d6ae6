/*
 * Shows a dialog whose only content is the view inflated from FragmentHomeImportantNoticesBinding,
 * with no title and a transparent window background. onCreateDialog inflates that view through
 * inflateContentView, which also stores the binding. _nr_setTrace stores the trace it is given in
 * _nr_trace.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace
import jp.miveza.hamiand1.databinding.FragmentHomeImportantNoticesBinding

class SettingDialogFragment : DialogFragment(), TraceFieldInterface {
    lateinit var mBinding: FragmentHomeImportantNoticesBinding
    fun createInstance()=SettingDialogFragment()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialog=AlertDialog.Builder(context).setView(inflateContentView()).create()

        // The ?. calls skip both window changes when the dialog has no window.
        alertDialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))




        return alertDialog
    }



    private fun inflateContentView(): View {
        // There is no parent and no attach, because the AlertDialog hosts the view; mBinding is
        // only set once onCreateDialog has run.
        mBinding= FragmentHomeImportantNoticesBinding.inflate(LayoutInflater.from(context),null,false)
        return mBinding.root
    }

    @JvmField
    var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }
}
