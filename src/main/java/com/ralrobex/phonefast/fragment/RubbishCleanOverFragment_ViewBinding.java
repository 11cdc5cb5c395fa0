/*
 * Connects RubbishCleanOverFragment's view fields and click handlers to its inflated layout. Each
 * field is found by id and cast to its declared type. The select-all boxes and the clean button
 * get debounced listeners that call checkedAll_memory, checkedAll_rubbish and
 * onclick_clean_button. ButterKnife.bind in the fragment returns this object, and the fragment's
 * onDestroy calls unbind. unbind nulls every field and detaches the three listeners, and a second
 * call throws.
 */
package com.ralrobex.phonefast.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrobex.phonefast.R;

public class RubbishCleanOverFragment_ViewBinding implements Unbinder {
  private RubbishCleanOverFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the fragment's fields
   * are already nulled.
   */
  private View choiceAllMemoryView;

  private View choiceAllRubbishView;

  private View cleanButtonView;

  public RubbishCleanOverFragment_ViewBinding(final RubbishCleanOverFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. The quoted description goes into that error message.
    target.memorylistview = Utils.findRequiredViewAsType(source, R.id.memorylistview, "field 'memorylistview'", ListView.class);
    // findRequiredView plus castView does the same lookup and type check, but keeps the plain View
    // so a listener can be attached.
    view = Utils.findRequiredView(source, R.id.choice_all_memory, "field 'choice_all_memory' and method 'checkedAll_memory'");
    target.choice_all_memory = Utils.castView(view, R.id.choice_all_memory, "field 'choice_all_memory'", CheckBox.class);
    choiceAllMemoryView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkedAll_memory();
      }
    });
    target.total_memory = Utils.findRequiredViewAsType(source, R.id.total_memory, "field 'total_memory'", TextView.class);
    target.total_size = Utils.findRequiredViewAsType(source, R.id.total_size, "field 'total_size'", TextView.class);
    target.checked_size = Utils.findRequiredViewAsType(source, R.id.checked_size, "field 'checked_size'", TextView.class);
    target.rubbishlistview = Utils.findRequiredViewAsType(source, R.id.rubbishlistview, "field 'rubbishlistview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.choice_all_rubbbish, "field 'choice_all_rubbbish' and method 'checkedAll_rubbish'");
    target.choice_all_rubbbish = Utils.castView(view, R.id.choice_all_rubbbish, "field 'choice_all_rubbbish'", CheckBox.class);
    choiceAllRubbishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkedAll_rubbish();
      }
    });
    target.total_rubbish = Utils.findRequiredViewAsType(source, R.id.total_rubbish, "field 'total_rubbish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clean_button, "field 'clean_button' and method 'onclick_clean_button'");
    target.clean_button = Utils.castView(view, R.id.clean_button, "field 'clean_button'", Button.class);
    cleanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onclick_clean_button takes a View parameter.
        target.onclick_clean_button(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RubbishCleanOverFragment target = this.target;
    // A cleared target marks bindings already released, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call hit the guard above.
    this.target = null;

    target.memorylistview = null;
    target.choice_all_memory = null;
    target.total_memory = null;
    target.total_size = null;
    target.checked_size = null;
    target.rubbishlistview = null;
    target.choice_all_rubbbish = null;
    target.total_rubbish = null;
    target.clean_button = null;

    // Each anonymous listener holds the fragment, so detaching it stops the views from keeping the
    // fragment reachable.
    choiceAllMemoryView.setOnClickListener(null);
    choiceAllMemoryView = null;
    choiceAllRubbishView.setOnClickListener(null);
    choiceAllRubbishView = null;
    cleanButtonView.setOnClickListener(null);
    cleanButtonView = null;
  }
}
