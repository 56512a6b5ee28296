/*
 * Binds the icon, price and title views of the item_billing layout under a LinearLayout root. The
 * inflate overloads inflate that layout without attaching, optionally add it to a parent, and then
 * call bind. bind returns a binding only when all three children exist and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package my.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.game.R;
import my.game.view.OutlineTextView;

public final class ItemBillingBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which callers pass on when they need the whole item view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final OutlineTextView priceView;

  @NonNull
  public final OutlineTextView titleView;

  private ItemBillingBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull OutlineTextView priceView, @NonNull OutlineTextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.priceView = priceView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, since parent is only null-checked
    // by the caller.
    View root = inflater.inflate(R.layout.item_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      // Checked in order iconView, priceView, titleView. Only the first missing one is reported.
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.priceView;
      OutlineTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.titleView;
      OutlineTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new ItemBillingBinding((LinearLayout) rootView, iconView, priceView, titleView);
    }
    // Maps the saved id to its resource name for the message, e.g. one ending in id/priceView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
