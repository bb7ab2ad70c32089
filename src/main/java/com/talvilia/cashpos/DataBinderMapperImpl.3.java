package com.talvilia.cashpos;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvilia.cashpos.databinding.ActivityCallNumberBindingImpl;
import com.talvilia.cashpos.databinding.ActivityCashBoxSettingBindingImpl;
import com.talvilia.cashpos.databinding.ActivityChangeWorkBindingImpl;
import com.talvilia.cashpos.databinding.ActivityDepositBindingImpl;
import com.talvilia.cashpos.databinding.ActivityDepositBusinessBindingImpl;
import com.talvilia.cashpos.databinding.ActivityDepositChooseBindingImpl;
import com.talvilia.cashpos.databinding.ActivityDeputyScreenSettingBindingImpl;
import com.talvilia.cashpos.databinding.ActivityElecScaleBindingImpl;
import com.talvilia.cashpos.databinding.ActivityEnvironmentBindingImpl;
import com.talvilia.cashpos.databinding.ActivityLeshuaPayAuthGuideBindingImpl;
import com.talvilia.cashpos.databinding.ActivityLogShowBindingImpl;
import com.talvilia.cashpos.databinding.ActivityLoggedInBindingImpl;
import com.talvilia.cashpos.databinding.ActivityLoginBindingImpl;
import com.talvilia.cashpos.databinding.ActivityMain2BindingImpl;
import com.talvilia.cashpos.databinding.ActivityOrderMealBindingImpl;
import com.talvilia.cashpos.databinding.ActivityPayOnAccountBindingImpl;
import com.talvilia.cashpos.databinding.ActivityPrintCenterBindingImpl;
import com.talvilia.cashpos.databinding.ActivityPrintManageBindingImpl;
import com.talvilia.cashpos.databinding.ActivityReportBindingImpl;
import com.talvilia.cashpos.databinding.ActivityResetPwdBindingImpl;
import com.talvilia.cashpos.databinding.ActivityScaleBarCodeSettingBindingImpl;
import com.talvilia.cashpos.databinding.ActivityScreenLockBindingImpl;
import com.talvilia.cashpos.databinding.ActivitySecondBindingImpl;
import com.talvilia.cashpos.databinding.ActivitySellOutBindingImpl;
import com.talvilia.cashpos.databinding.ActivitySplashBindingImpl;
import com.talvilia.cashpos.databinding.ActivityStallCashAddBindingImpl;
import com.talvilia.cashpos.databinding.ActivityStallCookAddBindingImpl;
import com.talvilia.cashpos.databinding.ActivityStallLabelAddBindingImpl;
import com.talvilia.cashpos.databinding.ActivityTableBindingImpl;
import com.talvilia.cashpos.databinding.ActivityTableOperationBindingImpl;
import com.talvilia.cashpos.databinding.ActivityTurnDetailBindingImpl;
import com.talvilia.cashpos.databinding.ActivityTurnLogBindingImpl;
import com.talvilia.cashpos.databinding.ActivityVerifyCodeBindingImpl;
import com.talvilia.cashpos.databinding.DepositTitleViewBindingImpl;
import com.talvilia.cashpos.databinding.DialogBaseLayoutBindingImpl;
import com.talvilia.cashpos.databinding.DialogLoadingBindingImpl;
import com.talvilia.cashpos.databinding.DialogRefundConfirmLayoutBindingImpl;
import com.talvilia.cashpos.databinding.DialogSaveTemplateLayoutBindingImpl;
import com.talvilia.cashpos.databinding.DialogSellOutSingleSettingBindingImpl;
import com.talvilia.cashpos.databinding.FlavorViewLabelBindingImpl;
import com.talvilia.cashpos.databinding.FontSizeViewBindingImpl;
import com.talvilia.cashpos.databinding.FragmentDepositAddBindingImpl;
import com.talvilia.cashpos.databinding.FragmentDepositHistoryBindingImpl;
import com.talvilia.cashpos.databinding.FragmentDepositManageBindingImpl;
import com.talvilia.cashpos.databinding.FragmentHistoryMsgBindingImpl;
import com.talvilia.cashpos.databinding.FragmentMainModuleBindingImpl;
import com.talvilia.cashpos.databinding.FragmentPrinterManageBindingImpl;
import com.talvilia.cashpos.databinding.FragmentStallManageBindingImpl;
import com.talvilia.cashpos.databinding.FragmentTableListBindingImpl;
import com.talvilia.cashpos.databinding.FragmentTicketStyleBindingImpl;

