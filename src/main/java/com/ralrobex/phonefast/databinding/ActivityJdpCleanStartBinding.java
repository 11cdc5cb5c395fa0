/*
 * Binds the clean-start layout, rooted in a RelativeLayout, to six typed fields. bind searches
 * five of them among the root's children and uses the root itself for scannerBackground. Lookups
 * run in a fixed order, and the first null one ends the search with a NullPointerException naming
 * its id.
 */
package com.ralrobex.phonefast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrobex.phonefast.R;

public final class ActivityJdpCleanStartBinding implements ViewBinding {
  /**
   * The inflated root as a RelativeLayout, shared with scannerBackground.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cleanRotate;

  @NonNull
  public final RelativeLayout scannerBackground;

  @NonNull
  public final RelativeLayout scannerBg;

  @NonNull
  public final TextView startDetail;

  @NonNull
  public final TextView startNumber;

  @NonNull
  public final ImageView trashBin;

  /**
   * Private; created only by bind once every child resolved.
   */
  private ActivityJdpCleanStartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cleanRotate, @NonNull RelativeLayout scannerBackground,
      @NonNull RelativeLayout scannerBg, @NonNull TextView startDetail,
      @NonNull TextView startNumber, @NonNull ImageView trashBin) {
    this.rootView = rootView;
    this.cleanRotate = cleanRotate;
    this.scannerBackground = scannerBackground;
    this.scannerBg = scannerBg;
    this.startDetail = startDetail;
    this.startNumber = startNumber;
    this.trashBin = trashBin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJdpCleanStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJdpCleanStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_jdp_clean_start, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJdpCleanStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks here with id still naming it. If cleanRotate is present but
    // scanner_bg is not, the error reports scanner_bg.
    missingId: {
      id = R.id.cleanRotate;
      ImageView cleanRotate = ViewBindings.findChildViewById(rootView, id);
      if (cleanRotate == null) {
        break missingId;
      }

      // The root serves as scannerBackground directly, so no lookup is done and it can never be
      // the reported missing view.
      RelativeLayout scannerBackground = (RelativeLayout) rootView;

      id = R.id.scanner_bg;
      RelativeLayout scannerBg = ViewBindings.findChildViewById(rootView, id);
      if (scannerBg == null) {
        break missingId;
      }

      id = R.id.start_detail;
      TextView startDetail = ViewBindings.findChildViewById(rootView, id);
      if (startDetail == null) {
        break missingId;
      }

      id = R.id.start_number;
      TextView startNumber = ViewBindings.findChildViewById(rootView, id);
      if (startNumber == null) {
        break missingId;
      }

      id = R.id.trashBin;
      ImageView trashBin = ViewBindings.findChildViewById(rootView, id);
      if (trashBin == null) {
        break missingId;
      }

      // All five searched children exist at this point; the cast requires a RelativeLayout root.
      return new ActivityJdpCleanStartBinding((RelativeLayout) rootView, cleanRotate,
          scannerBackground, scannerBg, startDetail, startNumber, trashBin);
    }
    // Converts the failed id to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
