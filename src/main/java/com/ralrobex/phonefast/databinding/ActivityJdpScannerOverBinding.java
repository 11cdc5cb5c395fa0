/*
 * Binds the activity_jdp_scanner_over layout to eleven typed final fields under a LinearLayout
 * root. inflate builds the tree and passes its root to bind, and callers that already hold a root
 * can call bind directly. bind resolves each id in a fixed order, builds the object only when all
 * eleven are found, and otherwise throws with the name of the first missing id.
 */
package com.ralrobex.phonefast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeAdView;
import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.listView.ChildListView;

public final class ActivityJdpScannerOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkedSize;

  @NonNull
  public final CheckBox choiceAllMemory;

  /**
   * The field name matches the layout id choice_all_rubbbish exactly. Renaming the id in the
   * layout without changing this lookup makes bind throw.
   */
  @NonNull
  public final CheckBox choiceAllRubbbish;

  @NonNull
  public final Button cleanButton;

  /**
   * Both list fields are typed ChildListView, so the views under memorylistview and
   * rubbishlistview must have that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ChildListView memorylistview;

  @NonNull
  public final LinearLayout rubbishHuge;

  @NonNull
  public final ChildListView rubbishlistview;

  /**
   * The view under scanner_ad must be an ATNativeAdView or a subclass.
   */
  @NonNull
  public final ATNativeAdView scannerAd;

  @NonNull
  public final TextView totalMemory;

  @NonNull
  public final TextView totalRubbish;

  @NonNull
  public final TextView totalSize;

  /**
   * Private, so bind is the only caller. Every field is therefore non-null and correctly typed
   * once an instance exists.
   */
  private ActivityJdpScannerOverBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkedSize, @NonNull CheckBox choiceAllMemory,
      @NonNull CheckBox choiceAllRubbbish, @NonNull Button cleanButton,
      @NonNull ChildListView memorylistview, @NonNull LinearLayout rubbishHuge,
      @NonNull ChildListView rubbishlistview, @NonNull ATNativeAdView scannerAd,
      @NonNull TextView totalMemory, @NonNull TextView totalRubbish, @NonNull TextView totalSize) {
    this.rootView = rootView;
    this.checkedSize = checkedSize;
    this.choiceAllMemory = choiceAllMemory;
    this.choiceAllRubbbish = choiceAllRubbbish;
    this.cleanButton = cleanButton;
    this.memorylistview = memorylistview;
    this.rubbishHuge = rubbishHuge;
    this.rubbishlistview = rubbishlistview;
    this.scannerAd = scannerAd;
    this.totalMemory = totalMemory;
    this.totalRubbish = totalRubbish;
    this.totalSize = totalSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJdpScannerOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdpScannerOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's LayoutParams. Attaching is always false here,
    // so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_jdp_scanner_over, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJdpScannerOverBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if checked_size through rubbishlistview all resolve but scanner_ad does not, id
    // still holds R.id.scanner_ad at the break. The exception names it, and total_memory,
    // total_rubbish and total_size are never searched.
    missingId: {
      id = R.id.checked_size;
      TextView checkedSize = ViewBindings.findChildViewById(rootView, id);
      if (checkedSize == null) {
        break missingId;
      }

      id = R.id.choice_all_memory;
      CheckBox choiceAllMemory = ViewBindings.findChildViewById(rootView, id);
      if (choiceAllMemory == null) {
        break missingId;
      }

      id = R.id.choice_all_rubbbish;
      CheckBox choiceAllRubbbish = ViewBindings.findChildViewById(rootView, id);
      if (choiceAllRubbbish == null) {
        break missingId;
      }

      id = R.id.clean_button;
      Button cleanButton = ViewBindings.findChildViewById(rootView, id);
      if (cleanButton == null) {
        break missingId;
      }

      id = R.id.memorylistview;
      ChildListView memorylistview = ViewBindings.findChildViewById(rootView, id);
      if (memorylistview == null) {
        break missingId;
      }

      id = R.id.rubbish_huge;
      LinearLayout rubbishHuge = ViewBindings.findChildViewById(rootView, id);
      if (rubbishHuge == null) {
        break missingId;
      }

      id = R.id.rubbishlistview;
      ChildListView rubbishlistview = ViewBindings.findChildViewById(rootView, id);
      if (rubbishlistview == null) {
        break missingId;
      }

      id = R.id.scanner_ad;
      ATNativeAdView scannerAd = ViewBindings.findChildViewById(rootView, id);
      if (scannerAd == null) {
        break missingId;
      }

      id = R.id.total_memory;
      TextView totalMemory = ViewBindings.findChildViewById(rootView, id);
      if (totalMemory == null) {
        break missingId;
      }

      id = R.id.total_rubbish;
      TextView totalRubbish = ViewBindings.findChildViewById(rootView, id);
      if (totalRubbish == null) {
        break missingId;
      }

      id = R.id.total_size;
      TextView totalSize = ViewBindings.findChildViewById(rootView, id);
      if (totalSize == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has succeeded. A root of another class
      // therefore fails with ClassCastException, not the missing-view exception.
      return new ActivityJdpScannerOverBinding((LinearLayout) rootView, checkedSize,
          choiceAllMemory, choiceAllRubbbish, cleanButton, memorylistview, rubbishHuge,
          rubbishlistview, scannerAd, totalMemory, totalRubbish, totalSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name of the failing id, so the message identifies
    // which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