/**
 * Generated data binding mapper for this module. Each layout it knows gets a fixed internal id
 * from 1 to 50, and the id picks the binding class to build. The ids and the tag strings must stay
 * in step with the layouts they name. If a layout is renamed or added without the switch being
 * updated, a view with that layout either gets no binding (null) or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps an internal layout id and the root view's tag to the matching generated
   * binding implementation; unknown ids give null, a wrong tag throws.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids 1 through 50 are handled. Any other id, including zero or a negative value, falls
    // out of the switch and returns null. A caller should read null as "this mapper does not know
    // the layout", not as a bad tag.
    switch(internalId) {
      case  1: {
        // The tag is read from the inflated root view and must match the layout's name plus the
        // "_0" suffix exactly. The check calls equals on the literal, so a null tag gives false
        // and the invalid-tag exception below, not a NullPointerException.
        if ("layout/activity_call_number_0".equals(tag)) {
          return new ActivityCallNumberBindingImpl(component, view);
        }
        // The id was recognised but the root tag does not match. This usually means the view came
        // from a different layout than the id claims. Failing here stops a binding from being
        // built against a view tree it cannot fit.
        throw new IllegalArgumentException("The tag for activity_call_number is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_cash_box_setting_0".equals(tag)) {
          return new ActivityCashBoxSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cash_box_setting is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_change_work_0".equals(tag)) {
          return new ActivityChangeWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_work is invalid. Received: " + tag);
      }
      case  4: {
        // activity_deposit and the other deposit layouts (ids 4 to 6) are matched by the whole tag
        // string, not by prefix. So "layout/activity_deposit_business_0" never satisfies id 4, and
        // each id accepts only its own layout.
        if ("layout/activity_deposit_0".equals(tag)) {
          return new ActivityDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deposit is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_deposit_business_0".equals(tag)) {
          return new ActivityDepositBusinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deposit_business is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_deposit_choose_0".equals(tag)) {
          return new ActivityDepositChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deposit_choose is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_deputy_screen_setting_0".equals(tag)) {
          return new ActivityDeputyScreenSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deputy_screen_setting is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_elec_scale_0".equals(tag)) {
          return new ActivityElecScaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_elec_scale is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_environment_0".equals(tag)) {
          return new ActivityEnvironmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_environment is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_leshua_pay_auth_guide_0".equals(tag)) {
          return new ActivityLeshuaPayAuthGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_leshua_pay_auth_guide is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_log_show_0".equals(tag)) {
          return new ActivityLogShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_show is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_logged_in_0".equals(tag)) {
          return new ActivityLoggedInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logged_in is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  14: {
        // The "2" is part of the layout name activity_main2 itself. The "_0" after it is the same
        // suffix every tag here carries, so the expected tag is "layout/activity_main2_0".
        if ("layout/activity_main2_0".equals(tag)) {
          return new ActivityMain2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_order_meal_0".equals(tag)) {
          return new ActivityOrderMealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_meal is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_pay_on_account_0".equals(tag)) {
          return new ActivityPayOnAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_on_account is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_print_center_0".equals(tag)) {
          return new ActivityPrintCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_print_center is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_print_manage_0".equals(tag)) {
          return new ActivityPrintManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_print_manage is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_reset_pwd_0".equals(tag)) {
          return new ActivityResetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_scale_bar_code_setting_0".equals(tag)) {
          return new ActivityScaleBarCodeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scale_bar_code_setting is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_screen_lock_0".equals(tag)) {
          return new ActivityScreenLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_screen_lock is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_second_0".equals(tag)) {
          return new ActivitySecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_second is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_sell_out_0".equals(tag)) {
          return new ActivitySellOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sell_out is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_stall_cash_add_0".equals(tag)) {
          return new ActivityStallCashAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stall_cash_add is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_stall_cook_add_0".equals(tag)) {
          return new ActivityStallCookAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stall_cook_add is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_stall_label_add_0".equals(tag)) {
          return new ActivityStallLabelAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stall_label_add is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_table_0".equals(tag)) {
          return new ActivityTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_table is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_table_operation_0".equals(tag)) {
          return new ActivityTableOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_table_operation is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/activity_turn_detail_0".equals(tag)) {
          return new ActivityTurnDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_turn_detail is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/activity_turn_log_0".equals(tag)) {
          return new ActivityTurnLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_turn_log is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/activity_verify_code_0".equals(tag)) {
          return new ActivityVerifyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_code is invalid. Received: " + tag);
      }
      case  34: {
        // From this case on, the layouts are not activity screens: dialogs, small reusable views
        // and fragments. They use the same rule of exact tag, otherwise an exception.
        if ("layout/deposit_title_view_0".equals(tag)) {
          return new DepositTitleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deposit_title_view is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/dialog_base_layout_0".equals(tag)) {
          return new DialogBaseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_layout is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/dialog_refund_confirm_layout_0".equals(tag)) {
          return new DialogRefundConfirmLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_refund_confirm_layout is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/dialog_save_template_layout_0".equals(tag)) {
          return new DialogSaveTemplateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_save_template_layout is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/dialog_sell_out_single_setting_0".equals(tag)) {
          return new DialogSellOutSingleSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sell_out_single_setting is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/flavor_view_label_0".equals(tag)) {
          return new FlavorViewLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flavor_view_label is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/font_size_view_0".equals(tag)) {
          return new FontSizeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for font_size_view is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_deposit_add_0".equals(tag)) {
          return new FragmentDepositAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_add is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_deposit_history_0".equals(tag)) {
          return new FragmentDepositHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_history is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_deposit_manage_0".equals(tag)) {
          return new FragmentDepositManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_manage is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_history_msg_0".equals(tag)) {
          return new FragmentHistoryMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_msg is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_main_module_0".equals(tag)) {
          return new FragmentMainModuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_module is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_printer_manage_0".equals(tag)) {
          return new FragmentPrinterManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_printer_manage is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_stall_manage_0".equals(tag)) {
          return new FragmentStallManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stall_manage is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_table_list_0".equals(tag)) {
          return new FragmentTableListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_table_list is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/fragment_ticket_style_0".equals(tag)) {
          return new FragmentTicketStyleBindingImpl(component, view);
        }
        // This is the last handled id, 50. A new layout added to the module would need the next
        // id, 51, together with its own tag check and binding class.
        throw new IllegalArgumentException("The tag for fragment_ticket_style is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id no case covers. Every covered id either returns a binding or
    // throws, so null here always means an unknown id.
    return null;
  }

}
