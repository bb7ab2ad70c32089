package com.talvilia.cashpos;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.talvilia.cashpos.databinding.FragmentTicketStyle2BindingImpl;
import com.talvilia.cashpos.databinding.FragmentTurnDetailBindingImpl;
import com.talvilia.cashpos.databinding.IncludeAmountTitleBindingImpl;
import com.talvilia.cashpos.databinding.IncludeRecyclerviewBindingImpl;
import com.talvilia.cashpos.databinding.IncludeTableOperationStepBindingImpl;
import com.talvilia.cashpos.databinding.IncludeTurnDetailTopBindingImpl;
import com.talvilia.cashpos.databinding.ItemAmountStatisticBindingImpl;
import com.talvilia.cashpos.databinding.ItemCashiersBindingImpl;
import com.talvilia.cashpos.databinding.ItemCouponCashBindingImpl;
import com.talvilia.cashpos.databinding.ItemCurrentAmountStatisticBindingImpl;
import com.talvilia.cashpos.databinding.ItemDepositDishBindingImpl;
import com.talvilia.cashpos.databinding.ItemDepositListBindingImpl;
import com.talvilia.cashpos.databinding.ItemDepositMenuDishesBindingImpl;
import com.talvilia.cashpos.databinding.ItemDepositStatisticBindingImpl;
import com.talvilia.cashpos.databinding.ItemDiscountStatisticBindingImpl;
import com.talvilia.cashpos.databinding.ItemDishModifyCountBindingImpl;
import com.talvilia.cashpos.databinding.ItemInboxMessageBindingImpl;
import com.talvilia.cashpos.databinding.ItemMainItemBigBindingImpl;
import com.talvilia.cashpos.databinding.ItemMainItemNormalBindingImpl;
import com.talvilia.cashpos.databinding.ItemMemberCouponBindingImpl;
import com.talvilia.cashpos.databinding.ItemMemberLevelRuleBindingImpl;
import com.talvilia.cashpos.databinding.ItemMemberTypeBindingImpl;
import com.talvilia.cashpos.databinding.ItemMenuDishesBindingImpl;
import com.talvilia.cashpos.databinding.ItemMenuTempDishBindingImpl;
import com.talvilia.cashpos.databinding.ItemMenuTypeBindingImpl;
import com.talvilia.cashpos.databinding.ItemOrderListBindingImpl;
import com.talvilia.cashpos.databinding.ItemOrderSetListBindingImpl;
import com.talvilia.cashpos.databinding.ItemOrderStatisticBindingImpl;
import com.talvilia.cashpos.databinding.ItemScreenAdsNotUploadBindingImpl;
import com.talvilia.cashpos.databinding.ItemScreenAdsUploadDoubleBindingImpl;
import com.talvilia.cashpos.databinding.ItemScreenAdsUploadSingleBindingImpl;
import com.talvilia.cashpos.databinding.ItemShareTableBindingImpl;
import com.talvilia.cashpos.databinding.ItemSystemMsgTabBindingImpl;
import com.talvilia.cashpos.databinding.ItemTableBindingImpl;
import com.talvilia.cashpos.databinding.ItemTableNumKeypadBindingImpl;
import com.talvilia.cashpos.databinding.ItemTableOperationBindingImpl;
import com.talvilia.cashpos.databinding.ItemTableRegionBindingImpl;
import com.talvilia.cashpos.databinding.ItemTableTabBottomBindingImpl;
import com.talvilia.cashpos.databinding.ItemTableUnionBindingImpl;
import com.talvilia.cashpos.databinding.ItemTableUnionInnerBindingImpl;
import com.talvilia.cashpos.databinding.ItemTextPageSelectorBindingImpl;
import com.talvilia.cashpos.databinding.ItemTurnDateBindingImpl;
import com.talvilia.cashpos.databinding.ItemTurnLogBindingImpl;
import com.talvilia.cashpos.databinding.ItemUnTurnLogBindingImpl;
import com.talvilia.cashpos.databinding.ItemWaimaiNotificationBindingImpl;
import com.talvilia.cashpos.databinding.LayoutCouponSetMealBindingImpl;
import com.talvilia.cashpos.databinding.LayoutCurrentDepositTicketBindingImpl;
import com.talvilia.cashpos.databinding.LayoutDepositSearchConditionBindingImpl;
import com.talvilia.cashpos.databinding.LayoutDepositViewMenuBindingImpl;
import com.talvilia.cashpos.databinding.LayoutMustMenuBindingImpl;

