/*
 * Declares the view fields and static factories for the topics episode item layout on top of the
 * data binding library. The factories never build this abstract type directly. inflate goes
 * through ViewDataBinding.inflateInternal and bind goes through ViewDataBinding.bind, each with
 * the layout id, and the returned object is cast to this type. Overloads without a component
 * argument substitute DataBindingUtil.getDefaultComponent and forward to the deprecated ones.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

/**
 * A view binding class for the layout {@code list_item_home_topics_episode_item.xml}.
 * <p>
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate} to create instance of this class.<br>
 * Use {@link #bind(android.view.View)}  bind} to bind View to this class.
 */
@SuppressWarnings("all")
public abstract class ListItemHomeTopicsEpisodeItemBinding extends ViewDataBinding {

    /**
     * Subclasses supply the five views already located. _localFieldCount is handed to
     * ViewDataBinding as the number of observables it tracks, and the fields are set only after
     * that call returns.
     */
    protected ListItemHomeTopicsEpisodeItemBinding(@NonNull final Object _bindingComponent,
            @NonNull final View _root, final int _localFieldCount,
            @NonNull final AppCompatTextView contents, @NonNull final ShapeableImageView episodeImage,
            @NonNull final AppCompatTextView missedDelivery, @NonNull final AppCompatTextView title,
            @NonNull final ConstraintLayout topicsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contents = contents;
        this.episodeImage = episodeImage;
        this.missedDelivery = missedDelivery;
        this.title = title;
        this.topicsLayout = topicsLayout;
    }

    @NonNull
    public final AppCompatTextView contents;

    @NonNull
    public final ShapeableImageView episodeImage;

    @NonNull
    public final AppCompatTextView missedDelivery;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ConstraintLayout topicsLayout;

    @NonNull
    public static ListItemHomeTopicsEpisodeItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Fills in the default component and keeps root and attachToRoot exactly as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ListItemHomeTopicsEpisodeItemBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // The cast succeeds only if this layout id resolves to a binding that extends this class.
        // Any other binding type would fail here with ClassCastException.
        return (ListItemHomeTopicsEpisodeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_home_topics_episode_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemHomeTopicsEpisodeItemBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ListItemHomeTopicsEpisodeItemBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // Passes a null parent and false, so the view is created detached and without parent
        // layout params.
        return (ListItemHomeTopicsEpisodeItemBinding)ViewDataBinding.<ListItemHomeTopicsEpisodeItemBinding>inflateInternal(inflater, R.layout.list_item_home_topics_episode_item, null, false, bindingComponent);
    }

    @NonNull
    public static ListItemHomeTopicsEpisodeItemBinding bind(@NonNull final View view) {
        // Delegates with the default component. The overload below supplies the layout id that
        // tells the library which binding to create for this view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ListItemHomeTopicsEpisodeItemBinding bind(@NonNull final View view,
            @Nullable final Object bindingComponent) {
        // bindingComponent comes first here, the reverse of this method's own parameter order.
        return (ListItemHomeTopicsEpisodeItemBinding)bind(bindingComponent, view, R.layout.list_item_home_topics_episode_item);
    }
}
