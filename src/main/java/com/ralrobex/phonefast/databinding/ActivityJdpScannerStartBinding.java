/*
 * Binds the activity_jdp_scanner_start layout to seven typed final fields under a RelativeLayout
 * root. inflate builds the tree and hands its root to bind. bind looks up six ids and builds the
 * object only when all are found. One field, scannerBackground, is the root itself rather than a
 * looked-up child.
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

public final class ActivityJdpScannerStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under am_progressbar_three must be a CustomCircleProgressBar, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CustomCircleProgressBar amProgressbarThree;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root cast rather than
   * from an id lookup.
   */
  @NonNull
  public final RelativeLayout scannerBackground;

  @NonNull
  public final ImageView scannerBg;

  @NonNull
  public final RelativeLayout scannerMidBg;

  @NonNull
  public final View startCleanPhone;

  @NonNull
  public final TextView startDetail;

  @NonNull
  public final TextView startNumber;

  /**
   * Private, so an instance exists only after bind has resolved every id and cast the root.
   */
  private ActivityJdpScannerStartBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomCircleProgressBar amProgressbarThree,
      @NonNull RelativeLayout scannerBackground, @NonNull ImageView scannerBg,
      @NonNull RelativeLayout scannerMidBg, @NonNull View startCleanPhone,
      @NonNull TextView startDetail, @NonNull TextView startNumber) {
    this.rootView = rootView;
    this.amProgressbarThree = amProgressbarThree;
    this.scannerBackground = scannerBackground;
    this.scannerBg = scannerBg;
    this.scannerMidBg = scannerMidBg;
    this.startCleanPhone = startCleanPhone;
    this.startDetail = startDetail;
    this.startNumber = startNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJdpScannerStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdpScannerStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. Attaching is done separately below, so
    // the value passed to bind is always the new root.
    View root = inflater.inflate(R.layout.activity_jdp_scanner_start, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJdpScannerStartBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.am_progressbar_three;
      // This is the only lookup before the root cast. If it is missing, bind throws naming
      // am_progressbar_three without checking the root's class.
      CustomCircleProgressBar amProgressbarThree = ViewBindings.findChildViewById(rootView, id);
      if (amProgressbarThree == null) {
        break missingId;
      }

      // No lookup here and id is left unchanged. A root that is not a RelativeLayout throws
      // ClassCastException at this point, before scanner_bg and the later ids are searched.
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
      View startCleanPhone = ViewBindings.findChildViewById(rootView, id);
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

      // rootView is cast a second time. The stored root and scannerBackground end up as the same
      // instance.
      return new ActivityJdpScannerStartBinding((RelativeLayout) rootView, amProgressbarThree,
          scannerBackground, scannerBg, scannerMidBg, startCleanPhone, startDetail, startNumber);
    }
    // id holds the first id that findChildViewById could not resolve, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
