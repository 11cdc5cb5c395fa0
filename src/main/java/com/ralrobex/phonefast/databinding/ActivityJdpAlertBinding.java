/*
 * Holds typed references to the views of the alert layout, whose root is a RelativeLayout, so
 * callers skip repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves all eleven children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. An instance exists only after every lookup succeeded, so no
 * public field is ever null.
 */
package com.ralrobex.phonefast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrobex.phonefast.R;

public final class ActivityJdpAlertBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout and handed out by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alertButton;

  @NonNull
  public final LinearLayout alertDialog;

  @NonNull
  public final LinearLayout alertDialogFirstLine;

  @NonNull
  public final TextView alertNeedVip;

  @NonNull
  public final TextView alertPass;

  @NonNull
  public final TextView alertQuestion;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView alertVipYear;

  @NonNull
  public final TextView startVipRadioAuto2;

  @NonNull
  public final TextView startVipRadioText1;

  @NonNull
  public final CheckBox vipAgreeSelector;

  /**
   * Private, so instances come only from bind once all lookups have succeeded.
   */
  private ActivityJdpAlertBinding(@NonNull RelativeLayout rootView, @NonNull Button alertButton,
      @NonNull LinearLayout alertDialog, @NonNull LinearLayout alertDialogFirstLine,
      @NonNull TextView alertNeedVip, @NonNull TextView alertPass, @NonNull TextView alertQuestion,
      @NonNull TextView alertTitle, @NonNull TextView alertVipYear,
      @NonNull TextView startVipRadioAuto2, @NonNull TextView startVipRadioText1,
      @NonNull CheckBox vipAgreeSelector) {
    this.rootView = rootView;
    this.alertButton = alertButton;
    this.alertDialog = alertDialog;
    this.alertDialogFirstLine = alertDialogFirstLine;
    this.alertNeedVip = alertNeedVip;
    this.alertPass = alertPass;
    this.alertQuestion = alertQuestion;
    this.alertTitle = alertTitle;
    this.alertVipYear = alertVipYear;
    this.startVipRadioAuto2 = startVipRadioAuto2;
    this.startVipRadioText1 = startVipRadioText1;
    this.vipAgreeSelector = vipAgreeSelector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller places the returned getRoot() view
   * itself.
   */
  @NonNull
  public static ActivityJdpAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdpAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so LayoutInflater returns the layout's own root rather than the
    // parent, while a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_jdp_alert, parent, false);
    // Attaching is done by hand; passing true with a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must come from this layout and be a RelativeLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityJdpAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id just searched.
    // For example, if alert_button is found but alert_dialog is not, id equals R.id.alert_dialog
    // after the break, and later views are never searched.
    missingId: {
      id = R.id.alert_button;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when nothing matches.
      Button alertButton = ViewBindings.findChildViewById(rootView, id);
      if (alertButton == null) {
        break missingId;
      }

      id = R.id.alert_dialog;
      LinearLayout alertDialog = ViewBindings.findChildViewById(rootView, id);
      if (alertDialog == null) {
        break missingId;
      }

      id = R.id.alert_dialog_first_line;
      LinearLayout alertDialogFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogFirstLine == null) {
        break missingId;
      }

      id = R.id.alert_need_vip;
      TextView alertNeedVip = ViewBindings.findChildViewById(rootView, id);
      if (alertNeedVip == null) {
        break missingId;
      }

      id = R.id.alert_pass;
      TextView alertPass = ViewBindings.findChildViewById(rootView, id);
      if (alertPass == null) {
        break missingId;
      }

      id = R.id.alert_question;
      TextView alertQuestion = ViewBindings.findChildViewById(rootView, id);
      if (alertQuestion == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.alert_vip_year;
      TextView alertVipYear = ViewBindings.findChildViewById(rootView, id);
      if (alertVipYear == null) {
        break missingId;
      }

      id = R.id.start_vip_radio_auto2;
      TextView startVipRadioAuto2 = ViewBindings.findChildViewById(rootView, id);
      if (startVipRadioAuto2 == null) {
        break missingId;
      }

      id = R.id.start_vip_radio_text1;
      TextView startVipRadioText1 = ViewBindings.findChildViewById(rootView, id);
      if (startVipRadioText1 == null) {
        break missingId;
      }

      id = R.id.vip_agree_selector;
      CheckBox vipAgreeSelector = ViewBindings.findChildViewById(rootView, id);
      if (vipAgreeSelector == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new ActivityJdpAlertBinding((RelativeLayout) rootView, alertButton, alertDialog,
          alertDialogFirstLine, alertNeedVip, alertPass, alertQuestion, alertTitle, alertVipYear,
          startVipRadioAuto2, startVipRadioText1, vipAgreeSelector);
    }
    // Converts the numeric id into its full resource name for the message, in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
