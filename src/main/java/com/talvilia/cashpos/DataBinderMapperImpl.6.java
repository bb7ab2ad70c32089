package com.talvilia.cashpos;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.talvilia.cashpos.databinding.PopupNDiscountDetailBindingImpl;
import com.talvilia.cashpos.databinding.PopupNetPrinterGuideBindingImpl;
import com.talvilia.cashpos.databinding.PopupNetPrinterManualBindingImpl;
import com.talvilia.cashpos.databinding.PopupNetVideoPopupBindingImpl;
import com.talvilia.cashpos.databinding.PopupNotificationCenterBindingImpl;
import com.talvilia.cashpos.databinding.PopupNumberListBindingImpl;
import com.talvilia.cashpos.databinding.PopupOncreditPwdBindingImpl;
import com.talvilia.cashpos.databinding.PopupOpenTableBindingImpl;
import com.talvilia.cashpos.databinding.PopupOrderDiscountBindingImpl;
import com.talvilia.cashpos.databinding.PopupOrderPayTipBindingImpl;
import com.talvilia.cashpos.databinding.PopupOrderSellOutTipBindingImpl;
import com.talvilia.cashpos.databinding.PopupOverallConflictBindingImpl;
import com.talvilia.cashpos.databinding.PopupPageSizeBindingImpl;
import com.talvilia.cashpos.databinding.PopupPayAuthBindingImpl;
import com.talvilia.cashpos.databinding.PopupPayInputKeypadBindingImpl;
import com.talvilia.cashpos.databinding.PopupPersonalBindingImpl;
import com.talvilia.cashpos.databinding.PopupPrintOrderSourceBindingImpl;
import com.talvilia.cashpos.databinding.PopupPrinterAddBindingImpl;
import com.talvilia.cashpos.databinding.PopupPrinterAreaBindingImpl;
import com.talvilia.cashpos.databinding.PopupPrinterDishBindingImpl;
import com.talvilia.cashpos.databinding.PopupPrinterGuideBindingImpl;
import com.talvilia.cashpos.databinding.PopupPrinterSearchBindingImpl;
import com.talvilia.cashpos.databinding.PopupPrinterSetupBindingImpl;
import com.talvilia.cashpos.databinding.PopupPrinterStateBindingImpl;
import com.talvilia.cashpos.databinding.PopupPrinterUseBindingImpl;
import com.talvilia.cashpos.databinding.PopupRechargePayBindingImpl;
import com.talvilia.cashpos.databinding.PopupRefundBindingImpl;
import com.talvilia.cashpos.databinding.PopupRefundDepositBindingImpl;
import com.talvilia.cashpos.databinding.PopupRefundSuccessBindingImpl;
import com.talvilia.cashpos.databinding.PopupRemarkBindingImpl;
import com.talvilia.cashpos.databinding.PopupReturnDishBindingImpl;
import com.talvilia.cashpos.databinding.PopupRevokeCheckoutConfirmBindingImpl;
import com.talvilia.cashpos.databinding.PopupSaleActivityListBindingImpl;
import com.talvilia.cashpos.databinding.PopupSaleConflictBindingImpl;
import com.talvilia.cashpos.databinding.PopupSaleOptBindingImpl;
import com.talvilia.cashpos.databinding.PopupScaleConnectFailBindingImpl;
import com.talvilia.cashpos.databinding.PopupScanPayBindingImpl;
import com.talvilia.cashpos.databinding.PopupScanPayFailBindingImpl;
import com.talvilia.cashpos.databinding.PopupScanPayRechargeBindingImpl;
import com.talvilia.cashpos.databinding.PopupScanToOrderBindingImpl;
import com.talvilia.cashpos.databinding.PopupSearchMemberCardBindingImpl;
import com.talvilia.cashpos.databinding.PopupSearchMemberResultBindingImpl;
import com.talvilia.cashpos.databinding.PopupSearchOncreditCustomerBindingImpl;
import com.talvilia.cashpos.databinding.PopupSelectScaleBindingImpl;
import com.talvilia.cashpos.databinding.PopupSellOutBeforeOrderBindingImpl;
import com.talvilia.cashpos.databinding.PopupServieFeeBindingImpl;
import com.talvilia.cashpos.databinding.PopupSetSelectBindingImpl;
import com.talvilia.cashpos.databinding.PopupShareTableBindingImpl;
import com.talvilia.cashpos.databinding.PopupSideBindingImpl;
import com.talvilia.cashpos.databinding.PopupStaffListBindingImpl;

