/*
 * Binds the activity_jdp_permission layout, whose root is a LinearLayout, to seven typed fields:
 * two CheckBoxes, four TextViews and one LinearLayout. Both inflate overloads funnel into bind,
 * which finds each child by id in a fixed order. bind builds the instance through the private
 * constructor only when all seven views exist. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
 */
package com.ralrobex.phonefast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrobex.phonefast.R;

public final class ActivityJdpPermissionBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; any other root type throws
   * ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickAd;

  /**
   * This is looked up as a CheckBox, so a different widget under permission_first_false fails with
   * ClassCastException inside bind rather than being reported as missing.
   */
  @NonNull
  public final CheckBox permissionFirstFalse;

  @NonNull
  public final TextView permissionFirstSelect;

  @NonNull
  public final TextView permissionFirstTxt;

  @NonNull
  public final CheckBox permissionSecondFalse;

  @NonNull
  public final TextView permissionSecondSelect;

  @NonNull
  public final TextView permissionSecondTxt;

  /**
   * The constructor is only reachable from bind, which is why every public field can be relied on
   * to be non-null.
   */
  private ActivityJdpPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickAd, @NonNull CheckBox permissionFirstFalse,
      @NonNull TextView permissionFirstSelect, @NonNull TextView permissionFirstTxt,
      @NonNull CheckBox permissionSecondFalse, @NonNull TextView permissionSecondSelect,
      @NonNull TextView permissionSecondTxt) {
    this.rootView = rootView;
    this.clickAd = clickAd;
    this.permissionFirstFalse = permissionFirstFalse;
    this.permissionFirstSelect = permissionFirstSelect;
    this.permissionFirstTxt = permissionFirstTxt;
    this.permissionSecondFalse = permissionSecondFalse;
    this.permissionSecondSelect = permissionSecondSelect;
    this.permissionSecondTxt = permissionSecondTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJdpPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container and is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdpPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself. Attaching afterwards with
    // addView requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jdp_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJdpPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of the checks decides which id is reported: if click_ad and
      // permission_second_txt are both missing, only click_ad appears in the message.
      id = R.id.click_ad;
      LinearLayout clickAd = ViewBindings.findChildViewById(rootView, id);
      if (clickAd == null) {
        break missingId;
      }

      id = R.id.permission_first_false;
      CheckBox permissionFirstFalse = ViewBindings.findChildViewById(rootView, id);
      if (permissionFirstFalse == null) {
        break missingId;
      }

      id = R.id.permission_first_select;
      TextView permissionFirstSelect = ViewBindings.findChildViewById(rootView, id);
      if (permissionFirstSelect == null) {
        break missingId;
      }

      id = R.id.permission_first_txt;
      TextView permissionFirstTxt = ViewBindings.findChildViewById(rootView, id);
      if (permissionFirstTxt == null) {
        break missingId;
      }

      id = R.id.permission_second_false;
      CheckBox permissionSecondFalse = ViewBindings.findChildViewById(rootView, id);
      if (permissionSecondFalse == null) {
        break missingId;
      }

      id = R.id.permission_second_select;
      TextView permissionSecondSelect = ViewBindings.findChildViewById(rootView, id);
      if (permissionSecondSelect == null) {
        break missingId;
      }

      id = R.id.permission_second_txt;
      TextView permissionSecondTxt = ViewBindings.findChildViewById(rootView, id);
      if (permissionSecondTxt == null) {
        break missingId;
      }

      // Every local variable is non-null at this point, so each public field of the result is set.
      return new ActivityJdpPermissionBinding((LinearLayout) rootView, clickAd, permissionFirstFalse,
          permissionFirstSelect, permissionFirstTxt, permissionSecondFalse, permissionSecondSelect,
          permissionSecondTxt);
    }
    // The message carries the full resource name, e.g. "com.ralrobex.phonefast:id/click_ad".
    String missingId = rootView.getResources().getResourceName(id);
    // The id that failed stays in id after the break, so the message names exactly that view, such
    // as "com.ralrobex.phonefast:id/permission_second_txt".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
