/*
 * Binds the activity_jdp_scan_start layout, whose root is a RelativeLayout, to eight view fields,
 * including a CustomCircleProgressBar. The inflate overloads build the layout and pass its root to
 * bind, which looks up the children by id one by one and throws a NullPointerException naming the
 * first one absent. Unlike the other fields, scannerBackground is the root itself, so the same
 * view object is reachable through both getRoot and that field.
 */
package com.ralrobex.phonefast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.view.CustomCircleProgressBar;

public final class ActivityJdpScanStartBinding implements ViewBinding {
  /**
   * This is the root passed to bind, and it is the same object as scannerBackground.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomCircleProgressBar amProgressbarThree;

  /**
   * This field is assigned from the root by a cast, not by an id lookup, so it can never be
   * reported as missing.
   */
  @NonNull
  public final RelativeLayout scannerBackground;

  @NonNull
  public final ImageView scannerBg;

  @NonNull
  public final RelativeLayout scannerMidBg;

  @NonNull
  public final ImageView startCleanPhone;

  @NonNull
  public final TextView startDetail;

  @NonNull
  public final TextView startNumber;

  @NonNull
  public final TextView startOther;

  private ActivityJdpScanStartBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomCircleProgressBar amProgressbarThree,
      @NonNull RelativeLayout scannerBackground, @NonNull ImageView scannerBg,
      @NonNull RelativeLayout scannerMidBg, @NonNull ImageView startCleanPhone,
      @NonNull TextView startDetail, @NonNull TextView startNumber, @NonNull TextView startOther) {
    this.rootView = rootView;
    this.amProgressbarThree = amProgressbarThree;
    this.scannerBackground = scannerBackground;
    this.scannerBg = scannerBg;
    this.scannerMidBg = scannerMidBg;
    this.startCleanPhone = startCleanPhone;
    this.startDetail = startDetail;
    this.startNumber = startNumber;
    this.startOther = startOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJdpScanStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdpScanStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout's own RelativeLayout. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_jdp_scan_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJdpScanStartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.am_progressbar_three;
      // The layout's view under am_progressbar_three must be a CustomCircleProgressBar; a mismatch
      // surfaces here as ClassCastException instead of the missing-view error.
      CustomCircleProgressBar amProgressbarThree = ViewBindings.findChildViewById(rootView, id);
      if (amProgressbarThree == null) {
        break missingId;
      }

      // This is taken by cast because findChildViewById searches only the root's descendants and
      // never matches the root. The cast runs after the first lookup, so a root that is not a
      // RelativeLayout throws ClassCastException even when later child views are missing.
      RelativeLayout scannerBackground = (RelativeLayout) rootView;

      id = R.id.scanner_bg;
      ImageView scannerBg = ViewBindings.findChildViewById(rootView, id);
      if (scannerBg == null) {
        break missingId;
      }

      id = R.id.scanner_mid_bg;
      RelativeLayout scannerMidBg = ViewBindings.findChildViewById(rootView, id);
      if (scannerMidBg == null) {
        break missingId;
      }

      id = R.id.start_clean_phone;
      ImageView startCleanPhone = ViewBindings.findChildViewById(rootView, id);
      if (startCleanPhone == null) {
        break missingId;
      }

      id = R.id.start_detail;
      TextView startDetail = ViewBindings.findChildViewById(rootView, id);
      if (startDetail == null) {
        break missingId;
      }

      id = R.id.start_number;
      TextView startNumber = ViewBindings.findChildViewById(rootView, id);
      if (startNumber == null) {
        break missingId;
      }

      id = R.id.start_other;
      TextView startOther = ViewBindings.findChildViewById(rootView, id);
      if (startOther == null) {
        break missingId;
      }

      // This second cast gives the same reference already held in scannerBackground, so rootView
      // and scannerBackground end up identical.
      return new ActivityJdpScanStartBinding((RelativeLayout) rootView, amProgressbarThree,
          scannerBackground, scannerBg, scannerMidBg, startCleanPhone, startDetail, startNumber,
          startOther);
    }
    // With start_detail missing, for example, id still equals R.id.start_detail, and the exception
    // reads "Missing required view with ID: com.ralrobex.phonefast:id/start_detail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
