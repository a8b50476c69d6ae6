/*
 * Holds direct references to the five child views of the shortcut editor row, found once at bind
 * time so callers avoid repeated lookups. Both inflate overloads funnel into bind, which either
 * finds every required view or throws an exception naming the first one absent. The resulting
 * object is immutable, and getRoot returns the root ConstraintLayout.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

/**
 * A view binding class for the layout {@code list_item_home_shortcut_editor.xml}.
 */
@SuppressWarnings("all")
public final class ListItemHomeShortcutEditorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final View clickableArea;

    @NonNull
    public final ImageView dragHandle;

    @NonNull
    public final FrameLayout frameTextField;

    @NonNull
    public final TextView title;

    private ListItemHomeShortcutEditorBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView checkIcon, @NonNull final View clickableArea, @NonNull final ImageView dragHandle, @NonNull final FrameLayout frameTextField, @NonNull final TextView title) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.clickableArea = clickableArea;
        this.dragHandle = dragHandle;
        this.frameTextField = frameTextField;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemHomeShortcutEditorBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root receives no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemHomeShortcutEditorBinding inflate(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflation always passes false, so the inflated row itself is returned rather than the
        // parent. Attaching is done afterwards by addView, which throws NullPointerException if
        // attachToParent is true and parent is null.
        final View root = layoutInflater.inflate(R.layout.list_item_home_shortcut_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemHomeShortcutEditorBinding bind(@NonNull final View rootView) {
        int id;
        // Each lookup assigns id before searching. A break out of this labeled block therefore
        // leaves id naming the view that was not found.
        missingId: {
            id = R.id.check_icon;
            // A view found under this id but of another class fails the cast with
            // ClassCastException, instead of reaching the missing-id path.
            final ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.clickable_area;
            final View clickableArea = ViewBindings.findChildViewById(rootView, id);
            if (clickableArea == null) {
                break missingId;
            }

            id = R.id.drag_handle;
            final ImageView dragHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dragHandle == null) {
                break missingId;
            }

            id = R.id.frame_text_field;
            final FrameLayout frameTextField = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameTextField == null) {
                break missingId;
            }

            id = R.id.title;
            final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. rootView must be a ConstraintLayout, or
            // this cast throws.
            return new ListItemHomeShortcutEditorBinding((ConstraintLayout) rootView, checkIcon,
                    clickableArea, dragHandle, frameTextField, title);
        }
        // For example, if drag_handle is absent, id still holds R.id.drag_handle, and the message
        // ends with that id's full resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
