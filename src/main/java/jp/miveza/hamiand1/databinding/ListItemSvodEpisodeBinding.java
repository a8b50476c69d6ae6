/*
 * Binds list_item_svod_episode, a ConstraintLayout holding a RecyclerView of link buttons, a
 * link_to_top text, a thumbnail and a title. The inflate overloads build the layout and hand its
 * root to bind. bind finds the four children in a fixed order and returns a binding only if none
 * is missing; a missing one raises a NullPointerException that names its ID. Apart from the extra
 * link_to_top view, it follows the same steps as the series binding below.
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

public final class ListItemSvodEpisodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind only stores this RecyclerView; it sets neither its adapter nor its layout manager.
     */
    @NonNull
    public final RecyclerView linkButtonContainer;

    @NonNull
    public final TextView linkToTop;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView title;

    private ListItemSvodEpisodeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView linkButtonContainer,
                                       @NonNull TextView linkToTop, @NonNull ImageView thumbnail,
                                       @NonNull TextView title) {
        this.rootView = rootView;
        this.linkButtonContainer = linkButtonContainer;
        this.linkToTop = linkToTop;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSvodEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSvodEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Layout params come from parent, but the view is attached only by the addView call, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_svod_episode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSvodEpisodeBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId:
        {
            id = R.id.link_button_container;
            RecyclerView linkButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (linkButtonContainer == null) {
                break missingId;
            }

            // Checked second, so if both link_to_top and title are missing, only link_to_top is
            // reported.
            id = R.id.link_to_top;
            TextView linkToTop = ViewBindings.findChildViewById(rootView, id);
            if (linkToTop == null) {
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

            // The cast assumes a ConstraintLayout root; any other root type throws
            // ClassCastException here.
            return new ListItemSvodEpisodeBinding((ConstraintLayout) rootView, linkButtonContainer, linkToTop,
                    thumbnail, title);
        }
        // By this point id holds the first ID whose lookup returned null, and getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