/**
 * This class turns a layout id and the tag on its root view into the binding class for that
 * layout. Each id has exactly one binding class, and each binding class has exactly one expected
 * tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout ids in the range 151 to 200 to their popup binding implementations,
   * validating each layout tag and returning null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Every case below ends in either a return or a throw, so no case can fall through into the
    // next one. A known id therefore never reaches the final return null. Only ids outside 151 to
    // 200 do.
    switch(localizedLayoutId) {
      case 151: {
        // The literal is the receiver of equals, so a null tag does not cause a
        // NullPointerException. It just fails the check and goes to the throw. The check is an
        // exact string match, so "layout/popup_n_discount_detail_0" passes while
        // "layout/popup_n_discount_detail" or any other suffix fails.
        if ("layout/popup_n_discount_detail_0".equals(tag)) {
          // The binding is built from the same component and view that were passed in. The tag
          // check above is the only check made before this constructor runs.
          return new PopupNDiscountDetailBindingImpl(component, view);
        }
        // A known id with the wrong tag is an error, not a miss. This method throws here instead
        // of returning null, so callers can tell an unknown id (null) apart from a mismatched view
        // (exception). String concatenation prints a null tag as "null".
        throw new IllegalArgumentException("The tag for popup_n_discount_detail is invalid. Received: " + tag);
      }
      // From here on, each id matches the next popup binding in import order. Id 152 matches
      // net_printer_guide, 153 matches net_printer_manual, and so on up to 200. If you insert a
      // layout in the middle, every later id must shift with it, or the wrong binding class would
      // be built for a view.
      case 152: {
        if ("layout/popup_net_printer_guide_0".equals(tag)) {
          return new PopupNetPrinterGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_net_printer_guide is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/popup_net_printer_manual_0".equals(tag)) {
          return new PopupNetPrinterManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_net_printer_manual is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/popup_net_video_popup_0".equals(tag)) {
          return new PopupNetVideoPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_net_video_popup is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/popup_notification_center_0".equals(tag)) {
          return new PopupNotificationCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_notification_center is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/popup_number_list_0".equals(tag)) {
          return new PopupNumberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_number_list is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/popup_oncredit_pwd_0".equals(tag)) {
          return new PopupOncreditPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_oncredit_pwd is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/popup_open_table_0".equals(tag)) {
          return new PopupOpenTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_open_table is invalid. Received: " + tag);
      }
      // The case shape is the same for every id. Only the id, the expected tag and the binding
      // class change, and all three must be edited together.
      case 159: {
        if ("layout/popup_order_discount_0".equals(tag)) {
          return new PopupOrderDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_order_discount is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/popup_order_pay_tip_0".equals(tag)) {
          return new PopupOrderPayTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_order_pay_tip is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/popup_order_sell_out_tip_0".equals(tag)) {
          return new PopupOrderSellOutTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_order_sell_out_tip is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/popup_overall_conflict_0".equals(tag)) {
          return new PopupOverallConflictBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_overall_conflict is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/popup_page_size_0".equals(tag)) {
          return new PopupPageSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_page_size is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/popup_pay_auth_0".equals(tag)) {
          return new PopupPayAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_pay_auth is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/popup_pay_input_keypad_0".equals(tag)) {
          return new PopupPayInputKeypadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_pay_input_keypad is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/popup_personal_0".equals(tag)) {
          return new PopupPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_personal is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/popup_print_order_source_0".equals(tag)) {
          return new PopupPrintOrderSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_print_order_source is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/popup_printer_add_0".equals(tag)) {
          return new PopupPrinterAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_printer_add is invalid. Received: " + tag);
      }
      // In each tag string, the part between "layout/" and "_0" is the same name used in the error
      // message. Keeping them in step means the message names the layout that was expected.
      case 169: {
        if ("layout/popup_printer_area_0".equals(tag)) {
          return new PopupPrinterAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_printer_area is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/popup_printer_dish_0".equals(tag)) {
          return new PopupPrinterDishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_printer_dish is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/popup_printer_guide_0".equals(tag)) {
          return new PopupPrinterGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_printer_guide is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/popup_printer_search_0".equals(tag)) {
          return new PopupPrinterSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_printer_search is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/popup_printer_setup_0".equals(tag)) {
          return new PopupPrinterSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_printer_setup is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/popup_printer_state_0".equals(tag)) {
          return new PopupPrinterStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_printer_state is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/popup_printer_use_0".equals(tag)) {
          return new PopupPrinterUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_printer_use is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/popup_recharge_pay_0".equals(tag)) {
          return new PopupRechargePayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_recharge_pay is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/popup_refund_0".equals(tag)) {
          return new PopupRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_refund is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/popup_refund_deposit_0".equals(tag)) {
          return new PopupRefundDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_refund_deposit is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/popup_refund_success_0".equals(tag)) {
          return new PopupRefundSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_refund_success is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/popup_remark_0".equals(tag)) {
          return new PopupRemarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_remark is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/popup_return_dish_0".equals(tag)) {
          return new PopupReturnDishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_return_dish is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/popup_revoke_checkout_confirm_0".equals(tag)) {
          return new PopupRevokeCheckoutConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_revoke_checkout_confirm is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/popup_sale_activity_list_0".equals(tag)) {
          return new PopupSaleActivityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_sale_activity_list is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/popup_sale_conflict_0".equals(tag)) {
          return new PopupSaleConflictBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_sale_conflict is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/popup_sale_opt_0".equals(tag)) {
          return new PopupSaleOptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_sale_opt is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/popup_scale_connect_fail_0".equals(tag)) {
          return new PopupScaleConnectFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_scale_connect_fail is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/popup_scan_pay_0".equals(tag)) {
          return new PopupScanPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_scan_pay is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/popup_scan_pay_fail_0".equals(tag)) {
          return new PopupScanPayFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_scan_pay_fail is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/popup_scan_pay_recharge_0".equals(tag)) {
          return new PopupScanPayRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_scan_pay_recharge is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/popup_scan_to_order_0".equals(tag)) {
          return new PopupScanToOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_scan_to_order is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/popup_search_member_card_0".equals(tag)) {
          return new PopupSearchMemberCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_search_member_card is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/popup_search_member_result_0".equals(tag)) {
          return new PopupSearchMemberResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_search_member_result is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/popup_search_oncredit_customer_0".equals(tag)) {
          return new PopupSearchOncreditCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_search_oncredit_customer is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/popup_select_scale_0".equals(tag)) {
          return new PopupSelectScaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_select_scale is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/popup_sell_out_before_order_0".equals(tag)) {
          return new PopupSellOutBeforeOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_sell_out_before_order is invalid. Received: " + tag);
      }
      // The spelling "servie" appears the same way in the tag, the class name and the message. The
      // tag must match the string on the view exactly, so correcting only one of them would make
      // this case throw.
      case 196: {
        if ("layout/popup_servie_fee_0".equals(tag)) {
          return new PopupServieFeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_servie_fee is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/popup_set_select_0".equals(tag)) {
          return new PopupSetSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_set_select is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/popup_share_table_0".equals(tag)) {
          return new PopupShareTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_share_table is invalid. Received: " + tag);
      }
      // Ids 199 and 200 are the last in this method's range. A binding added after
      // popup_staff_list needs an id beyond 200, which this method would not handle.
      case 199: {
        if ("layout/popup_side_0".equals(tag)) {
          return new PopupSideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_side is invalid. Received: " + tag);
      }
      // This is the upper bound of the range. Any id above it falls to the null return below.
      case 200: {
        if ("layout/popup_staff_list_0".equals(tag)) {
          return new PopupStaffListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_staff_list is invalid. Received: " + tag);
      }
    }
    // This is reached only for ids outside 151 to 200. Returning null rather than throwing signals
    // that this method does not own the id, which leaves the caller free to try elsewhere.
    return null;
  }

}
