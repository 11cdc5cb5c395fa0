/*
 * Holds typed references to the views of the activity_jdp_my layout, whose root is a ScrollView.
 * Callers either use one of the two inflate methods, which both end in bind, or call bind on a
 * view tree they already have. bind looks up twenty-four child views by id in a fixed order and
 * hands them to the private constructor, so every instance carries every view. If a lookup fails,
 * bind instead throws a NullPointerException naming the first id it could not find.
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

import com.anythink.nativead.api.ATNativeAdView;
import com.ralrobex.phonefast.R;

/**
 * Instances never change after creation: every field is final and set once by the constructor, and
 * only bind can create one.
 */
public final class ActivityJdpMyBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ScrollView rather than found by id, and it is exposed
   * only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout lineAbout;

  @NonNull
  public final LinearLayout lineContact;

  @NonNull
  public final LinearLayout linePermission;

  @NonNull
  public final RelativeLayout money;

  @NonNull
  public final ImageView myAbout;

  /**
   * This is the only field of the ad SDK's ATNativeAdView type, and the view under my_ad must be
   * of that class. Any other type there fails with ClassCastException at its assignment in bind,
   * not with the missing-view error.
   */
  @NonNull
  public final ATNativeAdView myAd;

  @NonNull
  public final RelativeLayout myAlreadyVip;

  @NonNull
  public final TextView myAlreadyVipFirstDetail;

  @NonNull
  public final ImageView myAlreadyVipLogo;

  @NonNull
  public final TextView myAlreadyVipTitle;

  @NonNull
  public final TextView myFirstTitle;

  @NonNull
  public final ImageView myPermission;

  @NonNull
  public final TextView mySecondTitle;

  @NonNull
  public final ImageView myTelephone;

  @NonNull
  public final TextView myThirdTitle;

  @NonNull
  public final ImageView myUpgrade;

  @NonNull
  public final RelativeLayout myVip;

  @NonNull
  public final TextView myVipFirstDetail;

  @NonNull
  public final ImageView myVipLogo;

  @NonNull
  public final TextView myVipSecondDetail;

  @NonNull
  public final TextView myVipThirdDetail;

  @NonNull
  public final TextView myVipTitle;

  @NonNull
  public final TextView vipDate;

  @NonNull
  public final TextView vipVersion;

  /**
   * The constructor is private so that bind is the only way in. It stores the views without
   * checking them and relies on bind having already rejected nulls.
   */
  private ActivityJdpMyBinding(@NonNull ScrollView rootView, @NonNull LinearLayout lineAbout,
      @NonNull LinearLayout lineContact, @NonNull LinearLayout linePermission,
      @NonNull RelativeLayout money, @NonNull ImageView myAbout, @NonNull ATNativeAdView myAd,
      @NonNull RelativeLayout myAlreadyVip, @NonNull TextView myAlreadyVipFirstDetail,
      @NonNull ImageView myAlreadyVipLogo, @NonNull TextView myAlreadyVipTitle,
      @NonNull TextView myFirstTitle, @NonNull ImageView myPermission,
      @NonNull TextView mySecondTitle, @NonNull ImageView myTelephone,
      @NonNull TextView myThirdTitle, @NonNull ImageView myUpgrade, @NonNull RelativeLayout myVip,
      @NonNull TextView myVipFirstDetail, @NonNull ImageView myVipLogo,
      @NonNull TextView myVipSecondDetail, @NonNull TextView myVipThirdDetail,
      @NonNull TextView myVipTitle, @NonNull TextView vipDate, @NonNull TextView vipVersion) {
    this.rootView = rootView;
    this.lineAbout = lineAbout;
    this.lineContact = lineContact;
    this.linePermission = linePermission;
    this.money = money;
    this.myAbout = myAbout;
    this.myAd = myAd;
    this.myAlreadyVip = myAlreadyVip;
    this.myAlreadyVipFirstDetail = myAlreadyVipFirstDetail;
    this.myAlreadyVipLogo = myAlreadyVipLogo;
    this.myAlreadyVipTitle = myAlreadyVipTitle;
    this.myFirstTitle = myFirstTitle;
    this.myPermission = myPermission;
    this.mySecondTitle = mySecondTitle;
    this.myTelephone = myTelephone;
    this.myThirdTitle = myThirdTitle;
    this.myUpgrade = myUpgrade;
    this.myVip = myVip;
    this.myVipFirstDetail = myVipFirstDetail;
    this.myVipLogo = myVipLogo;
    this.myVipSecondDetail = myVipSecondDetail;
    this.myVipThirdDetail = myVipThirdDetail;
    this.myVipTitle = myVipTitle;
    this.vipDate = vipDate;
    this.vipVersion = vipVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJdpMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdpMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of the
    // parent it would return when attaching. The parent, if given, still supplies layout params,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_jdp_my, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any view tree that contains these ids, not only one built by inflate. Its root
   * must be a ScrollView, or the cast when the binding is built throws ClassCastException.
   */
  @NonNull
  public static ActivityJdpMyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, and only the first missing one is reported. If both
      // line_contact and vip_date are absent, the message names line_contact alone.
      id = R.id.line_about;
      // findChildViewById searches the views below the root, never the root itself, and returns
      // null when none of them has the id.
      LinearLayout lineAbout = ViewBindings.findChildViewById(rootView, id);
      if (lineAbout == null) {
        break missingId;
      }

      id = R.id.line_contact;
      LinearLayout lineContact = ViewBindings.findChildViewById(rootView, id);
      if (lineContact == null) {
        break missingId;
      }

      id = R.id.line_permission;
      LinearLayout linePermission = ViewBindings.findChildViewById(rootView, id);
      if (linePermission == null) {
        break missingId;
      }

      id = R.id.money;
      RelativeLayout money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.my_about;
      ImageView myAbout = ViewBindings.findChildViewById(rootView, id);
      if (myAbout == null) {
        break missingId;
      }

      id = R.id.my_ad;
      ATNativeAdView myAd = ViewBindings.findChildViewById(rootView, id);
      if (myAd == null) {
        break missingId;
      }

      id = R.id.my_already_vip;
      RelativeLayout myAlreadyVip = ViewBindings.findChildViewById(rootView, id);
      if (myAlreadyVip == null) {
        break missingId;
      }

      id = R.id.my_already_vip_first_detail;
      TextView myAlreadyVipFirstDetail = ViewBindings.findChildViewById(rootView, id);
      if (myAlreadyVipFirstDetail == null) {
        break missingId;
      }

      id = R.id.my_already_vip_logo;
      ImageView myAlreadyVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (myAlreadyVipLogo == null) {
        break missingId;
      }

      id = R.id.my_already_vip_title;
      TextView myAlreadyVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (myAlreadyVipTitle == null) {
        break missingId;
      }

      id = R.id.my_first_title;
      TextView myFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (myFirstTitle == null) {
        break missingId;
      }

      id = R.id.my_permission;
      ImageView myPermission = ViewBindings.findChildViewById(rootView, id);
      if (myPermission == null) {
        break missingId;
      }

      id = R.id.my_second_title;
      TextView mySecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (mySecondTitle == null) {
        break missingId;
      }

      id = R.id.my_telephone;
      ImageView myTelephone = ViewBindings.findChildViewById(rootView, id);
      if (myTelephone == null) {
        break missingId;
      }

      id = R.id.my_third_title;
      TextView myThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (myThirdTitle == null) {
        break missingId;
      }

      id = R.id.my_upgrade;
      ImageView myUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (myUpgrade == null) {
        break missingId;
      }

      id = R.id.my_vip;
      RelativeLayout myVip = ViewBindings.findChildViewById(rootView, id);
      if (myVip == null) {
        break missingId;
      }

      id = R.id.my_vip_first_detail;
      TextView myVipFirstDetail = ViewBindings.findChildViewById(rootView, id);
      if (myVipFirstDetail == null) {
        break missingId;
      }

      id = R.id.my_vip_logo;
      ImageView myVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (myVipLogo == null) {
        break missingId;
      }

      id = R.id.my_vip_second_detail;
      TextView myVipSecondDetail = ViewBindings.findChildViewById(rootView, id);
      if (myVipSecondDetail == null) {
        break missingId;
      }

      id = R.id.my_vip_third_detail;
      TextView myVipThirdDetail = ViewBindings.findChildViewById(rootView, id);
      if (myVipThirdDetail == null) {
        break missingId;
      }

      id = R.id.my_vip_title;
      TextView myVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (myVipTitle == null) {
        break missingId;
      }

      id = R.id.vip_date;
      TextView vipDate = ViewBindings.findChildViewById(rootView, id);
      if (vipDate == null) {
        break missingId;
      }

      id = R.id.vip_version;
      TextView vipVersion = ViewBindings.findChildViewById(rootView, id);
      if (vipVersion == null) {
        break missingId;
      }

      // This line is reached only when all twenty-four lookups have succeeded, so the constructor
      // never receives a null view.
      return new ActivityJdpMyBinding((ScrollView) rootView, lineAbout, lineContact, linePermission,
          money, myAbout, myAd, myAlreadyVip, myAlreadyVipFirstDetail, myAlreadyVipLogo,
          myAlreadyVipTitle, myFirstTitle, myPermission, mySecondTitle, myTelephone, myThirdTitle,
          myUpgrade, myVip, myVipFirstDetail, myVipLogo, myVipSecondDetail, myVipThirdDetail,
          myVipTitle, vipDate, vipVersion);
    }
    // id still holds the id that was not found. getResourceName gives the full form, e.g.
    // "com.ralrobex.phonefast:id/line_about", or throws Resources.NotFoundException for an unknown
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers never get a partly filled binding. A
    // missing my_ad, for example, ends with the message "Missing required view with ID:
    // com.ralrobex.phonefast:id/my_ad".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
