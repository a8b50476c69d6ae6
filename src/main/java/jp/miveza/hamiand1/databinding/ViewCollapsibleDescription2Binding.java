package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ViewCollapsibleDescription2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final View clickableArea;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextView descriptionText;

  @Nullable
  public final ImageFilterView readMore;

  @Nullable
  public final MotionLayout readMoreMotion;

  private ViewCollapsibleDescription2Binding(@NonNull View rootView, @Nullable View clickableArea,
      @NonNull TextView copyright, @NonNull TextView descriptionText,
      @Nullable ImageFilterView readMore, @Nullable MotionLayout readMoreMotion) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.copyright = copyright;
    this.descriptionText = descriptionText;
    this.readMore = readMore;
    this.readMoreMotion = readMoreMotion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollapsibleDescription2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message "parent", because the layout content has no
    // other container to go into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the content to parent. bind then searches parent, which
    // now holds the inflated children.
    inflater.inflate(R.layout.view_collapsible_description_2, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCollapsibleDescription2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Only the @NonNull children must be present; the @Nullable ones are stored as null when absent.
    missingId: {
      id = R.id.clickable_area;
      // No null check follows, so a missing clickable_area is passed on as null instead of ending
      // the bind.
      View clickableArea = ViewBindings.findChildViewById(rootView, id);

      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.read_more;
      ImageFilterView readMore = ViewBindings.findChildViewById(rootView, id);

      id = R.id.read_more_motion;
      MotionLayout readMoreMotion = ViewBindings.findChildViewById(rootView, id);

      // rootView is stored uncast because getRoot returns a plain View. After inflate it is the
      // caller's parent container.
      return new ViewCollapsibleDescription2Binding(rootView, clickableArea, copyright,
          descriptionText, readMore, readMoreMotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
