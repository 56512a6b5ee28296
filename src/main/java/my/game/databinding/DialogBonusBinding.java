/*
 * Binds the dialog_bonus layout, exposing its LinearLayout root and five children: an ImageView,
 * two OutlineTextView fields, an OutlineButton and a FrameLayout. Either inflate overload hands
 * the root to bind, which resolves all five by ID and throws on the first one absent. A returned
 * binding therefore always has every field set.
 */
package my.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.game.R;
import my.game.view.OutlineButton;
import my.game.view.OutlineTextView;

public final class DialogBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coinsImage;

  @NonNull
  public final OutlineTextView coinsView;

  @NonNull
  public final OutlineButton getCoins;

  @NonNull
  public final FrameLayout getX2Container;

  @NonNull
  public final OutlineTextView titleView;

  /**
   * Private; bind supplies the views after each has passed its null check.
   */
  private DialogBonusBinding(@NonNull LinearLayout rootView, @NonNull ImageView coinsImage,
      @NonNull OutlineTextView coinsView, @NonNull OutlineButton getCoins,
      @NonNull FrameLayout getX2Container, @NonNull OutlineTextView titleView) {
    this.rootView = rootView;
    this.coinsImage = coinsImage;
    this.coinsView = coinsView;
    this.getCoins = getCoins;
    this.getX2Container = getX2Container;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there are no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, if any, only shapes layout params. Attaching waits for
    // the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBonusBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the error below.
    int id;
    // Lookups run coinsImage, coinsView, getCoins, getX2Container, titleView. With getCoins
    // missing, the first two succeed, id is left at R.id.getCoins, and the last two are never
    // searched.
    missingId: {
      id = R.id.coinsImage;
      ImageView coinsImage = ViewBindings.findChildViewById(rootView, id);
      if (coinsImage == null) {
        break missingId;
      }

      id = R.id.coinsView;
      OutlineTextView coinsView = ViewBindings.findChildViewById(rootView, id);
      if (coinsView == null) {
        break missingId;
      }

      id = R.id.getCoins;
      OutlineButton getCoins = ViewBindings.findChildViewById(rootView, id);
      if (getCoins == null) {
        break missingId;
      }

      id = R.id.getX2Container;
      FrameLayout getX2Container = ViewBindings.findChildViewById(rootView, id);
      if (getX2Container == null) {
        break missingId;
      }

      id = R.id.titleView;
      OutlineTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast without a check, so any root type other than LinearLayout throws
      // ClassCastException.
      return new DialogBonusBinding((LinearLayout) rootView, coinsImage, coinsView, getCoins,
          getX2Container, titleView);
    }
    // Reached only through a break, naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
