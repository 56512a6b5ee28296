/*
 * Binds the fourteen required children of the dialog_settings layout to typed fields under a
 * FrameLayout root. Both inflate overloads end in bind, which checks each child in field order and
 * builds the binding only when none is missing. The first absent child stops the checks and turns
 * into a NullPointerException carrying its resource name. The fields are final and set once, so
 * the binding always reflects the views found when bind ran.
 */
package my.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.game.R;
import my.game.view.OutlineCheckBox;
import my.game.view.OutlineTextView;

public final class DialogSettingsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a FrameLayout. The cast in bind is what guarantees that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup. The other fields
   * need their exact classes or subclasses.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final OutlineTextView clearCacheView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView goToFacebookView;

  @NonNull
  public final ImageView goToTelegramView;

  @NonNull
  public final ImageView goToViberView;

  @NonNull
  public final ImageView goToWhatsappView;

  @NonNull
  public final OutlineTextView languageView;

  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final OutlineTextView moreGameView;

  @NonNull
  public final OutlineTextView rateView;

  @NonNull
  public final OutlineTextView sharedView;

  @NonNull
  public final LinearLayout socialView;

  @NonNull
  public final OutlineCheckBox vibrationCheckBox;

  private DialogSettingsBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView,
      @NonNull OutlineTextView clearCacheView, @NonNull ImageButton close,
      @NonNull ImageView goToFacebookView, @NonNull ImageView goToTelegramView,
      @NonNull ImageView goToViberView, @NonNull ImageView goToWhatsappView,
      @NonNull OutlineTextView languageView, @NonNull FrameLayout mainView,
      @NonNull OutlineTextView moreGameView, @NonNull OutlineTextView rateView,
      @NonNull OutlineTextView sharedView, @NonNull LinearLayout socialView,
      @NonNull OutlineCheckBox vibrationCheckBox) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.clearCacheView = clearCacheView;
    this.close = close;
    this.goToFacebookView = goToFacebookView;
    this.goToTelegramView = goToTelegramView;
    this.goToViberView = goToViberView;
    this.goToWhatsappView = goToWhatsappView;
    this.languageView = languageView;
    this.mainView = mainView;
    this.moreGameView = moreGameView;
    this.rateView = rateView;
    this.sharedView = sharedView;
    this.socialView = socialView;
    this.vibrationCheckBox = vibrationCheckBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false. The caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.dialog_settings, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but passing attachToParent true with a null parent
      // throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      // If both backgroundView and vibrationCheckBox are missing, only backgroundView is reported,
      // because the block is left at the first failure.
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.clearCacheView;
      OutlineTextView clearCacheView = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheView == null) {
        break missingId;
      }

      id = R.id.close;
      // The generic lookup returns whatever view holds this id. If it is not an ImageButton, the
      // implicit cast at this assignment throws ClassCastException instead of the missing-view
      // error.
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.goToFacebookView;
      ImageView goToFacebookView = ViewBindings.findChildViewById(rootView, id);
      if (goToFacebookView == null) {
        break missingId;
      }

      id = R.id.goToTelegramView;
      ImageView goToTelegramView = ViewBindings.findChildViewById(rootView, id);
      if (goToTelegramView == null) {
        break missingId;
      }

      id = R.id.goToViberView;
      ImageView goToViberView = ViewBindings.findChildViewById(rootView, id);
      if (goToViberView == null) {
        break missingId;
      }

      id = R.id.goToWhatsappView;
      ImageView goToWhatsappView = ViewBindings.findChildViewById(rootView, id);
      if (goToWhatsappView == null) {
        break missingId;
      }

      id = R.id.languageView;
      OutlineTextView languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.mainView;
      // mainView is a FrameLayout like the root, but it is a separate required child with its own
      // id.
      FrameLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.moreGameView;
      OutlineTextView moreGameView = ViewBindings.findChildViewById(rootView, id);
      if (moreGameView == null) {
        break missingId;
      }

      id = R.id.rateView;
      OutlineTextView rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      id = R.id.sharedView;
      OutlineTextView sharedView = ViewBindings.findChildViewById(rootView, id);
      if (sharedView == null) {
        break missingId;
      }

      id = R.id.socialView;
      LinearLayout socialView = ViewBindings.findChildViewById(rootView, id);
      if (socialView == null) {
        break missingId;
      }

      id = R.id.vibrationCheckBox;
      OutlineCheckBox vibrationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (vibrationCheckBox == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException for a
      // root that is not a FrameLayout.
      return new DialogSettingsBinding((FrameLayout) rootView, backgroundView, clearCacheView,
          close, goToFacebookView, goToTelegramView, goToViberView, goToWhatsappView, languageView,
          mainView, moreGameView, rateView, sharedView, socialView, vibrationCheckBox);
    }
    // Converts the id saved before the break into a resource name, e.g. a missing close button
    // gives a message ending in id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