/*
 * Maps a layout id and its tag to the matching generated binding
 * implementation, returning null when no known layout matches.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for one layout, covering internal ids 51 through 100 only. Any id outside
   * that range falls out of the switch and returns null, so a caller can try another lookup or
   * treat the layout as unknown. A known id whose tag does not match never returns null: it throws
   * instead.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case checks the tag with the string literal on the left of equals. So a null tag is
    // simply a mismatch, not a NullPointerException, and ends in the IllegalArgumentException for
    // that id.
    switch(internalId) {
      // The case numbers here must stay in step with the ids that map the layouts elsewhere in
      // this mapper. Renumbering one side alone sends a view to the wrong case, and its tag check
      // then throws.
      case 51: {
        // The tag must match exactly, including the "layout/" prefix and the "_0" suffix. A view
        // tagged for another layout or configuration fails this check even though it reached the
        // right id.
        if ("layout/fragment_ticket_style2_0".equals(tag)) {
          return new FragmentTicketStyle2BindingImpl(component, view);
        }
        // The message puts the bare layout name first and then the tag actually received, for
        // example "layout/item_table_0" against an expected item_table. This makes a mismatch
        // between the id and the view's tag visible in the crash report.
        throw new IllegalArgumentException("The tag for fragment_ticket_style2 is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_turn_detail_0".equals(tag)) {
          return new FragmentTurnDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_turn_detail is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/include_amount_title_0".equals(tag)) {
          return new IncludeAmountTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_amount_title is invalid. Received: " + tag);
      }
      // This layout alone of the ones handled here is built from an array of root views rather
      // than a single view.
      case 54: {
        if ("layout/include_recyclerview_0".equals(tag)) {
          // The one view is wrapped in a one-element array so it fits that constructor. Changing
          // it to pass the bare view would not match the constructor this class calls.
          return new IncludeRecyclerviewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/include_table_operation_step_0".equals(tag)) {
          return new IncludeTableOperationStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_table_operation_step is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/include_turn_detail_top_0".equals(tag)) {
          return new IncludeTurnDetailTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_turn_detail_top is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/item_amount_statistic_0".equals(tag)) {
          return new ItemAmountStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_amount_statistic is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/item_cashiers_0".equals(tag)) {
          return new ItemCashiersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cashiers is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/item_coupon_cash_0".equals(tag)) {
          return new ItemCouponCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_cash is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/item_current_amount_statistic_0".equals(tag)) {
          return new ItemCurrentAmountStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_current_amount_statistic is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/item_deposit_dish_0".equals(tag)) {
          return new ItemDepositDishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deposit_dish is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/item_deposit_list_0".equals(tag)) {
          return new ItemDepositListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deposit_list is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/item_deposit_menu_dishes_0".equals(tag)) {
          return new ItemDepositMenuDishesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deposit_menu_dishes is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/item_deposit_statistic_0".equals(tag)) {
          return new ItemDepositStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deposit_statistic is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/item_discount_statistic_0".equals(tag)) {
          return new ItemDiscountStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discount_statistic is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/item_dish_modify_count_0".equals(tag)) {
          return new ItemDishModifyCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dish_modify_count is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/item_inbox_message_0".equals(tag)) {
          return new ItemInboxMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inbox_message is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/item_main_item_big_0".equals(tag)) {
          return new ItemMainItemBigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_item_big is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/item_main_item_normal_0".equals(tag)) {
          return new ItemMainItemNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_item_normal is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/item_member_coupon_0".equals(tag)) {
          return new ItemMemberCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_coupon is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/item_member_level_rule_0".equals(tag)) {
          return new ItemMemberLevelRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_level_rule is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/item_member_type_0".equals(tag)) {
          return new ItemMemberTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_type is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/item_menu_dishes_0".equals(tag)) {
          return new ItemMenuDishesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_dishes is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/item_menu_temp_dish_0".equals(tag)) {
          return new ItemMenuTempDishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_temp_dish is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/item_menu_type_0".equals(tag)) {
          return new ItemMenuTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_type is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/item_order_list_0".equals(tag)) {
          return new ItemOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/item_order_set_list_0".equals(tag)) {
          return new ItemOrderSetListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_set_list is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/item_order_statistic_0".equals(tag)) {
          return new ItemOrderStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_statistic is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/item_screen_ads_not_upload_0".equals(tag)) {
          return new ItemScreenAdsNotUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_screen_ads_not_upload is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/item_screen_ads_upload_double_0".equals(tag)) {
          return new ItemScreenAdsUploadDoubleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_screen_ads_upload_double is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/item_screen_ads_upload_single_0".equals(tag)) {
          return new ItemScreenAdsUploadSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_screen_ads_upload_single is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/item_share_table_0".equals(tag)) {
          return new ItemShareTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_table is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/item_system_msg_tab_0".equals(tag)) {
          return new ItemSystemMsgTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_msg_tab is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/item_table_0".equals(tag)) {
          return new ItemTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/item_table_num_keypad_0".equals(tag)) {
          return new ItemTableNumKeypadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table_num_keypad is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/item_table_operation_0".equals(tag)) {
          return new ItemTableOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table_operation is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/item_table_region_0".equals(tag)) {
          return new ItemTableRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table_region is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/item_table_tab_bottom_0".equals(tag)) {
          return new ItemTableTabBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table_tab_bottom is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/item_table_union_0".equals(tag)) {
          return new ItemTableUnionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table_union is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/item_table_union_inner_0".equals(tag)) {
          return new ItemTableUnionInnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table_union_inner is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/item_text_page_selector_0".equals(tag)) {
          return new ItemTextPageSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_page_selector is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/item_turn_date_0".equals(tag)) {
          return new ItemTurnDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_turn_date is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/item_turn_log_0".equals(tag)) {
          return new ItemTurnLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_turn_log is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/item_un_turn_log_0".equals(tag)) {
          return new ItemUnTurnLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_un_turn_log is invalid. Received: " + tag);
      }
      // The name item_waimai_notification is used exactly as it stands in the tag and the binding
      // class. The string literal and the error message must keep that spelling to match the
      // layout's tag.
      case 95: {
        if ("layout/item_waimai_notification_0".equals(tag)) {
          return new ItemWaimaiNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_waimai_notification is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/layout_coupon_set_meal_0".equals(tag)) {
          return new LayoutCouponSetMealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon_set_meal is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/layout_current_deposit_ticket_0".equals(tag)) {
          return new LayoutCurrentDepositTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_current_deposit_ticket is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/layout_deposit_search_condition_0".equals(tag)) {
          return new LayoutDepositSearchConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_deposit_search_condition is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/layout_deposit_view_menu_0".equals(tag)) {
          return new LayoutDepositViewMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_deposit_view_menu is invalid. Received: " + tag);
      }
      // This is the highest id handled in this method. A layout added after it needs its own case
      // with a matching tag check and error message, or its id reaches the final return and yields
      // null.
      case 100: {
        if ("layout/layout_must_menu_0".equals(tag)) {
          return new LayoutMustMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_must_menu is invalid. Received: " + tag);
      }
    }
    // The method reaches this line only when the id matched no case. A matching id always returns
    // or throws inside its own case.
    return null;
  }
}
