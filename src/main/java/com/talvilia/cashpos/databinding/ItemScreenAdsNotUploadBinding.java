/*
 * Exposes four views of the item_screen_ads_not_upload layout as final fields: bgDash,
 * btnUploadImg, ivNoImg and the top ConstraintLayout named root. The inflate overloads build a new
 * tree from R.layout.item_screen_ads_not_upload, and the bind overloads wrap an existing one. The
 * plain forms supply DataBindingUtil's default component before delegating to the deprecated ones.
 * A concrete subclass passes the found views to the protected constructor.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

@SuppressWarnings("deprecation")
public abstract class ItemScreenAdsNotUploadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgDash;

  @NonNull
  public final TextView btnUploadImg;

  @NonNull
  public final ImageView ivNoImg;

  /**
   * This field is the layout's ConstraintLayout, distinct from the root parameter of the static
   * inflate methods, which is the optional parent ViewGroup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public static ItemScreenAdsNotUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScreenAdsNotUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScreenAdsNotUploadBinding>inflateInternal(inflater, R.layout.item_screen_ads_not_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScreenAdsNotUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScreenAdsNotUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScreenAdsNotUploadBinding>inflateInternal(inflater, R.layout.item_screen_ads_not_upload, null, false, component);
  }

  public static ItemScreenAdsNotUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScreenAdsNotUploadBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemScreenAdsNotUploadBinding)bind(component, view, R.layout.item_screen_ads_not_upload);
  }

  /**
   * _root is the view ViewDataBinding keeps as its root, while root fills the ConstraintLayout
   * field, for which the Impl passes slot 0 of its mapped array.
   */
  protected ItemScreenAdsNotUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bgDash, TextView btnUploadImg, ImageView ivNoImg,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgDash = bgDash;
    this.btnUploadImg = btnUploadImg;
    this.ivNoImg = ivNoImg;
    this.root = root;
  }
}
