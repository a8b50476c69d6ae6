/*
 * Binds the list_item_staff_button layout, a ConstraintLayout with a clickable area, an icon, a
 * name and a separator text. inflate creates the layout and passes its root to bind. bind looks up
 * the four children in order and builds the binding only when all are present; otherwise it throws
 * a NullPointerException with the missing ID's name.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemStaffButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a plain View, so bind accepts any view type under clickable_area and checks only
     * that it exists.
     */
    @NonNull
    public final View clickableArea;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView separator;

    private ListItemStaffButtonBinding(@NonNull ConstraintLayout rootView, @NonNull View clickableArea,
                                       @NonNull ImageView icon, @NonNull TextView name,
                                       @NonNull TextView separator) {
        this.rootView = rootView;
        this.clickableArea = clickableArea;
        this.icon = icon;
        this.name = name;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemStaffButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemStaffButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params from it, while attaching is left
        // to the addView call below.
        View root = inflater.inflate(R.layout.list_item_staff_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemStaffButtonBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId:
        {
            // clickable_area is checked first, so if both it and separator are missing the error
            // names clickable_area.
            id = R.id.clickable_area;
            View clickableArea = ViewBindings.findChildViewById(rootView, id);
            if (clickableArea == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.separator;
            TextView separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // All four lookups succeeded at this point; a root that is not a ConstraintLayout
            // throws ClassCastException at this cast.
            return new ListItemStaffButtonBinding((ConstraintLayout) rootView, clickableArea, icon, name, separator);
        }
        // The message uses the resource name of the ID left in id when the block was exited, not
        // its raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
