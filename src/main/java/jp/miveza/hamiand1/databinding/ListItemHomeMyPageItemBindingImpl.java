/*
 * Concrete binding for the my-page item layout. Its constructor maps the inflated tree into a
 * four-slot array, casts each slot into the base class fields, tags the root and schedules a first
 * rebind. A long dirty flag then tracks whether executeBindings still has to run, and running it
 * only clears the flag.
 */
package jp.miveza.hamiand1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemHomeMyPageItemBindingImpl extends ListItemHomeMyPageItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array. The root always takes index 0, so
        // the children use 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.miveza.hamiand1.R.id.episode_image, 1);
        sViewsWithIds.put(jp.miveza.hamiand1.R.id.series_title, 2);
        sViewsWithIds.put(jp.miveza.hamiand1.R.id.episode_title, 3);
    }

    public ListItemHomeMyPageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemHomeMyPageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not by index. episode_title was put at
        // 3 and series_title at 2, so bindings[3] becomes episodeTitle and bindings[2] becomes
        // seriesTitle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the root's tag only, since the three children are located by id and need no tag
        // cleanup.
        this.episodeCell.setTag(null);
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
            // Any nonzero bit means executeBindings has not run since the last invalidation.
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
