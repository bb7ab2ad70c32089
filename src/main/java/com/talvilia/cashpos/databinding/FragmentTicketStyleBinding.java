/*
 * Declares the typed view fields for the first ticket-style fragment layout,
 * R.layout.fragment_ticket_style, and the static ways to obtain them. Callers inflate through an
 * inflate overload or attach to an existing root with bind. Each overload without a component
 * looks up DataBindingUtil.getDefaultComponent and defers to a deprecated overload taking it as
 * Object, which calls the ViewDataBinding helper. The thirteen final view references are set once
 * by the protected constructor, in the order a subclass supplies them.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.cashpos.R;

public abstract class FragmentTicketStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView ticketStyleBackDefault;

  @NonNull
  public final ImageView ticketStyleCashArrow;

  @NonNull
  public final RecyclerView ticketStyleCashList;

  @NonNull
  public final RelativeLayout ticketStyleCashLl;

  @NonNull
  public final ImageView ticketStyleCookArrow;

  @NonNull
  public final RecyclerView ticketStyleCookList;

  @NonNull
  public final RelativeLayout ticketStyleCookLl;

  @NonNull
  public final TextView ticketStyleSaveTemplate;

  @NonNull
  public final LinearLayout ticketStyleSettingLayout;

  @NonNull
  public final ImageView ticketStyleTagArrow;

  @NonNull
  public final RecyclerView ticketStyleTagList;

  @NonNull
  public final RelativeLayout ticketStyleTagLl;

  @NonNull
  public final ImageView ticketStyleTemplateIv;

  protected FragmentTicketStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ticketStyleBackDefault, ImageView ticketStyleCashArrow,
      RecyclerView ticketStyleCashList, RelativeLayout ticketStyleCashLl,
      ImageView ticketStyleCookArrow, RecyclerView ticketStyleCookList,
      RelativeLayout ticketStyleCookLl, TextView ticketStyleSaveTemplate,
      LinearLayout ticketStyleSettingLayout, ImageView ticketStyleTagArrow,
      RecyclerView ticketStyleTagList, RelativeLayout ticketStyleTagLl,
      ImageView ticketStyleTemplateIv) {
    // Superclass state is set before the fields, and each field keeps the argument at its position
    // in this parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketStyleBackDefault = ticketStyleBackDefault;
    this.ticketStyleCashArrow = ticketStyleCashArrow;
    this.ticketStyleCashList = ticketStyleCashList;
    this.ticketStyleCashLl = ticketStyleCashLl;
    this.ticketStyleCookArrow = ticketStyleCookArrow;
    this.ticketStyleCookList = ticketStyleCookList;
    this.ticketStyleCookLl = ticketStyleCookLl;
    this.ticketStyleSaveTemplate = ticketStyleSaveTemplate;
    this.ticketStyleSettingLayout = ticketStyleSettingLayout;
    this.ticketStyleTagArrow = ticketStyleTagArrow;
    this.ticketStyleTagList = ticketStyleTagList;
    this.ticketStyleTagLl = ticketStyleTagLl;
    this.ticketStyleTemplateIv = ticketStyleTemplateIv;
  }

  @NonNull
  public static FragmentTicketStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, with the default component
    // filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentTicketStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root stays unattached, and layout parameters declared on its XML
    // root are ignored, as LayoutInflater does when no parent is given.
    return ViewDataBinding.<FragmentTicketStyleBinding>inflateInternal(inflater, R.layout.fragment_ticket_style, null, false, component);
  }

  @NonNull
  public static FragmentTicketStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends its layout parameters to the inflated view; attachToRoot also adds the view to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentTicketStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here; component may be null.
    return ViewDataBinding.<FragmentTicketStyleBinding>inflateInternal(inflater, R.layout.fragment_ticket_style, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTicketStyleBinding bind(@NonNull View view) {
    // For a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentTicketStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_ticket_style layout inflated with data binding; the
    // binding found for that layout id is cast to this type.
    return (FragmentTicketStyleBinding)bind(component, view, R.layout.fragment_ticket_style);
  }
}
