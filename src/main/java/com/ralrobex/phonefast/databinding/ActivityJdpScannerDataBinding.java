/*
 * Binds the views of the activity_jdp_scanner_data layout to typed final fields so callers can use
 * them without calling findViewById. Either inflate builds the tree from that layout and hands its
 * root to bind, or a caller passes an existing root to bind directly. bind looks up 32 child ids
 * in a fixed order and builds the object only when every one is found. Otherwise it throws and
 * names the first missing id. After construction the fields never change, and each one refers to a
 * view inside the tree returned by getRoot.
 */
package com.ralrobex.phonefast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeAdView;
import com.ralrobex.phonefast.R;

public final class ActivityJdpScannerDataBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the given root to ScrollView, so the layout's outer element
   * must be a ScrollView or a subclass of it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * First of the four Button fields. bind checks clean_battery, clean_memory, clean_storage and
   * clean_temperature in that order, so a layout that lacks several of them reports clean_battery
   * first.
   */
  @NonNull
  public final Button cleanBattery;

  @NonNull
  public final Button cleanMemory;

  @NonNull
  public final Button cleanStorage;

  @NonNull
  public final Button cleanTemperature;

  /**
   * Declared as a plain View, so any widget class under good_logo passes the lookup. Callers need
   * a cast before they can use subclass methods.
   */
  @NonNull
  public final View goodLogo;

  /**
   * The RelativeLayout fields are filled through a generic lookup. If the view under one of these
   * ids has another class, the assignment in bind throws ClassCastException instead of producing a
   * wrongly typed field.
   */
  @NonNull
  public final RelativeLayout lBattery;

  @NonNull
  public final RelativeLayout lGood;

  @NonNull
  public final RelativeLayout lMemory;

  @NonNull
  public final RelativeLayout lStorage;

  @NonNull
  public final RelativeLayout lTemperature;

  /**
   * overFirst, overImgMemory, overImgStorage and overSecond must all be ImageView instances for
   * the same reason.
   */
  @NonNull
  public final ImageView overFirst;

  @NonNull
  public final ImageView overImgMemory;

  @NonNull
  public final ImageView overImgStorage;

  @NonNull
  public final ImageView overSecond;

  /**
   * Four LinearLayout fields. over_tag_title2 is a separate id from over_tag_title, so both must
   * exist.
   */
  @NonNull
  public final LinearLayout overTagMemoryUsed;

  @NonNull
  public final LinearLayout overTagStorageUsed;

  @NonNull
  public final LinearLayout overTagTitle;

  @NonNull
  public final LinearLayout overTagTitle2;

  /**
   * resultText0 to resultText2 are three separate TextView ids, and all three are required.
   */
  @NonNull
  public final TextView resultText0;

  @NonNull
  public final TextView resultText1;

  @NonNull
  public final TextView resultText2;

  /**
   * The same id name, rubbish_huge, also appears in the scanner-over binding. Each bind searches
   * only the root it was given, so the two layouts do not interfere.
   */
  @NonNull
  public final LinearLayout rubbishHuge;

  /**
   * The view under scanner_data_ad must be an ATNativeAdView or a subclass, or the lookup's cast
   * fails.
   */
  @NonNull
  public final ATNativeAdView scannerDataAd;

  /**
   * Plain View, like goodLogo. The start binding also binds an id named start_clean_phone within
   * its own tree.
   */
  @NonNull
  public final View startCleanPhone;

  /**
   * The eight val* TextViews are the last lookups in bind, so a missing one is found only after
   * all 24 earlier ids have resolved.
   */
  @NonNull
  public final TextView valBatteryPower;

  @NonNull
  public final TextView valBatteryRatio;

  @NonNull
  public final TextView valBatteryTemperature;

  @NonNull
  public final TextView valCpuTemperature;

  @NonNull
  public final TextView valMemoryInfo;

  @NonNull
  public final TextView valMemoryRatio;

  @NonNull
  public final TextView valStorageInfo;

  @NonNull
  public final TextView valStorageRatio;

  /**
   * Private, so bind is the only way to get an instance. This guarantees that every field has
   * passed its null check and its cast before the object exists.
   */
  private ActivityJdpScannerDataBinding(@NonNull ScrollView rootView, @NonNull Button cleanBattery,
      @NonNull Button cleanMemory, @NonNull Button cleanStorage, @NonNull Button cleanTemperature,
      @NonNull View goodLogo, @NonNull RelativeLayout lBattery, @NonNull RelativeLayout lGood,
      @NonNull RelativeLayout lMemory, @NonNull RelativeLayout lStorage,
      @NonNull RelativeLayout lTemperature, @NonNull ImageView overFirst,
      @NonNull ImageView overImgMemory, @NonNull ImageView overImgStorage,
      @NonNull ImageView overSecond, @NonNull LinearLayout overTagMemoryUsed,
      @NonNull LinearLayout overTagStorageUsed, @NonNull LinearLayout overTagTitle,
      @NonNull LinearLayout overTagTitle2, @NonNull TextView resultText0,
      @NonNull TextView resultText1, @NonNull TextView resultText2, @NonNull LinearLayout rubbishHuge,
      @NonNull ATNativeAdView scannerDataAd, @NonNull View startCleanPhone,
      @NonNull TextView valBatteryPower, @NonNull TextView valBatteryRatio,
      @NonNull TextView valBatteryTemperature, @NonNull TextView valCpuTemperature,
      @NonNull TextView valMemoryInfo, @NonNull TextView valMemoryRatio,
      @NonNull TextView valStorageInfo, @NonNull TextView valStorageRatio) {
    this.rootView = rootView;
    this.cleanBattery = cleanBattery;
    this.cleanMemory = cleanMemory;
    this.cleanStorage = cleanStorage;
    this.cleanTemperature = cleanTemperature;
    this.goodLogo = goodLogo;
    this.lBattery = lBattery;
    this.lGood = lGood;
    this.lMemory = lMemory;
    this.lStorage = lStorage;
    this.lTemperature = lTemperature;
    this.overFirst = overFirst;
    this.overImgMemory = overImgMemory;
    this.overImgStorage = overImgStorage;
    this.overSecond = overSecond;
    this.overTagMemoryUsed = overTagMemoryUsed;
    this.overTagStorageUsed = overTagStorageUsed;
    this.overTagTitle = overTagTitle;
    this.overTagTitle2 = overTagTitle2;
    this.resultText0 = resultText0;
    this.resultText1 = resultText1;
    this.resultText2 = resultText2;
    this.rubbishHuge = rubbishHuge;
    this.scannerDataAd = scannerDataAd;
    this.startCleanPhone = startCleanPhone;
    this.valBatteryPower = valBatteryPower;
    this.valBatteryRatio = valBatteryRatio;
    this.valBatteryTemperature = valBatteryTemperature;
    this.valCpuTemperature = valCpuTemperature;
    this.valMemoryInfo = valMemoryInfo;
    this.valMemoryRatio = valMemoryRatio;
    this.valStorageInfo = valStorageInfo;
    this.valStorageRatio = valStorageRatio;
  }

  /**
   * Returns the same ScrollView instance every time. All public fields are descendants of it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, the layout_* attributes on the
   * root element have no parent to build LayoutParams from.
   */
  @NonNull
  public static ActivityJdpScannerDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdpScannerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams from the root's layout_*
    // attributes. Attaching is always false here, because inflate with attaching returns the
    // parent rather than the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.activity_jdp_scanner_data, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding happens after any attach. A missing id still throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere. The root must be a ScrollView whose descendants
   * carry all 32 ids with matching view classes.
   */
  @NonNull
  public static ActivityJdpScannerDataBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if clean_battery and clean_memory are found but clean_storage is not, id still
    // holds R.id.clean_storage at the break. The exception then names clean_storage, and the
    // lookups after it never run.
    missingId: {
      id = R.id.clean_battery;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. That null is what triggers the break.
      Button cleanBattery = ViewBindings.findChildViewById(rootView, id);
      if (cleanBattery == null) {
        break missingId;
      }

      id = R.id.clean_memory;
      Button cleanMemory = ViewBindings.findChildViewById(rootView, id);
      if (cleanMemory == null) {
        break missingId;
      }

      id = R.id.clean_storage;
      Button cleanStorage = ViewBindings.findChildViewById(rootView, id);
      if (cleanStorage == null) {
        break missingId;
      }

      id = R.id.clean_temperature;
      Button cleanTemperature = ViewBindings.findChildViewById(rootView, id);
      if (cleanTemperature == null) {
        break missingId;
      }

      id = R.id.good_logo;
      View goodLogo = ViewBindings.findChildViewById(rootView, id);
      if (goodLogo == null) {
        break missingId;
      }

      id = R.id.l_battery;
      RelativeLayout lBattery = ViewBindings.findChildViewById(rootView, id);
      if (lBattery == null) {
        break missingId;
      }

      id = R.id.l_good;
      RelativeLayout lGood = ViewBindings.findChildViewById(rootView, id);
      if (lGood == null) {
        break missingId;
      }

      id = R.id.l_memory;
      RelativeLayout lMemory = ViewBindings.findChildViewById(rootView, id);
      if (lMemory == null) {
        break missingId;
      }

      id = R.id.l_storage;
      RelativeLayout lStorage = ViewBindings.findChildViewById(rootView, id);
      if (lStorage == null) {
        break missingId;
      }

      id = R.id.l_temperature;
      RelativeLayout lTemperature = ViewBindings.findChildViewById(rootView, id);
      if (lTemperature == null) {
        break missingId;
      }

      id = R.id.over_first;
      ImageView overFirst = ViewBindings.findChildViewById(rootView, id);
      if (overFirst == null) {
        break missingId;
      }

      id = R.id.over_img_memory;
      ImageView overImgMemory = ViewBindings.findChildViewById(rootView, id);
      if (overImgMemory == null) {
        break missingId;
      }

      id = R.id.over_img_storage;
      ImageView overImgStorage = ViewBindings.findChildViewById(rootView, id);
      if (overImgStorage == null) {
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

      id = R.id.over_tag_storage_used;
      LinearLayout overTagStorageUsed = ViewBindings.findChildViewById(rootView, id);
      if (overTagStorageUsed == null) {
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

      id = R.id.result_text0;
      TextView resultText0 = ViewBindings.findChildViewById(rootView, id);
      if (resultText0 == null) {
        break missingId;
      }

      id = R.id.result_text1;
      TextView resultText1 = ViewBindings.findChildViewById(rootView, id);
      if (resultText1 == null) {
        break missingId;
      }

      id = R.id.result_text2;
      TextView resultText2 = ViewBindings.findChildViewById(rootView, id);
      if (resultText2 == null) {
        break missingId;
      }

      id = R.id.rubbish_huge;
      LinearLayout rubbishHuge = ViewBindings.findChildViewById(rootView, id);
      if (rubbishHuge == null) {
        break missingId;
      }

      id = R.id.scanner_data_ad;
      ATNativeAdView scannerDataAd = ViewBindings.findChildViewById(rootView, id);
      if (scannerDataAd == null) {
        break missingId;
      }

      id = R.id.start_clean_phone;
      View startCleanPhone = ViewBindings.findChildViewById(rootView, id);
      if (startCleanPhone == null) {
        break missingId;
      }

      id = R.id.val_battery_power;
      TextView valBatteryPower = ViewBindings.findChildViewById(rootView, id);
      if (valBatteryPower == null) {
        break missingId;
      }

      id = R.id.val_battery_ratio;
      TextView valBatteryRatio = ViewBindings.findChildViewById(rootView, id);
      if (valBatteryRatio == null) {
        break missingId;
      }

      id = R.id.val_battery_temperature;
      TextView valBatteryTemperature = ViewBindings.findChildViewById(rootView, id);
      if (valBatteryTemperature == null) {
        break missingId;
      }

      id = R.id.val_cpu_temperature;
      TextView valCpuTemperature = ViewBindings.findChildViewById(rootView, id);
      if (valCpuTemperature == null) {
        break missingId;
      }

      id = R.id.val_memory_info;
      TextView valMemoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (valMemoryInfo == null) {
        break missingId;
      }

      id = R.id.val_memory_ratio;
      TextView valMemoryRatio = ViewBindings.findChildViewById(rootView, id);
      if (valMemoryRatio == null) {
        break missingId;
      }

      id = R.id.val_storage_info;
      TextView valStorageInfo = ViewBindings.findChildViewById(rootView, id);
      if (valStorageInfo == null) {
        break missingId;
      }

      id = R.id.val_storage_ratio;
      TextView valStorageRatio = ViewBindings.findChildViewById(rootView, id);
      if (valStorageRatio == null) {
        break missingId;
      }

      // Reached only when all 32 lookups have succeeded. The ScrollView cast happens here, after
      // the lookups, so a root of the wrong class fails with ClassCastException only once every id
      // has been found.
      return new ActivityJdpScannerDataBinding((ScrollView) rootView, cleanBattery, cleanMemory,
          cleanStorage, cleanTemperature, goodLogo, lBattery, lGood, lMemory, lStorage, lTemperature,
          overFirst, overImgMemory, overImgStorage, overSecond, overTagMemoryUsed, overTagStorageUsed,
          overTagTitle, overTagTitle2, resultText0, resultText1, resultText2, rubbishHuge,
          scannerDataAd, startCleanPhone, valBatteryPower, valBatteryRatio, valBatteryTemperature,
          valCpuTemperature, valMemoryInfo, valMemoryRatio, valStorageInfo, valStorageRatio);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller can ever receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
