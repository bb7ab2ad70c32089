/*
 * Exposes typed references to the twenty-one views of the item_member_coupon layout. These include
 * the plus and reduce image buttons around a count text, four constraint guidelines, the top,
 * bottom and count ConstraintLayouts, and the LinearLayout around the unavailable-reason text. The
 * outer ConstraintLayout is held in the field root, next to the coupon name, face value,
 * threshold, type and other TextViews. Callers create the binding with the inflate overloads,
 * which route R.layout.item_member_coupon to ViewDataBinding.inflateInternal, or wrap an existing
 * view with bind. The concrete subclass fills every field through the protected constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.R;

@SuppressWarnings("unchecked")
public abstract class ItemMemberCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final ImageView btnReduce;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLineFace;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutCount;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout layoutUnavailableReason;

  /**
   * Holds the layout's outermost ConstraintLayout; the inflate parameters also called root refer
   * to the parent ViewGroup instead, not to this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAvailableDes;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCouponFaceValue;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvLeftBottom;

  @NonNull
  public final TextView tvRightCenter;

  @NonNull
  public final TextView tvThresholdDesc;

  @NonNull
  public final TextView tvUnavailableReason;

  @NonNull
  public final TextView tvViewReason;

  /**
   * Parameters follow the field names in character order, with capitals before lowercase, so
   * guideLineFace comes before guideline2. The subclass must pass its bindings slots in this same
   * order, for example bindings[6] first because btnPlus sorts first.
   */
  protected ItemMemberCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlus, ImageView btnReduce, Guideline guideLine, Guideline guideLineFace,
      Guideline guideline2, Guideline guideline3, ConstraintLayout layoutBottom,
      ConstraintLayout layoutCount, ConstraintLayout layoutTop, LinearLayout layoutUnavailableReason,
      ConstraintLayout root, TextView tvAvailableDes, TextView tvCount, TextView tvCouponFaceValue,
      TextView tvCouponName, TextView tvCouponType, TextView tvLeftBottom, TextView tvRightCenter,
      TextView tvThresholdDesc, TextView tvUnavailableReason, TextView tvViewReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlus = btnPlus;
    this.btnReduce = btnReduce;
    this.guideLine = guideLine;
    this.guideLineFace = guideLineFace;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.layoutBottom = layoutBottom;
    this.layoutCount = layoutCount;
    this.layoutTop = layoutTop;
    this.layoutUnavailableReason = layoutUnavailableReason;
    this.root = root;
    this.tvAvailableDes = tvAvailableDes;
    this.tvCount = tvCount;
    this.tvCouponFaceValue = tvCouponFaceValue;
    this.tvCouponName = tvCouponName;
    this.tvCouponType = tvCouponType;
    this.tvLeftBottom = tvLeftBottom;
    this.tvRightCenter = tvRightCenter;
    this.tvThresholdDesc = tvThresholdDesc;
    this.tvUnavailableReason = tvUnavailableReason;
    this.tvViewReason = tvViewReason;
  }

  @NonNull
  public static ItemMemberCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as it is created; when false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemMemberCouponBinding>inflateInternal(inflater, R.layout.item_member_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned view carries no parent
    // layout parameters until it is added to a container.
    return ViewDataBinding.<ItemMemberCouponBinding>inflateInternal(inflater, R.layout.item_member_coupon, null, false, component);
  }

  public static ItemMemberCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view came from item_member_coupon, since the binding class is
    // looked up by that layout id.
    return (ItemMemberCouponBinding)bind(component, view, R.layout.item_member_coupon);
  }
}
