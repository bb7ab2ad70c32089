package com.talvilia.cashpos;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.talvilia.cashpos.databinding.LayoutRecordDepositTicketBindingImpl;
import com.talvilia.cashpos.databinding.LayoutTurnLogListBindingImpl;
import com.talvilia.cashpos.databinding.LayoutUnTurnLogListBindingImpl;
import com.talvilia.cashpos.databinding.LayoutViewLoginTypeBindingImpl;
import com.talvilia.cashpos.databinding.LayoutViewMenuBindingImpl;
import com.talvilia.cashpos.databinding.PopupAddMemberBindingImpl;
import com.talvilia.cashpos.databinding.PopupAddTempDishBindingImpl;
import com.talvilia.cashpos.databinding.PopupAppDownloadBindingImpl;
import com.talvilia.cashpos.databinding.PopupAppOnlineCustomerBindingImpl;
import com.talvilia.cashpos.databinding.PopupBackupCashBindingImpl;
import com.talvilia.cashpos.databinding.PopupBeginTurnBindingImpl;
import com.talvilia.cashpos.databinding.PopupBookPayBindingImpl;
import com.talvilia.cashpos.databinding.PopupBookPayCustomBindingImpl;
import com.talvilia.cashpos.databinding.PopupCancelOrderBindingImpl;
import com.talvilia.cashpos.databinding.PopupCashPayBindingImpl;
import com.talvilia.cashpos.databinding.PopupCashiersListBindingImpl;
import com.talvilia.cashpos.databinding.PopupChangeDishBindingImpl;
import com.talvilia.cashpos.databinding.PopupCommonChooseBindingImpl;
import com.talvilia.cashpos.databinding.PopupCommonConfirmBindingImpl;
import com.talvilia.cashpos.databinding.PopupCommonKeypadBindingImpl;
import com.talvilia.cashpos.databinding.PopupConfirmEndTurnBindingImpl;
import com.talvilia.cashpos.databinding.PopupConfirmOncreditBindingImpl;
import com.talvilia.cashpos.databinding.PopupDataSyncLoadingBindingImpl;
import com.talvilia.cashpos.databinding.PopupDateSelectBindingImpl;
import com.talvilia.cashpos.databinding.PopupDepositBindingImpl;
import com.talvilia.cashpos.databinding.PopupDepositChooseBindingImpl;
import com.talvilia.cashpos.databinding.PopupDepositChooseDayBindingImpl;
import com.talvilia.cashpos.databinding.PopupDepositDetailBindingImpl;
import com.talvilia.cashpos.databinding.PopupDepositTakeBindingImpl;
import com.talvilia.cashpos.databinding.PopupDishDivideBindingImpl;
import com.talvilia.cashpos.databinding.PopupDishTypeSettingBindingImpl;
import com.talvilia.cashpos.databinding.PopupDropDownListBindingImpl;
import com.talvilia.cashpos.databinding.PopupEditPriceBindingImpl;
import com.talvilia.cashpos.databinding.PopupEndTurnBindingImpl;
import com.talvilia.cashpos.databinding.PopupFlavorSizeLayoutBindingImpl;
import com.talvilia.cashpos.databinding.PopupFreeOrderConfirmBindingImpl;
import com.talvilia.cashpos.databinding.PopupFreeOrderConflictBindingImpl;
import com.talvilia.cashpos.databinding.PopupGiveDishOptBindingImpl;
import com.talvilia.cashpos.databinding.PopupGroupBuyVerifyBindingImpl;
import com.talvilia.cashpos.databinding.PopupHelpCenterBindingImpl;
import com.talvilia.cashpos.databinding.PopupImgModeBindingImpl;
import com.talvilia.cashpos.databinding.PopupInputMealNumBindingImpl;
import com.talvilia.cashpos.databinding.PopupLoginAuthorizeConfirmBindingImpl;
import com.talvilia.cashpos.databinding.PopupLogoutTurnAlertBindingImpl;
import com.talvilia.cashpos.databinding.PopupMemberInfoBindingImpl;
import com.talvilia.cashpos.databinding.PopupMemberPointsPayBindingImpl;
import com.talvilia.cashpos.databinding.PopupMemberPwdBindingImpl;
import com.talvilia.cashpos.databinding.PopupMemberRemainAmountBindingImpl;
import com.talvilia.cashpos.databinding.PopupModifyCustomerNumBindingImpl;
import com.talvilia.cashpos.databinding.PopupModifyDishCountBindingImpl;

