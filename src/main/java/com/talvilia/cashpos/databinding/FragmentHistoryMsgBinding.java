/*
 * Holds typed references to the five named views of the fragment_history_msg layout: three bar
 * widgets, a SwipeRefreshLayout and a SwipeRecyclerView. It creates a binding by inflating that
 * layout or by wrapping a view already inflated from it. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. A subclass such as FragmentHistoryMsgBindingImpl fills the fields
 * once through the protected constructor.
 */
package com.talvilia.cashpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvilia.cashpos.R;
import com.talvilia.cashpos.print.history.HistoryMsgWidgetBottomBar;
import com.talvilia.cashpos.print.history.HistoryMsgWidgetContentItemBar;
import com.talvilia.cashpos.print.history.HistoryMsgWidgetTopBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentHistoryMsgBinding extends ViewDataBinding {
  @NonNull
  public final HistoryMsgWidgetBottomBar historyBottomBar;

  @NonNull
  public final HistoryMsgWidgetContentItemBar historyTitleBar;

  @NonNull
  public final HistoryMsgWidgetTopBar historyTopBar;

  /**
   * Typed as the library's SwipeRecyclerView rather than a plain RecyclerView, so code that uses
   * this field gets that subclass's API.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Parameters follow alphabetical field order, so a subclass must pass its slots in this order
   * rather than in layout order.
   */
  protected FragmentHistoryMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HistoryMsgWidgetBottomBar historyBottomBar,
      HistoryMsgWidgetContentItemBar historyTitleBar, HistoryMsgWidgetTopBar historyTopBar,
      SwipeRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyBottomBar = historyBottomBar;
    this.historyTitleBar = historyTitleBar;
    this.historyTopBar = historyTopBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentHistoryMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. A non-null root with attachToRoot false supplies layout
    // params without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentHistoryMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryMsgBinding>inflateInternal(inflater, R.layout.fragment_history_msg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root stays detached and gets no container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentHistoryMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryMsgBinding>inflateInternal(inflater, R.layout.fragment_history_msg, null, false, component);
  }

  public static FragmentHistoryMsgBinding bind(@NonNull View view) {
    // Wraps an existing view tree without inflating fragment_history_msg again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentHistoryMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_history_msg.
    return (FragmentHistoryMsgBinding)bind(component, view, R.layout.fragment_history_msg);
  }
}
