/*
 * Wraps the activity_jdp_speed_cleaning layout, whose root is a ScrollView, in one object with a
 * typed field for each of its nine child views. Callers build the layout through one of the two
 * inflate methods, or call bind on a hierarchy inflated elsewhere; both routes end in bind. bind
 * looks up every child id and only then calls the private constructor. The fields are final and
 * set once, so every field of a finished binding refers to a view found under the root.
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

public final class ActivityJdpSpeedCleaningBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is typed
   * ScrollView because bind casts the passed root to that type.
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
  public final TextView appSizeRatio;

  @NonNull
  public final TextView appThird;

  @NonNull
  public final ImageView rotateImage;

  @NonNull
  public final RelativeLayout scannerBackground;

  @NonNull
  public final RelativeLayout scannerBg;

  @NonNull
  public final TextView startNumber;

  /**
   * Private so that instances come only from bind, after each argument has passed its null check.
   */
  private ActivityJdpSpeedCleaningBinding(@NonNull ScrollView rootView, @NonNull TextView appFirst,
      @NonNull LinearLayout appNumber, @NonNull TextView appSecond, @NonNull TextView appSizeRatio,
      @NonNull TextView appThird, @NonNull ImageView rotateImage,
      @NonNull RelativeLayout scannerBackground, @NonNull RelativeLayout scannerBg,
      @NonNull TextView startNumber) {
    this.rootView = rootView;
    this.appFirst = appFirst;
    this.appNumber = appNumber;
    this.appSecond = appSecond;
    this.appSizeRatio = appSizeRatio;
    this.appThird = appThird;
    this.rotateImage = rotateImage;
    this.scannerBackground = scannerBackground;
    this.scannerBg = scannerBg;
    this.startNumber = startNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJdpSpeedCleaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdpSpeedCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind receives the ScrollView, and a non-null parent still supplies its layout parameters.
    // Because the view is added to parent by hand, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jdp_speed_cleaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJdpSpeedCleaningBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.app_first;
      // findChildViewById searches the children below rootView, not rootView itself, and returns
      // null when no view has the id; the found view is cast to the declared type on assignment.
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

      id = R.id.app_size_ratio;
      TextView appSizeRatio = ViewBindings.findChildViewById(rootView, id);
      if (appSizeRatio == null) {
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

      id = R.id.start_number;
      TextView startNumber = ViewBindings.findChildViewById(rootView, id);
      if (startNumber == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the root cast throws ClassCastException
      // if the bound view is not a ScrollView.
      return new ActivityJdpSpeedCleaningBinding((ScrollView) rootView, appFirst, appNumber,
          appSecond, appSizeRatio, appThird, rotateImage, scannerBackground, scannerBg,
          startNumber);
    }
    // For example, if scanner_bg is absent, the block exits right after that lookup with id still
    // holding R.id.scanner_bg, and the message ends in id/scanner_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
