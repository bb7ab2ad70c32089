/*
 * Holds typed references to the views of layout_current_deposit_ticket: a ConstraintLayout, a
 * RecyclerView, three TextViews and a plain background View. It also provides static inflate and
 * bind entry points for that layout. The inflate overloads all reach inflateInternal with the
 * layout id, and the bind overloads wrap an existing view. The variants without a component supply
 * DataBindingUtil.getDefaultComponent(). A concrete subclass passes the views to the protected
 * constructor, which stores them in final fields.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class LayoutCurrentDepositTicketBinding extends ViewDataBinding {
  /**
   * In the shown implementation this is slot 0, the layout's top-level view, so it is the same
   * object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clCurrentTicket;

  /**
   * Only the RecyclerView reference is held here; setting its adapter and layout manager is left
   * to the caller.
   */
  @NonNull
  public final RecyclerView currentRecyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWeight;

  /**
   * Declared as a plain View because only its position and background matter to the binding.
   */
  @NonNull
  public final View viewCurrentBg;

  /**
   * Parameter order here fixes the order in which a subclass must pass the cast views.
   */
  protected LayoutCurrentDepositTicketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCurrentTicket, RecyclerView currentRecyclerView,
      TextView tvCount, TextView tvName, TextView tvWeight, View viewCurrentBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCurrentTicket = clCurrentTicket;
    this.currentRecyclerView = currentRecyclerView;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvWeight = tvWeight;
    this.viewCurrentBg = viewCurrentBg;
  }

  @NonNull
  public static LayoutCurrentDepositTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so most callers use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCurrentDepositTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true requires a non-null root to add the inflated view to.
    return ViewDataBinding.<LayoutCurrentDepositTicketBinding>inflateInternal(inflater, R.layout.layout_current_deposit_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCurrentDepositTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCurrentDepositTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached view with a null parent; the caller adds it and provides layout
    // params.
    return ViewDataBinding.<LayoutCurrentDepositTicketBinding>inflateInternal(inflater, R.layout.layout_current_deposit_ticket, null, false, component);
  }

  public static LayoutCurrentDepositTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCurrentDepositTicketBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by layout_current_deposit_ticket, so the cast holds only for views
    // inflated from that layout.
    return (LayoutCurrentDepositTicketBinding)bind(component, view, R.layout.layout_current_deposit_ticket);
  }
}
