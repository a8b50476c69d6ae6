/*
 * Holds typed references to the views of the list_item_special_feature_details_episode_item
 * layout, so a caller can fill one episode cell without repeated ID lookups. Both inflate
 * overloads build the layout and hand its root to bind. bind finds the required children by ID,
 * checks each for null, and passes them with the root to the private constructor. bind never
 * returns a partly filled object: the first missing child stops it with a NullPointerException
 * that names that ID. The root must be a ConstraintLayout, because bind casts it.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.view.RadiusTextView;

public final class ListItemSpecialFeatureDetailsEpisodeItemBinding implements ViewBinding {
    /**
     * The view that bind received and getRoot returns; cellLayout refers to this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView airtime;
    /**
     * Not looked up by ID: bind assigns the root itself, so this field and getRoot return the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout cellLayout;

    @NonNull
    public final AppCompatTextView endTime;

    @NonNull
    public final AppCompatTextView episodeTitle;

    @NonNull
    public final AppCompatTextView numberOfLikesText;

    @NonNull
    public final AppCompatImageView registerIcon;

    @NonNull
    public final RadiusTextView ribbon;

    @NonNull
    public final AppCompatTextView seriesTitle;

    @NonNull
    public final AppCompatImageView tag;

    @NonNull
    public final ShapeableImageView thumbnail;

    private ListItemSpecialFeatureDetailsEpisodeItemBinding(@NonNull ConstraintLayout rootView,
                                                            @NonNull AppCompatTextView airtime,
                                                            @NonNull ConstraintLayout cellLayout,
                                                            @NonNull AppCompatTextView endTime,
                                                            @NonNull AppCompatTextView episodeTitle,
                                                            @NonNull AppCompatTextView numberOfLikesText,
                                                            @NonNull AppCompatImageView registerIcon,
                                                            @NonNull RadiusTextView ribbon,
                                                            @NonNull AppCompatTextView seriesTitle,
                                                            @NonNull AppCompatImageView tag,
                                                            @NonNull ShapeableImageView thumbnail) {
        this.rootView = rootView;
        this.airtime = airtime;
        this.cellLayout = cellLayout;
        this.endTime = endTime;
        this.episodeTitle = episodeTitle;
        this.numberOfLikesText = numberOfLikesText;
        this.registerIcon = registerIcon;
        this.ribbon = ribbon;
        this.seriesTitle = seriesTitle;
        this.tag = tag;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSpecialFeatureDetailsEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no parent-derived layout params until some
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSpecialFeatureDetailsEpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent so its layout params come from parent's type, but it
        // is not attached here. The addView below attaches it only when asked, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_special_feature_details_episode_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The child lookups run on every inflate, so a layout that lacks any required ID fails
        // here rather than at first use.
        return bind(root);
    }

    @NonNull
    public static ListItemSpecialFeatureDetailsEpisodeItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId:
        {
            // Lookups run in this order, and id always holds the ID being checked, so when several
            // children are missing the earliest one is reported. For example, if both
            // register_icon and tag are absent, the break leaves id at R.id.register_icon.
            id = R.id.airtime;
            AppCompatTextView airtime = ViewBindings.findChildViewById(rootView, id);
            if (airtime == null) {
                break missingId;
            }

            // Throws ClassCastException rather than the missing-ID error if the root is not a
            // ConstraintLayout.
            ConstraintLayout cellLayout = (ConstraintLayout) rootView;

            id = R.id.end_time;
            AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.episodeTitle;
            AppCompatTextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (episodeTitle == null) {
                break missingId;
            }

            id = R.id.number_of_likes_text;
            AppCompatTextView numberOfLikesText = ViewBindings.findChildViewById(rootView, id);
            if (numberOfLikesText == null) {
                break missingId;
            }

            id = R.id.register_icon;
            AppCompatImageView registerIcon = ViewBindings.findChildViewById(rootView, id);
            if (registerIcon == null) {
                break missingId;
            }

            id = R.id.ribbon;
            RadiusTextView ribbon = ViewBindings.findChildViewById(rootView, id);
            if (ribbon == null) {
                break missingId;
            }

            id = R.id.seriesTitle;
            AppCompatTextView seriesTitle = ViewBindings.findChildViewById(rootView, id);
            if (seriesTitle == null) {
                break missingId;
            }

            id = R.id.tag;
            AppCompatImageView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeeded, so every field set here is non-null
            // as its annotation states.
            return new ListItemSpecialFeatureDetailsEpisodeItemBinding((ConstraintLayout) rootView, airtime,
                    cellLayout, endTime, episodeTitle, numberOfLikesText, registerIcon, ribbon, seriesTitle, tag,
                    thumbnail);
        }
        // Reached only through a break, when id names the child that was not found; the views
        // found before it are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
