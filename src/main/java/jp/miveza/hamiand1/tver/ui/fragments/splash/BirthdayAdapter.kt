/*
 * Extends the platform list adapter only to restyle rows. getView lets ArrayAdapter build or reuse
 * the row, then sets its weight from selectedPosition.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

/**
 * 誕生日入力の年・月の選択肢。selectedPosition の行を太字で示す。
 */
internal class BirthdayAdapter(context: Context, items: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {

    /**
     * INVALID_POSITION matches no row, so all rows start normal.
     */
    var selectedPosition: Int = ListView.INVALID_POSITION

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reused rows keep their old typeface, so NORMAL must be set explicitly.
        val view = super.getView(position, convertView, parent)
        (view as? TextView)?.setTypeface(null, if (position == selectedPosition) Typeface.BOLD else Typeface.NORMAL)
        return view
    }
}
