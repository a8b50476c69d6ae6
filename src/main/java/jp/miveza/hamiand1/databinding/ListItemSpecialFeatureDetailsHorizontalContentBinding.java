/*
 * Binds the list_item_special_feature_details_horizontal_content layout, a ConstraintLayout
 * holding a thumbnail image and a title text. inflate builds the layout and routes its root
 * through bind. bind finds both children and builds the binding only when each is present;
 * otherwise it throws a NullPointerException that carries the missing ID's resource name.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public final class ListItemSpecialFeatureDetailsHorizontalContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView contentThumbnail;

    @NonNull
    public final TextView contentTitle;

    private ListItemSpecialFeatureDetailsHorizontalContentBinding(@NonNull ConstraintLayout rootView,
                                                                  @NonNull ShapeableImageView contentThumbnail,
                                                                  @NonNull TextView contentTitle) {
        this.rootView = rootView;
        this.contentThumbnail = contentThumbnail;
        this.contentTitle = contentTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSpecialFeatureDetailsHorizontalContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSpecialFeatureDetailsHorizontalContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only the layout params here. Attaching happens below and only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.list_item_special_feature_details_horizontal_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSpecialFeatureDetailsHorizontalContentBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId:
        {
            // The thumbnail is checked first, so if both children are absent the error reports
            // content_thumbnail.
            id = R.id.content_thumbnail;
            ShapeableImageView contentThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (contentThumbnail == null) {
                break missingId;
            }

            id = R.id.content_title;
            // The top summary binding uses the same content_title ID. The search is made within
            // this rootView, so the shared ID resolves to this layout's own view.
            TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
            if (contentTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // here with ClassCastException.
            return new ListItemSpecialFeatureDetailsHorizontalContentBinding((ConstraintLayout) rootView,
                    contentThumbnail, contentTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
