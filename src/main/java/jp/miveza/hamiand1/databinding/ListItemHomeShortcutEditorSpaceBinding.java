/*
 * Binds the shortcut editor spacer row, a LinearLayout holding a bottom divider and a Space, by
 * locating both children once in bind. Every inflate overload ends in bind, which throws when
 * either child is missing.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

/**
 * A view binding class for the layout {@code list_item_home_shortcut_editor_space.xml}.
 */
@SuppressWarnings("all")
public final class ListItemHomeShortcutEditorSpaceBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final Space space;

    private ListItemHomeShortcutEditorSpaceBinding(@NonNull final LinearLayout rootView, @NonNull final View bottomDivider, @NonNull final Space space) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.space = space;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemHomeShortcutEditorSpaceBinding inflate(
            @NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemHomeShortcutEditorSpaceBinding inflate(
            @NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The parent is passed only for layout params. attachToParent is honored by the addView
        // below, which needs a non-null parent.
        final View root = layoutInflater.inflate(R.layout.list_item_home_shortcut_editor_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemHomeShortcutEditorSpaceBinding bind(@NonNull final View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the exception, with id still
        // set to the view last searched for.
        missingId: {
            id = R.id.bottom_divider;
            // Typed as plain View, so a view of any class with this id is accepted. The Space
            // lookup below casts instead and can throw ClassCastException.
            final View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.space;
            final Space space = (Space) ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a root of a different class throws.
            return new ListItemHomeShortcutEditorSpaceBinding((LinearLayout) rootView, bottomDivider,
                    space);
        }
        // Resolves the numeric id to its resource name, so the error says which child the layout
        // lacks.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
