package com.talvilia.cashpos;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Data binding mapper for the app's layouts: holds the layout ID constants and the
 * lookup table that maps internal layout IDs to them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants run densely from 1 to 233 with no gaps or repeats; each value is used as a key
   * lookup result, so a new layout takes the next free number and existing values must not be
   * renumbered or shared.
   */
  private static final int LAYOUT_ACTIVITYCALLNUMBER = 1;

  /**
   * Values here and below follow alphabetical order of the layout names, activities first, then
   * other prefixes, so the position of a name decides its number.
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
   * Layouts that are not activities start here at 34, continuing the same sequence rather than
   * restarting, so every constant stays unique across all layout kinds.
   */
  private static final int LAYOUT_DEPOSITTITLEVIEW = 34;

  private static final int LAYOUT_DIALOGBASELAYOUT = 35;

  private static final int LAYOUT_DIALOGLOADING = 36;

  private static final int LAYOUT_DIALOGREFUNDCONFIRMLAYOUT = 37;

  private static final int LAYOUT_DIALOGSAVETEMPLATELAYOUT = 38;

  private static final int LAYOUT_DIALOGSELLOUTSINGLESETTING = 39;

  private static final int LAYOUT_FLAVORVIEWLABEL = 40;

  private static final int LAYOUT_FONTSIZEVIEW = 41;

  private static final int LAYOUT_FRAGMENTDEPOSITADD = 42;

  private static final int LAYOUT_FRAGMENTDEPOSITHISTORY = 43;

  private static final int LAYOUT_FRAGMENTDEPOSITMANAGE = 44;

  private static final int LAYOUT_FRAGMENTHISTORYMSG = 45;

  private static final int LAYOUT_FRAGMENTMAINMODULE = 46;

  private static final int LAYOUT_FRAGMENTPRINTERMANAGE = 47;

  private static final int LAYOUT_FRAGMENTSTALLMANAGE = 48;

  private static final int LAYOUT_FRAGMENTTABLELIST = 49;

  private static final int LAYOUT_FRAGMENTTICKETSTYLE = 50;

  private static final int LAYOUT_FRAGMENTTICKETSTYLE2 = 51;

  private static final int LAYOUT_FRAGMENTTURNDETAIL = 52;

  /**
   * Include layouts take 53 through 56 and are numbered like full layouts, so they get their own
   * entries in the lookup table.
   */
  private static final int LAYOUT_INCLUDEAMOUNTTITLE = 53;

  private static final int LAYOUT_INCLUDERECYCLERVIEW = 54;

  private static final int LAYOUT_INCLUDETABLEOPERATIONSTEP = 55;

  private static final int LAYOUT_INCLUDETURNDETAILTOP = 56;

  /**
   * Item layouts, used for list rows, run from 57 to 95; a new row layout inserted in name order
   * would shift every later number, so appending at the end keeps existing values stable.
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
   * Layouts whose names themselves begin with "layout" keep that word in the constant name, giving
   * the doubled LAYOUT_LAYOUT prefix for 96 through 105.
   */
  private static final int LAYOUT_LAYOUTCOUPONSETMEAL = 96;

  private static final int LAYOUT_LAYOUTCURRENTDEPOSITTICKET = 97;

  private static final int LAYOUT_LAYOUTDEPOSITSEARCHCONDITION = 98;

  private static final int LAYOUT_LAYOUTDEPOSITVIEWMENU = 99;

  private static final int LAYOUT_LAYOUTMUSTMENU = 100;

  private static final int LAYOUT_LAYOUTRECORDDEPOSITTICKET = 101;

  private static final int LAYOUT_LAYOUTTURNLOGLIST = 102;

  private static final int LAYOUT_LAYOUTUNTURNLOGLIST = 103;

  private static final int LAYOUT_LAYOUTVIEWLOGINTYPE = 104;

  private static final int LAYOUT_LAYOUTVIEWMENU = 105;

  /**
   * Popup layouts form the largest group, 106 through 209, 104 constants in all.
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

  private static final int LAYOUT_POPUPMODIFYDISHCOUNT = 150;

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

  private static final int LAYOUT_POPUPSTAFFLIST = 200;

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
   * Print setting views take 210 through 224; 225 follows for a name that begins with "printer",
   * which sorts after every "print" name.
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

  private static final int LAYOUT_PRINTERUSESTALL = 225;

  /**
   * View layouts close the sequence at 226 through 233; 233 is the highest constant and matches
   * the table capacity below.
   */
  private static final int LAYOUT_VIEWCALLNUMBERTITLE = 226;

  private static final int LAYOUT_VIEWLABEL = 227;

  private static final int LAYOUT_VIEWMUSTDISHLIST = 228;

  private static final int LAYOUT_VIEWMUSTMENU = 229;

  private static final int LAYOUT_VIEWNUMKEYPAD = 230;

  private static final int LAYOUT_VIEWTITLEEDITTEXT = 231;

  private static final int LAYOUT_VIEWTOPBAR = 232;

  private static final int LAYOUT_VIEWWEBTABTITLE = 233;

  /**
   * The capacity of 233 equals the highest constant, so one slot is reserved per layout and
   * filling the table needs no growth; adding a layout without raising this number still works but
   * makes the array resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(233);

}
