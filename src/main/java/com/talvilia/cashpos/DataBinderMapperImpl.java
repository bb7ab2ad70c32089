/*
 * Turns Android layout resource ids and root-view tags into data binding objects for the 233
 * layouts this module owns. A static SparseIntArray gives each R.layout id a compact internal id
 * from 1 to 233, numbered in the character order of the layout names. getDataBinder reads the root
 * view's tag and splits the internal id into blocks of 50. It hands the id to one of five helper
 * switches, which check the tag string and construct the matching binding class. getLayoutId goes
 * the other way, from a tag string to an R.layout id, through a map built on first use, and
 * convertBrIdToString resolves binding variable ids. All tables are filled once in static
 * initializers and only read afterwards, so the constants, the id table, the switch cases and the
 * tag map must be kept in step.
 */
package com.talvilia.cashpos;

import android.util.SparseArray;
import android.util.SparseIntArray;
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
import com.talvilia.cashpos.databinding.FragmentTicketStyle2BindingImpl;
import com.talvilia.cashpos.databinding.FragmentTicketStyleBindingImpl;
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

/**
 * Data binding mapper for the app's layouts: holds the layout ID constants and the
 * lookup table that maps internal layout IDs to them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Block 0 starts here: for id 1, getDataBinder computes (1 - 1) / 50 = 0 and calls
   * internalGetViewDataBinding0, which holds every id up to 50. The ids follow the layout file
   * names in character order, with activity_call_number sorting first. Inserting a new layout
   * between two existing names therefore shifts every later id by one, and can push the last id of
   * a block into the next one.
   */
  private static final int LAYOUT_ACTIVITYCALLNUMBER = 1;

  /**
   * Each constant is used in two places that must agree. The static block maps
   * R.layout.activity_cash_box_setting to 2, and the case sits in the helper that (2 - 1) / 50 = 0
   * selects. If this value changes and the case is not moved to the helper for its new block,
   * getDataBinder returns null for this layout without any exception.
   */
  private static final int LAYOUT_ACTIVITYCASHBOXSETTING = 2;

  private static final int LAYOUT_ACTIVITYCHANGEWORK = 3;

  private static final int LAYOUT_ACTIVITYDEPOSIT = 4;

  private static final int LAYOUT_ACTIVITYDEPOSITBUSINESS = 5;

  private static final int LAYOUT_ACTIVITYDEPOSITCHOOSE = 6;

  private static final int LAYOUT_ACTIVITYDEPUTYSCREENSETTING = 7;

  private static final int LAYOUT_ACTIVITYELECSCALE = 8;

  private static final int LAYOUT_ACTIVITYENVIRONMENT = 9;

  private static final int LAYOUT_ACTIVITYLESHUAPAYAUTHGUIDE = 10;

  /**
   * The three log layouts show the ordering rule. activity_log_show (11) comes before
   * activity_logged_in (12) and activity_login (13) because the underscore character sorts before
   * the letters g and i.
   */
  private static final int LAYOUT_ACTIVITYLOGSHOW = 11;

  private static final int LAYOUT_ACTIVITYLOGGEDIN = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYMAIN2 = 14;

  private static final int LAYOUT_ACTIVITYORDERMEAL = 15;

  private static final int LAYOUT_ACTIVITYPAYONACCOUNT = 16;

  private static final int LAYOUT_ACTIVITYPRINTCENTER = 17;

  private static final int LAYOUT_ACTIVITYPRINTMANAGE = 18;

  private static final int LAYOUT_ACTIVITYREPORT = 19;

  private static final int LAYOUT_ACTIVITYRESETPWD = 20;

  private static final int LAYOUT_ACTIVITYSCALEBARCODESETTING = 21;

  private static final int LAYOUT_ACTIVITYSCREENLOCK = 22;

  private static final int LAYOUT_ACTIVITYSECOND = 23;

  private static final int LAYOUT_ACTIVITYSELLOUT = 24;

  private static final int LAYOUT_ACTIVITYSPLASH = 25;

  private static final int LAYOUT_ACTIVITYSTALLCASHADD = 26;

  private static final int LAYOUT_ACTIVITYSTALLCOOKADD = 27;

  private static final int LAYOUT_ACTIVITYSTALLLABELADD = 28;

  private static final int LAYOUT_ACTIVITYTABLE = 29;

  private static final int LAYOUT_ACTIVITYTABLEOPERATION = 30;

  private static final int LAYOUT_ACTIVITYTURNDETAIL = 31;

  private static final int LAYOUT_ACTIVITYTURNLOG = 32;

  private static final int LAYOUT_ACTIVITYVERIFYCODE = 33;

  /**
   * After the 33 activity layouts the numbering carries on without a gap. The prefix of a name
   * (activity, dialog, fragment, item, popup and so on) affects only where it sorts, not how its
   * binding is built; include_recyclerview is the one layout handled differently.
   */
  private static final int LAYOUT_DEPOSITTITLEVIEW = 34;

  /**
   * The dialog layouts take ids 35 to 39 and all fall in block 0, since (39 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DIALOGBASELAYOUT = 35;

  private static final int LAYOUT_DIALOGLOADING = 36;

  private static final int LAYOUT_DIALOGREFUNDCONFIRMLAYOUT = 37;

  private static final int LAYOUT_DIALOGSAVETEMPLATELAYOUT = 38;

  private static final int LAYOUT_DIALOGSELLOUTSINGLESETTING = 39;

  private static final int LAYOUT_FLAVORVIEWLABEL = 40;

  private static final int LAYOUT_FONTSIZEVIEW = 41;

  /**
   * The fragment layouts run from 42 to 52, so they straddle the first block boundary. Ids 42 to
   * 50 are built by internalGetViewDataBinding0 and 51 to 52 by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTDEPOSITADD = 42;

  private static final int LAYOUT_FRAGMENTDEPOSITHISTORY = 43;

  private static final int LAYOUT_FRAGMENTDEPOSITMANAGE = 44;

  private static final int LAYOUT_FRAGMENTHISTORYMSG = 45;

  private static final int LAYOUT_FRAGMENTMAINMODULE = 46;

  private static final int LAYOUT_FRAGMENTPRINTERMANAGE = 47;

  private static final int LAYOUT_FRAGMENTSTALLMANAGE = 48;

  private static final int LAYOUT_FRAGMENTTABLELIST = 49;

  /**
   * 50 is the last id of block 0 because (50 - 1) / 50 = 0 in integer division. This layout is
   * built in internalGetViewDataBinding0 even though the similarly named layout on the next
   * constant is not.
   */
  private static final int LAYOUT_FRAGMENTTICKETSTYLE = 50;

  /**
   * 51 opens block 1, because (51 - 1) / 50 = 1. fragment_ticket_style2 sorts right after
   * fragment_ticket_style as the longer string with the same start, which is why the two related
   * layouts fall in different helpers.
   */
  private static final int LAYOUT_FRAGMENTTICKETSTYLE2 = 51;

  private static final int LAYOUT_FRAGMENTTURNDETAIL = 52;

  /**
   * The include layouts take ids 53 to 56, all in block 1.
   */
  private static final int LAYOUT_INCLUDEAMOUNTTITLE = 53;

  /**
   * include_recyclerview (54) is the only layout whose binding is built from a View array. It is
   * the single case in the View[] overload of getDataBinder, and on the single-view path its root
   * is wrapped into a one-element array before construction.
   */
  private static final int LAYOUT_INCLUDERECYCLERVIEW = 54;

  private static final int LAYOUT_INCLUDETABLEOPERATIONSTEP = 55;

  private static final int LAYOUT_INCLUDETURNDETAILTOP = 56;

  /**
   * The item layouts run from 57 to 95 without crossing a multiple of 50, so every one of them is
   * built in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMAMOUNTSTATISTIC = 57;

  private static final int LAYOUT_ITEMCASHIERS = 58;

  private static final int LAYOUT_ITEMCOUPONCASH = 59;

  private static final int LAYOUT_ITEMCURRENTAMOUNTSTATISTIC = 60;

  private static final int LAYOUT_ITEMDEPOSITDISH = 61;

  private static final int LAYOUT_ITEMDEPOSITLIST = 62;

  private static final int LAYOUT_ITEMDEPOSITMENUDISHES = 63;

  private static final int LAYOUT_ITEMDEPOSITSTATISTIC = 64;

  private static final int LAYOUT_ITEMDISCOUNTSTATISTIC = 65;

  private static final int LAYOUT_ITEMDISHMODIFYCOUNT = 66;

  private static final int LAYOUT_ITEMINBOXMESSAGE = 67;

  private static final int LAYOUT_ITEMMAINITEMBIG = 68;

  private static final int LAYOUT_ITEMMAINITEMNORMAL = 69;

  private static final int LAYOUT_ITEMMEMBERCOUPON = 70;

  private static final int LAYOUT_ITEMMEMBERLEVELRULE = 71;

  private static final int LAYOUT_ITEMMEMBERTYPE = 72;

  private static final int LAYOUT_ITEMMENUDISHES = 73;

  private static final int LAYOUT_ITEMMENUTEMPDISH = 74;

  private static final int LAYOUT_ITEMMENUTYPE = 75;

  private static final int LAYOUT_ITEMORDERLIST = 76;

  private static final int LAYOUT_ITEMORDERSETLIST = 77;

  private static final int LAYOUT_ITEMORDERSTATISTIC = 78;

  private static final int LAYOUT_ITEMSCREENADSNOTUPLOAD = 79;

  private static final int LAYOUT_ITEMSCREENADSUPLOADDOUBLE = 80;

  private static final int LAYOUT_ITEMSCREENADSUPLOADSINGLE = 81;

  private static final int LAYOUT_ITEMSHARETABLE = 82;

  private static final int LAYOUT_ITEMSYSTEMMSGTAB = 83;

  private static final int LAYOUT_ITEMTABLE = 84;

  private static final int LAYOUT_ITEMTABLENUMKEYPAD = 85;

  private static final int LAYOUT_ITEMTABLEOPERATION = 86;

  private static final int LAYOUT_ITEMTABLEREGION = 87;

  private static final int LAYOUT_ITEMTABLETABBOTTOM = 88;

  private static final int LAYOUT_ITEMTABLEUNION = 89;

  private static final int LAYOUT_ITEMTABLEUNIONINNER = 90;

  private static final int LAYOUT_ITEMTEXTPAGESELECTOR = 91;

  private static final int LAYOUT_ITEMTURNDATE = 92;

  private static final int LAYOUT_ITEMTURNLOG = 93;

  private static final int LAYOUT_ITEMUNTURNLOG = 94;

  private static final int LAYOUT_ITEMWAIMAINOTIFICATION = 95;

  /**
   * The layout_ names take ids 96 to 105 and cross the 100 boundary. layout_must_menu (100) is the
   * last of block 1, and layout_record_deposit_ticket (101) opens block 2.
   */
  private static final int LAYOUT_LAYOUTCOUPONSETMEAL = 96;

  private static final int LAYOUT_LAYOUTCURRENTDEPOSITTICKET = 97;

  private static final int LAYOUT_LAYOUTDEPOSITSEARCHCONDITION = 98;

  private static final int LAYOUT_LAYOUTDEPOSITVIEWMENU = 99;

  /**
   * 100 ends block 1, since (100 - 1) / 50 = 1 in integer division.
   */
  private static final int LAYOUT_LAYOUTMUSTMENU = 100;

  /**
   * 101 starts block 2, as (101 - 1) / 50 = 2. This sends layout_record_deposit_ticket to
   * internalGetViewDataBinding2 rather than to the helper that holds the other layout_ names
   * before it.
   */
  private static final int LAYOUT_LAYOUTRECORDDEPOSITTICKET = 101;

  private static final int LAYOUT_LAYOUTTURNLOGLIST = 102;

  private static final int LAYOUT_LAYOUTUNTURNLOGLIST = 103;

  private static final int LAYOUT_LAYOUTVIEWLOGINTYPE = 104;

  private static final int LAYOUT_LAYOUTVIEWMENU = 105;

  /**
   * First of the popup layouts. They take ids 106 to 209 and spread over blocks 2, 3 and 4, so
   * popup bindings are built by three different helpers depending on where each name sorts.
   */
  private static final int LAYOUT_POPUPADDMEMBER = 106;

  private static final int LAYOUT_POPUPADDTEMPDISH = 107;

  private static final int LAYOUT_POPUPAPPDOWNLOAD = 108;

  private static final int LAYOUT_POPUPAPPONLINECUSTOMER = 109;

  private static final int LAYOUT_POPUPBACKUPCASH = 110;

  private static final int LAYOUT_POPUPBEGINTURN = 111;

  private static final int LAYOUT_POPUPBOOKPAY = 112;

  private static final int LAYOUT_POPUPBOOKPAYCUSTOM = 113;

  private static final int LAYOUT_POPUPCANCELORDER = 114;

  private static final int LAYOUT_POPUPCASHPAY = 115;

  /**
   * popup_cash_pay (115) comes before popup_cashiers_list (116) because the underscore after
   * "cash" sorts below the letter i.
   */
  private static final int LAYOUT_POPUPCASHIERSLIST = 116;

  private static final int LAYOUT_POPUPCHANGEDISH = 117;

  private static final int LAYOUT_POPUPCOMMONCHOOSE = 118;

  private static final int LAYOUT_POPUPCOMMONCONFIRM = 119;

  private static final int LAYOUT_POPUPCOMMONKEYPAD = 120;

  private static final int LAYOUT_POPUPCONFIRMENDTURN = 121;

  private static final int LAYOUT_POPUPCONFIRMONCREDIT = 122;

  private static final int LAYOUT_POPUPDATASYNCLOADING = 123;

  private static final int LAYOUT_POPUPDATESELECT = 124;

  private static final int LAYOUT_POPUPDEPOSIT = 125;

  private static final int LAYOUT_POPUPDEPOSITCHOOSE = 126;

  private static final int LAYOUT_POPUPDEPOSITCHOOSEDAY = 127;

  private static final int LAYOUT_POPUPDEPOSITDETAIL = 128;

  private static final int LAYOUT_POPUPDEPOSITTAKE = 129;

  private static final int LAYOUT_POPUPDISHDIVIDE = 130;

  private static final int LAYOUT_POPUPDISHTYPESETTING = 131;

  private static final int LAYOUT_POPUPDROPDOWNLIST = 132;

  private static final int LAYOUT_POPUPEDITPRICE = 133;

  private static final int LAYOUT_POPUPENDTURN = 134;

  private static final int LAYOUT_POPUPFLAVORSIZELAYOUT = 135;

  private static final int LAYOUT_POPUPFREEORDERCONFIRM = 136;

  private static final int LAYOUT_POPUPFREEORDERCONFLICT = 137;

  private static final int LAYOUT_POPUPGIVEDISHOPT = 138;

  private static final int LAYOUT_POPUPGROUPBUYVERIFY = 139;

  private static final int LAYOUT_POPUPHELPCENTER = 140;

  private static final int LAYOUT_POPUPIMGMODE = 141;

  private static final int LAYOUT_POPUPINPUTMEALNUM = 142;

  private static final int LAYOUT_POPUPLOGINAUTHORIZECONFIRM = 143;

  private static final int LAYOUT_POPUPLOGOUTTURNALERT = 144;

  private static final int LAYOUT_POPUPMEMBERINFO = 145;

  private static final int LAYOUT_POPUPMEMBERPOINTSPAY = 146;

  private static final int LAYOUT_POPUPMEMBERPWD = 147;

  private static final int LAYOUT_POPUPMEMBERREMAINAMOUNT = 148;

  private static final int LAYOUT_POPUPMODIFYCUSTOMERNUM = 149;

  /**
   * (150 - 1) / 50 = 2, so this is the last id internalGetViewDataBinding2 serves.
   */
  private static final int LAYOUT_POPUPMODIFYDISHCOUNT = 150;

  /**
   * (151 - 1) / 50 = 3, which makes popup_n_discount_detail the first layout of
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_POPUPNDISCOUNTDETAIL = 151;

  private static final int LAYOUT_POPUPNETPRINTERGUIDE = 152;

  private static final int LAYOUT_POPUPNETPRINTERMANUAL = 153;

  private static final int LAYOUT_POPUPNETVIDEOPOPUP = 154;

  private static final int LAYOUT_POPUPNOTIFICATIONCENTER = 155;

  private static final int LAYOUT_POPUPNUMBERLIST = 156;

  private static final int LAYOUT_POPUPONCREDITPWD = 157;

  private static final int LAYOUT_POPUPOPENTABLE = 158;

  private static final int LAYOUT_POPUPORDERDISCOUNT = 159;

  private static final int LAYOUT_POPUPORDERPAYTIP = 160;

  private static final int LAYOUT_POPUPORDERSELLOUTTIP = 161;

  private static final int LAYOUT_POPUPOVERALLCONFLICT = 162;

  private static final int LAYOUT_POPUPPAGESIZE = 163;

  private static final int LAYOUT_POPUPPAYAUTH = 164;

  private static final int LAYOUT_POPUPPAYINPUTKEYPAD = 165;

  private static final int LAYOUT_POPUPPERSONAL = 166;

  private static final int LAYOUT_POPUPPRINTORDERSOURCE = 167;

  private static final int LAYOUT_POPUPPRINTERADD = 168;

  private static final int LAYOUT_POPUPPRINTERAREA = 169;

  private static final int LAYOUT_POPUPPRINTERDISH = 170;

  private static final int LAYOUT_POPUPPRINTERGUIDE = 171;

  private static final int LAYOUT_POPUPPRINTERSEARCH = 172;

  private static final int LAYOUT_POPUPPRINTERSETUP = 173;

  private static final int LAYOUT_POPUPPRINTERSTATE = 174;

  private static final int LAYOUT_POPUPPRINTERUSE = 175;

  private static final int LAYOUT_POPUPRECHARGEPAY = 176;

  private static final int LAYOUT_POPUPREFUND = 177;

  private static final int LAYOUT_POPUPREFUNDDEPOSIT = 178;

  private static final int LAYOUT_POPUPREFUNDSUCCESS = 179;

  private static final int LAYOUT_POPUPREMARK = 180;

  private static final int LAYOUT_POPUPRETURNDISH = 181;

  private static final int LAYOUT_POPUPREVOKECHECKOUTCONFIRM = 182;

  private static final int LAYOUT_POPUPSALEACTIVITYLIST = 183;

  private static final int LAYOUT_POPUPSALECONFLICT = 184;

  private static final int LAYOUT_POPUPSALEOPT = 185;

  private static final int LAYOUT_POPUPSCALECONNECTFAIL = 186;

  private static final int LAYOUT_POPUPSCANPAY = 187;

  private static final int LAYOUT_POPUPSCANPAYFAIL = 188;

  private static final int LAYOUT_POPUPSCANPAYRECHARGE = 189;

  private static final int LAYOUT_POPUPSCANTOORDER = 190;

  private static final int LAYOUT_POPUPSEARCHMEMBERCARD = 191;

  private static final int LAYOUT_POPUPSEARCHMEMBERRESULT = 192;

  private static final int LAYOUT_POPUPSEARCHONCREDITCUSTOMER = 193;

  private static final int LAYOUT_POPUPSELECTSCALE = 194;

  private static final int LAYOUT_POPUPSELLOUTBEFOREORDER = 195;

  private static final int LAYOUT_POPUPSERVIEFEE = 196;

  private static final int LAYOUT_POPUPSETSELECT = 197;

  private static final int LAYOUT_POPUPSHARETABLE = 198;

  private static final int LAYOUT_POPUPSIDE = 199;

  /**
   * (200 - 1) / 50 = 3 in integer division, so id 200 is still block 3 and its case lives in
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_POPUPSTAFFLIST = 200;

  /**
   * (201 - 1) / 50 = 4 exactly, so id 201 opens the last block, handled by
   * internalGetViewDataBinding4.
   */
  private static final int LAYOUT_POPUPSTORECHOOSE = 201;

  private static final int LAYOUT_POPUPTABLEOPERATION = 202;

  private static final int LAYOUT_POPUPTEMPORDER = 203;

  private static final int LAYOUT_POPUPTYPELIST = 204;

  private static final int LAYOUT_POPUPUNLOCKTABLE = 205;

  private static final int LAYOUT_POPUPWEIGHOPT = 206;

  private static final int LAYOUT_POPUPWIFISTATE = 207;

  private static final int LAYOUT_POPUPWIPE = 208;

  private static final int LAYOUT_POPUPWIPEPRICE = 209;

  /**
   * The print_ setting views take ids 210 to 224, all in block 4.
   */
  private static final int LAYOUT_PRINTBARCODESETTINGVIEW = 210;

  private static final int LAYOUT_PRINTBASESETTINGVIEW = 211;

  private static final int LAYOUT_PRINTBOTTOMSETTINGVIEW = 212;

  private static final int LAYOUT_PRINTCOLLECTSTATSETTINGVIEW = 213;

  private static final int LAYOUT_PRINTDELIVERYREFUNDSETTINGVIEW = 214;

  private static final int LAYOUT_PRINTDISCOUNTSETTINGVIEW = 215;

  private static final int LAYOUT_PRINTDISHSETTINGVIEW = 216;

  private static final int LAYOUT_PRINTITEMLOGOSETTINGVIEW = 217;

  private static final int LAYOUT_PRINTITEMSETTINGVIEW = 218;

  private static final int LAYOUT_PRINTPAYINFOSETTINGVIEW = 219;

  private static final int LAYOUT_PRINTQUERYPARAMSETTINGVIEW = 220;

  private static final int LAYOUT_PRINTREFUNDINFOSETTINGVIEW = 221;

  private static final int LAYOUT_PRINTSETTLEMENTSETTINGVIEW = 222;

  private static final int LAYOUT_PRINTSUBTOTALSETTINGVIEW = 223;

  private static final int LAYOUT_PRINTTOPTITLEVIEW = 224;

  /**
   * printer_use_stall follows every print_ name because "print_" sorts before "printe", the
   * underscore being lower than the letter e.
   */
  private static final int LAYOUT_PRINTERUSESTALL = 225;

  /**
   * The view_ layouts take the last eight ids, 226 to 233.
   */
  private static final int LAYOUT_VIEWCALLNUMBERTITLE = 226;

  private static final int LAYOUT_VIEWLABEL = 227;

  private static final int LAYOUT_VIEWMUSTDISHLIST = 228;

  private static final int LAYOUT_VIEWMUSTMENU = 229;

  private static final int LAYOUT_VIEWNUMKEYPAD = 230;

  private static final int LAYOUT_VIEWTITLEEDITTEXT = 231;

  private static final int LAYOUT_VIEWTOPBAR = 232;

  /**
   * Highest id, and the one the SparseIntArray capacity matches; (233 - 1) / 50 = 4. Block 4 can
   * reach 250 before the quotient changes, and an internal id of 251 would give 5, for which
   * getDataBinder has no case.
   */
  private static final int LAYOUT_VIEWWEBTABTITLE = 233;

  /**
   * The capacity of 233 equals the highest constant, so one slot is reserved per layout and
   * filling the table needs no growth; adding a layout without raising this number still works but
   * makes the array resize.
   * Maps framework layout ids to internal ids that start at 1, leaving 0 free to mean "not found".
   * getDataBinder dispatches on these internal ids in blocks of 50.
   */
  // Maps layout resource IDs to their local binding codes.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(233);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Java serializes class initialization, so concurrent first callers all see the finished
    // table. SparseIntArray keeps its keys sorted and finds them by binary search, so the order of
    // these puts affects only insertion cost, not lookup results. A second put with the same
    // R.layout id would replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_number, LAYOUT_ACTIVITYCALLNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_box_setting, LAYOUT_ACTIVITYCASHBOXSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_work, LAYOUT_ACTIVITYCHANGEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit, LAYOUT_ACTIVITYDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_business, LAYOUT_ACTIVITYDEPOSITBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_choose, LAYOUT_ACTIVITYDEPOSITCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deputy_screen_setting, LAYOUT_ACTIVITYDEPUTYSCREENSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_elec_scale, LAYOUT_ACTIVITYELECSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_environment, LAYOUT_ACTIVITYENVIRONMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leshua_pay_auth_guide, LAYOUT_ACTIVITYLESHUAPAYAUTHGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_show, LAYOUT_ACTIVITYLOGSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logged_in, LAYOUT_ACTIVITYLOGGEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main2, LAYOUT_ACTIVITYMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_meal, LAYOUT_ACTIVITYORDERMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_on_account, LAYOUT_ACTIVITYPAYONACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print_center, LAYOUT_ACTIVITYPRINTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print_manage, LAYOUT_ACTIVITYPRINTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pwd, LAYOUT_ACTIVITYRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scale_bar_code_setting, LAYOUT_ACTIVITYSCALEBARCODESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_lock, LAYOUT_ACTIVITYSCREENLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_second, LAYOUT_ACTIVITYSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sell_out, LAYOUT_ACTIVITYSELLOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stall_cash_add, LAYOUT_ACTIVITYSTALLCASHADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stall_cook_add, LAYOUT_ACTIVITYSTALLCOOKADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stall_label_add, LAYOUT_ACTIVITYSTALLLABELADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_table, LAYOUT_ACTIVITYTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_table_operation, LAYOUT_ACTIVITYTABLEOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_turn_detail, LAYOUT_ACTIVITYTURNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_turn_log, LAYOUT_ACTIVITYTURNLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_code, LAYOUT_ACTIVITYVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deposit_title_view, LAYOUT_DEPOSITTITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_layout, LAYOUT_DIALOGBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_refund_confirm_layout, LAYOUT_DIALOGREFUNDCONFIRMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_template_layout, LAYOUT_DIALOGSAVETEMPLATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sell_out_single_setting, LAYOUT_DIALOGSELLOUTSINGLESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flavor_view_label, LAYOUT_FLAVORVIEWLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.font_size_view, LAYOUT_FONTSIZEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit_add, LAYOUT_FRAGMENTDEPOSITADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit_history, LAYOUT_FRAGMENTDEPOSITHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit_manage, LAYOUT_FRAGMENTDEPOSITMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_msg, LAYOUT_FRAGMENTHISTORYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_module, LAYOUT_FRAGMENTMAINMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_printer_manage, LAYOUT_FRAGMENTPRINTERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stall_manage, LAYOUT_FRAGMENTSTALLMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_table_list, LAYOUT_FRAGMENTTABLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_style, LAYOUT_FRAGMENTTICKETSTYLE);
    // ticket_style2 is stored as 51, one past the ticket_style entry above it, which is what moves
    // it into the second helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_style2, LAYOUT_FRAGMENTTICKETSTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_turn_detail, LAYOUT_FRAGMENTTURNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_amount_title, LAYOUT_INCLUDEAMOUNTTITLE);
    // Registers include_recyclerview under 54. The View[] overload of getDataBinder switches on
    // this same internal id directly, without the block split.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_recyclerview, LAYOUT_INCLUDERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_table_operation_step, LAYOUT_INCLUDETABLEOPERATIONSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_turn_detail_top, LAYOUT_INCLUDETURNDETAILTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amount_statistic, LAYOUT_ITEMAMOUNTSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cashiers, LAYOUT_ITEMCASHIERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_cash, LAYOUT_ITEMCOUPONCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_current_amount_statistic, LAYOUT_ITEMCURRENTAMOUNTSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deposit_dish, LAYOUT_ITEMDEPOSITDISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deposit_list, LAYOUT_ITEMDEPOSITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deposit_menu_dishes, LAYOUT_ITEMDEPOSITMENUDISHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deposit_statistic, LAYOUT_ITEMDEPOSITSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discount_statistic, LAYOUT_ITEMDISCOUNTSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dish_modify_count, LAYOUT_ITEMDISHMODIFYCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inbox_message, LAYOUT_ITEMINBOXMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_item_big, LAYOUT_ITEMMAINITEMBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_item_normal, LAYOUT_ITEMMAINITEMNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_coupon, LAYOUT_ITEMMEMBERCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_level_rule, LAYOUT_ITEMMEMBERLEVELRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_type, LAYOUT_ITEMMEMBERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_dishes, LAYOUT_ITEMMENUDISHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_temp_dish, LAYOUT_ITEMMENUTEMPDISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_type, LAYOUT_ITEMMENUTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_set_list, LAYOUT_ITEMORDERSETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_statistic, LAYOUT_ITEMORDERSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_ads_not_upload, LAYOUT_ITEMSCREENADSNOTUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_ads_upload_double, LAYOUT_ITEMSCREENADSUPLOADDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_ads_upload_single, LAYOUT_ITEMSCREENADSUPLOADSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_table, LAYOUT_ITEMSHARETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_msg_tab, LAYOUT_ITEMSYSTEMMSGTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table, LAYOUT_ITEMTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_num_keypad, LAYOUT_ITEMTABLENUMKEYPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_operation, LAYOUT_ITEMTABLEOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_region, LAYOUT_ITEMTABLEREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_tab_bottom, LAYOUT_ITEMTABLETABBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_union, LAYOUT_ITEMTABLEUNION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_union_inner, LAYOUT_ITEMTABLEUNIONINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_page_selector, LAYOUT_ITEMTEXTPAGESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_turn_date, LAYOUT_ITEMTURNDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_turn_log, LAYOUT_ITEMTURNLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_un_turn_log, LAYOUT_ITEMUNTURNLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_waimai_notification, LAYOUT_ITEMWAIMAINOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_set_meal, LAYOUT_LAYOUTCOUPONSETMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_current_deposit_ticket, LAYOUT_LAYOUTCURRENTDEPOSITTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_search_condition, LAYOUT_LAYOUTDEPOSITSEARCHCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_view_menu, LAYOUT_LAYOUTDEPOSITVIEWMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_must_menu, LAYOUT_LAYOUTMUSTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_record_deposit_ticket, LAYOUT_LAYOUTRECORDDEPOSITTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_turn_log_list, LAYOUT_LAYOUTTURNLOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_un_turn_log_list, LAYOUT_LAYOUTUNTURNLOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_login_type, LAYOUT_LAYOUTVIEWLOGINTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_menu, LAYOUT_LAYOUTVIEWMENU);
    // From here the values are the popup ids 106 onward; the keys are whatever ints R.layout
    // assigns, so neighbouring entries need not have neighbouring keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_add_member, LAYOUT_POPUPADDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_add_temp_dish, LAYOUT_POPUPADDTEMPDISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_app_download, LAYOUT_POPUPAPPDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_app_online_customer, LAYOUT_POPUPAPPONLINECUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_backup_cash, LAYOUT_POPUPBACKUPCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_begin_turn, LAYOUT_POPUPBEGINTURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_book_pay, LAYOUT_POPUPBOOKPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_book_pay_custom, LAYOUT_POPUPBOOKPAYCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_cancel_order, LAYOUT_POPUPCANCELORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_cash_pay, LAYOUT_POPUPCASHPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_cashiers_list, LAYOUT_POPUPCASHIERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_change_dish, LAYOUT_POPUPCHANGEDISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_common_choose, LAYOUT_POPUPCOMMONCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_common_confirm, LAYOUT_POPUPCOMMONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_common_keypad, LAYOUT_POPUPCOMMONKEYPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_confirm_end_turn, LAYOUT_POPUPCONFIRMENDTURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_confirm_oncredit, LAYOUT_POPUPCONFIRMONCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_data_sync_loading, LAYOUT_POPUPDATASYNCLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_date_select, LAYOUT_POPUPDATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_deposit, LAYOUT_POPUPDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_deposit_choose, LAYOUT_POPUPDEPOSITCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_deposit_choose_day, LAYOUT_POPUPDEPOSITCHOOSEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_deposit_detail, LAYOUT_POPUPDEPOSITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_deposit_take, LAYOUT_POPUPDEPOSITTAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_dish_divide, LAYOUT_POPUPDISHDIVIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_dish_type_setting, LAYOUT_POPUPDISHTYPESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_drop_down_list, LAYOUT_POPUPDROPDOWNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_edit_price, LAYOUT_POPUPEDITPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_end_turn, LAYOUT_POPUPENDTURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_flavor_size_layout, LAYOUT_POPUPFLAVORSIZELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_free_order_confirm, LAYOUT_POPUPFREEORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_free_order_conflict, LAYOUT_POPUPFREEORDERCONFLICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_give_dish_opt, LAYOUT_POPUPGIVEDISHOPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_group_buy_verify, LAYOUT_POPUPGROUPBUYVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_help_center, LAYOUT_POPUPHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_img_mode, LAYOUT_POPUPIMGMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_input_meal_num, LAYOUT_POPUPINPUTMEALNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_login_authorize_confirm, LAYOUT_POPUPLOGINAUTHORIZECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_logout_turn_alert, LAYOUT_POPUPLOGOUTTURNALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_member_info, LAYOUT_POPUPMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_member_points_pay, LAYOUT_POPUPMEMBERPOINTSPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_member_pwd, LAYOUT_POPUPMEMBERPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_member_remain_amount, LAYOUT_POPUPMEMBERREMAINAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_modify_customer_num, LAYOUT_POPUPMODIFYCUSTOMERNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_modify_dish_count, LAYOUT_POPUPMODIFYDISHCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_n_discount_detail, LAYOUT_POPUPNDISCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_net_printer_guide, LAYOUT_POPUPNETPRINTERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_net_printer_manual, LAYOUT_POPUPNETPRINTERMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_net_video_popup, LAYOUT_POPUPNETVIDEOPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_notification_center, LAYOUT_POPUPNOTIFICATIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_number_list, LAYOUT_POPUPNUMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_oncredit_pwd, LAYOUT_POPUPONCREDITPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_open_table, LAYOUT_POPUPOPENTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_order_discount, LAYOUT_POPUPORDERDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_order_pay_tip, LAYOUT_POPUPORDERPAYTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_order_sell_out_tip, LAYOUT_POPUPORDERSELLOUTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_overall_conflict, LAYOUT_POPUPOVERALLCONFLICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_page_size, LAYOUT_POPUPPAGESIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_pay_auth, LAYOUT_POPUPPAYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_pay_input_keypad, LAYOUT_POPUPPAYINPUTKEYPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_personal, LAYOUT_POPUPPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_print_order_source, LAYOUT_POPUPPRINTORDERSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_printer_add, LAYOUT_POPUPPRINTERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_printer_area, LAYOUT_POPUPPRINTERAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_printer_dish, LAYOUT_POPUPPRINTERDISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_printer_guide, LAYOUT_POPUPPRINTERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_printer_search, LAYOUT_POPUPPRINTERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_printer_setup, LAYOUT_POPUPPRINTERSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_printer_state, LAYOUT_POPUPPRINTERSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_printer_use, LAYOUT_POPUPPRINTERUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_recharge_pay, LAYOUT_POPUPRECHARGEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_refund, LAYOUT_POPUPREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_refund_deposit, LAYOUT_POPUPREFUNDDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_refund_success, LAYOUT_POPUPREFUNDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_remark, LAYOUT_POPUPREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_return_dish, LAYOUT_POPUPRETURNDISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_revoke_checkout_confirm, LAYOUT_POPUPREVOKECHECKOUTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_sale_activity_list, LAYOUT_POPUPSALEACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_sale_conflict, LAYOUT_POPUPSALECONFLICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_sale_opt, LAYOUT_POPUPSALEOPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_scale_connect_fail, LAYOUT_POPUPSCALECONNECTFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_scan_pay, LAYOUT_POPUPSCANPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_scan_pay_fail, LAYOUT_POPUPSCANPAYFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_scan_pay_recharge, LAYOUT_POPUPSCANPAYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_scan_to_order, LAYOUT_POPUPSCANTOORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_search_member_card, LAYOUT_POPUPSEARCHMEMBERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_search_member_result, LAYOUT_POPUPSEARCHMEMBERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_search_oncredit_customer, LAYOUT_POPUPSEARCHONCREDITCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_select_scale, LAYOUT_POPUPSELECTSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_sell_out_before_order, LAYOUT_POPUPSELLOUTBEFOREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_servie_fee, LAYOUT_POPUPSERVIEFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_set_select, LAYOUT_POPUPSETSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_share_table, LAYOUT_POPUPSHARETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_side, LAYOUT_POPUPSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_staff_list, LAYOUT_POPUPSTAFFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_store_choose, LAYOUT_POPUPSTORECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_table_operation, LAYOUT_POPUPTABLEOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_temp_order, LAYOUT_POPUPTEMPORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_type_list, LAYOUT_POPUPTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_unlock_table, LAYOUT_POPUPUNLOCKTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_weigh_opt, LAYOUT_POPUPWEIGHOPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_wifi_state, LAYOUT_POPUPWIFISTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_wipe, LAYOUT_POPUPWIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_wipe_price, LAYOUT_POPUPWIPEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_bar_code_setting_view, LAYOUT_PRINTBARCODESETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_base_setting_view, LAYOUT_PRINTBASESETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_bottom_setting_view, LAYOUT_PRINTBOTTOMSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_collect_stat_setting_view, LAYOUT_PRINTCOLLECTSTATSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_delivery_refund_setting_view, LAYOUT_PRINTDELIVERYREFUNDSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_discount_setting_view, LAYOUT_PRINTDISCOUNTSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_dish_setting_view, LAYOUT_PRINTDISHSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_item_logo_setting_view, LAYOUT_PRINTITEMLOGOSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_item_setting_view, LAYOUT_PRINTITEMSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_pay_info_setting_view, LAYOUT_PRINTPAYINFOSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_query_param_setting_view, LAYOUT_PRINTQUERYPARAMSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_refund_info_setting_view, LAYOUT_PRINTREFUNDINFOSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_settlement_setting_view, LAYOUT_PRINTSETTLEMENTSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_subtotal_setting_view, LAYOUT_PRINTSUBTOTALSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_top_title_view, LAYOUT_PRINTTOPTITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.printer_use_stall, LAYOUT_PRINTERUSESTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_call_number_title, LAYOUT_VIEWCALLNUMBERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_label, LAYOUT_VIEWLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_must_dish_list, LAYOUT_VIEWMUSTDISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_must_menu, LAYOUT_VIEWMUSTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_num_keypad, LAYOUT_VIEWNUMKEYPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_edit_text, LAYOUT_VIEWTITLEEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_top_bar, LAYOUT_VIEWTOPBAR);
    // Last entry, mapping to 233. After this block the table is only read, by the two
    // getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_web_tab_title, LAYOUT_VIEWWEBTABTITLE);
  }

  /**
   * Maps an internal layout id and the root view's tag to the matching generated
   * binding implementation; unknown ids give null, a wrong tag throws.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case compares with the literal on the left, so equals is simply false for any tag
    // object that is not the exact expected String. That includes a String that differs only in
    // folder or suffix. A mismatch throws instead of falling through to the next case, so a wrong
    // tag never produces a binding for another layout.
    switch(internalId) {
      // Traced example: R.layout.activity_call_number maps to 1 and getDataBinder picks block (1 -
      // 1) / 50 = 0. The root tag "layout/activity_call_number_0" then makes this case return a
      // new ActivityCallNumberBindingImpl for the given component and root view.
      case  LAYOUT_ACTIVITYCALLNUMBER: {
        if ("layout/activity_call_number_0".equals(tag)) {
          // A new binding object is created on every call; nothing in this class caches or reuses
          // bindings between calls. component is passed on unchanged.
          return new ActivityCallNumberBindingImpl(component, view);
        }
        // The message appends the received tag through string concatenation, so a null tag would
        // print as "null". getDataBinder, however, throws for null tags before any helper runs.
        throw new IllegalArgumentException("The tag for activity_call_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASHBOXSETTING: {
        if ("layout/activity_cash_box_setting_0".equals(tag)) {
          return new ActivityCashBoxSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cash_box_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEWORK: {
        if ("layout/activity_change_work_0".equals(tag)) {
          return new ActivityChangeWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_work is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEPOSIT: {
        if ("layout/activity_deposit_0".equals(tag)) {
          return new ActivityDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deposit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEPOSITBUSINESS: {
        if ("layout/activity_deposit_business_0".equals(tag)) {
          return new ActivityDepositBusinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deposit_business is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEPOSITCHOOSE: {
        if ("layout/activity_deposit_choose_0".equals(tag)) {
          return new ActivityDepositChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deposit_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEPUTYSCREENSETTING: {
        if ("layout/activity_deputy_screen_setting_0".equals(tag)) {
          return new ActivityDeputyScreenSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deputy_screen_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYELECSCALE: {
        if ("layout/activity_elec_scale_0".equals(tag)) {
          return new ActivityElecScaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_elec_scale is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENVIRONMENT: {
        if ("layout/activity_environment_0".equals(tag)) {
          return new ActivityEnvironmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_environment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLESHUAPAYAUTHGUIDE: {
        if ("layout/activity_leshua_pay_auth_guide_0".equals(tag)) {
          return new ActivityLeshuaPayAuthGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_leshua_pay_auth_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGSHOW: {
        if ("layout/activity_log_show_0".equals(tag)) {
          return new ActivityLogShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGGEDIN: {
        if ("layout/activity_logged_in_0".equals(tag)) {
          return new ActivityLoggedInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logged_in is invalid. Received: " + tag);
      }
      // activity_login is internal id 13, so (13 - 1) / 50 = 0 routes it here. Its tag must be
      // exactly "layout/activity_login_0"; the tag of activity_logged_in, though similar, fails
      // this check and throws.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // The digit in activity_main2 is part of the layout name, so the accepted tag keeps it
      // before the _0 ending.
      case  LAYOUT_ACTIVITYMAIN2: {
        if ("layout/activity_main2_0".equals(tag)) {
          return new ActivityMain2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERMEAL: {
        if ("layout/activity_order_meal_0".equals(tag)) {
          return new ActivityOrderMealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_meal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYONACCOUNT: {
        if ("layout/activity_pay_on_account_0".equals(tag)) {
          return new ActivityPayOnAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_on_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRINTCENTER: {
        if ("layout/activity_print_center_0".equals(tag)) {
          return new ActivityPrintCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_print_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRINTMANAGE: {
        if ("layout/activity_print_manage_0".equals(tag)) {
          return new ActivityPrintManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_print_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORT: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPWD: {
        if ("layout/activity_reset_pwd_0".equals(tag)) {
          return new ActivityResetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCALEBARCODESETTING: {
        if ("layout/activity_scale_bar_code_setting_0".equals(tag)) {
          return new ActivityScaleBarCodeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scale_bar_code_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCREENLOCK: {
        if ("layout/activity_screen_lock_0".equals(tag)) {
          return new ActivityScreenLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_screen_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECOND: {
        if ("layout/activity_second_0".equals(tag)) {
          return new ActivitySecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_second is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELLOUT: {
        if ("layout/activity_sell_out_0".equals(tag)) {
          return new ActivitySellOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sell_out is invalid. Received: " + tag);
      }
      // activity_splash is id 25: the static table yields 25, (25 - 1) / 50 = 0, and this case
      // checks the tag and builds the splash binding.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTALLCASHADD: {
        if ("layout/activity_stall_cash_add_0".equals(tag)) {
          return new ActivityStallCashAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stall_cash_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTALLCOOKADD: {
        if ("layout/activity_stall_cook_add_0".equals(tag)) {
          return new ActivityStallCookAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stall_cook_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTALLLABELADD: {
        if ("layout/activity_stall_label_add_0".equals(tag)) {
          return new ActivityStallLabelAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stall_label_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTABLE: {
        if ("layout/activity_table_0".equals(tag)) {
          return new ActivityTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_table is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTABLEOPERATION: {
        if ("layout/activity_table_operation_0".equals(tag)) {
          return new ActivityTableOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_table_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTURNDETAIL: {
        if ("layout/activity_turn_detail_0".equals(tag)) {
          return new ActivityTurnDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_turn_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTURNLOG: {
        if ("layout/activity_turn_log_0".equals(tag)) {
          return new ActivityTurnLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_turn_log is invalid. Received: " + tag);
      }
      // activity_verify_code, id 33, is the last activity layout; every case after it uses the
      // same tag check with a different prefix.
      case  LAYOUT_ACTIVITYVERIFYCODE: {
        if ("layout/activity_verify_code_0".equals(tag)) {
          return new ActivityVerifyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DEPOSITTITLEVIEW: {
        if ("layout/deposit_title_view_0".equals(tag)) {
          return new DepositTitleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deposit_title_view is invalid. Received: " + tag);
      }
      // dialog_base_layout is id 35. Its tag keeps the word "layout" inside the name, giving
      // "layout/dialog_base_layout_0" with the folder prefix and the name both present.
      case  LAYOUT_DIALOGBASELAYOUT: {
        if ("layout/dialog_base_layout_0".equals(tag)) {
          return new DialogBaseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREFUNDCONFIRMLAYOUT: {
        if ("layout/dialog_refund_confirm_layout_0".equals(tag)) {
          return new DialogRefundConfirmLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_refund_confirm_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSAVETEMPLATELAYOUT: {
        if ("layout/dialog_save_template_layout_0".equals(tag)) {
          return new DialogSaveTemplateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_save_template_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELLOUTSINGLESETTING: {
        if ("layout/dialog_sell_out_single_setting_0".equals(tag)) {
          return new DialogSellOutSingleSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sell_out_single_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FLAVORVIEWLABEL: {
        if ("layout/flavor_view_label_0".equals(tag)) {
          return new FlavorViewLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flavor_view_label is invalid. Received: " + tag);
      }
      case  LAYOUT_FONTSIZEVIEW: {
        if ("layout/font_size_view_0".equals(tag)) {
          return new FontSizeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for font_size_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEPOSITADD: {
        if ("layout/fragment_deposit_add_0".equals(tag)) {
          return new FragmentDepositAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEPOSITHISTORY: {
        if ("layout/fragment_deposit_history_0".equals(tag)) {
          return new FragmentDepositHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEPOSITMANAGE: {
        if ("layout/fragment_deposit_manage_0".equals(tag)) {
          return new FragmentDepositManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYMSG: {
        if ("layout/fragment_history_msg_0".equals(tag)) {
          return new FragmentHistoryMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_msg is invalid. Received: " + tag);
      }
      // fragment_main_module is id 46; (46 - 1) / 50 = 0, so it is built here while the two
      // fragment layouts after ticket_style are built by the next helper.
      case  LAYOUT_FRAGMENTMAINMODULE: {
        if ("layout/fragment_main_module_0".equals(tag)) {
          return new FragmentMainModuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_module is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRINTERMANAGE: {
        if ("layout/fragment_printer_manage_0".equals(tag)) {
          return new FragmentPrinterManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_printer_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTALLMANAGE: {
        if ("layout/fragment_stall_manage_0".equals(tag)) {
          return new FragmentStallManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stall_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABLELIST: {
        if ("layout/fragment_table_list_0".equals(tag)) {
          return new FragmentTableListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_table_list is invalid. Received: " + tag);
      }
      // Last case this helper serves (id 50). fragment_ticket_style2, id 51, is in
      // internalGetViewDataBinding1, so the two ticket-style bindings are created in two different
      // methods.
      case  LAYOUT_FRAGMENTTICKETSTYLE: {
        if ("layout/fragment_ticket_style_0".equals(tag)) {
          return new FragmentTicketStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_style is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this switch. getDataBinder sends only ids 1 to 50
    // here, and all of them have cases, so from that caller this line runs only if a constant and
    // its case have drifted apart.
    return null;
  }

  /*
   * Maps a layout id and its tag to the matching generated binding
   * implementation, returning null when no known layout matches.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case returns a new binding or throws, so the blocks without break never fall into the
    // next case. A matching id whose tag does not match throws IllegalArgumentException instead of
    // returning null; only an id with no case at all skips the switch.
    switch(internalId) {
      // Id 51, since (51 - 1) / 50 = 1: the first layout this helper builds.
      case LAYOUT_FRAGMENTTICKETSTYLE2: {
        if ("layout/fragment_ticket_style2_0".equals(tag)) {
          return new FragmentTicketStyle2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_style2 is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTURNDETAIL: {
        if ("layout/fragment_turn_detail_0".equals(tag)) {
          return new FragmentTurnDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_turn_detail is invalid. Received: " + tag);
      }
      // include_amount_title is id 53; (53 - 1) / 50 = 52 / 50 = 1, which brings it to this
      // helper.
      case LAYOUT_INCLUDEAMOUNTTITLE: {
        if ("layout/include_amount_title_0".equals(tag)) {
          return new IncludeAmountTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_amount_title is invalid. Received: " + tag);
      }
      // The only case in the helpers that passes an array. IncludeRecyclerviewBindingImpl is
      // constructed from View[] in both getDataBinder overloads, so here the single root is
      // wrapped as a one-element array. Element 0 of that array is the same view whose tag was
      // just checked.
      case LAYOUT_INCLUDERECYCLERVIEW: {
        if ("layout/include_recyclerview_0".equals(tag)) {
          return new IncludeRecyclerviewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
      }
      case LAYOUT_INCLUDETABLEOPERATIONSTEP: {
        if ("layout/include_table_operation_step_0".equals(tag)) {
          return new IncludeTableOperationStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_table_operation_step is invalid. Received: " + tag);
      }
      case LAYOUT_INCLUDETURNDETAILTOP: {
        if ("layout/include_turn_detail_top_0".equals(tag)) {
          return new IncludeTurnDetailTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_turn_detail_top is invalid. Received: " + tag);
      }
      // First of the item layouts, which run from 57 to 95 with no block boundary inside that
      // range, so every item case is in this helper.
      case LAYOUT_ITEMAMOUNTSTATISTIC: {
        if ("layout/item_amount_statistic_0".equals(tag)) {
          return new ItemAmountStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_amount_statistic is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCASHIERS: {
        if ("layout/item_cashiers_0".equals(tag)) {
          return new ItemCashiersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cashiers is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCOUPONCASH: {
        if ("layout/item_coupon_cash_0".equals(tag)) {
          return new ItemCouponCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_cash is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCURRENTAMOUNTSTATISTIC: {
        if ("layout/item_current_amount_statistic_0".equals(tag)) {
          return new ItemCurrentAmountStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_current_amount_statistic is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDEPOSITDISH: {
        if ("layout/item_deposit_dish_0".equals(tag)) {
          return new ItemDepositDishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deposit_dish is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDEPOSITLIST: {
        if ("layout/item_deposit_list_0".equals(tag)) {
          return new ItemDepositListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deposit_list is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDEPOSITMENUDISHES: {
        if ("layout/item_deposit_menu_dishes_0".equals(tag)) {
          return new ItemDepositMenuDishesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deposit_menu_dishes is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDEPOSITSTATISTIC: {
        if ("layout/item_deposit_statistic_0".equals(tag)) {
          return new ItemDepositStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deposit_statistic is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDISCOUNTSTATISTIC: {
        if ("layout/item_discount_statistic_0".equals(tag)) {
          return new ItemDiscountStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discount_statistic is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDISHMODIFYCOUNT: {
        if ("layout/item_dish_modify_count_0".equals(tag)) {
          return new ItemDishModifyCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dish_modify_count is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMINBOXMESSAGE: {
        if ("layout/item_inbox_message_0".equals(tag)) {
          return new ItemInboxMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inbox_message is invalid. Received: " + tag);
      }
      // item_main_item_big (68) and item_main_item_normal (69) are separate layouts with separate
      // bindings. Each accepts only its own tag, so a list mixing both needs each root inflated
      // from the matching layout.
      case LAYOUT_ITEMMAINITEMBIG: {
        if ("layout/item_main_item_big_0".equals(tag)) {
          return new ItemMainItemBigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_item_big is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMAINITEMNORMAL: {
        if ("layout/item_main_item_normal_0".equals(tag)) {
          return new ItemMainItemNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_item_normal is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMEMBERCOUPON: {
        if ("layout/item_member_coupon_0".equals(tag)) {
          return new ItemMemberCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_coupon is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMEMBERLEVELRULE: {
        if ("layout/item_member_level_rule_0".equals(tag)) {
          return new ItemMemberLevelRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_level_rule is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMEMBERTYPE: {
        if ("layout/item_member_type_0".equals(tag)) {
          return new ItemMemberTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_type is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMENUDISHES: {
        if ("layout/item_menu_dishes_0".equals(tag)) {
          return new ItemMenuDishesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_dishes is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMENUTEMPDISH: {
        if ("layout/item_menu_temp_dish_0".equals(tag)) {
          return new ItemMenuTempDishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_temp_dish is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMENUTYPE: {
        if ("layout/item_menu_type_0".equals(tag)) {
          return new ItemMenuTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_type is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMORDERLIST: {
        if ("layout/item_order_list_0".equals(tag)) {
          return new ItemOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMORDERSETLIST: {
        if ("layout/item_order_set_list_0".equals(tag)) {
          return new ItemOrderSetListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_set_list is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMORDERSTATISTIC: {
        if ("layout/item_order_statistic_0".equals(tag)) {
          return new ItemOrderStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_statistic is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSCREENADSNOTUPLOAD: {
        if ("layout/item_screen_ads_not_upload_0".equals(tag)) {
          return new ItemScreenAdsNotUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_screen_ads_not_upload is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSCREENADSUPLOADDOUBLE: {
        if ("layout/item_screen_ads_upload_double_0".equals(tag)) {
          return new ItemScreenAdsUploadDoubleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_screen_ads_upload_double is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSCREENADSUPLOADSINGLE: {
        if ("layout/item_screen_ads_upload_single_0".equals(tag)) {
          return new ItemScreenAdsUploadSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_screen_ads_upload_single is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSHARETABLE: {
        if ("layout/item_share_table_0".equals(tag)) {
          return new ItemShareTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_table is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSYSTEMMSGTAB: {
        if ("layout/item_system_msg_tab_0".equals(tag)) {
          return new ItemSystemMsgTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_msg_tab is invalid. Received: " + tag);
      }
      // item_table is id 84. Equals compares the whole tag, so "layout/item_table_0" does not
      // match the tags of item_table_num_keypad or the other item_table layouts that follow.
      case LAYOUT_ITEMTABLE: {
        if ("layout/item_table_0".equals(tag)) {
          return new ItemTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTABLENUMKEYPAD: {
        if ("layout/item_table_num_keypad_0".equals(tag)) {
          return new ItemTableNumKeypadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table_num_keypad is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTABLEOPERATION: {
        if ("layout/item_table_operation_0".equals(tag)) {
          return new ItemTableOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table_operation is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTABLEREGION: {
        if ("layout/item_table_region_0".equals(tag)) {
          return new ItemTableRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table_region is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTABLETABBOTTOM: {
        if ("layout/item_table_tab_bottom_0".equals(tag)) {
          return new ItemTableTabBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table_tab_bottom is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTABLEUNION: {
        if ("layout/item_table_union_0".equals(tag)) {
          return new ItemTableUnionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table_union is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTABLEUNIONINNER: {
        if ("layout/item_table_union_inner_0".equals(tag)) {
          return new ItemTableUnionInnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table_union_inner is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTEXTPAGESELECTOR: {
        if ("layout/item_text_page_selector_0".equals(tag)) {
          return new ItemTextPageSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_page_selector is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTURNDATE: {
        if ("layout/item_turn_date_0".equals(tag)) {
          return new ItemTurnDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_turn_date is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTURNLOG: {
        if ("layout/item_turn_log_0".equals(tag)) {
          return new ItemTurnLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_turn_log is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMUNTURNLOG: {
        if ("layout/item_un_turn_log_0".equals(tag)) {
          return new ItemUnTurnLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_un_turn_log is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMWAIMAINOTIFICATION: {
        if ("layout/item_waimai_notification_0".equals(tag)) {
          return new ItemWaimaiNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_waimai_notification is invalid. Received: " + tag);
      }
      // layout_coupon_set_meal is id 96; (96 - 1) / 50 = 1. It is one of the five layout_ names
      // that stay in this helper before the boundary at 100.
      case LAYOUT_LAYOUTCOUPONSETMEAL: {
        if ("layout/layout_coupon_set_meal_0".equals(tag)) {
          return new LayoutCouponSetMealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon_set_meal is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTCURRENTDEPOSITTICKET: {
        if ("layout/layout_current_deposit_ticket_0".equals(tag)) {
          return new LayoutCurrentDepositTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_current_deposit_ticket is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTDEPOSITSEARCHCONDITION: {
        if ("layout/layout_deposit_search_condition_0".equals(tag)) {
          return new LayoutDepositSearchConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_deposit_search_condition is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTDEPOSITVIEWMENU: {
        if ("layout/layout_deposit_view_menu_0".equals(tag)) {
          return new LayoutDepositViewMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_deposit_view_menu is invalid. Received: " + tag);
      }
      // Id 100 and the last case of the helper. layout_record_deposit_ticket, which sorts next, is
      // 101 and belongs to internalGetViewDataBinding2.
      case LAYOUT_LAYOUTMUSTMENU: {
        if ("layout/layout_must_menu_0".equals(tag)) {
          return new LayoutMustMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_must_menu is invalid. Received: " + tag);
      }
    }
    // Returns null for any id outside 51 to 100; getDataBinder never sends such an id here.
    return null;
  }


    // Handles internal layout ids 101 to 150; any other id yields null.
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId,
            Object tag) {
        // Written with an explicit default branch rather than a return after the switch. The
        // effect is the same: every case returns or throws, and any other id reaches default.
        switch (internalId) {
            // Id 101, because (101 - 1) / 50 = 2; the first layout built by this helper.
            case  LAYOUT_LAYOUTRECORDDEPOSITTICKET: {
                if ("layout/layout_record_deposit_ticket_0".equals(tag)) {
                    return new LayoutRecordDepositTicketBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_record_deposit_ticket is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTURNLOGLIST: {
                if ("layout/layout_turn_log_list_0".equals(tag)) {
                    return new LayoutTurnLogListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_turn_log_list is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTUNTURNLOGLIST: {
                if ("layout/layout_un_turn_log_list_0".equals(tag)) {
                    return new LayoutUnTurnLogListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_un_turn_log_list is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTVIEWLOGINTYPE: {
                if ("layout/layout_view_login_type_0".equals(tag)) {
                    return new LayoutViewLoginTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_view_login_type is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTVIEWMENU: {
                if ("layout/layout_view_menu_0".equals(tag)) {
                    return new LayoutViewMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_view_menu is invalid. Received: " + tag);
            }
            // popup_add_member is id 106, the first popup. Popups from 106 to 150 are handled
            // here, the rest in the next two helpers.
            case  LAYOUT_POPUPADDMEMBER: {
                if ("layout/popup_add_member_0".equals(tag)) {
                    return new PopupAddMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_add_member is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPADDTEMPDISH: {
                if ("layout/popup_add_temp_dish_0".equals(tag)) {
                    return new PopupAddTempDishBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_add_temp_dish is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPAPPDOWNLOAD: {
                if ("layout/popup_app_download_0".equals(tag)) {
                    return new PopupAppDownloadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_app_download is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPAPPONLINECUSTOMER: {
                if ("layout/popup_app_online_customer_0".equals(tag)) {
                    return new PopupAppOnlineCustomerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_app_online_customer is invalid. Received: " + tag);
            }
            // Trace: popup_backup_cash is stored as 110, (110 - 1) / 50 = 109 / 50 = 2, and this
            // case accepts only "layout/popup_backup_cash_0".
            case  LAYOUT_POPUPBACKUPCASH: {
                if ("layout/popup_backup_cash_0".equals(tag)) {
                    return new PopupBackupCashBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_backup_cash is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPBEGINTURN: {
                if ("layout/popup_begin_turn_0".equals(tag)) {
                    return new PopupBeginTurnBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_begin_turn is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPBOOKPAY: {
                if ("layout/popup_book_pay_0".equals(tag)) {
                    return new PopupBookPayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_book_pay is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPBOOKPAYCUSTOM: {
                if ("layout/popup_book_pay_custom_0".equals(tag)) {
                    return new PopupBookPayCustomBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_book_pay_custom is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPCANCELORDER: {
                if ("layout/popup_cancel_order_0".equals(tag)) {
                    return new PopupCancelOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_cancel_order is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPCASHPAY: {
                if ("layout/popup_cash_pay_0".equals(tag)) {
                    return new PopupCashPayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_cash_pay is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPCASHIERSLIST: {
                if ("layout/popup_cashiers_list_0".equals(tag)) {
                    return new PopupCashiersListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_cashiers_list is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPCHANGEDISH: {
                if ("layout/popup_change_dish_0".equals(tag)) {
                    return new PopupChangeDishBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_change_dish is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPCOMMONCHOOSE: {
                if ("layout/popup_common_choose_0".equals(tag)) {
                    return new PopupCommonChooseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_common_choose is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPCOMMONCONFIRM: {
                if ("layout/popup_common_confirm_0".equals(tag)) {
                    return new PopupCommonConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_common_confirm is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPCOMMONKEYPAD: {
                if ("layout/popup_common_keypad_0".equals(tag)) {
                    return new PopupCommonKeypadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_common_keypad is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPCONFIRMENDTURN: {
                if ("layout/popup_confirm_end_turn_0".equals(tag)) {
                    return new PopupConfirmEndTurnBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_confirm_end_turn is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPCONFIRMONCREDIT: {
                if ("layout/popup_confirm_oncredit_0".equals(tag)) {
                    return new PopupConfirmOncreditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_confirm_oncredit is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPDATASYNCLOADING: {
                if ("layout/popup_data_sync_loading_0".equals(tag)) {
                    return new PopupDataSyncLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_data_sync_loading is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPDATESELECT: {
                if ("layout/popup_date_select_0".equals(tag)) {
                    return new PopupDateSelectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_date_select is invalid. Received: " + tag);
            }
            // popup_deposit (125) is followed by four longer popup_deposit names. Each has its own
            // exact tag, so the shorter name's case never accepts the tag of a longer one.
            case  LAYOUT_POPUPDEPOSIT: {
                if ("layout/popup_deposit_0".equals(tag)) {
                    return new PopupDepositBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_deposit is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPDEPOSITCHOOSE: {
                if ("layout/popup_deposit_choose_0".equals(tag)) {
                    return new PopupDepositChooseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_deposit_choose is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPDEPOSITCHOOSEDAY: {
                if ("layout/popup_deposit_choose_day_0".equals(tag)) {
                    return new PopupDepositChooseDayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_deposit_choose_day is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPDEPOSITDETAIL: {
                if ("layout/popup_deposit_detail_0".equals(tag)) {
                    return new PopupDepositDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_deposit_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPDEPOSITTAKE: {
                if ("layout/popup_deposit_take_0".equals(tag)) {
                    return new PopupDepositTakeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_deposit_take is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPDISHDIVIDE: {
                if ("layout/popup_dish_divide_0".equals(tag)) {
                    return new PopupDishDivideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_dish_divide is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPDISHTYPESETTING: {
                if ("layout/popup_dish_type_setting_0".equals(tag)) {
                    return new PopupDishTypeSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_dish_type_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPDROPDOWNLIST: {
                if ("layout/popup_drop_down_list_0".equals(tag)) {
                    return new PopupDropDownListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_drop_down_list is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPEDITPRICE: {
                if ("layout/popup_edit_price_0".equals(tag)) {
                    return new PopupEditPriceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_edit_price is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPENDTURN: {
                if ("layout/popup_end_turn_0".equals(tag)) {
                    return new PopupEndTurnBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_end_turn is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPFLAVORSIZELAYOUT: {
                if ("layout/popup_flavor_size_layout_0".equals(tag)) {
                    return new PopupFlavorSizeLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_flavor_size_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPFREEORDERCONFIRM: {
                if ("layout/popup_free_order_confirm_0".equals(tag)) {
                    return new PopupFreeOrderConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_free_order_confirm is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPFREEORDERCONFLICT: {
                if ("layout/popup_free_order_conflict_0".equals(tag)) {
                    return new PopupFreeOrderConflictBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_free_order_conflict is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPGIVEDISHOPT: {
                if ("layout/popup_give_dish_opt_0".equals(tag)) {
                    return new PopupGiveDishOptBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_give_dish_opt is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPGROUPBUYVERIFY: {
                if ("layout/popup_group_buy_verify_0".equals(tag)) {
                    return new PopupGroupBuyVerifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_group_buy_verify is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPHELPCENTER: {
                if ("layout/popup_help_center_0".equals(tag)) {
                    return new PopupHelpCenterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_help_center is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPIMGMODE: {
                if ("layout/popup_img_mode_0".equals(tag)) {
                    return new PopupImgModeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_img_mode is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPINPUTMEALNUM: {
                if ("layout/popup_input_meal_num_0".equals(tag)) {
                    return new PopupInputMealNumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_input_meal_num is invalid. Received: " + tag);
            }
            // popup_login_authorize_confirm is id 143; like every case here it throws
            // IllegalArgumentException for a tag of another layout instead of returning null.
            case  LAYOUT_POPUPLOGINAUTHORIZECONFIRM: {
                if ("layout/popup_login_authorize_confirm_0".equals(tag)) {
                    return new PopupLoginAuthorizeConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_login_authorize_confirm is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPLOGOUTTURNALERT: {
                if ("layout/popup_logout_turn_alert_0".equals(tag)) {
                    return new PopupLogoutTurnAlertBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_logout_turn_alert is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPMEMBERINFO: {
                if ("layout/popup_member_info_0".equals(tag)) {
                    return new PopupMemberInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_member_info is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPMEMBERPOINTSPAY: {
                if ("layout/popup_member_points_pay_0".equals(tag)) {
                    return new PopupMemberPointsPayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_member_points_pay is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPMEMBERPWD: {
                if ("layout/popup_member_pwd_0".equals(tag)) {
                    return new PopupMemberPwdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_member_pwd is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPMEMBERREMAINAMOUNT: {
                if ("layout/popup_member_remain_amount_0".equals(tag)) {
                    return new PopupMemberRemainAmountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_member_remain_amount is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPMODIFYCUSTOMERNUM: {
                if ("layout/popup_modify_customer_num_0".equals(tag)) {
                    return new PopupModifyCustomerNumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_modify_customer_num is invalid. Received: " + tag);
            }
            // Id 150, the last in this block; popup_n_discount_detail at 151 is built by
            // internalGetViewDataBinding3.
            case  LAYOUT_POPUPMODIFYDISHCOUNT: {
                if ("layout/popup_modify_dish_count_0".equals(tag)) {
                    return new PopupModifyDishCountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_modify_dish_count is invalid. Received: " + tag);
            }
            // Covers every id outside 101 to 150; the null goes back to getDataBinder unchanged.
            default: {
                return null;
            }
        }
    }


  /**
   * Maps layout ids in the range 151 to 200 to their popup binding implementations,
   * validating each layout tag and returning null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The parameter is called localizedLayoutId here but carries the same internal id the other
    // helpers call internalId: the value stored in the static lookup table.
    switch(localizedLayoutId) {
      // Id 151; (151 - 1) / 50 = 3.
      case LAYOUT_POPUPNDISCOUNTDETAIL: {
        if ("layout/popup_n_discount_detail_0".equals(tag)) {
          return new PopupNDiscountDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_n_discount_detail is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPNETPRINTERGUIDE: {
        if ("layout/popup_net_printer_guide_0".equals(tag)) {
          return new PopupNetPrinterGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_net_printer_guide is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPNETPRINTERMANUAL: {
        if ("layout/popup_net_printer_manual_0".equals(tag)) {
          return new PopupNetPrinterManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_net_printer_manual is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPNETVIDEOPOPUP: {
        if ("layout/popup_net_video_popup_0".equals(tag)) {
          return new PopupNetVideoPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_net_video_popup is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPNOTIFICATIONCENTER: {
        if ("layout/popup_notification_center_0".equals(tag)) {
          return new PopupNotificationCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_notification_center is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPNUMBERLIST: {
        if ("layout/popup_number_list_0".equals(tag)) {
          return new PopupNumberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_number_list is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPONCREDITPWD: {
        if ("layout/popup_oncredit_pwd_0".equals(tag)) {
          return new PopupOncreditPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_oncredit_pwd is invalid. Received: " + tag);
      }
      // Trace: popup_open_table is stored as 158, (158 - 1) / 50 = 157 / 50 = 3, so getDataBinder
      // routes it to this helper, which checks for "layout/popup_open_table_0".
      case LAYOUT_POPUPOPENTABLE: {
        if ("layout/popup_open_table_0".equals(tag)) {
          return new PopupOpenTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_open_table is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPORDERDISCOUNT: {
        if ("layout/popup_order_discount_0".equals(tag)) {
          return new PopupOrderDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_order_discount is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPORDERPAYTIP: {
        if ("layout/popup_order_pay_tip_0".equals(tag)) {
          return new PopupOrderPayTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_order_pay_tip is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPORDERSELLOUTTIP: {
        if ("layout/popup_order_sell_out_tip_0".equals(tag)) {
          return new PopupOrderSellOutTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_order_sell_out_tip is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPOVERALLCONFLICT: {
        if ("layout/popup_overall_conflict_0".equals(tag)) {
          return new PopupOverallConflictBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_overall_conflict is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPPAGESIZE: {
        if ("layout/popup_page_size_0".equals(tag)) {
          return new PopupPageSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_page_size is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPPAYAUTH: {
        if ("layout/popup_pay_auth_0".equals(tag)) {
          return new PopupPayAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_pay_auth is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPPAYINPUTKEYPAD: {
        if ("layout/popup_pay_input_keypad_0".equals(tag)) {
          return new PopupPayInputKeypadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_pay_input_keypad is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPPERSONAL: {
        if ("layout/popup_personal_0".equals(tag)) {
          return new PopupPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_personal is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPPRINTORDERSOURCE: {
        if ("layout/popup_print_order_source_0".equals(tag)) {
          return new PopupPrintOrderSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_print_order_source is invalid. Received: " + tag);
      }
      // The popup_printer_ layouts take ids 168 to 175, all in this block; each case differs only
      // in the expected tag and the binding class it builds.
      case LAYOUT_POPUPPRINTERADD: {
        if ("layout/popup_printer_add_0".equals(tag)) {
          return new PopupPrinterAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_printer_add is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPPRINTERAREA: {
        if ("layout/popup_printer_area_0".equals(tag)) {
          return new PopupPrinterAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_printer_area is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPPRINTERDISH: {
        if ("layout/popup_printer_dish_0".equals(tag)) {
          return new PopupPrinterDishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_printer_dish is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPPRINTERGUIDE: {
        if ("layout/popup_printer_guide_0".equals(tag)) {
          return new PopupPrinterGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_printer_guide is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPPRINTERSEARCH: {
        if ("layout/popup_printer_search_0".equals(tag)) {
          return new PopupPrinterSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_printer_search is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPPRINTERSETUP: {
        if ("layout/popup_printer_setup_0".equals(tag)) {
          return new PopupPrinterSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_printer_setup is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPPRINTERSTATE: {
        if ("layout/popup_printer_state_0".equals(tag)) {
          return new PopupPrinterStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_printer_state is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPPRINTERUSE: {
        if ("layout/popup_printer_use_0".equals(tag)) {
          return new PopupPrinterUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_printer_use is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPRECHARGEPAY: {
        if ("layout/popup_recharge_pay_0".equals(tag)) {
          return new PopupRechargePayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_recharge_pay is invalid. Received: " + tag);
      }
      // popup_refund is id 177. The related popup_refund_deposit (178) and popup_refund_success
      // (179) have separate cases and tags.
      case LAYOUT_POPUPREFUND: {
        if ("layout/popup_refund_0".equals(tag)) {
          return new PopupRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_refund is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPREFUNDDEPOSIT: {
        if ("layout/popup_refund_deposit_0".equals(tag)) {
          return new PopupRefundDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_refund_deposit is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPREFUNDSUCCESS: {
        if ("layout/popup_refund_success_0".equals(tag)) {
          return new PopupRefundSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_refund_success is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPREMARK: {
        if ("layout/popup_remark_0".equals(tag)) {
          return new PopupRemarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_remark is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPRETURNDISH: {
        if ("layout/popup_return_dish_0".equals(tag)) {
          return new PopupReturnDishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_return_dish is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPREVOKECHECKOUTCONFIRM: {
        if ("layout/popup_revoke_checkout_confirm_0".equals(tag)) {
          return new PopupRevokeCheckoutConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_revoke_checkout_confirm is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPSALEACTIVITYLIST: {
        if ("layout/popup_sale_activity_list_0".equals(tag)) {
          return new PopupSaleActivityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_sale_activity_list is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPSALECONFLICT: {
        if ("layout/popup_sale_conflict_0".equals(tag)) {
          return new PopupSaleConflictBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_sale_conflict is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPSALEOPT: {
        if ("layout/popup_sale_opt_0".equals(tag)) {
          return new PopupSaleOptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_sale_opt is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPSCALECONNECTFAIL: {
        if ("layout/popup_scale_connect_fail_0".equals(tag)) {
          return new PopupScaleConnectFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_scale_connect_fail is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPSCANPAY: {
        if ("layout/popup_scan_pay_0".equals(tag)) {
          return new PopupScanPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_scan_pay is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPSCANPAYFAIL: {
        if ("layout/popup_scan_pay_fail_0".equals(tag)) {
          return new PopupScanPayFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_scan_pay_fail is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPSCANPAYRECHARGE: {
        if ("layout/popup_scan_pay_recharge_0".equals(tag)) {
          return new PopupScanPayRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_scan_pay_recharge is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPSCANTOORDER: {
        if ("layout/popup_scan_to_order_0".equals(tag)) {
          return new PopupScanToOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_scan_to_order is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPSEARCHMEMBERCARD: {
        if ("layout/popup_search_member_card_0".equals(tag)) {
          return new PopupSearchMemberCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_search_member_card is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPSEARCHMEMBERRESULT: {
        if ("layout/popup_search_member_result_0".equals(tag)) {
          return new PopupSearchMemberResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_search_member_result is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPSEARCHONCREDITCUSTOMER: {
        if ("layout/popup_search_oncredit_customer_0".equals(tag)) {
          return new PopupSearchOncreditCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_search_oncredit_customer is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPSELECTSCALE: {
        if ("layout/popup_select_scale_0".equals(tag)) {
          return new PopupSelectScaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_select_scale is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPSELLOUTBEFOREORDER: {
        if ("layout/popup_sell_out_before_order_0".equals(tag)) {
          return new PopupSellOutBeforeOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_sell_out_before_order is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPSERVIEFEE: {
        if ("layout/popup_servie_fee_0".equals(tag)) {
          return new PopupServieFeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_servie_fee is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPSETSELECT: {
        if ("layout/popup_set_select_0".equals(tag)) {
          return new PopupSetSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_set_select is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPSHARETABLE: {
        if ("layout/popup_share_table_0".equals(tag)) {
          return new PopupShareTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_share_table is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPSIDE: {
        if ("layout/popup_side_0".equals(tag)) {
          return new PopupSideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_side is invalid. Received: " + tag);
      }
      // Id 200 and the last case here, since (200 - 1) / 50 = 3 while 201 gives 4.
      case LAYOUT_POPUPSTAFFLIST: {
        if ("layout/popup_staff_list_0".equals(tag)) {
          return new PopupStaffListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_staff_list is invalid. Received: " + tag);
      }
    }
    // Reached for any id outside 151 to 200.
    return null;
  }

  /**
   * Builds bindings for the last block, internal ids 201 to 233, selected when (id - 1) / 50 = 4.
   * A matching id whose tag does not match throws IllegalArgumentException, and any other id gives
   * null. The popups from popup_store_choose onward, the print setting views and the view_ layouts
   * are all constructed here.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 201; (201 - 1) / 50 = 4.
      case  LAYOUT_POPUPSTORECHOOSE: {
        if ("layout/popup_store_choose_0".equals(tag)) {
          return new PopupStoreChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_store_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPTABLEOPERATION: {
        if ("layout/popup_table_operation_0".equals(tag)) {
          return new PopupTableOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_table_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPTEMPORDER: {
        if ("layout/popup_temp_order_0".equals(tag)) {
          return new PopupTempOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_temp_order is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPTYPELIST: {
        if ("layout/popup_type_list_0".equals(tag)) {
          return new PopupTypeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_type_list is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPUNLOCKTABLE: {
        if ("layout/popup_unlock_table_0".equals(tag)) {
          return new PopupUnlockTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_unlock_table is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWEIGHOPT: {
        if ("layout/popup_weigh_opt_0".equals(tag)) {
          return new PopupWeighOptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_weigh_opt is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWIFISTATE: {
        if ("layout/popup_wifi_state_0".equals(tag)) {
          return new PopupWifiStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_wifi_state is invalid. Received: " + tag);
      }
      // popup_wipe (208) and popup_wipe_price (209) are separate cases. Equals compares the whole
      // string, so the tag "layout/popup_wipe_price_0" never matches the shorter name's case.
      case  LAYOUT_POPUPWIPE: {
        if ("layout/popup_wipe_0".equals(tag)) {
          return new PopupWipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_wipe is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWIPEPRICE: {
        if ("layout/popup_wipe_price_0".equals(tag)) {
          return new PopupWipePriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_wipe_price is invalid. Received: " + tag);
      }
      // From id 210 the print_ setting views begin; their cases run to 224 and then
      // printer_use_stall follows at 225.
      case  LAYOUT_PRINTBARCODESETTINGVIEW: {
        if ("layout/print_bar_code_setting_view_0".equals(tag)) {
          return new PrintBarCodeSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_bar_code_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRINTBASESETTINGVIEW: {
        if ("layout/print_base_setting_view_0".equals(tag)) {
          return new PrintBaseSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_base_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRINTBOTTOMSETTINGVIEW: {
        if ("layout/print_bottom_setting_view_0".equals(tag)) {
          return new PrintBottomSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_bottom_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRINTCOLLECTSTATSETTINGVIEW: {
        if ("layout/print_collect_stat_setting_view_0".equals(tag)) {
          return new PrintCollectStatSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_collect_stat_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRINTDELIVERYREFUNDSETTINGVIEW: {
        if ("layout/print_delivery_refund_setting_view_0".equals(tag)) {
          return new PrintDeliveryRefundSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_delivery_refund_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRINTDISCOUNTSETTINGVIEW: {
        if ("layout/print_discount_setting_view_0".equals(tag)) {
          return new PrintDiscountSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_discount_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRINTDISHSETTINGVIEW: {
        if ("layout/print_dish_setting_view_0".equals(tag)) {
          return new PrintDishSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_dish_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRINTITEMLOGOSETTINGVIEW: {
        if ("layout/print_item_logo_setting_view_0".equals(tag)) {
          return new PrintItemLogoSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_item_logo_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRINTITEMSETTINGVIEW: {
        if ("layout/print_item_setting_view_0".equals(tag)) {
          return new PrintItemSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_item_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRINTPAYINFOSETTINGVIEW: {
        if ("layout/print_pay_info_setting_view_0".equals(tag)) {
          return new PrintPayInfoSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_pay_info_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRINTQUERYPARAMSETTINGVIEW: {
        if ("layout/print_query_param_setting_view_0".equals(tag)) {
          return new PrintQueryParamSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_query_param_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRINTREFUNDINFOSETTINGVIEW: {
        if ("layout/print_refund_info_setting_view_0".equals(tag)) {
          return new PrintRefundInfoSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_refund_info_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRINTSETTLEMENTSETTINGVIEW: {
        if ("layout/print_settlement_setting_view_0".equals(tag)) {
          return new PrintSettlementSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_settlement_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRINTSUBTOTALSETTINGVIEW: {
        if ("layout/print_subtotal_setting_view_0".equals(tag)) {
          return new PrintSubtotalSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_subtotal_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRINTTOPTITLEVIEW: {
        if ("layout/print_top_title_view_0".equals(tag)) {
          return new PrintTopTitleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_top_title_view is invalid. Received: " + tag);
      }
      // printer_use_stall is id 225. Its case comes after the print_ cases for the same
      // character-order reason as its constant.
      case  LAYOUT_PRINTERUSESTALL: {
        if ("layout/printer_use_stall_0".equals(tag)) {
          return new PrinterUseStallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for printer_use_stall is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCALLNUMBERTITLE: {
        if ("layout/view_call_number_title_0".equals(tag)) {
          return new ViewCallNumberTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_call_number_title is invalid. Received: " + tag);
      }
      // view_label is id 227; (227 - 1) / 50 = 4.
      case  LAYOUT_VIEWLABEL: {
        if ("layout/view_label_0".equals(tag)) {
          return new ViewLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_label is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMUSTDISHLIST: {
        if ("layout/view_must_dish_list_0".equals(tag)) {
          return new ViewMustDishListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_must_dish_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMUSTMENU: {
        if ("layout/view_must_menu_0".equals(tag)) {
          return new ViewMustMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_must_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNUMKEYPAD: {
        if ("layout/view_num_keypad_0".equals(tag)) {
          return new ViewNumKeypadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_num_keypad is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTITLEEDITTEXT: {
        if ("layout/view_title_edit_text_0".equals(tag)) {
          return new ViewTitleEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_edit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOPBAR: {
        if ("layout/view_top_bar_0".equals(tag)) {
          return new ViewTopBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_top_bar is invalid. Received: " + tag);
      }
      // Id 233, the highest in use, and the last case this helper has.
      case  LAYOUT_VIEWWEBTABTITLE: {
        if ("layout/view_web_tab_title_0".equals(tag)) {
          return new ViewWebTabTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_web_tab_title is invalid. Received: " + tag);
      }
    }
    // Reached for any id outside 201 to 233.
    return null;
  }

  /**
   * Entry point for a single inflated root view. It resolves layoutId through
   * INTERNAL_LAYOUT_ID_LOOKUP, requires a tag on the view, and forwards to the helper for the id's
   * block of 50. It returns null for a layout id not in the table. It throws RuntimeException for
   * an untagged root, and a helper throws IllegalArgumentException for a tag that does not belong
   * to the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so a layout id from another module,
    // or any other int, yields 0 here instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The table holds only values from 1 upward, so this test separates owned layouts from all
    // others. A layout not in the table skips the tag check entirely and reaches the final return
    // null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be owned, then handed to the helper,
      // which compares it with the expected string.
      final Object tag = view.getTag();
      // A null tag is rejected here with a plain RuntimeException, so the helpers'
      // IllegalArgumentException messages are only ever built for non-null tags.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 internal layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: id 150 gives (150 - 1) / 50 = 149 / 50 = 2 in integer division, and id
        // 151 gives 150 / 50 = 3. The blocks thus start at 1, 51, 101, 151 and 201, and each
        // helper receives only ids inside its own range.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Ids 201 to 233; the highest block in use, with 33 of its 50 slots filled.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for ids not in the table, and for a quotient with no case, which would take an
    // internal id above 250.
    return null;
  }

  /**
   * Variant for a binding that spans several root views, passed as an array; in this module only
   * include_recyclerview is handled this way. The tag is taken from the first view. The result is
   * null for a null or empty array, for a layout id not in the table, and for any owned layout
   * other than include_recyclerview.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the table lookup so that views[0] below always exists. Callers must still put
    // a non-null view at index 0, since its getTag is called directly.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, but no block split follows because only one layout
    // is handled.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the other views in the array are not read
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal id directly, where 54 is include_recyclerview. Every other owned
      // id matches no case and drops to return null even though it is in the table.
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDERECYCLERVIEW: {
          if ("layout/include_recyclerview_0".equals(tag)) {
            // The whole array goes to the binding, unlike the single-view overload, which wraps
            // one view.
            return new IncludeRecyclerviewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag such as "layout/view_top_bar_0" to R.layout.view_top_bar, using
   * the map in InnerLayoutIdLookup. It returns 0 for null or for any string not in the map.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also give null here. The early return additionally avoids loading
    // InnerLayoutIdLookup, whose static block builds the map on first access.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup.sKeys initializes that class, so the 233-entry map is
    // built on the first non-null call, not when this mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing a missing key's null would throw
    // NullPointerException. 0 is the "not found" value, the same one the id table uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Only id 0 is registered, with
   * the name "_all"; SparseArray.get returns null for any other id, and that null is returned as
   * is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding four other mappers: the androidx base adapters mapper
   * and mappers from three other packages. Each is newly constructed, so nothing is shared between
   * calls, and the initial capacity of 4 matches the four adds. Layouts whose ids are not in
   * INTERNAL_LAYOUT_ID_LOOKUP get null from this class's getDataBinder; these mappers cover other
   * packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixdevo.fs.webview.DataBinderMapperImpl());
    result.add(new com.ixdevo.fushi.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding variable names. As a nested static class it is initialized only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 with the name "_all" is the only entry, so no other variable id resolves to a name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource map used by getLayoutId, built on first access. Every key is
   * the exact tag string one of the helper cases accepts. Every value is the R.layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps to the matching internal id, so a tag passed through
   * getLayoutId and then getDataBinder reaches the case that accepts that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 233 is an initial capacity, not a size. HashMap rounds it up to 256 buckets, and with the
     * default load factor of 0.75 it resizes when the 193rd key is added, so all 233 keys fit
     * after one growth.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(233);

    static {
      // Entries follow the same name order as the internal ids, so this first key corresponds to
      // internal id 1 and the last to 233. A HashMap keeps no order, so the order here matters
      // only for reading.
      sKeys.put("layout/activity_call_number_0", R.layout.activity_call_number);
      sKeys.put("layout/activity_cash_box_setting_0", R.layout.activity_cash_box_setting);
      sKeys.put("layout/activity_change_work_0", R.layout.activity_change_work);
      sKeys.put("layout/activity_deposit_0", R.layout.activity_deposit);
      sKeys.put("layout/activity_deposit_business_0", R.layout.activity_deposit_business);
      sKeys.put("layout/activity_deposit_choose_0", R.layout.activity_deposit_choose);
      sKeys.put("layout/activity_deputy_screen_setting_0", R.layout.activity_deputy_screen_setting);
      sKeys.put("layout/activity_elec_scale_0", R.layout.activity_elec_scale);
      sKeys.put("layout/activity_environment_0", R.layout.activity_environment);
      sKeys.put("layout/activity_leshua_pay_auth_guide_0", R.layout.activity_leshua_pay_auth_guide);
      sKeys.put("layout/activity_log_show_0", R.layout.activity_log_show);
      sKeys.put("layout/activity_logged_in_0", R.layout.activity_logged_in);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main2_0", R.layout.activity_main2);
      sKeys.put("layout/activity_order_meal_0", R.layout.activity_order_meal);
      sKeys.put("layout/activity_pay_on_account_0", R.layout.activity_pay_on_account);
      sKeys.put("layout/activity_print_center_0", R.layout.activity_print_center);
      sKeys.put("layout/activity_print_manage_0", R.layout.activity_print_manage);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_reset_pwd_0", R.layout.activity_reset_pwd);
      sKeys.put("layout/activity_scale_bar_code_setting_0", R.layout.activity_scale_bar_code_setting);
      sKeys.put("layout/activity_screen_lock_0", R.layout.activity_screen_lock);
      sKeys.put("layout/activity_second_0", R.layout.activity_second);
      sKeys.put("layout/activity_sell_out_0", R.layout.activity_sell_out);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_stall_cash_add_0", R.layout.activity_stall_cash_add);
      sKeys.put("layout/activity_stall_cook_add_0", R.layout.activity_stall_cook_add);
      sKeys.put("layout/activity_stall_label_add_0", R.layout.activity_stall_label_add);
      sKeys.put("layout/activity_table_0", R.layout.activity_table);
      sKeys.put("layout/activity_table_operation_0", R.layout.activity_table_operation);
      sKeys.put("layout/activity_turn_detail_0", R.layout.activity_turn_detail);
      sKeys.put("layout/activity_turn_log_0", R.layout.activity_turn_log);
      sKeys.put("layout/activity_verify_code_0", R.layout.activity_verify_code);
      sKeys.put("layout/deposit_title_view_0", R.layout.deposit_title_view);
      sKeys.put("layout/dialog_base_layout_0", R.layout.dialog_base_layout);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_refund_confirm_layout_0", R.layout.dialog_refund_confirm_layout);
      sKeys.put("layout/dialog_save_template_layout_0", R.layout.dialog_save_template_layout);
      sKeys.put("layout/dialog_sell_out_single_setting_0", R.layout.dialog_sell_out_single_setting);
      sKeys.put("layout/flavor_view_label_0", R.layout.flavor_view_label);
      sKeys.put("layout/font_size_view_0", R.layout.font_size_view);
      sKeys.put("layout/fragment_deposit_add_0", R.layout.fragment_deposit_add);
      sKeys.put("layout/fragment_deposit_history_0", R.layout.fragment_deposit_history);
      sKeys.put("layout/fragment_deposit_manage_0", R.layout.fragment_deposit_manage);
      sKeys.put("layout/fragment_history_msg_0", R.layout.fragment_history_msg);
      sKeys.put("layout/fragment_main_module_0", R.layout.fragment_main_module);
      sKeys.put("layout/fragment_printer_manage_0", R.layout.fragment_printer_manage);
      sKeys.put("layout/fragment_stall_manage_0", R.layout.fragment_stall_manage);
      sKeys.put("layout/fragment_table_list_0", R.layout.fragment_table_list);
      sKeys.put("layout/fragment_ticket_style_0", R.layout.fragment_ticket_style);
      sKeys.put("layout/fragment_ticket_style2_0", R.layout.fragment_ticket_style2);
      sKeys.put("layout/fragment_turn_detail_0", R.layout.fragment_turn_detail);
      sKeys.put("layout/include_amount_title_0", R.layout.include_amount_title);
      // include_recyclerview's tag resolves like any other. Which getDataBinder overload then
      // builds it depends on whether the caller has one root view or several.
      sKeys.put("layout/include_recyclerview_0", R.layout.include_recyclerview);
      sKeys.put("layout/include_table_operation_step_0", R.layout.include_table_operation_step);
      sKeys.put("layout/include_turn_detail_top_0", R.layout.include_turn_detail_top);
      sKeys.put("layout/item_amount_statistic_0", R.layout.item_amount_statistic);
      sKeys.put("layout/item_cashiers_0", R.layout.item_cashiers);
      sKeys.put("layout/item_coupon_cash_0", R.layout.item_coupon_cash);
      sKeys.put("layout/item_current_amount_statistic_0", R.layout.item_current_amount_statistic);
      sKeys.put("layout/item_deposit_dish_0", R.layout.item_deposit_dish);
      sKeys.put("layout/item_deposit_list_0", R.layout.item_deposit_list);
      sKeys.put("layout/item_deposit_menu_dishes_0", R.layout.item_deposit_menu_dishes);
      sKeys.put("layout/item_deposit_statistic_0", R.layout.item_deposit_statistic);
      sKeys.put("layout/item_discount_statistic_0", R.layout.item_discount_statistic);
      sKeys.put("layout/item_dish_modify_count_0", R.layout.item_dish_modify_count);
      sKeys.put("layout/item_inbox_message_0", R.layout.item_inbox_message);
      sKeys.put("layout/item_main_item_big_0", R.layout.item_main_item_big);
      sKeys.put("layout/item_main_item_normal_0", R.layout.item_main_item_normal);
      sKeys.put("layout/item_member_coupon_0", R.layout.item_member_coupon);
      sKeys.put("layout/item_member_level_rule_0", R.layout.item_member_level_rule);
      sKeys.put("layout/item_member_type_0", R.layout.item_member_type);
      sKeys.put("layout/item_menu_dishes_0", R.layout.item_menu_dishes);
      sKeys.put("layout/item_menu_temp_dish_0", R.layout.item_menu_temp_dish);
      sKeys.put("layout/item_menu_type_0", R.layout.item_menu_type);
      sKeys.put("layout/item_order_list_0", R.layout.item_order_list);
      sKeys.put("layout/item_order_set_list_0", R.layout.item_order_set_list);
      sKeys.put("layout/item_order_statistic_0", R.layout.item_order_statistic);
      sKeys.put("layout/item_screen_ads_not_upload_0", R.layout.item_screen_ads_not_upload);
      sKeys.put("layout/item_screen_ads_upload_double_0", R.layout.item_screen_ads_upload_double);
      sKeys.put("layout/item_screen_ads_upload_single_0", R.layout.item_screen_ads_upload_single);
      sKeys.put("layout/item_share_table_0", R.layout.item_share_table);
      sKeys.put("layout/item_system_msg_tab_0", R.layout.item_system_msg_tab);
      sKeys.put("layout/item_table_0", R.layout.item_table);
      sKeys.put("layout/item_table_num_keypad_0", R.layout.item_table_num_keypad);
      sKeys.put("layout/item_table_operation_0", R.layout.item_table_operation);
      sKeys.put("layout/item_table_region_0", R.layout.item_table_region);
      sKeys.put("layout/item_table_tab_bottom_0", R.layout.item_table_tab_bottom);
      sKeys.put("layout/item_table_union_0", R.layout.item_table_union);
      sKeys.put("layout/item_table_union_inner_0", R.layout.item_table_union_inner);
      sKeys.put("layout/item_text_page_selector_0", R.layout.item_text_page_selector);
      sKeys.put("layout/item_turn_date_0", R.layout.item_turn_date);
      sKeys.put("layout/item_turn_log_0", R.layout.item_turn_log);
      sKeys.put("layout/item_un_turn_log_0", R.layout.item_un_turn_log);
      sKeys.put("layout/item_waimai_notification_0", R.layout.item_waimai_notification);
      sKeys.put("layout/layout_coupon_set_meal_0", R.layout.layout_coupon_set_meal);
      sKeys.put("layout/layout_current_deposit_ticket_0", R.layout.layout_current_deposit_ticket);
      sKeys.put("layout/layout_deposit_search_condition_0", R.layout.layout_deposit_search_condition);
      sKeys.put("layout/layout_deposit_view_menu_0", R.layout.layout_deposit_view_menu);
      sKeys.put("layout/layout_must_menu_0", R.layout.layout_must_menu);
      sKeys.put("layout/layout_record_deposit_ticket_0", R.layout.layout_record_deposit_ticket);
      sKeys.put("layout/layout_turn_log_list_0", R.layout.layout_turn_log_list);
      sKeys.put("layout/layout_un_turn_log_list_0", R.layout.layout_un_turn_log_list);
      sKeys.put("layout/layout_view_login_type_0", R.layout.layout_view_login_type);
      sKeys.put("layout/layout_view_menu_0", R.layout.layout_view_menu);
      // The popup keys start here, mirroring the popup ids 106 to 209 in the internal table.
      sKeys.put("layout/popup_add_member_0", R.layout.popup_add_member);
      sKeys.put("layout/popup_add_temp_dish_0", R.layout.popup_add_temp_dish);
      sKeys.put("layout/popup_app_download_0", R.layout.popup_app_download);
      sKeys.put("layout/popup_app_online_customer_0", R.layout.popup_app_online_customer);
      sKeys.put("layout/popup_backup_cash_0", R.layout.popup_backup_cash);
      sKeys.put("layout/popup_begin_turn_0", R.layout.popup_begin_turn);
      sKeys.put("layout/popup_book_pay_0", R.layout.popup_book_pay);
      sKeys.put("layout/popup_book_pay_custom_0", R.layout.popup_book_pay_custom);
      sKeys.put("layout/popup_cancel_order_0", R.layout.popup_cancel_order);
      sKeys.put("layout/popup_cash_pay_0", R.layout.popup_cash_pay);
      sKeys.put("layout/popup_cashiers_list_0", R.layout.popup_cashiers_list);
      sKeys.put("layout/popup_change_dish_0", R.layout.popup_change_dish);
      sKeys.put("layout/popup_common_choose_0", R.layout.popup_common_choose);
      sKeys.put("layout/popup_common_confirm_0", R.layout.popup_common_confirm);
      sKeys.put("layout/popup_common_keypad_0", R.layout.popup_common_keypad);
      sKeys.put("layout/popup_confirm_end_turn_0", R.layout.popup_confirm_end_turn);
      sKeys.put("layout/popup_confirm_oncredit_0", R.layout.popup_confirm_oncredit);
      sKeys.put("layout/popup_data_sync_loading_0", R.layout.popup_data_sync_loading);
      sKeys.put("layout/popup_date_select_0", R.layout.popup_date_select);
      sKeys.put("layout/popup_deposit_0", R.layout.popup_deposit);
      sKeys.put("layout/popup_deposit_choose_0", R.layout.popup_deposit_choose);
      sKeys.put("layout/popup_deposit_choose_day_0", R.layout.popup_deposit_choose_day);
      sKeys.put("layout/popup_deposit_detail_0", R.layout.popup_deposit_detail);
      sKeys.put("layout/popup_deposit_take_0", R.layout.popup_deposit_take);
      sKeys.put("layout/popup_dish_divide_0", R.layout.popup_dish_divide);
      sKeys.put("layout/popup_dish_type_setting_0", R.layout.popup_dish_type_setting);
      sKeys.put("layout/popup_drop_down_list_0", R.layout.popup_drop_down_list);
      sKeys.put("layout/popup_edit_price_0", R.layout.popup_edit_price);
      sKeys.put("layout/popup_end_turn_0", R.layout.popup_end_turn);
      sKeys.put("layout/popup_flavor_size_layout_0", R.layout.popup_flavor_size_layout);
      sKeys.put("layout/popup_free_order_confirm_0", R.layout.popup_free_order_confirm);
      sKeys.put("layout/popup_free_order_conflict_0", R.layout.popup_free_order_conflict);
      sKeys.put("layout/popup_give_dish_opt_0", R.layout.popup_give_dish_opt);
      sKeys.put("layout/popup_group_buy_verify_0", R.layout.popup_group_buy_verify);
      sKeys.put("layout/popup_help_center_0", R.layout.popup_help_center);
      sKeys.put("layout/popup_img_mode_0", R.layout.popup_img_mode);
      sKeys.put("layout/popup_input_meal_num_0", R.layout.popup_input_meal_num);
      sKeys.put("layout/popup_login_authorize_confirm_0", R.layout.popup_login_authorize_confirm);
      sKeys.put("layout/popup_logout_turn_alert_0", R.layout.popup_logout_turn_alert);
      sKeys.put("layout/popup_member_info_0", R.layout.popup_member_info);
      sKeys.put("layout/popup_member_points_pay_0", R.layout.popup_member_points_pay);
      sKeys.put("layout/popup_member_pwd_0", R.layout.popup_member_pwd);
      sKeys.put("layout/popup_member_remain_amount_0", R.layout.popup_member_remain_amount);
      sKeys.put("layout/popup_modify_customer_num_0", R.layout.popup_modify_customer_num);
      sKeys.put("layout/popup_modify_dish_count_0", R.layout.popup_modify_dish_count);
      sKeys.put("layout/popup_n_discount_detail_0", R.layout.popup_n_discount_detail);
      sKeys.put("layout/popup_net_printer_guide_0", R.layout.popup_net_printer_guide);
      sKeys.put("layout/popup_net_printer_manual_0", R.layout.popup_net_printer_manual);
      sKeys.put("layout/popup_net_video_popup_0", R.layout.popup_net_video_popup);
      sKeys.put("layout/popup_notification_center_0", R.layout.popup_notification_center);
      sKeys.put("layout/popup_number_list_0", R.layout.popup_number_list);
      sKeys.put("layout/popup_oncredit_pwd_0", R.layout.popup_oncredit_pwd);
      sKeys.put("layout/popup_open_table_0", R.layout.popup_open_table);
      sKeys.put("layout/popup_order_discount_0", R.layout.popup_order_discount);
      sKeys.put("layout/popup_order_pay_tip_0", R.layout.popup_order_pay_tip);
      sKeys.put("layout/popup_order_sell_out_tip_0", R.layout.popup_order_sell_out_tip);
      sKeys.put("layout/popup_overall_conflict_0", R.layout.popup_overall_conflict);
      sKeys.put("layout/popup_page_size_0", R.layout.popup_page_size);
      sKeys.put("layout/popup_pay_auth_0", R.layout.popup_pay_auth);
      sKeys.put("layout/popup_pay_input_keypad_0", R.layout.popup_pay_input_keypad);
      sKeys.put("layout/popup_personal_0", R.layout.popup_personal);
      sKeys.put("layout/popup_print_order_source_0", R.layout.popup_print_order_source);
      sKeys.put("layout/popup_printer_add_0", R.layout.popup_printer_add);
      sKeys.put("layout/popup_printer_area_0", R.layout.popup_printer_area);
      sKeys.put("layout/popup_printer_dish_0", R.layout.popup_printer_dish);
      sKeys.put("layout/popup_printer_guide_0", R.layout.popup_printer_guide);
      sKeys.put("layout/popup_printer_search_0", R.layout.popup_printer_search);
      sKeys.put("layout/popup_printer_setup_0", R.layout.popup_printer_setup);
      sKeys.put("layout/popup_printer_state_0", R.layout.popup_printer_state);
      sKeys.put("layout/popup_printer_use_0", R.layout.popup_printer_use);
      sKeys.put("layout/popup_recharge_pay_0", R.layout.popup_recharge_pay);
      sKeys.put("layout/popup_refund_0", R.layout.popup_refund);
      sKeys.put("layout/popup_refund_deposit_0", R.layout.popup_refund_deposit);
      sKeys.put("layout/popup_refund_success_0", R.layout.popup_refund_success);
      sKeys.put("layout/popup_remark_0", R.layout.popup_remark);
      sKeys.put("layout/popup_return_dish_0", R.layout.popup_return_dish);
      sKeys.put("layout/popup_revoke_checkout_confirm_0", R.layout.popup_revoke_checkout_confirm);
      sKeys.put("layout/popup_sale_activity_list_0", R.layout.popup_sale_activity_list);
      sKeys.put("layout/popup_sale_conflict_0", R.layout.popup_sale_conflict);
      sKeys.put("layout/popup_sale_opt_0", R.layout.popup_sale_opt);
      sKeys.put("layout/popup_scale_connect_fail_0", R.layout.popup_scale_connect_fail);
      sKeys.put("layout/popup_scan_pay_0", R.layout.popup_scan_pay);
      sKeys.put("layout/popup_scan_pay_fail_0", R.layout.popup_scan_pay_fail);
      sKeys.put("layout/popup_scan_pay_recharge_0", R.layout.popup_scan_pay_recharge);
      sKeys.put("layout/popup_scan_to_order_0", R.layout.popup_scan_to_order);
      sKeys.put("layout/popup_search_member_card_0", R.layout.popup_search_member_card);
      sKeys.put("layout/popup_search_member_result_0", R.layout.popup_search_member_result);
      sKeys.put("layout/popup_search_oncredit_customer_0", R.layout.popup_search_oncredit_customer);
      sKeys.put("layout/popup_select_scale_0", R.layout.popup_select_scale);
      sKeys.put("layout/popup_sell_out_before_order_0", R.layout.popup_sell_out_before_order);
      sKeys.put("layout/popup_servie_fee_0", R.layout.popup_servie_fee);
      sKeys.put("layout/popup_set_select_0", R.layout.popup_set_select);
      sKeys.put("layout/popup_share_table_0", R.layout.popup_share_table);
      sKeys.put("layout/popup_side_0", R.layout.popup_side);
      sKeys.put("layout/popup_staff_list_0", R.layout.popup_staff_list);
      sKeys.put("layout/popup_store_choose_0", R.layout.popup_store_choose);
      sKeys.put("layout/popup_table_operation_0", R.layout.popup_table_operation);
      sKeys.put("layout/popup_temp_order_0", R.layout.popup_temp_order);
      sKeys.put("layout/popup_type_list_0", R.layout.popup_type_list);
      sKeys.put("layout/popup_unlock_table_0", R.layout.popup_unlock_table);
      sKeys.put("layout/popup_weigh_opt_0", R.layout.popup_weigh_opt);
      sKeys.put("layout/popup_wifi_state_0", R.layout.popup_wifi_state);
      sKeys.put("layout/popup_wipe_0", R.layout.popup_wipe);
      sKeys.put("layout/popup_wipe_price_0", R.layout.popup_wipe_price);
      sKeys.put("layout/print_bar_code_setting_view_0", R.layout.print_bar_code_setting_view);
      sKeys.put("layout/print_base_setting_view_0", R.layout.print_base_setting_view);
      sKeys.put("layout/print_bottom_setting_view_0", R.layout.print_bottom_setting_view);
      sKeys.put("layout/print_collect_stat_setting_view_0", R.layout.print_collect_stat_setting_view);
      sKeys.put("layout/print_delivery_refund_setting_view_0", R.layout.print_delivery_refund_setting_view);
      sKeys.put("layout/print_discount_setting_view_0", R.layout.print_discount_setting_view);
      sKeys.put("layout/print_dish_setting_view_0", R.layout.print_dish_setting_view);
      sKeys.put("layout/print_item_logo_setting_view_0", R.layout.print_item_logo_setting_view);
      sKeys.put("layout/print_item_setting_view_0", R.layout.print_item_setting_view);
      sKeys.put("layout/print_pay_info_setting_view_0", R.layout.print_pay_info_setting_view);
      sKeys.put("layout/print_query_param_setting_view_0", R.layout.print_query_param_setting_view);
      sKeys.put("layout/print_refund_info_setting_view_0", R.layout.print_refund_info_setting_view);
      sKeys.put("layout/print_settlement_setting_view_0", R.layout.print_settlement_setting_view);
      sKeys.put("layout/print_subtotal_setting_view_0", R.layout.print_subtotal_setting_view);
      sKeys.put("layout/print_top_title_view_0", R.layout.print_top_title_view);
      sKeys.put("layout/printer_use_stall_0", R.layout.printer_use_stall);
      sKeys.put("layout/view_call_number_title_0", R.layout.view_call_number_title);
      sKeys.put("layout/view_label_0", R.layout.view_label);
      sKeys.put("layout/view_must_dish_list_0", R.layout.view_must_dish_list);
      sKeys.put("layout/view_must_menu_0", R.layout.view_must_menu);
      sKeys.put("layout/view_num_keypad_0", R.layout.view_num_keypad);
      sKeys.put("layout/view_title_edit_text_0", R.layout.view_title_edit_text);
      sKeys.put("layout/view_top_bar_0", R.layout.view_top_bar);
      // Last of the 233 keys. A layout given a constant and a case elsewhere in the file but no
      // entry here gets 0 from getLayoutId.
      sKeys.put("layout/view_web_tab_title_0", R.layout.view_web_tab_title);
    }
  }

}
