/*
 * Holds non-null references to the views of the list_item_home_rich_single_port_abtesting_d
 * layout, and static factories that return a binding for it. The inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already
 * inflated from it. Overloads without a component pass DataBindingUtil's default one. The concrete
 * subclass passes each view to the protected constructor, which stores it once.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ListItemHomeRichSinglePortAbtestingDBinding extends ViewDataBinding {

    /**
     * Each field is assigned once in the constructor and refers to a view inside the binding's
     * root tree.
     */
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
        public final jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView backGroundImage;
        @NonNull
        public final ConstraintLayout backGroundImageFlame;
        @NonNull
        public final CardView contentsFlame;
        @NonNull
        public final ImageView contentsImage;
        @NonNull
        public final TextView description;
        @NonNull
        public final TextView description2;
        @NonNull
        public final TextView title;
        @NonNull
        public final View titleBack;
        @NonNull
        public final ConstraintLayout titleFlame;
        @NonNull
        public final ImageView titleImage;

    /**
     * The subclass passes 0 for _localFieldCount because no observable field is watched. Its casts
     * must match this parameter order. For example, swapping title and description, both
     * TextViews, would compile yet bind each to the wrong view.
     */
    protected ListItemHomeRichSinglePortAbtestingDBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView arrowIcon, jp.miveza.hamiand1.tver.ui.widgets.view.FitUpperRightImageView backGroundImage,
        ConstraintLayout backGroundImageFlame, CardView contentsFlame, ImageView contentsImage,
        TextView description, TextView description2, TextView title, View titleBack,
        ConstraintLayout titleFlame, ImageView titleImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.backGroundImage = backGroundImage;
        this.backGroundImageFlame = backGroundImageFlame;
        this.contentsFlame = contentsFlame;
        this.contentsImage = contentsImage;
        this.description = description;
        this.description2 = description2;
        this.title = title;
        this.titleBack = titleBack;
        this.titleFlame = titleFlame;
        this.titleImage = titleImage;
    }





    @NonNull
    public static ListItemHomeRichSinglePortAbtestingDBinding inflate(
    @NonNull LayoutInflater inflater
) {
    // DataBindingUtil's default component stays null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
                    @NonNull
                    @Deprecated
        public static ListItemHomeRichSinglePortAbtestingDBinding inflate(
        @NonNull LayoutInflater inflater

, @Nullable Object component
    ) {
                // A null parent and false return the root detached; LayoutInflater then ignores
                // the root's layout_ attributes, so the caller must attach it.
                return (ListItemHomeRichSinglePortAbtestingDBinding)
            ViewDataBinding.<ListItemHomeRichSinglePortAbtestingDBinding>inflateInternal(
            inflater, R.layout.list_item_home_rich_single_port_abtesting_d, null, false, component
        );
    }


    @NonNull
    public static ListItemHomeRichSinglePortAbtestingDBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
) {
    // Defaults the component while passing parent and attachToParent through unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
}

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
                    @NonNull
                    @Deprecated
        public static ListItemHomeRichSinglePortAbtestingDBinding inflate(
        @NonNull LayoutInflater inflater
, @Nullable ViewGroup parent, boolean attachToParent
, @Nullable Object component
    ) {
                // A parent lets root layout attributes be resolved against it; attachToParent true
                // also adds the root to the parent, as in LayoutInflater.inflate.
                return (ListItemHomeRichSinglePortAbtestingDBinding)
            ViewDataBinding.<ListItemHomeRichSinglePortAbtestingDBinding>inflateInternal(
            inflater, R.layout.list_item_home_rich_single_port_abtesting_d, parent, attachToParent, component
        );
    }


    /**
     * For a view already inflated from this layout outside data binding, such as by a plain
     * LayoutInflater.
     */
    public static ListItemHomeRichSinglePortAbtestingDBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
        @Deprecated
        public static ListItemHomeRichSinglePortAbtestingDBinding bind(@NonNull View view

    , @Nullable Object component
    ) {
        // The layout ID decides the binding class, so the view must come from
        // list_item_home_rich_single_port_abtesting_d or the cast fails.
        return (ListItemHomeRichSinglePortAbtestingDBinding)bind(component, view, R.layout.list_item_home_rich_single_port_abtesting_d);
    }
}
