/*
 * Binds list_item_svod_series, a ConstraintLayout with a RecyclerView of link buttons, a thumbnail
 * and a title. inflate builds the layout and hands its root to bind. bind resolves the three
 * children in order and builds the binding only when all are found; otherwise it throws a
 * NullPointerException that names the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemSvodSeriesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind only stores this RecyclerView; it sets neither its adapter nor its layout manager.
     */
    @NonNull
    public final RecyclerView linkButtonContainer;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView title;

    private ListItemSvodSeriesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView linkButtonContainer,
                                      @NonNull ImageView thumbnail, @NonNull TextView title) {
        this.rootView = rootView;
        this.linkButtonContainer = linkButtonContainer;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSvodSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no parent-derived layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSvodSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_svod_series, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSvodSeriesBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId:
        {
            // The container is looked up first, so if it and thumbnail are both absent the message
            // names link_button_container.
            id = R.id.link_button_container;
            RecyclerView linkButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (linkButtonContainer == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all three lookups returned views; the root cast throws
            // ClassCastException for a non-ConstraintLayout root.
            return new ListItemSvodSeriesBinding((ConstraintLayout) rootView, linkButtonContainer, thumbnail, title);
        }
        // getResourceName turns the integer ID into its resource name, so the message shows a
        // readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
