/*
 * Holds typed references to the two views of activity_leshua_pay_auth_guide, the ImageView bgGuide
 * and the app's TopBar, plus static factories that create them. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in the library's bind with this layout
 * id; the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.views.TopBar;

/**
 * Abstract: a concrete subclass finds both views and passes them to the constructor.
 */
public abstract class ActivityLeshuaPayAuthGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgGuide;

  /**
   * The layout's view must be the app's TopBar class for the cast into this field to work.
   */
  @NonNull
  public final TopBar topBar;

  /**
   * Stores both views unchanged; _localFieldCount goes to ViewDataBinding with the root and
   * component.
   */
  protected ActivityLeshuaPayAuthGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bgGuide, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgGuide = bgGuide;
    this.topBar = topBar;
  }

  /**
   * Attaches to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ActivityLeshuaPayAuthGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeshuaPayAuthGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLeshuaPayAuthGuideBinding>inflateInternal(inflater, R.layout.activity_leshua_pay_auth_guide, root, attachToRoot, component);
  }

  /**
   * No parent: same as a null root with attachToRoot false, so the caller adds the root view
   * itself.
   */
  @NonNull
  public static ActivityLeshuaPayAuthGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeshuaPayAuthGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLeshuaPayAuthGuideBinding>inflateInternal(inflater, R.layout.activity_leshua_pay_auth_guide, null, false, component);
  }

  /**
   * Binds an existing view of this layout with the default component.
   */
  public static ActivityLeshuaPayAuthGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeshuaPayAuthGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the mapping before the cast.
    return (ActivityLeshuaPayAuthGuideBinding)bind(component, view, R.layout.activity_leshua_pay_auth_guide);
  }
}
