/*
 * Binds the internet result layout, whose root is a ScrollView, to eleven typed children,
 * including a native ad view from the ad SDK. The inflate overloads inflate the layout, optionally
 * add it to a parent, and pass it to bind. bind searches each child by id in declaration order and
 * stops at the first one missing. It then throws a NullPointerException with that id's resource
 * name, so a returned binding has no null field.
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

public final class ActivityJdpInternetDataBinding implements ViewBinding {
  /**
   * The inflated root cast to ScrollView and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The element with this id must be the ad SDK's native ad view type or a subclass.
   */
  @NonNull
  public final ATNativeAdView internetAd;

  @NonNull
  public final ImageView overFirst;

  @NonNull
  public final ImageView overFourth;

  @NonNull
  public final ImageView overSecond;

  @NonNull
  public final LinearLayout overTagMemoryUsed;

  @NonNull
  public final LinearLayout overTagTitle;

  @NonNull
  public final LinearLayout overTagTitle2;

  /**
   * overTagTitle4 comes with no overTagTitle3 field, so the ids here follow the layout and not a
   * numbered sequence.
   */
  @NonNull
  public final LinearLayout overTagTitle4;

  @NonNull
  public final ImageView overThird;

  @NonNull
  public final LinearLayout rubbishHuge;

  /**
   * Only a plain View, so callers must cast it to use widget-specific methods.
   */
  @NonNull
  public final View startCleanPhone;

  /**
   * Only bind constructs this, after all eleven lookups returned views.
   */
  private ActivityJdpInternetDataBinding(@NonNull ScrollView rootView,
      @NonNull ATNativeAdView internetAd, @NonNull ImageView overFirst,
      @NonNull ImageView overFourth, @NonNull ImageView overSecond,
      @NonNull LinearLayout overTagMemoryUsed, @NonNull LinearLayout overTagTitle,
      @NonNull LinearLayout overTagTitle2, @NonNull LinearLayout overTagTitle4,
      @NonNull ImageView overThird, @NonNull LinearLayout rubbishHuge,
      @NonNull View startCleanPhone) {
    this.rootView = rootView;
    this.internetAd = internetAd;
    this.overFirst = overFirst;
    this.overFourth = overFourth;
    this.overSecond = overSecond;
    this.overTagMemoryUsed = overTagMemoryUsed;
    this.overTagTitle = overTagTitle;
    this.overTagTitle2 = overTagTitle2;
    this.overTagTitle4 = overTagTitle4;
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
  public static ActivityJdpInternetDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdpInternetDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root; a non-null parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.activity_jdp_internet_data, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJdpInternetDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any null result the break leaves the block with id holding the searched id, and the
    // remaining children are skipped. For example, if internet_ad is missing, id is
    // R.id.internet_ad and the other ten are never searched.
    missingId: {
      id = R.id.internet_ad;
      // Looks only among the root's descendants and returns null when no view has this id.
      ATNativeAdView internetAd = ViewBindings.findChildViewById(rootView, id);
      if (internetAd == null) {
        break missingId;
      }

      id = R.id.over_first;
      ImageView overFirst = ViewBindings.findChildViewById(rootView, id);
      if (overFirst == null) {
        break missingId;
      }

      id = R.id.over_fourth;
      ImageView overFourth = ViewBindings.findChildViewById(rootView, id);
      if (overFourth == null) {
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

      id = R.id.over_tag_title4;
      LinearLayout overTagTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (overTagTitle4 == null) {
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

      // Reached only after all eleven children were found.
      return new ActivityJdpInternetDataBinding((ScrollView) rootView, internetAd, overFirst,
          overFourth, overSecond, overTagMemoryUsed, overTagTitle, overTagTitle2, overTagTitle4,
          overThird, rubbishHuge, startCleanPhone);
    }
    // getResourceName turns the int id into package:id/name so the exception names the missing
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
