/*
 * Holds typed references to the delete button, image and root of the item_screen_ads_upload_single
 * layout. The inflate methods create that tree and the bind methods wrap one that already exists.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those in turn call ViewDataBinding's inflateInternal or bind with
 * R.layout.item_screen_ads_upload_single, and a concrete subclass supplies the views to the
 * constructor.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

public abstract class ItemScreenAdsUploadSingleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Stores views the subclass has already found. The three view arguments must keep this order,
   * because the subclass passes them positionally.
   */
  protected ItemScreenAdsUploadSingleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnDelete, ImageView ivImg, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.ivImg = ivImg;
    this.root = root;
  }

  @NonNull
  public static ItemScreenAdsUploadSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil has installed app-wide, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScreenAdsUploadSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root. When it is false, root is used
    // only to work out layout parameters.
    return ViewDataBinding.<ItemScreenAdsUploadSingleBinding>inflateInternal(inflater, R.layout.item_screen_ads_upload_single, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScreenAdsUploadSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no parent-supplied layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScreenAdsUploadSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This matches calling the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ItemScreenAdsUploadSingleBinding>inflateInternal(inflater, R.layout.item_screen_ads_upload_single, null, false, component);
  }

  public static ItemScreenAdsUploadSingleBinding bind(@NonNull View view) {
    // Goes through the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScreenAdsUploadSingleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The downcast is valid only for a view inflated from the single ad-upload layout.
    return (ItemScreenAdsUploadSingleBinding)bind(component, view, R.layout.item_screen_ads_upload_single);
  }
}
