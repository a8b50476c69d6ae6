/*
 * Wraps the season episodes list item layout, a ConstraintLayout root holding a RecyclerView and a
 * title text view. inflate builds the view tree and passes it to bind. bind looks up both children
 * by id and either returns a binding that holds them or throws, naming the first id it could not
 * find.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemEpisodeSeasonEpisodesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView title;

    private ListItemEpisodeSeasonEpisodesBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemEpisodeSeasonEpisodesBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so no parent supplies layout params for the root.
        return ListItemEpisodeSeasonEpisodesBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemEpisodeSeasonEpisodesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against the parent so its layout params apply, but attaches separately below.
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.list_item_episode_season_episodes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ListItemEpisodeSeasonEpisodesBinding.bind(root);
    }

    @NonNull
    public static ListItemEpisodeSeasonEpisodesBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                // Leaves the block with id still set to recycler_view, so the message below names
                // that view.
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ListItemEpisodeSeasonEpisodesBinding((ConstraintLayout) rootView, recyclerView,
                    title);
        }
        // getResourceName gives the full package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
