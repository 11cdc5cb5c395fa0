/*
 * Wraps a layout whose root is a ScrollView and exposes each required child view as a typed, final
 * public field. The inflate overloads build the view tree from R.layout.activity_jdp_main and hand
 * its root to bind. bind looks up every child by id in a fixed order and calls the private
 * constructor only when all 33 lookups succeed. If a lookup fails, no object is created and bind
 * throws with the resource name of the first missing id. Callers keep the instance for the
 * screen's lifetime and read views straight from the fields, with no further lookups.
 */
package com.ralrobex.phonefast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeAdView;
import com.ralrobex.phonefast.R;

/**
 * Instances are only created by bind, so every view field holds the view found for its id and none
 * is null once construction finishes.
 */
public final class ActivityJdpMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView deviceProductName;

  @NonNull
  public final RelativeLayout downTemperature;

  @NonNull
  public final ATNativeAdView mainAdsasa;

  @NonNull
  public final ImageView mainBattery;

  @NonNull
  public final TextView mainBatteryFirst;

  @NonNull
  public final TextView mainBatterySecond;

  @NonNull
  public final TextView mainBatteryTitle;

  @NonNull
  public final RelativeLayout mainCardBattery;

  @NonNull
  public final RelativeLayout mainCardSpeed;

  @NonNull
  public final ImageView mainCpu;

  @NonNull
  public final TextView mainCpuFirst;

  @NonNull
  public final TextView mainCpuSecond;

  @NonNull
  public final TextView mainCpuTitle;

  @NonNull
  public final ImageView mainDisplay;

  @NonNull
  public final TextView mainDisplayFirst;

  @NonNull
  public final TextView mainDisplaySecond;

  @NonNull
  public final TextView mainDisplayTitle;

  @NonNull
  public final ImageView mainFirstLogoText;

  @NonNull
  public final ImageView mainFourthLogoText;

  @NonNull
  public final TextView mainLogo;

  @NonNull
  public final TextView mainLogoClean;

  @NonNull
  public final TextView mainLogoTitle;

  @NonNull
  public final ImageView mainSecondLogoText;

  @NonNull
  public final TextView mainSuperVip;

  @NonNull
  public final ImageView mainSystem;

  @NonNull
  public final TextView mainSystemTitle;

  @NonNull
  public final ImageView mainThirdLogoText;

  @NonNull
  public final TextView ramInfo;

  @NonNull
  public final TextView ramUsedRate;

  @NonNull
  public final RelativeLayout rubbishCircle;

  @NonNull
  public final TextView startMainTitle;

  @NonNull
  public final RelativeLayout upInternet;

  /**
   * Private so that only bind can call it, after each argument has been checked for null. The
   * parameter order must match the argument order in bind exactly, because many parameters share a
   * type and a swap would still compile.
   */
  private ActivityJdpMainBinding(@NonNull ScrollView rootView, @NonNull TextView deviceProductName,
      @NonNull RelativeLayout downTemperature, @NonNull ATNativeAdView mainAdsasa,
      @NonNull ImageView mainBattery, @NonNull TextView mainBatteryFirst,
      @NonNull TextView mainBatterySecond, @NonNull TextView mainBatteryTitle,
      @NonNull RelativeLayout mainCardBattery, @NonNull RelativeLayout mainCardSpeed,
      @NonNull ImageView mainCpu, @NonNull TextView mainCpuFirst, @NonNull TextView mainCpuSecond,
      @NonNull TextView mainCpuTitle, @NonNull ImageView mainDisplay,
      @NonNull TextView mainDisplayFirst, @NonNull TextView mainDisplaySecond,
      @NonNull TextView mainDisplayTitle, @NonNull ImageView mainFirstLogoText,
      @NonNull ImageView mainFourthLogoText, @NonNull TextView mainLogo,
      @NonNull TextView mainLogoClean, @NonNull TextView mainLogoTitle,
      @NonNull ImageView mainSecondLogoText, @NonNull TextView mainSuperVip,
      @NonNull ImageView mainSystem, @NonNull TextView mainSystemTitle,
      @NonNull ImageView mainThirdLogoText, @NonNull TextView ramInfo,
      @NonNull TextView ramUsedRate, @NonNull RelativeLayout rubbishCircle,
      @NonNull TextView startMainTitle, @NonNull RelativeLayout upInternet) {
    this.rootView = rootView;
    this.deviceProductName = deviceProductName;
    this.downTemperature = downTemperature;
    this.mainAdsasa = mainAdsasa;
    this.mainBattery = mainBattery;
    this.mainBatteryFirst = mainBatteryFirst;
    this.mainBatterySecond = mainBatterySecond;
    this.mainBatteryTitle = mainBatteryTitle;
    this.mainCardBattery = mainCardBattery;
    this.mainCardSpeed = mainCardSpeed;
    this.mainCpu = mainCpu;
    this.mainCpuFirst = mainCpuFirst;
    this.mainCpuSecond = mainCpuSecond;
    this.mainCpuTitle = mainCpuTitle;
    this.mainDisplay = mainDisplay;
    this.mainDisplayFirst = mainDisplayFirst;
    this.mainDisplaySecond = mainDisplaySecond;
    this.mainDisplayTitle = mainDisplayTitle;
    this.mainFirstLogoText = mainFirstLogoText;
    this.mainFourthLogoText = mainFourthLogoText;
    this.mainLogo = mainLogo;
    this.mainLogoClean = mainLogoClean;
    this.mainLogoTitle = mainLogoTitle;
    this.mainSecondLogoText = mainSecondLogoText;
    this.mainSuperVip = mainSuperVip;
    this.mainSystem = mainSystem;
    this.mainSystemTitle = mainSystemTitle;
    this.mainThirdLogoText = mainThirdLogoText;
    this.ramInfo = ramInfo;
    this.ramUsedRate = ramUsedRate;
    this.rubbishCircle = rubbishCircle;
    this.startMainTitle = startMainTitle;
    this.upInternet = upInternet;
  }

  /**
   * Returns the same ScrollView that was passed to bind; an activity would pass this to
   * setContentView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJdpMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_* attributes on the layout's root, because
    // there is no parent to generate layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked for attachment. With attach set
    // to true, LayoutInflater returns the parent instead of the new root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_jdp_main, parent, false);
    // Adds the root by hand to honour the caller's request. Precondition: parent must be non-null
    // when attachToParent is true, or addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJdpMainBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    // Each successful lookup falls through to the next. A break skips the constructor call and
    // lands on the error path with id still holding the id that failed.
    missingId: {
      // id is set before each lookup so that, when the lookup fails, the error path reports that
      // exact view. Reordering these blocks only changes which id is reported when several are
      // missing.
      id = R.id.device_product_name;
      // findChildViewById searches the views below rootView and returns null when no view has the
      // id, which the check below turns into a break.
      TextView deviceProductName = ViewBindings.findChildViewById(rootView, id);
      if (deviceProductName == null) {
        break missingId;
      }

      id = R.id.down_temperature;
      RelativeLayout downTemperature = ViewBindings.findChildViewById(rootView, id);
      if (downTemperature == null) {
        break missingId;
      }

      id = R.id.main_adsasa;
      ATNativeAdView mainAdsasa = ViewBindings.findChildViewById(rootView, id);
      if (mainAdsasa == null) {
        break missingId;
      }

      id = R.id.main_battery;
      ImageView mainBattery = ViewBindings.findChildViewById(rootView, id);
      if (mainBattery == null) {
        break missingId;
      }

      id = R.id.main_battery_first;
      TextView mainBatteryFirst = ViewBindings.findChildViewById(rootView, id);
      if (mainBatteryFirst == null) {
        break missingId;
      }

      id = R.id.main_battery_second;
      TextView mainBatterySecond = ViewBindings.findChildViewById(rootView, id);
      if (mainBatterySecond == null) {
        break missingId;
      }

      id = R.id.main_battery_title;
      TextView mainBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainBatteryTitle == null) {
        break missingId;
      }

      id = R.id.main_card_battery;
      RelativeLayout mainCardBattery = ViewBindings.findChildViewById(rootView, id);
      if (mainCardBattery == null) {
        break missingId;
      }

      id = R.id.main_card_speed;
      RelativeLayout mainCardSpeed = ViewBindings.findChildViewById(rootView, id);
      if (mainCardSpeed == null) {
        break missingId;
      }

      id = R.id.main_cpu;
      ImageView mainCpu = ViewBindings.findChildViewById(rootView, id);
      if (mainCpu == null) {
        break missingId;
      }

      id = R.id.main_cpu_first;
      TextView mainCpuFirst = ViewBindings.findChildViewById(rootView, id);
      if (mainCpuFirst == null) {
        break missingId;
      }

      id = R.id.main_cpu_second;
      TextView mainCpuSecond = ViewBindings.findChildViewById(rootView, id);
      if (mainCpuSecond == null) {
        break missingId;
      }

      id = R.id.main_cpu_title;
      TextView mainCpuTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainCpuTitle == null) {
        break missingId;
      }

      id = R.id.main_display;
      ImageView mainDisplay = ViewBindings.findChildViewById(rootView, id);
      if (mainDisplay == null) {
        break missingId;
      }

      id = R.id.main_display_first;
      TextView mainDisplayFirst = ViewBindings.findChildViewById(rootView, id);
      if (mainDisplayFirst == null) {
        break missingId;
      }

      id = R.id.main_display_second;
      TextView mainDisplaySecond = ViewBindings.findChildViewById(rootView, id);
      if (mainDisplaySecond == null) {
        break missingId;
      }

      id = R.id.main_display_title;
      TextView mainDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainDisplayTitle == null) {
        break missingId;
      }

      id = R.id.main_first_logo_text;
      ImageView mainFirstLogoText = ViewBindings.findChildViewById(rootView, id);
      if (mainFirstLogoText == null) {
        break missingId;
      }

      id = R.id.main_fourth_logo_text;
      ImageView mainFourthLogoText = ViewBindings.findChildViewById(rootView, id);
      if (mainFourthLogoText == null) {
        break missingId;
      }

      id = R.id.main_logo;
      TextView mainLogo = ViewBindings.findChildViewById(rootView, id);
      if (mainLogo == null) {
        break missingId;
      }

      id = R.id.main_logo_clean;
      TextView mainLogoClean = ViewBindings.findChildViewById(rootView, id);
      if (mainLogoClean == null) {
        break missingId;
      }

      id = R.id.main_logo_title;
      TextView mainLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainLogoTitle == null) {
        break missingId;
      }

      id = R.id.main_second_logo_text;
      ImageView mainSecondLogoText = ViewBindings.findChildViewById(rootView, id);
      if (mainSecondLogoText == null) {
        break missingId;
      }

      id = R.id.main_super_vip;
      TextView mainSuperVip = ViewBindings.findChildViewById(rootView, id);
      if (mainSuperVip == null) {
        break missingId;
      }

      id = R.id.main_system;
      ImageView mainSystem = ViewBindings.findChildViewById(rootView, id);
      if (mainSystem == null) {
        break missingId;
      }

      id = R.id.main_system_title;
      TextView mainSystemTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainSystemTitle == null) {
        break missingId;
      }

      id = R.id.main_third_logo_text;
      ImageView mainThirdLogoText = ViewBindings.findChildViewById(rootView, id);
      if (mainThirdLogoText == null) {
        break missingId;
      }

      id = R.id.ram_info;
      TextView ramInfo = ViewBindings.findChildViewById(rootView, id);
      if (ramInfo == null) {
        break missingId;
      }

      id = R.id.ram_used_rate;
      TextView ramUsedRate = ViewBindings.findChildViewById(rootView, id);
      if (ramUsedRate == null) {
        break missingId;
      }

      id = R.id.rubbish_circle;
      RelativeLayout rubbishCircle = ViewBindings.findChildViewById(rootView, id);
      if (rubbishCircle == null) {
        break missingId;
      }

      id = R.id.start_main_title;
      TextView startMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (startMainTitle == null) {
        break missingId;
      }

      id = R.id.up_internet;
      RelativeLayout upInternet = ViewBindings.findChildViewById(rootView, id);
      if (upInternet == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after every child is found. A layout whose root is
      // another view type therefore fails here with a ClassCastException, not with the
      // missing-view message.
      return new ActivityJdpMainBinding((ScrollView) rootView, deviceProductName, downTemperature,
          mainAdsasa, mainBattery, mainBatteryFirst, mainBatterySecond, mainBatteryTitle,
          mainCardBattery, mainCardSpeed, mainCpu, mainCpuFirst, mainCpuSecond, mainCpuTitle,
          mainDisplay, mainDisplayFirst, mainDisplaySecond, mainDisplayTitle, mainFirstLogoText,
          mainFourthLogoText, mainLogo, mainLogoClean, mainLogoTitle, mainSecondLogoText,
          mainSuperVip, mainSystem, mainSystemTitle, mainThirdLogoText, ramInfo, ramUsedRate,
          rubbishCircle, startMainTitle, upInternet);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, for
    // example "com.ralrobex.phonefast:id/up_internet" if the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a required view was null. The message carries the
    // resource name, so a maintainer can find the layout entry without decoding an integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
