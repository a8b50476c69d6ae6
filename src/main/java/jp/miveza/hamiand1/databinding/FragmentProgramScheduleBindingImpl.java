/*
 * Binds the program schedule fragment's layout to typed view fields, with no bound variables and
 * no observable data. A static table gives each layout id a slot in the object array that
 * mapBindings fills from the inflated root. The private constructor casts those slots to the types
 * the superclass constructor takes and passes them in that constructor's parameter order.
 * Construction ends with invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings then only clears the dirty flag, because there are no expressions to evaluate,
 * and hasPendingBindings reports whether that clearing has happened yet.
 */
package jp.miveza.hamiand1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class FragmentProgramScheduleBindingImpl extends FragmentProgramScheduleBinding {

    /**
     * Null because this layout has no included layouts, so mapBindings has no include entries to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view id to array slot. Slot 0 is not listed because it holds the root
        // ConstraintLayout, which is read separately below. Slots 1 to 41 plus slot 0 make 42
        // entries, the size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 1);
        sViewsWithIds.put(R.id.app_bar_container, 2);
        sViewsWithIds.put(R.id.program_top, 3);
        sViewsWithIds.put(R.id.back_image, 4);
        sViewsWithIds.put(R.id.btn_date, 5);
        sViewsWithIds.put(R.id.choice_area, 6);
        sViewsWithIds.put(R.id.top_2_button, 7);
        sViewsWithIds.put(R.id.terrestrial_digital, 8);
        sViewsWithIds.put(R.id.bs, 9);
        sViewsWithIds.put(R.id.newsroom_recyclerView, 10);
        sViewsWithIds.put(R.id.scrollView_layout, 11);
        sViewsWithIds.put(R.id.one_day_hour, 12);
        // The hour labels take slots 13 to 36 starting from hour 05 and wrapping past midnight.
        // For example tv_hour_23 is slot 31, tv_hour_00 is slot 32, and tv_hour_04 is slot 36, so
        // slot number and hour differ by a fixed offset only up to 23.
        sViewsWithIds.put(R.id.tv_hour_05, 13);
        sViewsWithIds.put(R.id.tv_hour_06, 14);
        sViewsWithIds.put(R.id.tv_hour_07, 15);
        sViewsWithIds.put(R.id.tv_hour_08, 16);
        sViewsWithIds.put(R.id.tv_hour_09, 17);
        sViewsWithIds.put(R.id.tv_hour_10, 18);
        sViewsWithIds.put(R.id.tv_hour_11, 19);
        sViewsWithIds.put(R.id.tv_hour_12, 20);
        sViewsWithIds.put(R.id.tv_hour_13, 21);
        sViewsWithIds.put(R.id.tv_hour_14, 22);
        sViewsWithIds.put(R.id.tv_hour_15, 23);
        sViewsWithIds.put(R.id.tv_hour_16, 24);
        sViewsWithIds.put(R.id.tv_hour_17, 25);
        sViewsWithIds.put(R.id.tv_hour_18, 26);
        sViewsWithIds.put(R.id.tv_hour_19, 27);
        sViewsWithIds.put(R.id.tv_hour_20, 28);
        sViewsWithIds.put(R.id.tv_hour_21, 29);
        sViewsWithIds.put(R.id.tv_hour_22, 30);
        sViewsWithIds.put(R.id.tv_hour_23, 31);
        sViewsWithIds.put(R.id.tv_hour_00, 32);
        sViewsWithIds.put(R.id.tv_hour_01, 33);
        sViewsWithIds.put(R.id.tv_hour_02, 34);
        sViewsWithIds.put(R.id.tv_hour_03, 35);
        sViewsWithIds.put(R.id.tv_hour_04, 36);
        sViewsWithIds.put(R.id.program_schedule_table_recyclerView, 37);
        sViewsWithIds.put(R.id.now_time, 38);
        sViewsWithIds.put(R.id.now_time_line, 39);
        sViewsWithIds.put(R.id.time_text, 40);
        sViewsWithIds.put(R.id.genre_pop_btn, 41);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll runs. Reads and writes lock on this.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    public FragmentProgramScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 must be one more than the highest slot in sViewsWithIds (41). A new id given slot 42
        // without raising this size would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentProgramScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. None are tracked, which is why
        // onFieldChange always returns false. Arguments follow the superclass parameter order, not
        // slot order: slot 2 (app bar) comes first and slot 41 sits sixth. A cast that does not
        // match the inflated view's class throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (android.widget.FrameLayout) bindings[1]
            , (jp.miveza.hamiand1.tver.ui.widgets.programschedule.PresentTouchEventRecyclerView) bindings[10]
            , (android.widget.FrameLayout) bindings[38]
            , (android.view.View) bindings[39]
            , (android.widget.LinearLayout) bindings[12]
            , (jp.miveza.hamiand1.tver.ui.widgets.programschedule.PresentTouchEventRecyclerView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (jp.miveza.hamiand1.tver.ui.widgets.programschedule.ProgramScheduleTableContentsScrollView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            );
        // Slot 0 is the root layout. Its tag is set to null once it has been picked out of the
        // array.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups of a binding from that view
        // find this instance.
        setRootTag(root);
        // Called last so the rebind it requests sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, and any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the rebind request does not run while this object's monitor
        // is held.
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

    /**
     * Returns true for every id and stores nothing; the value passed is dropped.
     */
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
        // The only work is clearing the flag, so hasPendingBindings turns false after the first
        // rebind and stays false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
