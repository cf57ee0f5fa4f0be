/*
 * Connects MessageFragment's two annotated fields to views in the inflated layout. The constructor
 * finds each view by id in source and assigns it to the fragment. findRequiredViewAsType throws if
 * a view is missing or has another type. unbind nulls both fields and drops the fragment, and a
 * second call throws IllegalStateException.
 */
package com.quabenia.astore.ui.main.message;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenia.astore.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.fl_message_title_layout = Utils.findRequiredViewAsType(source, R.id.fl_message_title_layout, "field 'fl_message_title_layout'", FrameLayout.class);
    target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Clearing target first makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_message_title_layout = null;
    target.rv_message = null;
  }
}
