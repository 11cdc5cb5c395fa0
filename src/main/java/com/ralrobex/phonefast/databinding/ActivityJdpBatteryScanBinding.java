/*
 * Binds the battery scan layout, whose root is a RelativeLayout, to seven typed fields. inflate
 * creates the tree and passes it to bind. bind searches six children by id in order and uses the
 * root itself as the seventh. A missing child stops the search and throws a NullPointerException
 * with that child's resource name.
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

public final class ActivityJdpBatteryScanBinding implements ViewBinding {
  /**
   * The inflated root, cast to RelativeLayout; the scannerBackground field points to this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A custom circular progress view from the app's own view package.
   */
  @NonNull
  public final CustomCircleProgressBar amProgressbarThree;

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
   * Called only from bind, after every lookup succeeded.
   */
  private ActivityJdpBatteryScanBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityJdpBatteryScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdpBatteryScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_jdp_battery_scan, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJdpBatteryScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out with id left at that lookup's id for the message below.
    missingId: {
      id = R.id.am_progressbar_three;
      CustomCircleProgressBar amProgressbarThree = ViewBindings.findChildViewById(rootView, id);
      if (amProgressbarThree == null) {
        break missingId;
      }

      // scannerBackground is the root itself, so no lookup is done and it can never be the
      // reported missing id; findChildViewById would not match the root anyway, since it only
      // searches children.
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

      // Reached once all six searched children were found.
      return new ActivityJdpBatteryScanBinding((RelativeLayout) rootView, amProgressbarThree,
          scannerBackground, scannerBg, scannerMidBg, startCleanPhone, startDetail, startNumber);
    }
    // Produces the package:id/name form of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
