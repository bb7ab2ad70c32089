/*
 * Gives typed references to the five views of view_title_edit_text: the root ConstraintLayout, a
 * title TextView, an EditText, an end TextView and a drop-down ImageView.
 * ViewTitleEditTextBindingImpl supplies them through the protected constructor. Callers obtain an
 * instance only through the static inflate and bind overloads, which reach ViewDataBinding with
 * R.layout.view_title_edit_text.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class ViewTitleEditTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivDropDown;

  /**
   * The layout's root is exposed as a field here, so callers can change the whole view through
   * layoutRoot without calling getRoot() and casting.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is stored unchanged in the field of the same name; the implementing class passes
   * them in this parameter order.
   */
  protected ViewTitleEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, ImageView ivDropDown, ConstraintLayout layoutRoot, TextView tvEnd,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.ivDropDown = ivDropDown;
    this.layoutRoot = layoutRoot;
    this.tvEnd = tvEnd;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root may be null and only supplies layout parameters.
   */
  @NonNull
  public static ViewTitleEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTitleEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the title-edit-text layout and returns the binding created for it.
    return ViewDataBinding.<ViewTitleEditTextBinding>inflateInternal(inflater, R.layout.view_title_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTitleEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTitleEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTitleEditTextBinding>inflateInternal(inflater, R.layout.view_title_edit_text, null, false, component);
  }

  /**
   * The view must already be the root inflated from view_title_edit_text.
   */
  public static ViewTitleEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTitleEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass returns a general binding, which is cast to this type.
    return (ViewTitleEditTextBinding)bind(component, view, R.layout.view_title_edit_text);
  }
}
