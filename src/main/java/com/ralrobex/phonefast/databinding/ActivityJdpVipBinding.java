/*
 * Binds the activity_jdp_vip layout, whose root is a ScrollView, to thirty-one typed child views.
 * Among them are a Banner, a RadioGroup, three RadioButtons, a CheckBox, a Button, and three
 * RelativeLayout blocks, each with four TextView fields. Instances come from inflate or bind; bind
 * is the only path to the private constructor, and it checks every id first, so either all fields
 * are found or no binding exists. The binding only holds references: it sets no text, listeners or
 * state on any view.
 */
package com.ralrobex.phonefast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrobex.phonefast.R;
import com.youth.banner.Banner;

public final class ActivityJdpVipBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed ScrollView because bind casts the root it is given to that
   * class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Banner comes from the com.youth.banner library; bind requires the view with id banner to be of
   * that class.
   */
  @NonNull
  public final Banner banner;

  /**
   * The three RadioButton fields and the RadioGroup are looked up independently; nothing here ties
   * the buttons to the group, so that relation comes only from the layout.
   */
  @NonNull
  public final RadioButton firstVipSelect;

  @NonNull
  public final RadioButton secondVipSelect;

  @NonNull
  public final RadioGroup selectVip;

  /**
   * Bound under id start_vip_button; the binding adds no click handling, so callers attach their
   * own.
   */
  @NonNull
  public final Button startVipButton;

  @NonNull
  public final TextView startVipDetail;

  @NonNull
  public final TextView startVipExperience;

  @NonNull
  public final TextView startVipRadioAuto;

  @NonNull
  public final TextView startVipRadioText1;

  /**
   * First of three RelativeLayout blocks. Blocks 2 and 3 bind their matching TextView as
   * EveryMoney, but block 1's field is named Every, after the id start_vip_select1_every. Code
   * that treats all three blocks alike has to use both names.
   */
  @NonNull
  public final RelativeLayout startVipSelect1;

  @NonNull
  public final TextView startVipSelect1Every;

  @NonNull
  public final TextView startVipSelect1Money;

  @NonNull
  public final TextView startVipSelect1Name;

  @NonNull
  public final TextView startVipSelect1Tip;

  /**
   * Second block; its four TextViews follow in the same order as the lookups in bind: every_money,
   * money, name, tip.
   */
  @NonNull
  public final RelativeLayout startVipSelect2;

  @NonNull
  public final TextView startVipSelect2EveryMoney;

  @NonNull
  public final TextView startVipSelect2Money;

  @NonNull
  public final TextView startVipSelect2Name;

  @NonNull
  public final TextView startVipSelect2Tip;

  /**
   * Third block, with the same four TextView ids as the second block under the select3 prefix.
   */
  @NonNull
  public final RelativeLayout startVipSelect3;

  @NonNull
  public final TextView startVipSelect3EveryMoney;

  @NonNull
  public final TextView startVipSelect3Money;

  @NonNull
  public final TextView startVipSelect3Name;

  @NonNull
  public final TextView startVipSelect3Tip;

  @NonNull
  public final TextView startVipTimeout;

  @NonNull
  public final TextView startVipTitle1;

  @NonNull
  public final TextView startVipTitle2;

  @NonNull
  public final TextView startVipTitle3;

  @NonNull
  public final RadioButton thirdVipSelect;

  /**
   * CheckBox whose checked state callers read from the view itself; the binding stores only the
   * reference.
   */
  @NonNull
  public final CheckBox vipAgreeSelector;

  /**
   * LinearLayout found by id vip_page below the ScrollView root. It is a separate view from the
   * root, since findChildViewById never matches the root itself.
   */
  @NonNull
  public final LinearLayout vipPage;

  /**
   * Takes all thirty-one views in the order the fields are declared. Being private, it is called
   * only by bind, once every argument has passed its null check.
   */
  private ActivityJdpVipBinding(@NonNull ScrollView rootView, @NonNull Banner banner,
      @NonNull RadioButton firstVipSelect, @NonNull RadioButton secondVipSelect,
      @NonNull RadioGroup selectVip, @NonNull Button startVipButton,
      @NonNull TextView startVipDetail, @NonNull TextView startVipExperience,
      @NonNull TextView startVipRadioAuto, @NonNull TextView startVipRadioText1,
      @NonNull RelativeLayout startVipSelect1, @NonNull TextView startVipSelect1Every,
      @NonNull TextView startVipSelect1Money, @NonNull TextView startVipSelect1Name,
      @NonNull TextView startVipSelect1Tip, @NonNull RelativeLayout startVipSelect2,
      @NonNull TextView startVipSelect2EveryMoney, @NonNull TextView startVipSelect2Money,
      @NonNull TextView startVipSelect2Name, @NonNull TextView startVipSelect2Tip,
      @NonNull RelativeLayout startVipSelect3, @NonNull TextView startVipSelect3EveryMoney,
      @NonNull TextView startVipSelect3Money, @NonNull TextView startVipSelect3Name,
      @NonNull TextView startVipSelect3Tip, @NonNull TextView startVipTimeout,
      @NonNull TextView startVipTitle1, @NonNull TextView startVipTitle2,
      @NonNull TextView startVipTitle3, @NonNull RadioButton thirdVipSelect,
      @NonNull CheckBox vipAgreeSelector, @NonNull LinearLayout vipPage) {
    this.rootView = rootView;
    this.banner = banner;
    this.firstVipSelect = firstVipSelect;
    this.secondVipSelect = secondVipSelect;
    this.selectVip = selectVip;
    this.startVipButton = startVipButton;
    this.startVipDetail = startVipDetail;
    this.startVipExperience = startVipExperience;
    this.startVipRadioAuto = startVipRadioAuto;
    this.startVipRadioText1 = startVipRadioText1;
    this.startVipSelect1 = startVipSelect1;
    this.startVipSelect1Every = startVipSelect1Every;
    this.startVipSelect1Money = startVipSelect1Money;
    this.startVipSelect1Name = startVipSelect1Name;
    this.startVipSelect1Tip = startVipSelect1Tip;
    this.startVipSelect2 = startVipSelect2;
    this.startVipSelect2EveryMoney = startVipSelect2EveryMoney;
    this.startVipSelect2Money = startVipSelect2Money;
    this.startVipSelect2Name = startVipSelect2Name;
    this.startVipSelect2Tip = startVipSelect2Tip;
    this.startVipSelect3 = startVipSelect3;
    this.startVipSelect3EveryMoney = startVipSelect3EveryMoney;
    this.startVipSelect3Money = startVipSelect3Money;
    this.startVipSelect3Name = startVipSelect3Name;
    this.startVipSelect3Tip = startVipSelect3Tip;
    this.startVipTimeout = startVipTimeout;
    this.startVipTitle1 = startVipTitle1;
    this.startVipTitle2 = startVipTitle2;
    this.startVipTitle3 = startVipTitle3;
    this.thirdVipSelect = thirdVipSelect;
    this.vipAgreeSelector = vipAgreeSelector;
    this.vipPage = vipPage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJdpVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdpVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ScrollView root itself, which bind needs;
    // passing parent still lets the inflater create layout parameters for it. attachToParent true
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_jdp_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown after the view
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityJdpVipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.banner;
      // The generic findChildViewById casts the found view to the assigned type, so a banner id on
      // a view that is not a Banner fails here with ClassCastException rather than through the
      // null path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.first_vip_select;
      RadioButton firstVipSelect = ViewBindings.findChildViewById(rootView, id);
      if (firstVipSelect == null) {
        break missingId;
      }

      id = R.id.second_vip_select;
      RadioButton secondVipSelect = ViewBindings.findChildViewById(rootView, id);
      if (secondVipSelect == null) {
        break missingId;
      }

      id = R.id.selectVip;
      // selectVip is bound as a RadioGroup. Like the other lookups, it returns the first matching
      // view in the root's child order, so a duplicate id in the layout binds whichever one comes
      // first.
      RadioGroup selectVip = ViewBindings.findChildViewById(rootView, id);
      if (selectVip == null) {
        break missingId;
      }

      id = R.id.start_vip_button;
      Button startVipButton = ViewBindings.findChildViewById(rootView, id);
      if (startVipButton == null) {
        break missingId;
      }

      id = R.id.start_vip_detail;
      TextView startVipDetail = ViewBindings.findChildViewById(rootView, id);
      if (startVipDetail == null) {
        break missingId;
      }

      id = R.id.start_vip_experience;
      TextView startVipExperience = ViewBindings.findChildViewById(rootView, id);
      if (startVipExperience == null) {
        break missingId;
      }

      id = R.id.start_vip_radio_auto;
      TextView startVipRadioAuto = ViewBindings.findChildViewById(rootView, id);
      if (startVipRadioAuto == null) {
        break missingId;
      }

      id = R.id.start_vip_radio_text1;
      TextView startVipRadioText1 = ViewBindings.findChildViewById(rootView, id);
      if (startVipRadioText1 == null) {
        break missingId;
      }

      id = R.id.start_vip_select1;
      // Each block's container is looked up before its text fields. A layout that drops a whole
      // block therefore reports the container id, for example id/start_vip_select2, not one of its
      // TextViews.
      RelativeLayout startVipSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (startVipSelect1 == null) {
        break missingId;
      }

      id = R.id.start_vip_select1_every;
      TextView startVipSelect1Every = ViewBindings.findChildViewById(rootView, id);
      if (startVipSelect1Every == null) {
        break missingId;
      }

      id = R.id.start_vip_select1_money;
      TextView startVipSelect1Money = ViewBindings.findChildViewById(rootView, id);
      if (startVipSelect1Money == null) {
        break missingId;
      }

      id = R.id.start_vip_select1_name;
      TextView startVipSelect1Name = ViewBindings.findChildViewById(rootView, id);
      if (startVipSelect1Name == null) {
        break missingId;
      }

      id = R.id.start_vip_select1_tip;
      TextView startVipSelect1Tip = ViewBindings.findChildViewById(rootView, id);
      if (startVipSelect1Tip == null) {
        break missingId;
      }

      id = R.id.start_vip_select2;
      RelativeLayout startVipSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (startVipSelect2 == null) {
        break missingId;
      }

      id = R.id.start_vip_select2_every_money;
      TextView startVipSelect2EveryMoney = ViewBindings.findChildViewById(rootView, id);
      if (startVipSelect2EveryMoney == null) {
        break missingId;
      }

      id = R.id.start_vip_select2_money;
      TextView startVipSelect2Money = ViewBindings.findChildViewById(rootView, id);
      if (startVipSelect2Money == null) {
        break missingId;
      }

      id = R.id.start_vip_select2_name;
      TextView startVipSelect2Name = ViewBindings.findChildViewById(rootView, id);
      if (startVipSelect2Name == null) {
        break missingId;
      }

      id = R.id.start_vip_select2_tip;
      TextView startVipSelect2Tip = ViewBindings.findChildViewById(rootView, id);
      if (startVipSelect2Tip == null) {
        break missingId;
      }

      id = R.id.start_vip_select3;
      RelativeLayout startVipSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (startVipSelect3 == null) {
        break missingId;
      }

      id = R.id.start_vip_select3_every_money;
      TextView startVipSelect3EveryMoney = ViewBindings.findChildViewById(rootView, id);
      if (startVipSelect3EveryMoney == null) {
        break missingId;
      }

      id = R.id.start_vip_select3_money;
      TextView startVipSelect3Money = ViewBindings.findChildViewById(rootView, id);
      if (startVipSelect3Money == null) {
        break missingId;
      }

      id = R.id.start_vip_select3_name;
      TextView startVipSelect3Name = ViewBindings.findChildViewById(rootView, id);
      if (startVipSelect3Name == null) {
        break missingId;
      }

      id = R.id.start_vip_select3_tip;
      TextView startVipSelect3Tip = ViewBindings.findChildViewById(rootView, id);
      if (startVipSelect3Tip == null) {
        break missingId;
      }

      // start_vip_timeout and the three titles come after all three blocks in the check order, so
      // they are reported missing only when every block view is present.
      id = R.id.start_vip_timeout;
      TextView startVipTimeout = ViewBindings.findChildViewById(rootView, id);
      if (startVipTimeout == null) {
        break missingId;
      }

      id = R.id.start_vip_title1;
      TextView startVipTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (startVipTitle1 == null) {
        break missingId;
      }

      id = R.id.start_vip_title2;
      TextView startVipTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (startVipTitle2 == null) {
        break missingId;
      }

      id = R.id.start_vip_title3;
      TextView startVipTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (startVipTitle3 == null) {
        break missingId;
      }

      id = R.id.third_vip_select;
      RadioButton thirdVipSelect = ViewBindings.findChildViewById(rootView, id);
      if (thirdVipSelect == null) {
        break missingId;
      }

      id = R.id.vip_agree_selector;
      CheckBox vipAgreeSelector = ViewBindings.findChildViewById(rootView, id);
      if (vipAgreeSelector == null) {
        break missingId;
      }

      id = R.id.vip_page;
      LinearLayout vipPage = ViewBindings.findChildViewById(rootView, id);
      if (vipPage == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeed. The ScrollView cast throws
      // ClassCastException when bind is given a root of another type, such as a hierarchy inflated
      // from a different layout.
      return new ActivityJdpVipBinding((ScrollView) rootView, banner, firstVipSelect,
          secondVipSelect, selectVip, startVipButton, startVipDetail, startVipExperience,
          startVipRadioAuto, startVipRadioText1, startVipSelect1, startVipSelect1Every,
          startVipSelect1Money, startVipSelect1Name, startVipSelect1Tip, startVipSelect2,
          startVipSelect2EveryMoney, startVipSelect2Money, startVipSelect2Name, startVipSelect2Tip,
          startVipSelect3, startVipSelect3EveryMoney, startVipSelect3Money, startVipSelect3Name,
          startVipSelect3Tip, startVipTimeout, startVipTitle1, startVipTitle2, startVipTitle3,
          thirdVipSelect, vipAgreeSelector, vipPage);
    }
    // The name has the form package:type/entry, for example com.ralrobex.phonefast:id/vip_page. Only
    // the first missing id in check order is reported, so further absent views show up one at a
    // time.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended; for example, a missing
    // CheckBox yields a message ending in id/vip_agree_selector.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
