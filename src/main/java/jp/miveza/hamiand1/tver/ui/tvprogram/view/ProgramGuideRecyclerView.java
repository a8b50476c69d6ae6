/*
 * RecyclerView subclass whose three standard view constructors pass straight to the superclass, so
 * layouts can name it without any change in behavior.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ProgramGuideRecyclerView extends RecyclerView {

    public ProgramGuideRecyclerView(Context context) {
        super(context);
    }

    public ProgramGuideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgramGuideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
