/*
 * Keeps typed references to the views of the list_item_special_live_content layout: a thumbnail,
 * the alarm and sub_title image views, text views for the broadcaster, broadcast time and titles,
 * and a nested recommend_layout container. inflate creates the layout and forwards its root to
 * bind. bind looks up eight IDs in a fixed order and builds the binding only when every one is
 * found. A missing child ends bind with a NullPointerException whose message holds that child's
 * resource name, so the binding is never left partly set. The root must be a FrameLayout.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public final class ListItemSpecialLiveContentBinding implements ViewBinding {
    /**
     * The FrameLayout that was passed to bind and that getRoot returns; it is the only view here
     * not found by ID.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView alarm;

    @NonNull
    public final AppCompatTextView broadcastTime;

    @NonNull
    public final AppCompatTextView broadcaster;

    @NonNull
    public final AppCompatTextView episodeTitle;

    /**
     * A ConstraintLayout found by ID inside the root, unlike cellLayout in the episode binding,
     * which is the root itself.
     */
    @NonNull
    public final ConstraintLayout recommendLayout;

    @NonNull
    public final AppCompatTextView seriesTitle;

    /**
     * Declared as AppCompatImageView, so it holds a drawable and offers no text setters.
     */
    @NonNull
    public final AppCompatImageView subTitle;

    @NonNull
    public final ShapeableImageView thumbnail;

    private ListItemSpecialLiveContentBinding(@NonNull FrameLayout rootView,
                                              @NonNull AppCompatImageView alarm,
                                              @NonNull AppCompatTextView broadcastTime,
                                              @NonNull AppCompatTextView broadcaster,
                                              @NonNull AppCompatTextView episodeTitle,
                                              @NonNull ConstraintLayout recommendLayout,
                                              @NonNull AppCompatTextView seriesTitle,
                                              @NonNull AppCompatImageView subTitle,
                                              @NonNull ShapeableImageView thumbnail) {
        this.rootView = rootView;
        this.alarm = alarm;
        this.broadcastTime = broadcastTime;
        this.broadcaster = broadcaster;
        this.episodeTitle = episodeTitle;
        this.recommendLayout = recommendLayout;
        this.seriesTitle = seriesTitle;
        this.subTitle = subTitle;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSpecialLiveContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSpecialLiveContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with parent for its layout params but left unattached; addView
        // below attaches it only when requested, and parent must then be non-null.
        View root = inflater.inflate(R.layout.list_item_special_live_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSpecialLiveContentBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId:
        {
            // IDs are checked from alarm first to thumbnail last. If, say, broadcaster and
            // thumbnail are both missing, the error names broadcaster, because the break happens
            // while id still holds it.
            id = R.id.alarm;
            AppCompatImageView alarm = ViewBindings.findChildViewById(rootView, id);
            if (alarm == null) {
                break missingId;
            }

            id = R.id.broadcast_time;
            AppCompatTextView broadcastTime = ViewBindings.findChildViewById(rootView, id);
            if (broadcastTime == null) {
                break missingId;
            }

            id = R.id.broadcaster;
            AppCompatTextView broadcaster = ViewBindings.findChildViewById(rootView, id);
            if (broadcaster == null) {
                break missingId;
            }

            id = R.id.episode_title;
            AppCompatTextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (episodeTitle == null) {
                break missingId;
            }

            id = R.id.recommend_layout;
            // Only the container itself is required here; its own children are not looked up by
            // this binding.
            ConstraintLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
            if (recommendLayout == null) {
                break missingId;
            }

            id = R.id.series_title;
            AppCompatTextView seriesTitle = ViewBindings.findChildViewById(rootView, id);
            if (seriesTitle == null) {
                break missingId;
            }

            id = R.id.sub_title;
            AppCompatImageView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // Reached only when all eight lookups are non-null; the FrameLayout cast throws
            // ClassCastException if the layout's root is another type.
            return new ListItemSpecialLiveContentBinding((FrameLayout) rootView, alarm, broadcastTime, broadcaster,
                    episodeTitle, recommendLayout, seriesTitle, subTitle, thumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
