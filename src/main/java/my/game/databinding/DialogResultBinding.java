/*
 * Binds the views of the dialog_result layout to typed fields so callers skip repeated view
 * lookups. The inflate overloads inflate that layout and pass the root to bind, or a caller can
 * pass bind a root it inflated itself. bind looks up seven required children and builds the
 * instance only when all of them are found. Otherwise it throws a NullPointerException that names
 * the missing resource, and a root that is not a LinearLayout fails the cast in bind.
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
import my.game.view.LettersLayout;
import my.game.view.OutlineButton;
import my.game.view.OutlineTextView;

public final class DialogResultBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coinsImage;

  @NonNull
  public final OutlineTextView coinsView;

  @NonNull
  public final OutlineButton getCoins;

  @NonNull
  public final OutlineButton getX2Coins;

  @NonNull
  public final FrameLayout getX2Container;

  @NonNull
  public final LettersLayout lettersLayout;

  @NonNull
  public final OutlineTextView titleView;

  private DialogResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView coinsImage,
      @NonNull OutlineTextView coinsView, @NonNull OutlineButton getCoins,
      @NonNull OutlineButton getX2Coins, @NonNull FrameLayout getX2Container,
      @NonNull LettersLayout lettersLayout, @NonNull OutlineTextView titleView) {
    this.rootView = rootView;
    this.coinsImage = coinsImage;
    this.coinsView = coinsView;
    this.getCoins = getCoins;
    this.getX2Coins = getX2Coins;
    this.getX2Container = getX2Container;
    this.lettersLayout = lettersLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached and without layout params taken
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always declined here and done by addView below, so bind sees the inflated root itself and
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_result, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent then throws. With false, parent
      // may be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResultBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so if coinsView and titleView are both absent, the error names
      // coinsView.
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

      id = R.id.getX2Coins;
      OutlineButton getX2Coins = ViewBindings.findChildViewById(rootView, id);
      if (getX2Coins == null) {
        break missingId;
      }

      id = R.id.getX2Container;
      FrameLayout getX2Container = ViewBindings.findChildViewById(rootView, id);
      if (getX2Container == null) {
        break missingId;
      }

      id = R.id.lettersLayout;
      LettersLayout lettersLayout = ViewBindings.findChildViewById(rootView, id);
      if (lettersLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      OutlineTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null. The cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new DialogResultBinding((LinearLayout) rootView, coinsImage, coinsView, getCoins,
          getX2Coins, getX2Container, lettersLayout, titleView);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing titleView
    // gives a message ending in id/titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
