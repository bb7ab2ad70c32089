package com.talvilia.cashpos;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.talvilia.cashpos.databinding.IncludeRecyclerviewBindingImpl;
import com.talvilia.cashpos.databinding.PopupStoreChooseBindingImpl;
import com.talvilia.cashpos.databinding.PopupTableOperationBindingImpl;
import com.talvilia.cashpos.databinding.PopupTempOrderBindingImpl;
import com.talvilia.cashpos.databinding.PopupTypeListBindingImpl;
import com.talvilia.cashpos.databinding.PopupUnlockTableBindingImpl;
import com.talvilia.cashpos.databinding.PopupWeighOptBindingImpl;
import com.talvilia.cashpos.databinding.PopupWifiStateBindingImpl;
import com.talvilia.cashpos.databinding.PopupWipeBindingImpl;
import com.talvilia.cashpos.databinding.PopupWipePriceBindingImpl;
import com.talvilia.cashpos.databinding.PrintBarCodeSettingViewBindingImpl;
import com.talvilia.cashpos.databinding.PrintBaseSettingViewBindingImpl;
import com.talvilia.cashpos.databinding.PrintBottomSettingViewBindingImpl;
import com.talvilia.cashpos.databinding.PrintCollectStatSettingViewBindingImpl;
import com.talvilia.cashpos.databinding.PrintDeliveryRefundSettingViewBindingImpl;
import com.talvilia.cashpos.databinding.PrintDiscountSettingViewBindingImpl;
import com.talvilia.cashpos.databinding.PrintDishSettingViewBindingImpl;
import com.talvilia.cashpos.databinding.PrintItemLogoSettingViewBindingImpl;
import com.talvilia.cashpos.databinding.PrintItemSettingViewBindingImpl;
import com.talvilia.cashpos.databinding.PrintPayInfoSettingViewBindingImpl;
import com.talvilia.cashpos.databinding.PrintQueryParamSettingViewBindingImpl;
import com.talvilia.cashpos.databinding.PrintRefundInfoSettingViewBindingImpl;
import com.talvilia.cashpos.databinding.PrintSettlementSettingViewBindingImpl;
import com.talvilia.cashpos.databinding.PrintSubtotalSettingViewBindingImpl;
import com.talvilia.cashpos.databinding.PrintTopTitleViewBindingImpl;
import com.talvilia.cashpos.databinding.PrinterUseStallBindingImpl;
import com.talvilia.cashpos.databinding.ViewCallNumberTitleBindingImpl;
import com.talvilia.cashpos.databinding.ViewLabelBindingImpl;
import com.talvilia.cashpos.databinding.ViewMustDishListBindingImpl;
import com.talvilia.cashpos.databinding.ViewMustMenuBindingImpl;
import com.talvilia.cashpos.databinding.ViewNumKeypadBindingImpl;
import com.talvilia.cashpos.databinding.ViewTitleEditTextBindingImpl;
import com.talvilia.cashpos.databinding.ViewTopBarBindingImpl;
import com.talvilia.cashpos.databinding.ViewWebTabTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps framework layout ids to internal ids that start at 1, leaving 0 free to mean "not found".
   * getDataBinder dispatches on these internal ids in blocks of 50.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(233);

  /**
   * Builds the binding for internal ids 201 to 233. The view tag must be the layout name with the
   * "layout/" prefix and "_0" suffix, for example "layout/view_top_bar_0" for id 232. A matching
   * id with any other tag throws, and an id outside this block falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  201: {
        if ("layout/popup_store_choose_0".equals(tag)) {
          return new PopupStoreChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_store_choose is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/popup_table_operation_0".equals(tag)) {
          return new PopupTableOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_table_operation is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/popup_temp_order_0".equals(tag)) {
          return new PopupTempOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_temp_order is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/popup_type_list_0".equals(tag)) {
          return new PopupTypeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_type_list is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/popup_unlock_table_0".equals(tag)) {
          return new PopupUnlockTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_unlock_table is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/popup_weigh_opt_0".equals(tag)) {
          return new PopupWeighOptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_weigh_opt is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/popup_wifi_state_0".equals(tag)) {
          return new PopupWifiStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_wifi_state is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/popup_wipe_0".equals(tag)) {
          return new PopupWipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_wipe is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/popup_wipe_price_0".equals(tag)) {
          return new PopupWipePriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_wipe_price is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/print_bar_code_setting_view_0".equals(tag)) {
          return new PrintBarCodeSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_bar_code_setting_view is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/print_base_setting_view_0".equals(tag)) {
          return new PrintBaseSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_base_setting_view is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/print_bottom_setting_view_0".equals(tag)) {
          return new PrintBottomSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_bottom_setting_view is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/print_collect_stat_setting_view_0".equals(tag)) {
          return new PrintCollectStatSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_collect_stat_setting_view is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/print_delivery_refund_setting_view_0".equals(tag)) {
          return new PrintDeliveryRefundSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_delivery_refund_setting_view is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/print_discount_setting_view_0".equals(tag)) {
          return new PrintDiscountSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_discount_setting_view is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/print_dish_setting_view_0".equals(tag)) {
          return new PrintDishSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_dish_setting_view is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/print_item_logo_setting_view_0".equals(tag)) {
          return new PrintItemLogoSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_item_logo_setting_view is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/print_item_setting_view_0".equals(tag)) {
          return new PrintItemSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_item_setting_view is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/print_pay_info_setting_view_0".equals(tag)) {
          return new PrintPayInfoSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_pay_info_setting_view is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/print_query_param_setting_view_0".equals(tag)) {
          return new PrintQueryParamSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_query_param_setting_view is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/print_refund_info_setting_view_0".equals(tag)) {
          return new PrintRefundInfoSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_refund_info_setting_view is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/print_settlement_setting_view_0".equals(tag)) {
          return new PrintSettlementSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_settlement_setting_view is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/print_subtotal_setting_view_0".equals(tag)) {
          return new PrintSubtotalSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_subtotal_setting_view is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/print_top_title_view_0".equals(tag)) {
          return new PrintTopTitleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_top_title_view is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/printer_use_stall_0".equals(tag)) {
          return new PrinterUseStallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for printer_use_stall is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/view_call_number_title_0".equals(tag)) {
          return new ViewCallNumberTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_call_number_title is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/view_label_0".equals(tag)) {
          return new ViewLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_label is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/view_must_dish_list_0".equals(tag)) {
          return new ViewMustDishListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_must_dish_list is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/view_must_menu_0".equals(tag)) {
          return new ViewMustMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_must_menu is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/view_num_keypad_0".equals(tag)) {
          return new ViewNumKeypadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_num_keypad is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/view_title_edit_text_0".equals(tag)) {
          return new ViewTitleEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_edit_text is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/view_top_bar_0".equals(tag)) {
          return new ViewTopBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_top_bar is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/view_web_tab_title_0".equals(tag)) {
          return new ViewWebTabTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_web_tab_title is invalid. Received: " + tag);
      }
    }
    // Reached for an internal id that has no case here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The lookup yields 0 for a layout id it does not hold, so only positive internal ids go on to
    // dispatch, and any other id gives null.
    if(localizedLayoutId > 0) {
      // The tag is read before dispatch because every helper checks it against the expected layout
      // name.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 internal layout ids.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only internal id 54 builds from a view array; any other known id still returns null here.
      switch(localizedLayoutId) {
        case  54: {
          if ("layout/include_recyclerview_0".equals(tag)) {
            return new IncludeRecyclerviewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The unboxing is guarded because a missing key comes back as null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixdevo.fs.webview.DataBinderMapperImpl());
    result.add(new com.ixdevo.fushi.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds binding-field ids keyed by number. Its capacity of 1 matches the single entry put
     * below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps layout tag strings to layout ids for getLayoutId. Its capacity is 233, the same as the
     * internal id lookup, whose ids run up to 233.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(233);
  }
}
