/*
 * Binds the activity_jdp_my_already layout, rooted at a ScrollView, to eleven typed child-view
 * fields. inflate creates the tree without attaching it, adds it to the parent when asked, then
 * calls bind. bind resolves each id in a fixed order and constructs the object only if every view
 * exists; otherwise it throws naming the first missing id.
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

import com.ralrobex.phonefast.R;

/**
 * Created only through bind, so all eleven view fields are non-null and fixed for the life of the
 * object.
 */
public final class ActivityJdpMyAlreadyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView myAbout;

  @NonNull
  public final RelativeLayout myAlreadyVip;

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
  public final TextView myVipFirstDetail;

  @NonNull
  public final ImageView myVipLogo;

  @NonNull
  public final TextView myVipTitle;

  /**
   * Private so that only bind can construct it. The argument order in bind must follow this
   * parameter list exactly, since a swap between two ImageView or two TextView parameters would
   * still compile.
   */
  private ActivityJdpMyAlreadyBinding(@NonNull ScrollView rootView, @NonNull ImageView myAbout,
      @NonNull RelativeLayout myAlreadyVip, @NonNull TextView myFirstTitle,
      @NonNull ImageView myPermission, @NonNull TextView mySecondTitle,
      @NonNull ImageView myTelephone, @NonNull TextView myThirdTitle, @NonNull ImageView myUpgrade,
      @NonNull TextView myVipFirstDetail, @NonNull ImageView myVipLogo,
      @NonNull TextView myVipTitle) {
    this.rootView = rootView;
    this.myAbout = myAbout;
    this.myAlreadyVip = myAlreadyVip;
    this.myFirstTitle = myFirstTitle;
    this.myPermission = myPermission;
    this.mySecondTitle = mySecondTitle;
    this.myTelephone = myTelephone;
    this.myThirdTitle = myThirdTitle;
    this.myUpgrade = myUpgrade;
    this.myVipFirstDetail = myVipFirstDetail;
    this.myVipLogo = myVipLogo;
    this.myVipTitle = myVipTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJdpMyAlreadyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_* attributes on the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdpMyAlreadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that inflate returns the new root rather than the parent, which
    // bind needs in order to search and cast the right view.
    View root = inflater.inflate(R.layout.activity_jdp_my_already, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJdpMyAlreadyBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    // A failed lookup breaks out with id holding the id that was not found, skipping the
    // constructor.
    missingId: {
      id = R.id.my_about;
      ImageView myAbout = ViewBindings.findChildViewById(rootView, id);
      if (myAbout == null) {
        break missingId;
      }

      id = R.id.my_already_vip;
      RelativeLayout myAlreadyVip = ViewBindings.findChildViewById(rootView, id);
      if (myAlreadyVip == null) {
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

      id = R.id.my_vip_title;
      TextView myVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (myVipTitle == null) {
        break missingId;
      }

      // The ScrollView cast runs only once all children are found, so a root of another type gives
      // a ClassCastException instead of the missing-view message.
      return new ActivityJdpMyAlreadyBinding((ScrollView) rootView, myAbout, myAlreadyVip,
          myFirstTitle, myPermission, mySecondTitle, myTelephone, myThirdTitle, myUpgrade,
          myVipFirstDetail, myVipLogo, myVipTitle);
    }
    // Converts the numeric id into its full resource name, for example
    // "com.ralrobex.phonefast:id/my_vip_title" when the last lookup failed, and puts it in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
