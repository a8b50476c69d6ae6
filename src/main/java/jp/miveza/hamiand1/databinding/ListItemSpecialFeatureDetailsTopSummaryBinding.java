/*
 * Binds the list_item_special_feature_details_top_summary layout, whose root is a LinearLayout
 * holding a collapsible description and two text views. The inflate overloads produce the root and
 * pass it to bind. bind resolves the three children in a fixed order and either builds the binding
 * with all of them or throws a NullPointerException naming the first ID it could not find.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.view.CollapsibleDescriptionView2;

public final class ListItemSpecialFeatureDetailsTopSummaryBinding implements ViewBinding {
    /**
     * getRoot returns this typed as LinearLayout, so callers can use LinearLayout methods on it
     * without casting.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CollapsibleDescriptionView2 collapsibleDescription;

    @NonNull
    public final TextView contentTitle;

    @NonNull
    public final TextView sortTitle;

    private ListItemSpecialFeatureDetailsTopSummaryBinding(@NonNull LinearLayout rootView,
                                                           @NonNull CollapsibleDescriptionView2 collapsibleDescription,
                                                           @NonNull TextView contentTitle,
                                                           @NonNull TextView sortTitle) {
        this.rootView = rootView;
        this.collapsibleDescription = collapsibleDescription;
        this.contentTitle = contentTitle;
        this.sortTitle = sortTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSpecialFeatureDetailsTopSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root carries no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSpecialFeatureDetailsTopSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call and done by addView only on request; a null
        // parent combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.list_item_special_feature_details_top_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSpecialFeatureDetailsTopSummaryBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId:
        {
            // The lookup's result is assigned as CollapsibleDescriptionView2, so a view of another
            // type under this ID fails the assignment with ClassCastException rather than the
            // missing-ID error.
            id = R.id.collapsible_description;
            CollapsibleDescriptionView2 collapsibleDescription = ViewBindings.findChildViewById(rootView, id);
            if (collapsibleDescription == null) {
                break missingId;
            }

            id = R.id.content_title;
            TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
            if (contentTitle == null) {
                break missingId;
            }

            id = R.id.sort_title;
            TextView sortTitle = ViewBindings.findChildViewById(rootView, id);
            if (sortTitle == null) {
                break missingId;
            }

            return new ListItemSpecialFeatureDetailsTopSummaryBinding((LinearLayout) rootView,
                    collapsibleDescription, contentTitle, sortTitle);
        }
        // id still holds the last ID tried, which is the missing one, because every break comes
        // right after that ID's own lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