/**
 * Mapper from internal layout ids to generated binding classes. Each id is tied to one layout
 * name, and a binding is built only when the view's tag names that same layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Handles internal layout ids 101 to 150; any other id yields null.
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId,
            Object tag) {
        // The id picks the layout and the tag confirms it. Both must agree, so a view inflated
        // from a different layout never gets bound with the wrong class, even when its id lands in
        // this range.
        switch (internalId) {
            // Each case below keeps the same rule: the layout name in the accepted tag matches the
            // binding class it builds. A new entry must keep both in step, or the check rejects
            // every view of that layout.
            case  101: {
                // The string literal is the receiver of equals, so a null tag gives false instead
                // of a NullPointerException. A view with no tag then ends in the
                // IllegalArgumentException below.
                if ("layout/layout_record_deposit_ticket_0".equals(tag)) {
                    // A new binding is built on every matching call. Nothing here caches or reuses
                    // an earlier binding for the same view.
                    return new LayoutRecordDepositTicketBindingImpl(component, view);
                }
                // A wrong or missing tag fails loudly instead of returning null. Null is kept for
                // ids outside this range, so a caller can tell "not mine" apart from "mine but
                // mismatched".
                throw new IllegalArgumentException("The tag for layout_record_deposit_ticket is invalid. Received: " + tag);
            }
            case  102: {
                if ("layout/layout_turn_log_list_0".equals(tag)) {
                    return new LayoutTurnLogListBindingImpl(component, view);
                }
                // The message names the expected layout and prints the received tag, which may
                // print as "null" when the view has no tag.
                throw new IllegalArgumentException("The tag for layout_turn_log_list is invalid. Received: " + tag);
            }
            case  103: {
                if ("layout/layout_un_turn_log_list_0".equals(tag)) {
                    return new LayoutUnTurnLogListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_un_turn_log_list is invalid. Received: " + tag);
            }
            case  104: {
                if ("layout/layout_view_login_type_0".equals(tag)) {
                    return new LayoutViewLoginTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_view_login_type is invalid. Received: " + tag);
            }
            // The tags in this block start with "layout/". Only tags with that prefix and the "_0"
            // ending are accepted here. Any other spelling of the same layout name is rejected.
            case  105: {
                if ("layout/layout_view_menu_0".equals(tag)) {
                    return new LayoutViewMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_view_menu is invalid. Received: " + tag);
            }
            // From here on the popup layouts follow, still one per id. The ids count up by one
            // with no gaps, so an id maps to exactly one case.
            case  106: {
                if ("layout/popup_add_member_0".equals(tag)) {
                    return new PopupAddMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_add_member is invalid. Received: " + tag);
            }
            case  107: {
                if ("layout/popup_add_temp_dish_0".equals(tag)) {
                    return new PopupAddTempDishBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_add_temp_dish is invalid. Received: " + tag);
            }
            case  108: {
                if ("layout/popup_app_download_0".equals(tag)) {
                    return new PopupAppDownloadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_app_download is invalid. Received: " + tag);
            }
            case  109: {
                if ("layout/popup_app_online_customer_0".equals(tag)) {
                    return new PopupAppOnlineCustomerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_app_online_customer is invalid. Received: " + tag);
            }
            case  110: {
                if ("layout/popup_backup_cash_0".equals(tag)) {
                    return new PopupBackupCashBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_backup_cash is invalid. Received: " + tag);
            }
            // The deposit layouts (ids 125 to 129) share a name prefix, but each needs its exact
            // tag. For example, "layout/popup_deposit_choose_0" does not pass the check for id
            // 125.
            case  111: {
                if ("layout/popup_begin_turn_0".equals(tag)) {
                    return new PopupBeginTurnBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_begin_turn is invalid. Received: " + tag);
            }
            case  112: {
                if ("layout/popup_book_pay_0".equals(tag)) {
                    return new PopupBookPayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_book_pay is invalid. Received: " + tag);
            }
            // The ids 136 and 137 differ only in the last word of the layout name. Because the
            // comparison is on the full string, a view tagged for one always fails the check for
            // the other.
            case  113: {
                if ("layout/popup_book_pay_custom_0".equals(tag)) {
                    return new PopupBookPayCustomBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_book_pay_custom is invalid. Received: " + tag);
            }
            case  114: {
                if ("layout/popup_cancel_order_0".equals(tag)) {
                    return new PopupCancelOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_cancel_order is invalid. Received: " + tag);
            }
            case  115: {
                // This is the last id handled here. Adding a layout past 150 without its own case
                // makes that id fall to the default branch and yield null, not an exception.
                if ("layout/popup_cash_pay_0".equals(tag)) {
                    return new PopupCashPayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_cash_pay is invalid. Received: " + tag);
            }
            case  116: {
                if ("layout/popup_cashiers_list_0".equals(tag)) {
                    return new PopupCashiersListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_cashiers_list is invalid. Received: " + tag);
            }
            case  117: {
                if ("layout/popup_change_dish_0".equals(tag)) {
                    return new PopupChangeDishBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_change_dish is invalid. Received: " + tag);
            }
            case  118: {
                if ("layout/popup_common_choose_0".equals(tag)) {
                    return new PopupCommonChooseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_common_choose is invalid. Received: " + tag);
            }
            case  119: {
                if ("layout/popup_common_confirm_0".equals(tag)) {
                    return new PopupCommonConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_common_confirm is invalid. Received: " + tag);
            }
            case  120: {
                if ("layout/popup_common_keypad_0".equals(tag)) {
                    return new PopupCommonKeypadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_common_keypad is invalid. Received: " + tag);
            }
            case  121: {
                if ("layout/popup_confirm_end_turn_0".equals(tag)) {
                    return new PopupConfirmEndTurnBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_confirm_end_turn is invalid. Received: " + tag);
            }
            case  122: {
                if ("layout/popup_confirm_oncredit_0".equals(tag)) {
                    return new PopupConfirmOncreditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_confirm_oncredit is invalid. Received: " + tag);
            }
            case  123: {
                if ("layout/popup_data_sync_loading_0".equals(tag)) {
                    return new PopupDataSyncLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_data_sync_loading is invalid. Received: " + tag);
            }
            case  124: {
                if ("layout/popup_date_select_0".equals(tag)) {
                    return new PopupDateSelectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_date_select is invalid. Received: " + tag);
            }
            case  125: {
                if ("layout/popup_deposit_0".equals(tag)) {
                    return new PopupDepositBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_deposit is invalid. Received: " + tag);
            }
            case  126: {
                if ("layout/popup_deposit_choose_0".equals(tag)) {
                    return new PopupDepositChooseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_deposit_choose is invalid. Received: " + tag);
            }
            case  127: {
                if ("layout/popup_deposit_choose_day_0".equals(tag)) {
                    return new PopupDepositChooseDayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_deposit_choose_day is invalid. Received: " + tag);
            }
            case  128: {
                if ("layout/popup_deposit_detail_0".equals(tag)) {
                    return new PopupDepositDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_deposit_detail is invalid. Received: " + tag);
            }
            case  129: {
                if ("layout/popup_deposit_take_0".equals(tag)) {
                    return new PopupDepositTakeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_deposit_take is invalid. Received: " + tag);
            }
            case  130: {
                if ("layout/popup_dish_divide_0".equals(tag)) {
                    return new PopupDishDivideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_dish_divide is invalid. Received: " + tag);
            }
            case  131: {
                if ("layout/popup_dish_type_setting_0".equals(tag)) {
                    return new PopupDishTypeSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_dish_type_setting is invalid. Received: " + tag);
            }
            case  132: {
                if ("layout/popup_drop_down_list_0".equals(tag)) {
                    return new PopupDropDownListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_drop_down_list is invalid. Received: " + tag);
            }
            case  133: {
                if ("layout/popup_edit_price_0".equals(tag)) {
                    return new PopupEditPriceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_edit_price is invalid. Received: " + tag);
            }
            case  134: {
                if ("layout/popup_end_turn_0".equals(tag)) {
                    return new PopupEndTurnBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_end_turn is invalid. Received: " + tag);
            }
            case  135: {
                if ("layout/popup_flavor_size_layout_0".equals(tag)) {
                    return new PopupFlavorSizeLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_flavor_size_layout is invalid. Received: " + tag);
            }
            case  136: {
                if ("layout/popup_free_order_confirm_0".equals(tag)) {
                    return new PopupFreeOrderConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_free_order_confirm is invalid. Received: " + tag);
            }
            case  137: {
                if ("layout/popup_free_order_conflict_0".equals(tag)) {
                    return new PopupFreeOrderConflictBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_free_order_conflict is invalid. Received: " + tag);
            }
            case  138: {
                if ("layout/popup_give_dish_opt_0".equals(tag)) {
                    return new PopupGiveDishOptBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_give_dish_opt is invalid. Received: " + tag);
            }
            case  139: {
                if ("layout/popup_group_buy_verify_0".equals(tag)) {
                    return new PopupGroupBuyVerifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_group_buy_verify is invalid. Received: " + tag);
            }
            case  140: {
                if ("layout/popup_help_center_0".equals(tag)) {
                    return new PopupHelpCenterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_help_center is invalid. Received: " + tag);
            }
            case  141: {
                if ("layout/popup_img_mode_0".equals(tag)) {
                    return new PopupImgModeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_img_mode is invalid. Received: " + tag);
            }
            case  142: {
                if ("layout/popup_input_meal_num_0".equals(tag)) {
                    return new PopupInputMealNumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_input_meal_num is invalid. Received: " + tag);
            }
            case  143: {
                if ("layout/popup_login_authorize_confirm_0".equals(tag)) {
                    return new PopupLoginAuthorizeConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_login_authorize_confirm is invalid. Received: " + tag);
            }
            case  144: {
                if ("layout/popup_logout_turn_alert_0".equals(tag)) {
                    return new PopupLogoutTurnAlertBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_logout_turn_alert is invalid. Received: " + tag);
            }
            case  145: {
                if ("layout/popup_member_info_0".equals(tag)) {
                    return new PopupMemberInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_member_info is invalid. Received: " + tag);
            }
            case  146: {
                if ("layout/popup_member_points_pay_0".equals(tag)) {
                    return new PopupMemberPointsPayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_member_points_pay is invalid. Received: " + tag);
            }
            case  147: {
                if ("layout/popup_member_pwd_0".equals(tag)) {
                    return new PopupMemberPwdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_member_pwd is invalid. Received: " + tag);
            }
            case  148: {
                if ("layout/popup_member_remain_amount_0".equals(tag)) {
                    return new PopupMemberRemainAmountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_member_remain_amount is invalid. Received: " + tag);
            }
            case  149: {
                if ("layout/popup_modify_customer_num_0".equals(tag)) {
                    return new PopupModifyCustomerNumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_modify_customer_num is invalid. Received: " + tag);
            }
            case  150: {
                if ("layout/popup_modify_dish_count_0".equals(tag)) {
                    return new PopupModifyDishCountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_modify_dish_count is invalid. Received: " + tag);
            }
            // Any id outside 101 to 150, including zero or a negative value, reaches this branch.
            // The tag is not looked at in that case, so even a valid tag for a layout above gets
            // null when paired with the wrong range of id.
            default: {
                // Returning null, not throwing, lets the caller treat the id as unhandled by this
                // method and look elsewhere. Any caller that uses the result must check for null
                // before binding.
                return null;
            }
        }
    }
}
