/*
 * Binds the activity_jdp_speed_data layout, whose root is a LinearLayout, to five typed view
 * fields. inflate builds the layout and passes its root to bind. bind finds each child by id in a
 * fixed order and throws on the first one that is absent; otherwise it builds the binding through
 * the private constructor, so every public field is non-null.
 */
package com.ralrobex.phonefast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeAdView;
import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.listView.ChildListView;

public final class ActivityJdpSpeedDataBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is held as a LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkedSize;

  @NonNull
  public final Button cleaningButton;

  @NonNull
  public final ChildListView memorylistview;

  @NonNull
  public final LinearLayout rubbishHuge;

  @NonNull
  public final ATNativeAdView speedAd;

  private ActivityJdpSpeedDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkedSize, @NonNull Button cleaningButton,
      @NonNull ChildListView memorylistview, @NonNull LinearLayout rubbishHuge,
      @NonNull ATNativeAdView speedAd) {
    this.rootView = rootView;
    this.checkedSize = checkedSize;
    this.cleaningButton = cleaningButton;
    this.memorylistview = memorylistview;
    this.rubbishHuge = rubbishHuge;
    this.speedAd = speedAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJdpSpeedDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the layout is inflated without layout parameters from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdpSpeedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root. Any attachment is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jdp_speed_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJdpSpeedDataBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.checked_size;
      TextView checkedSize = ViewBindings.findChildViewById(rootView, id);
      if (checkedSize == null) {
        break missingId;
      }

      id = R.id.cleaning_button;
      Button cleaningButton = ViewBindings.findChildViewById(rootView, id);
      if (cleaningButton == null) {
        break missingId;
      }

      id = R.id.memorylistview;
      // ChildListView comes from the app's listView package and ATNativeAdView from an imported
      // library; the layout must declare these ids on views of those classes, or the assignment
      // fails with ClassCastException.
      ChildListView memorylistview = ViewBindings.findChildViewById(rootView, id);
      if (memorylistview == null) {
        break missingId;
      }

      id = R.id.rubbish_huge;
      LinearLayout rubbishHuge = ViewBindings.findChildViewById(rootView, id);
      if (rubbishHuge == null) {
        break missingId;
      }

      id = R.id.speed_ad;
      ATNativeAdView speedAd = ViewBindings.findChildViewById(rootView, id);
      if (speedAd == null) {
        break missingId;
      }

      return new ActivityJdpSpeedDataBinding((LinearLayout) rootView, checkedSize, cleaningButton,
          memorylistview, rubbishHuge, speedAd);
    }
    // If rubbish_huge were the only absent view, the three earlier lookups would pass, id would
    // hold R.id.rubbish_huge at the break, and the thrown message would end in id/rubbish_huge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
