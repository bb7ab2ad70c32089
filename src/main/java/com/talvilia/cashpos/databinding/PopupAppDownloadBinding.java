/*
 * Exposes the popup_app_download layout's close button, code image, tip text and title as public
 * final fields. Callers obtain an instance through the static inflate or bind factories. The
 * default-component overloads supply DataBindingUtil.getDefaultComponent(), and every path hands
 * R.layout.popup_app_download to ViewDataBinding, which builds the concrete binding.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class PopupAppDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUrlCode;

  @NonNull
  public final TextView tvCodeTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both ImageView and both TextView arguments share a type, so swapping them compiles silently
   * but binds the wrong view. The declared order must be kept.
   */
  protected PopupAppDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivUrlCode, TextView tvCodeTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivUrlCode = ivUrlCode;
    this.tvCodeTip = tvCodeTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupAppDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component and the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAppDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is also added under root.
    return ViewDataBinding.<PopupAppDownloadBinding>inflateInternal(inflater, R.layout.popup_app_download, root, attachToRoot, component);
  }

  @NonNull
  public static PopupAppDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAppDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root view itself.
    return ViewDataBinding.<PopupAppDownloadBinding>inflateInternal(inflater, R.layout.popup_app_download, null, false, component);
  }

  public static PopupAppDownloadBinding bind(@NonNull View view) {
    // Binds a hierarchy that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAppDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from popup_app_download.
    return (PopupAppDownloadBinding)bind(component, view, R.layout.popup_app_download);
  }
}
