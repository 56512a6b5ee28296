/*
 * Binds the four required children of the include_next_game layout, whose root is a FrameLayout.
 * The inflate overloads inflate that layout and delegate to bind. bind is also the entry point for
 * a root inflated elsewhere, such as an included layout. bind fails with a NullPointerException
 * naming the first missing child.
 */
package my.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.game.R;
import my.game.view.CircleImageView;

public final class IncludeNextGameBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. Its FrameLayout type rests on the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView iconImage;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final FrameLayout labelLayout;

  @NonNull
  public final TextView labelText;

  private IncludeNextGameBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView iconImage,
      @NonNull FrameLayout iconLayout, @NonNull FrameLayout labelLayout,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.iconLayout = iconLayout;
    this.labelLayout = labelLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNextGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNextGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.include_next_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNextGameBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      // The layout ids are in snake_case while the fields use the camelCase form, e.g. icon_image
      // binds to iconImage.
      id = R.id.icon_image;
      CircleImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.label_layout;
      FrameLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Only reached when all four views were found. A root other than a FrameLayout throws
      // ClassCastException here.
      return new IncludeNextGameBinding((FrameLayout) rootView, iconImage, iconLayout, labelLayout,
          labelText);
    }
    // The message carries the resource name of the first missing id, e.g. one ending in
    // id/label_layout when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
