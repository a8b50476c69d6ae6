/*
 * Binds the episode ranking chart row layout to eight views and runs a bind cycle that sets no
 * view properties. A static table fixes the array slot of seven views by id, and the constructor
 * casts those slots for the superclass. One dirty-flag word, guarded by the instance lock, records
 * whether a bind pass is still owed until executeBindings clears it.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public class ListItemEpisodeRankingChartBindingImpl extends ListItemEpisodeRankingChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts the view with each listed id at the paired index, so the airtime view
        // ends up in bindings[6] and the series title in bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.program, 1);
        sViewsWithIds.put(R.id.rank_icon, 2);
        sViewsWithIds.put(R.id.title_cell, 3);
        sViewsWithIds.put(R.id.series_title, 4);
        sViewsWithIds.put(R.id.episode_title, 5);
        sViewsWithIds.put(R.id.airtime, 6);
        sViewsWithIds.put(R.id.end_time, 7);
    }

    public ListItemEpisodeRankingChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the highest slot, 7, plus one, so every mapped view has room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemEpisodeRankingChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The casts follow the
        // superclass parameter order rather than slot order, so slot 6 comes first and slot 0, the
        // ConstraintLayout, comes fifth.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (ShapeableImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (LinearLayout) bindings[3]
            );
        // Clears this view's tag before setRootTag stores this binding's own tag on the root.
        this.programCell.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
