/*
 * Binds a list cell layout with twelve tagged views and hands them to the parent binding class as
 * typed fields. The views cover airtime, broadcaster, end time, episode and series titles, a live
 * label, a likes count, a register icon, a ribbon, a tag image, a thumbnail and the inner
 * ConstraintLayout cell. Construction maps the views, casts each to its declared type, tags the
 * root with this binding and requests a rebind. Because nothing is bound to data, a rebind just
 * resets the dirty mask that hasPendingBindings reads.
 */
package jp.miveza.hamiand1.databinding;

import jp.miveza.hamiand1.R;

public class ListItemSpecialMainHorizontalItemBindingImpl extends ListItemSpecialMainHorizontalItemBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.airtime, 1);
        sViewsWithIds.put(R.id.broadcaster, 2);
        sViewsWithIds.put(R.id.endTime, 3);
        sViewsWithIds.put(R.id.episodeTitle, 4);
        sViewsWithIds.put(R.id.label_live, 5);
        sViewsWithIds.put(R.id.number_of_likes_text, 6);
        sViewsWithIds.put(R.id.register_icon, 7);
        sViewsWithIds.put(R.id.ribbon, 8);
        sViewsWithIds.put(R.id.seriesTitle, 9);
        sViewsWithIds.put(R.id.special_main_cell, 10);
        sViewsWithIds.put(R.id.tag, 11);
        // Slots 1 to 12 follow the order the superclass constructor expects. For example,
        // thumbnail goes to slot 12 and becomes the last argument, cast to ShapeableImageView.
        sViewsWithIds.put(R.id.thumbnail, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ListItemSpecialMainHorizontalItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Thirteen slots: index 0 for the root LinearLayout and one for each of the twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListItemSpecialMainHorizontalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange has nothing to react
        // to. Each cast fails with ClassCastException if the layout puts a different view type at
        // that id, such as a plain TextView where ribbon expects RadiusTextView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (jp.miveza.hamiand1.tver.ui.widgets.view.RadiusTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the superclass to schedule executeBindings, which will zero the flag set just
        // above.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts any variable id and stores nothing, because the layout declares no variables. It
        // reports true, so callers see no failure.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock as invalidateAll means a concurrent
        // invalidation is never lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
