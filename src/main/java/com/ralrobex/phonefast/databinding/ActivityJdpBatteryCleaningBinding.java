/*
 * Binds the cleaning-screen layout, whose root is a ScrollView, to seven typed child fields. The
 * inflate overloads create the tree without attaching it, optionally add it to a parent, then call
 * bind. bind looks up each child by id in declaration order and stops at the first one that is
 * absent. It then throws a NullPointerException carrying that id's resource name, so a returned
 * binding always has every field set.
 */
package com.ralrobex.phonefast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrobex.phonefast.R;

public final class ActivityJdpBatteryCleaningBinding implements ViewBinding {
  /**
   * The inflated root, cast to ScrollView; getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appFirst;

  @NonNull
  public final LinearLayout appNumber;

  @NonNull
  public final TextView appSecond;

  @NonNull
  public final TextView appThird;

  @NonNull
  public final ImageView rotateImage;

  @NonNull
  public final RelativeLayout scannerBackground;

  @NonNull
  public final RelativeLayout scannerBg;

  /**
   * Only bind calls this, after every child was found.
   */
  private ActivityJdpBatteryCleaningBinding(@NonNull ScrollView rootView, @NonNull TextView appFirst,
      @NonNull LinearLayout appNumber, @NonNull TextView appSecond, @NonNull TextView appThird,
      @NonNull ImageView rotateImage, @NonNull RelativeLayout scannerBackground,
      @NonNull RelativeLayout scannerBg) {
    this.rootView = rootView;
    this.appFirst = appFirst;
    this.appNumber = appNumber;
    this.appSecond = appSecond;
    this.appThird = appThird;
    this.rotateImage = rotateImage;
    this.scannerBackground = scannerBackground;
    this.scannerBg = scannerBg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJdpBatteryCleaningBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdpBatteryCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_jdp_battery_cleaning, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJdpBatteryCleaningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id holding the id whose lookup returned null; the code below the block
    // reports it.
    missingId: {
      id = R.id.app_first;
      TextView appFirst = ViewBindings.findChildViewById(rootView, id);
      if (appFirst == null) {
        break missingId;
      }

      id = R.id.app_number;
      LinearLayout appNumber = ViewBindings.findChildViewById(rootView, id);
      if (appNumber == null) {
        break missingId;
      }

      id = R.id.app_second;
      TextView appSecond = ViewBindings.findChildViewById(rootView, id);
      if (appSecond == null) {
        break missingId;
      }

      id = R.id.app_third;
      TextView appThird = ViewBindings.findChildViewById(rootView, id);
      if (appThird == null) {
        break missingId;
      }

      id = R.id.rotateImage;
      ImageView rotateImage = ViewBindings.findChildViewById(rootView, id);
      if (rotateImage == null) {
        break missingId;
      }

      // scanner_background and scanner_bg are two separate RelativeLayout lookups; either one
      // missing aborts the bind.
      id = R.id.scanner_background;
      RelativeLayout scannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (scannerBackground == null) {
        break missingId;
      }

      id = R.id.scanner_bg;
      RelativeLayout scannerBg = ViewBindings.findChildViewById(rootView, id);
      if (scannerBg == null) {
        break missingId;
      }

      // All seven children are present once execution gets here.
      return new ActivityJdpBatteryCleaningBinding((ScrollView) rootView, appFirst, appNumber,
          appSecond, appThird, rotateImage, scannerBackground, scannerBg);
    }
    // getResourceName gives the readable package:id/name form of the failed id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
