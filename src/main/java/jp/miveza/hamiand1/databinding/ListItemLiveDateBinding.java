/*
 * Declares the single date text field and the static factories for the live date list item. All
 * factories route through ViewDataBinding. inflate uses inflateInternal with the
 * list_item_live_date layout id, and bind uses ViewDataBinding.bind; both cast the result to this
 * abstract type. Overloads without a component fetch DataBindingUtil.getDefaultComponent and
 * delegate to the deprecated forms.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

/**
 * A view binding class for the layout {@code list_item_live_date.xml}.
 * <p>
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate} to create instance of this class.<br>
 * Use {@link #bind(android.view.View)}  bind} to bind View to this class.
 */
@SuppressWarnings("all")
public abstract class ListItemLiveDateBinding extends ViewDataBinding {

    /**
     * A concrete subclass passes in the date view it located. The superclass call comes first, so
     * the field is set only after ViewDataBinding has its root and local field count.
     */
    protected ListItemLiveDateBinding(@NonNull final Object _bindingComponent,
            @NonNull final View _root, final int _localFieldCount,
            @NonNull final AppCompatTextView date) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
    }

    @NonNull
    public final AppCompatTextView date;

    @NonNull
    public static ListItemLiveDateBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Fills in the default component and keeps root and attachToRoot as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ListItemLiveDateBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object bindingComponent) {
        // The cast needs this layout id to resolve to a binding derived from this class.
        return (ListItemLiveDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_live_date, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemLiveDateBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ListItemLiveDateBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object bindingComponent) {
        // Detached inflation with a null parent and false, so the caller attaches the root itself.
        return (ListItemLiveDateBinding)ViewDataBinding.<ListItemLiveDateBinding>inflateInternal(inflater, R.layout.list_item_live_date, null, false, bindingComponent);
    }

    @NonNull
    public static ListItemLiveDateBinding bind(@NonNull final View view) {
        // Delegates with the default component. The overload below supplies the layout id, so the
        // library knows which binding the view belongs to.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ListItemLiveDateBinding bind(@NonNull final View view,
            @Nullable final Object bindingComponent) {
        return (ListItemLiveDateBinding)bind(bindingComponent, view, R.layout.list_item_live_date);
    }
}
