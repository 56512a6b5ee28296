/*
 * Binds the activity_billing layout: its root LinearLayout and four BillingItemView children
 * become final fields. Both inflate overloads end in bind, which finds each child by ID and either
 * builds the binding or throws, so an instance never holds a null view.
 */
package my.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.game.R;
import my.game.view.BillingItemView;

public final class ActivityBillingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BillingItemView adView;

  @NonNull
  public final BillingItemView billingView1;

  @NonNull
  public final BillingItemView billingView2;

  @NonNull
  public final BillingItemView billingView3;

  /**
   * Private, so bind is the only route to an instance, and each argument has already been checked
   * non-null.
   */
  private ActivityBillingBinding(@NonNull LinearLayout rootView, @NonNull BillingItemView adView,
      @NonNull BillingItemView billingView1, @NonNull BillingItemView billingView2,
      @NonNull BillingItemView billingView3) {
    this.rootView = rootView;
    this.adView = adView;
    this.billingView1 = billingView1;
    this.billingView2 = billingView2;
    this.billingView3 = billingView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. Attaching is done
    // below, and with a null parent it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the error below.
    int id;
    // Children are searched in field order, and the block exits on the first miss. If only
    // billingView2 is absent, id ends as R.id.billingView2 and billingView3 is never looked up.
    missingId: {
      id = R.id.adView;
      BillingItemView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.billingView1;
      BillingItemView billingView1 = ViewBindings.findChildViewById(rootView, id);
      if (billingView1 == null) {
        break missingId;
      }

      id = R.id.billingView2;
      BillingItemView billingView2 = ViewBindings.findChildViewById(rootView, id);
      if (billingView2 == null) {
        break missingId;
      }

      id = R.id.billingView3;
      BillingItemView billingView3 = ViewBindings.findChildViewById(rootView, id);
      if (billingView3 == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityBillingBinding((LinearLayout) rootView, adView, billingView1, billingView2,
          billingView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
