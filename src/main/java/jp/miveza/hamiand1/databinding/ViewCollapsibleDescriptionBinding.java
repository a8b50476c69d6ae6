/*
 * Binds the view_collapsible_description layout inside a container the caller supplies. inflate
 * attaches the layout content to parent and binds parent, so getRoot returns that container rather
 * than a layout root. bind requires all four children: the collapse toggle image, the description
 * text, the shadow view and the sponsor text. It throws an exception naming the first one that is
 * absent, so none of the fields is null once a binding exists.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ViewCollapsibleDescriptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView changeCollapsingButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View shadowEffect;

  @NonNull
  public final TextView sponsor;

  private ViewCollapsibleDescriptionBinding(@NonNull View rootView,
      @NonNull AppCompatImageView changeCollapsingButton, @NonNull TextView descriptionText,
      @NonNull View shadowEffect, @NonNull TextView sponsor) {
    this.rootView = rootView;
    this.changeCollapsingButton = changeCollapsingButton;
    this.descriptionText = descriptionText;
    this.shadowEffect = shadowEffect;
    this.sponsor = sponsor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollapsibleDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the content must be attached to an existing
    // container that bind will then search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching on inflate and then binding parent is why this class offers no detached-root
    // inflate variant.
    inflater.inflate(R.layout.view_collapsible_description, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCollapsibleDescriptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookup order is change_collapsing_button, description_text, shadow_effect, sponsor. A tree
    // lacking both shadow_effect and sponsor therefore produces an exception naming shadow_effect.
    missingId: {
      id = R.id.change_collapsing_button;
      AppCompatImageView changeCollapsingButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCollapsingButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.shadow_effect;
      View shadowEffect = ViewBindings.findChildViewById(rootView, id);
      if (shadowEffect == null) {
        break missingId;
      }

      id = R.id.sponsor;
      TextView sponsor = ViewBindings.findChildViewById(rootView, id);
      if (sponsor == null) {
        break missingId;
      }

      // rootView is kept as the plain View it was given, with no cast, matching the View return
      // type of getRoot.
      return new ViewCollapsibleDescriptionBinding(rootView, changeCollapsingButton, descriptionText,
          shadowEffect, sponsor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
