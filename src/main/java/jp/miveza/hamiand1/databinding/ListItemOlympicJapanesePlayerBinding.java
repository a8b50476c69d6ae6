/*
 * Binds the list_item_olympic_japanese_player layout: a LinearLayout root with an
 * AppCompatTextView named playerName and a ShapeableImageView named playerThumbnail. inflate
 * creates the tree, optionally adds it to a parent, and hands it to bind, which returns the holder
 * only when both children are found.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public final class ListItemOlympicJapanesePlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView playerName;

  @NonNull
  public final ShapeableImageView playerThumbnail;

  /**
   * Private, so instances come only from bind after both views were checked against null.
   */
  private ListItemOlympicJapanesePlayerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView playerName, @NonNull ShapeableImageView playerThumbnail) {
    this.rootView = rootView;
    this.playerName = playerName;
    this.playerThumbnail = playerThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOlympicJapanesePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOlympicJapanesePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_olympic_japanese_player, parent, false);
    if (attachToParent) {
      // Adds the root to parent here instead of letting the inflater do it, so the value passed to
      // bind is the item root and not the parent the inflater would otherwise return.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOlympicJapanesePlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.player_name;
      AppCompatTextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_thumbnail;
      ShapeableImageView playerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (playerThumbnail == null) {
        break missingId;
      }

      return new ListItemOlympicJapanesePlayerBinding((LinearLayout) rootView, playerName,
          playerThumbnail);
    }
    // The reported name comes from the ID held at the failed lookup; if player_thumbnail is
    // missing, the message ends in ":id/player_thumbnail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
