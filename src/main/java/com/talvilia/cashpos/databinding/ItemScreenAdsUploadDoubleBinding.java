/*
 * Holds typed references to the views of the item_screen_ads_upload_double layout and offers
 * static ways to get them. The inflate methods build a new view tree from that layout, and the
 * bind methods attach to a tree that is already inflated. Every entry point ends in
 * ViewDataBinding's inflateInternal or bind with the same layout id. The concrete subclass finds
 * the views and passes them through the protected constructor, which fills the final fields once.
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

public abstract class ItemScreenAdsUploadDoubleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final TextView btnModifyImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Receives views the subclass has already found. _localFieldCount is the number of observable
   * fields the base class should track, and the subclass passes 0.
   */
  protected ItemScreenAdsUploadDoubleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnDelete, TextView btnModifyImg, ImageView ivImg,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnModifyImg = btnModifyImg;
    this.ivImg = ivImg;
    this.root = root;
  }

  @NonNull
  public static ItemScreenAdsUploadDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which stays null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScreenAdsUploadDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new tree, and the
    // caller must add the returned root view itself.
    return ViewDataBinding.<ItemScreenAdsUploadDoubleBinding>inflateInternal(inflater, R.layout.item_screen_ads_upload_double, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScreenAdsUploadDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout's root is inflated without a parent's layout parameters
    // and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScreenAdsUploadDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemScreenAdsUploadDoubleBinding>inflateInternal(inflater, R.layout.item_screen_ads_upload_double, null, false, component);
  }

  public static ItemScreenAdsUploadDoubleBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout, not from some other one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScreenAdsUploadDoubleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding built for this layout id is of this type, so it fails at run
    // time if the view came from a different layout.
    return (ItemScreenAdsUploadDoubleBinding)bind(component, view, R.layout.item_screen_ads_upload_double);
  }
}
