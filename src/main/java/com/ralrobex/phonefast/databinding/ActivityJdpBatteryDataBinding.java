/*
 * Binds the battery result layout, rooted in a ScrollView, to nine typed children, one of them a
 * native ad view from the ad SDK. The inflate overloads inflate the layout, optionally attach it
 * and delegate to bind. bind resolves each child in declaration order. The first missing id ends
 * the search with a NullPointerException naming that id, so a returned binding never holds a null
 * field.
 */
package com.ralrobex.phonefast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeAdView;
import com.ralrobex.phonefast.R;

public final class ActivityJdpBatteryDataBinding implements ViewBinding {
  /**
   * The inflated root as a ScrollView, exposed through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the ad SDK's native ad view, so the layout element with this id must be of that class
   * or a subclass.
   */
  @NonNull
  public final ATNativeAdView batteryAd;

  @NonNull
  public final ImageView overFirst;

  @NonNull
  public final ImageView overSecond;

  @NonNull
  public final LinearLayout overTagMemoryUsed;

  @NonNull
  public final LinearLayout overTagTitle;

  @NonNull
  public final LinearLayout overTagTitle2;

  @NonNull
  public final ImageView overThird;

  @NonNull
  public final LinearLayout rubbishHuge;

  /**
   * Declared as a plain View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View startCleanPhone;

  /**
   * Private; bind is the only caller, once every child was found.
   */
  private ActivityJdpBatteryDataBinding(@NonNull ScrollView rootView,
      @NonNull ATNativeAdView batteryAd, @NonNull ImageView overFirst,
      @NonNull ImageView overSecond, @NonNull LinearLayout overTagMemoryUsed,
      @NonNull LinearLayout overTagTitle, @NonNull LinearLayout overTagTitle2,
      @NonNull ImageView overThird, @NonNull LinearLayout rubbishHuge,
      @NonNull View startCleanPhone) {
    this.rootView = rootView;
    this.batteryAd = batteryAd;
    this.overFirst = overFirst;
    this.overSecond = overSecond;
    this.overTagMemoryUsed = overTagMemoryUsed;
    this.overTagTitle = overTagTitle;
    this.overTagTitle2 = overTagTitle2;
    this.overThird = overThird;
    this.rubbishHuge = rubbishHuge;
    this.startCleanPhone = startCleanPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJdpBatteryDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdpBatteryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is the layout root; a non-null parent is still used
    // for its layout params.
    View root = inflater.inflate(R.layout.activity_jdp_battery_data, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJdpBatteryDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup the break exits with id still set to that view's id, which the code after
    // the block turns into the error message. Later children are not looked up.
    missingId: {
      id = R.id.battery_ad;
      // Searches only the root's descendants and returns null when the id is absent.
      ATNativeAdView batteryAd = ViewBindings.findChildViewById(rootView, id);
      if (batteryAd == null) {
        break missingId;
      }

      id = R.id.over_first;
      ImageView overFirst = ViewBindings.findChildViewById(rootView, id);
      if (overFirst == null) {
        break missingId;
      }

      id = R.id.over_second;
      ImageView overSecond = ViewBindings.findChildViewById(rootView, id);
      if (overSecond == null) {
        break missingId;
      }

      id = R.id.over_tag_memory_used;
      LinearLayout overTagMemoryUsed = ViewBindings.findChildViewById(rootView, id);
      if (overTagMemoryUsed == null) {
        break missingId;
      }

      id = R.id.over_tag_title;
      LinearLayout overTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (overTagTitle == null) {
        break missingId;
      }

      id = R.id.over_tag_title2;
      LinearLayout overTagTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (overTagTitle2 == null) {
        break missingId;
      }

      id = R.id.over_third;
      ImageView overThird = ViewBindings.findChildViewById(rootView, id);
      if (overThird == null) {
        break missingId;
      }

      id = R.id.rubbish_huge;
      LinearLayout rubbishHuge = ViewBindings.findChildViewById(rootView, id);
      if (rubbishHuge == null) {
        break missingId;
      }

      id = R.id.start_clean_phone;
      View startCleanPhone = ViewBindings.findChildViewById(rootView, id);
      if (startCleanPhone == null) {
        break missingId;
      }

      // Runs only after all nine lookups returned views.
      return new ActivityJdpBatteryDataBinding((ScrollView) rootView, batteryAd, overFirst,
          overSecond, overTagMemoryUsed, overTagTitle, overTagTitle2, overThird, rubbishHuge,
          startCleanPhone);
    }
    // Maps the int id to its package:id/name string so the exception names the layout element that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
