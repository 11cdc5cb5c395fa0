/*
 * Binds the views of the activity_storage_clean layout to typed public final fields, so callers
 * can reach them without calling findViewById. Both inflate overloads inflate that layout and pass
 * its root to bind. bind looks up 32 child ids in a fixed order and hands the results to the
 * private constructor. The root must itself be a LinearLayout, and getRoot returns it. If any id
 * is absent, bind throws a NullPointerException naming the first missing one, so no instance ever
 * exists with a null view. The class holds no state beyond these view references.
 */
package com.ralrobex.phonefast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeAdView;
import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.view.AnimationScrollView;

public final class ActivityStorageCleanBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and set once by the constructor. bind calls the constructor
   * only after all 32 lookups return non-null, so none of these fields is ever null on a built
   * instance.
   */
  @NonNull
  public final AnimationScrollView animateScroll;

  @NonNull
  public final TextView apkPercent;

  @NonNull
  public final TextView apkSize;

  @NonNull
  public final TextView appPercent;

  @NonNull
  public final TextView appSize;

  @NonNull
  public final ImageView bottomLogo;

  @NonNull
  public final TextView bottomNumber;

  @NonNull
  public final TextView documentPercent;

  @NonNull
  public final TextView documentSize;

  @NonNull
  public final FrameLayout fragmentFile;

  @NonNull
  public final TextView musicPercent;

  @NonNull
  public final TextView musicSize;

  @NonNull
  public final RelativeLayout percent1;

  @NonNull
  public final TextView picPercent;

  @NonNull
  public final TextView picSize;

  @NonNull
  public final ATNativeAdView storageAd2;

  @NonNull
  public final LinearLayout storageHeight;

  @NonNull
  public final ImageView storageImg;

  @NonNull
  public final LinearLayout storageKind;

  @NonNull
  public final LinearLayout storageRate;

  @NonNull
  public final LinearLayout storageUsed;

  @NonNull
  public final LinearLayout systemDetail;

  @NonNull
  public final LinearLayout systemDetail1;

  @NonNull
  public final LinearLayout systemDetail2;

  @NonNull
  public final TextView systemPercent;

  @NonNull
  public final TextView systemSize;

  @NonNull
  public final TextView textStorage;

  @NonNull
  public final TextView titleRate;

  @NonNull
  public final TextView videoPercent;

  @NonNull
  public final TextView videoSize;

  @NonNull
  public final TextView zipPercent;

  @NonNull
  public final TextView zipSize;

  /**
   * Private, so instances come only from bind, either directly or through inflate, and bind
   * guarantees the non-null arguments. The parameter order must match the argument order in bind:
   * many neighbouring parameters share the TextView type, so a swap would still compile and
   * silently bind the wrong views.
   */
  private ActivityStorageCleanBinding(@NonNull LinearLayout rootView,
      @NonNull AnimationScrollView animateScroll, @NonNull TextView apkPercent,
      @NonNull TextView apkSize, @NonNull TextView appPercent, @NonNull TextView appSize,
      @NonNull ImageView bottomLogo, @NonNull TextView bottomNumber,
      @NonNull TextView documentPercent, @NonNull TextView documentSize,
      @NonNull FrameLayout fragmentFile, @NonNull TextView musicPercent,
      @NonNull TextView musicSize, @NonNull RelativeLayout percent1, @NonNull TextView picPercent,
      @NonNull TextView picSize, @NonNull ATNativeAdView storageAd2,
      @NonNull LinearLayout storageHeight, @NonNull ImageView storageImg,
      @NonNull LinearLayout storageKind, @NonNull LinearLayout storageRate,
      @NonNull LinearLayout storageUsed, @NonNull LinearLayout systemDetail,
      @NonNull LinearLayout systemDetail1, @NonNull LinearLayout systemDetail2,
      @NonNull TextView systemPercent, @NonNull TextView systemSize, @NonNull TextView textStorage,
      @NonNull TextView titleRate, @NonNull TextView videoPercent, @NonNull TextView videoSize,
      @NonNull TextView zipPercent, @NonNull TextView zipSize) {
    this.rootView = rootView;
    this.animateScroll = animateScroll;
    this.apkPercent = apkPercent;
    this.apkSize = apkSize;
    this.appPercent = appPercent;
    this.appSize = appSize;
    this.bottomLogo = bottomLogo;
    this.bottomNumber = bottomNumber;
    this.documentPercent = documentPercent;
    this.documentSize = documentSize;
    this.fragmentFile = fragmentFile;
    this.musicPercent = musicPercent;
    this.musicSize = musicSize;
    this.percent1 = percent1;
    this.picPercent = picPercent;
    this.picSize = picSize;
    this.storageAd2 = storageAd2;
    this.storageHeight = storageHeight;
    this.storageImg = storageImg;
    this.storageKind = storageKind;
    this.storageRate = storageRate;
    this.storageUsed = storageUsed;
    this.systemDetail = systemDetail;
    this.systemDetail1 = systemDetail1;
    this.systemDetail2 = systemDetail2;
    this.systemPercent = systemPercent;
    this.systemSize = systemSize;
    this.textStorage = textStorage;
    this.titleRate = titleRate;
    this.videoPercent = videoPercent;
    this.videoSize = videoSize;
    this.zipPercent = zipPercent;
    this.zipSize = zipSize;
  }

  /**
   * Satisfies ViewBinding with the covariant return type LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout parameters
   * from a container until whoever adds it to one supplies them.
   */
  @NonNull
  public static ActivityStorageCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. Called with true,
    // LayoutInflater.inflate returns the parent rather than the layout root, and bind needs the
    // root. Passing parent still lets the root's layout attributes become parameters for that
    // parent's type.
    View root = inflater.inflate(R.layout.activity_storage_clean, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageCleanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives failures a single exit. Each break leaves it at the first null
    // lookup, skips the constructor call and falls through to the throw below, with id still
    // holding the id that failed. For example, if bottom_logo is absent, the animate_scroll, apk
    // and app lookups succeed, the block breaks at bottom_logo, and later ids are never looked up.
    missingId: {
      id = R.id.animate_scroll;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It is generic in its return type, so the assignment decides the expected class. A
      // view with this id but an incompatible class fails with ClassCastException rather than the
      // missing-view exception.
      AnimationScrollView animateScroll = ViewBindings.findChildViewById(rootView, id);
      if (animateScroll == null) {
        break missingId;
      }

      id = R.id.apk_percent;
      TextView apkPercent = ViewBindings.findChildViewById(rootView, id);
      if (apkPercent == null) {
        break missingId;
      }

      id = R.id.apk_size;
      TextView apkSize = ViewBindings.findChildViewById(rootView, id);
      if (apkSize == null) {
        break missingId;
      }

      id = R.id.app_percent;
      TextView appPercent = ViewBindings.findChildViewById(rootView, id);
      if (appPercent == null) {
        break missingId;
      }

      id = R.id.app_size;
      TextView appSize = ViewBindings.findChildViewById(rootView, id);
      if (appSize == null) {
        break missingId;
      }

      id = R.id.bottom_logo;
      ImageView bottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomLogo == null) {
        break missingId;
      }

      id = R.id.bottom_number;
      TextView bottomNumber = ViewBindings.findChildViewById(rootView, id);
      if (bottomNumber == null) {
        break missingId;
      }

      id = R.id.document_percent;
      TextView documentPercent = ViewBindings.findChildViewById(rootView, id);
      if (documentPercent == null) {
        break missingId;
      }

      id = R.id.document_size;
      TextView documentSize = ViewBindings.findChildViewById(rootView, id);
      if (documentSize == null) {
        break missingId;
      }

      id = R.id.fragment_file;
      FrameLayout fragmentFile = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFile == null) {
        break missingId;
      }

      id = R.id.music_percent;
      TextView musicPercent = ViewBindings.findChildViewById(rootView, id);
      if (musicPercent == null) {
        break missingId;
      }

      id = R.id.music_size;
      TextView musicSize = ViewBindings.findChildViewById(rootView, id);
      if (musicSize == null) {
        break missingId;
      }

      id = R.id.percent1;
      RelativeLayout percent1 = ViewBindings.findChildViewById(rootView, id);
      if (percent1 == null) {
        break missingId;
      }

      id = R.id.pic_percent;
      TextView picPercent = ViewBindings.findChildViewById(rootView, id);
      if (picPercent == null) {
        break missingId;
      }

      id = R.id.pic_size;
      TextView picSize = ViewBindings.findChildViewById(rootView, id);
      if (picSize == null) {
        break missingId;
      }

      id = R.id.storage_ad2;
      ATNativeAdView storageAd2 = ViewBindings.findChildViewById(rootView, id);
      if (storageAd2 == null) {
        break missingId;
      }

      id = R.id.storage_height;
      LinearLayout storageHeight = ViewBindings.findChildViewById(rootView, id);
      if (storageHeight == null) {
        break missingId;
      }

      id = R.id.storage_img;
      ImageView storageImg = ViewBindings.findChildViewById(rootView, id);
      if (storageImg == null) {
        break missingId;
      }

      id = R.id.storage_kind;
      LinearLayout storageKind = ViewBindings.findChildViewById(rootView, id);
      if (storageKind == null) {
        break missingId;
      }

      id = R.id.storage_rate;
      LinearLayout storageRate = ViewBindings.findChildViewById(rootView, id);
      if (storageRate == null) {
        break missingId;
      }

      id = R.id.storage_used;
      LinearLayout storageUsed = ViewBindings.findChildViewById(rootView, id);
      if (storageUsed == null) {
        break missingId;
      }

      id = R.id.system_detail;
      LinearLayout systemDetail = ViewBindings.findChildViewById(rootView, id);
      if (systemDetail == null) {
        break missingId;
      }

      id = R.id.system_detail1;
      LinearLayout systemDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (systemDetail1 == null) {
        break missingId;
      }

      id = R.id.system_detail2;
      LinearLayout systemDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (systemDetail2 == null) {
        break missingId;
      }

      id = R.id.system_percent;
      TextView systemPercent = ViewBindings.findChildViewById(rootView, id);
      if (systemPercent == null) {
        break missingId;
      }

      id = R.id.system_size;
      TextView systemSize = ViewBindings.findChildViewById(rootView, id);
      if (systemSize == null) {
        break missingId;
      }

      id = R.id.textStorage;
      TextView textStorage = ViewBindings.findChildViewById(rootView, id);
      if (textStorage == null) {
        break missingId;
      }

      id = R.id.titleRate;
      TextView titleRate = ViewBindings.findChildViewById(rootView, id);
      if (titleRate == null) {
        break missingId;
      }

      id = R.id.video_percent;
      TextView videoPercent = ViewBindings.findChildViewById(rootView, id);
      if (videoPercent == null) {
        break missingId;
      }

      id = R.id.video_size;
      TextView videoSize = ViewBindings.findChildViewById(rootView, id);
      if (videoSize == null) {
        break missingId;
      }

      id = R.id.zip_percent;
      TextView zipPercent = ViewBindings.findChildViewById(rootView, id);
      if (zipPercent == null) {
        break missingId;
      }

      id = R.id.zip_size;
      TextView zipSize = ViewBindings.findChildViewById(rootView, id);
      if (zipSize == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // throws ClassCastException here, after every lookup has already succeeded.
      return new ActivityStorageCleanBinding((LinearLayout) rootView, animateScroll, apkPercent,
          apkSize, appPercent, appSize, bottomLogo, bottomNumber, documentPercent, documentSize,
          fragmentFile, musicPercent, musicSize, percent1, picPercent, picSize, storageAd2,
          storageHeight, storageImg, storageKind, storageRate, storageUsed, systemDetail,
          systemDetail1, systemDetail2, systemPercent, systemSize, textStorage, titleRate,
          videoPercent, videoSize, zipPercent, zipSize);
    }
    // The resource name has the form "package:type/entry", for example
    // "com.ralrobex.phonefast:id/zip_size". It is reached only when one lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. Later ids were never checked, so
    // others may be absent as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
