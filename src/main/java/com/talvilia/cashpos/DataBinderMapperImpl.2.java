package com.talvilia.cashpos;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Layout-to-binding-code table for the app's data-binding mapper. Each generated layout resource
 * ID maps to a small local integer code, and the codes run densely from 1 to 233 with no gaps or
 * repeats. A lookup for a layout that was never registered returns the SparseIntArray default of
 * 0, so 0 is never used as a code and reads as "no binding for this layout". Adding a layout means
 * giving it the next free code, which here is 234. Reusing or renumbering a code would make two
 * layouts resolve to the same binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource IDs to their local binding codes.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(233);

  static {
    // The keys are R.layout constants, which the resource build assigns, so the table cannot be
    // filled before resources exist. Codes are assigned in alphabetical order of layout name, and
    // the list is kept in that order. A new layout inserted alphabetically forces every later code
    // to shift by one. Any switch on these codes has to be updated in step with the shift, or
    // every layout after the insertion point maps to the wrong binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_number, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_box_setting, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_work, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_business, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_choose, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deputy_screen_setting, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_elec_scale, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_environment, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leshua_pay_auth_guide, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_show, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logged_in, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main2, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_meal, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_on_account, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print_center, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print_manage, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pwd, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scale_bar_code_setting, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_lock, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_second, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sell_out, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stall_cash_add, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stall_cook_add, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stall_label_add, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_table, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_table_operation, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_turn_detail, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_turn_log, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_code, 33);
    // Non-activity layouts start here at code 34 and follow the same alphabetical run. The code
    // values carry no information about the kind of layout, whether activity, fragment, item or
    // popup. Only the key-to-code pairing matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deposit_title_view, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_layout, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_refund_confirm_layout, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_template_layout, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sell_out_single_setting, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flavor_view_label, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.font_size_view, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit_add, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit_history, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit_manage, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_msg, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_module, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_printer_manage, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stall_manage, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_table_list, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_style, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_style2, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_turn_detail, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_amount_title, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_recyclerview, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_table_operation_step, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_turn_detail_top, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amount_statistic, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cashiers, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_cash, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_current_amount_statistic, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deposit_dish, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deposit_list, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deposit_menu_dishes, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deposit_statistic, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discount_statistic, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dish_modify_count, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inbox_message, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_item_big, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_item_normal, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_coupon, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_level_rule, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_type, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_dishes, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_temp_dish, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_type, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_set_list, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_statistic, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_ads_not_upload, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_ads_upload_double, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_ads_upload_single, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_table, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_msg_tab, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_num_keypad, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_operation, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_region, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_tab_bottom, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_union, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_union_inner, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_page_selector, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_turn_date, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_turn_log, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_un_turn_log, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_waimai_notification, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_set_meal, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_current_deposit_ticket, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_search_condition, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_view_menu, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_must_menu, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_record_deposit_ticket, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_turn_log_list, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_un_turn_log_list, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_login_type, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_menu, 105);
    // The popup layouts take codes 106 through 209, which is 104 entries and the largest block in
    // the table. The codes stay contiguous, so a code's position relative to its neighbours
    // carries no meaning beyond this ordering.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_add_member, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_add_temp_dish, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_app_download, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_app_online_customer, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_backup_cash, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_begin_turn, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_book_pay, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_book_pay_custom, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_cancel_order, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_cash_pay, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_cashiers_list, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_change_dish, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_common_choose, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_common_confirm, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_common_keypad, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_confirm_end_turn, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_confirm_oncredit, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_data_sync_loading, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_date_select, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_deposit, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_deposit_choose, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_deposit_choose_day, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_deposit_detail, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_deposit_take, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_dish_divide, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_dish_type_setting, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_drop_down_list, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_edit_price, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_end_turn, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_flavor_size_layout, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_free_order_confirm, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_free_order_conflict, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_give_dish_opt, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_group_buy_verify, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_help_center, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_img_mode, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_input_meal_num, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_login_authorize_confirm, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_logout_turn_alert, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_member_info, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_member_points_pay, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_member_pwd, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_member_remain_amount, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_modify_customer_num, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_modify_dish_count, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_n_discount_detail, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_net_printer_guide, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_net_printer_manual, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_net_video_popup, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_notification_center, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_number_list, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_oncredit_pwd, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_open_table, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_order_discount, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_order_pay_tip, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_order_sell_out_tip, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_overall_conflict, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_page_size, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_pay_auth, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_pay_input_keypad, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_personal, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_print_order_source, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_printer_add, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_printer_area, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_printer_dish, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_printer_guide, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_printer_search, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_printer_setup, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_printer_state, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_printer_use, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_recharge_pay, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_refund, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_refund_deposit, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_refund_success, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_remark, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_return_dish, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_revoke_checkout_confirm, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_sale_activity_list, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_sale_conflict, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_sale_opt, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_scale_connect_fail, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_scan_pay, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_scan_pay_fail, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_scan_pay_recharge, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_scan_to_order, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_search_member_card, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_search_member_result, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_search_oncredit_customer, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_select_scale, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_sell_out_before_order, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_servie_fee, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_set_select, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_share_table, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_side, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_staff_list, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_store_choose, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_table_operation, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_temp_order, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_type_list, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_unlock_table, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_weigh_opt, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_wifi_state, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_wipe, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_wipe_price, 209);
    // The print setting views follow the popups, from code 210 onward. "print_" sorts after
    // "popup_", which is why they come after the popup block and not before it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_bar_code_setting_view, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_base_setting_view, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_bottom_setting_view, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_collect_stat_setting_view, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_delivery_refund_setting_view, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_discount_setting_view, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_dish_setting_view, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_item_logo_setting_view, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_item_setting_view, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_pay_info_setting_view, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_query_param_setting_view, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_refund_info_setting_view, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_settlement_setting_view, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_subtotal_setting_view, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_top_title_view, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.printer_use_stall, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_call_number_title, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_label, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_must_dish_list, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_must_menu, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_num_keypad, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_edit_text, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_top_bar, 232);
    // The last entry takes code 233, which equals the initial capacity passed to the
    // SparseIntArray. Filling the table exactly to that capacity means no backing-array growth
    // happens during static initialisation. Adding entries beyond 233 still works, because
    // SparseIntArray grows as needed, but the capacity hint would then be out of date.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_web_tab_title, 233);
  }
}
