/*
 * Wraps the list_item_svod_button layout, whose root is itself a TextView, so the binding holds
 * only that root and bind performs no child lookups.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.miveza.hamiand1.R;

public final class ListItemSvodButtonBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ListItemSvodButtonBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSvodButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSvodButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is the whole button, so addView adds this single TextView to parent.
        View root = inflater.inflate(R.layout.list_item_svod_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSvodButtonBinding bind(@NonNull View rootView) {
        // These are the only failures bind can hit: a null root throws a NullPointerException with
        // the message rootView, and a root that is not a TextView fails the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ListItemSvodButtonBinding((TextView) rootView);
    }
}
