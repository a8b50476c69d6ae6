/*
 * Binds the landscape genre tag row. It keeps the root plus an inner ConstraintLayout and a Flow
 * helper, both found once in bind. Every inflate path ends in bind, which throws
 * NullPointerException naming the first missing child, so neither public field is null on a
 * returned object.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

/**
 * A view binding class for the layout {@code list_item_landscape_genre_tags.xml}.
 */
@SuppressWarnings("all")
public final class ListItemLandscapeGenreTagsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout genreContainer;

    @NonNull
    public final Flow genreFlow;

    private ListItemLandscapeGenreTagsBinding(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout genreContainer, @NonNull final Flow genreFlow) {
        this.rootView = rootView;
        this.genreContainer = genreContainer;
        this.genreFlow = genreFlow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLandscapeGenreTagsBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, layout params in the root's XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLandscapeGenreTagsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated unattached, so the returned view is this row's root. When attachment is
        // requested, it happens through addView and requires a non-null parent.
        final View root = inflater.inflate(R.layout.list_item_landscape_genre_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLandscapeGenreTagsBinding bind(@NonNull final View rootView) {
        int id;
        // Lookups run in a fixed order, container then flow, and id records the current one for
        // the error path.
        missingId: {
            id = R.id.genre_container;
            final ConstraintLayout genreContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (genreContainer == null) {
                break missingId;
            }

            id = R.id.genre_flow;
            // Flow is a ConstraintLayout helper view, so it is looked up by id like any other
            // child.
            final Flow genreFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (genreFlow == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout, separate from genreContainer, or this
            // cast throws.
            return new ListItemLandscapeGenreTagsBinding((ConstraintLayout) rootView, genreContainer,
                    genreFlow);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
