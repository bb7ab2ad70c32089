/*
 * Keeps the cash register's local settings and cached server data in key-value stores and hands
 * them out through one shared instance from getInstance. Login and session values sit in SysCache,
 * while per-user settings and cached responses sit in UserCache, which clearUserInfo clears
 * through clearCache while removing only chosen SysCache keys. A group of meal-ordering switches
 * and option lists lives instead in the Flutter preferences file, so the Flutter side of the app
 * reads the same values. Objects go in as whole beans or as fastjson strings. Getters fall back to
 * a default, an empty wrapper or null when nothing is stored, and several keys add the logged-in
 * shop id, so those calls need saved LoginInfo first.
 */
package com.talvilia.cashpos.repository;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.talvilia.cashpos.data.model.bean.CashBoxSwitch;
import com.talvilia.cashpos.data.model.bean.ElectricScale;
import com.talvilia.cashpos.data.model.bean.LoginAccountInfoBean;
import com.talvilia.cashpos.data.model.bean.LoginInfo;
import com.talvilia.cashpos.data.model.bean.MerchantSetting;
import com.talvilia.cashpos.data.model.bean.PayMethodRsp;
import com.talvilia.cashpos.data.model.bean.PermissionRsp;
import com.talvilia.cashpos.data.model.bean.PreLoadOrderData;
import com.talvilia.cashpos.data.model.bean.PushSettingConfig;
import com.talvilia.cashpos.data.model.bean.ScreenImageList;
import com.talvilia.cashpos.data.model.bean.SyjSettings;
import com.talvilia.cashpos.data.model.bean.VersionBean;
import com.talvilia.cashpos.data.model.bean.WaimaiNotificationList;
import com.talvilia.cashpos.data.model.bean.electricScale.ElecScaleType;
import com.talvilia.cashpos.data.model.bean.orderMeal.BookPayInfoListBean;
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptBean;
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptBeanKt;
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo;
import com.talvilia.cashpos.data.model.bean.orderMeal.TempDishBasicInfo;
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSettingList;
import com.talvilia.cashpos.data.model.bean.table.AllTypeTableListBean;
import com.talvilia.cashpos.data.model.bean.ticket.StallPrintConfigRsp;
import com.talvilia.cashpos.data.model.bean.transaction.QuickPayMethodRsp;
import com.talvilia.cashpos.db.service.Json;
import com.talvilia.cashpos.repository.cache.SysCache;
import com.talvilia.cashpos.repository.cache.UserCache;
import com.talvilia.cashpos.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Repository {

    /**
     * Preferences file that the Flutter shared_preferences plugin uses. That plugin prefixes its
     * keys with "flutter.", which is why the Flutter-setting keys carry that prefix: Dart code
     * reading the bare key name sees the value written here.
     */
    private static final String FLUTTER_SP_NAME = "FlutterSharedPreferences";

    /**
     * The string values are the stored key names. Changing one leaves data saved under the old
     * value unreachable, so keep the values as they are even when renaming a constant.
     */
    private static final String KEY_SESSION_ID = "KEY_SESSION_ID";
    private static final String KEY_ENCRYPT_PASSWORD = "KEY_ENCRYPT_PASSWORD";
    private static final String KEY_LOCAL_SCREEN_ADS = "KEY_LOCAL_SCREEN_ADS";
    /**
     * The shop id is appended with no separator, so shop id "1001" gives the key
     * "KEY_PRINT_NOTIFICATION_NUM1001".
     */
    private static final String KEY_PRINT_NOTIFICATION_NUM = "KEY_PRINT_NOTIFICATION_NUM";
    private static final String KEY_ORDER_MEAL_MODE = "KEY_ORDER_MEAL_MODE";
    private static final String KEY_HIDE_SETTLE_STATICTIS = "KEY_HIDE_SETTLE_STATICTIS";
    private static final String KEY_SCREEN_ADS_MODE = "KEY_SCREEN_ADS_MODE";
    /**
     * Ends with an underscore because the shop id is appended. Shop "1001" uses
     * "KEY_WAIMAI_NOTIFICATION_LIST_1001", so each shop on the device keeps its own list.
     */
    private static final String KEY_WAIMAI_NOTIFICATION_LIST = "KEY_WAIMAI_NOTIFICATION_LIST_";
    private static final String KEY_VERSION = "KEY_VERSION";
    private static final String KEY_REMEMBER_PWD = "KEY_REMEMBER_PWD";
    private static final String KEY_USER_NAME = "KEY_USER_NAME";
    private static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";
    private static final String KEY_MERCHANT_ID = "KEY_MERCHANT_ID";
    private static final String KEY_MERCHANT_SETTING = "KEY_MERCHANT_SETTING";
    private static final String KEY_BIND_MERCHANT_KEY = "KEY_BIND_MERCHANT_KEY";
    private static final String KEY_SHOW_OPEN_TURN_DIALOG = "KEY_SHOW_OPEN_TURN_DIALOG";
    private static final String KEY_OFFSITE_LOGIN = "KEY_OFFSITE_LOGIN";
    private static final String KEY_LOGIN = "KEY_LOGIN";
    private static final String KEY_WHOLE_REMARK_DATA = "KEY_WHOLE_REMARK_DATA";
    private static final String KEY_GIVE_REMARK_DATA = "KEY_GIVE_REMARK_DATA";
    private static final String KEY_REFUND_REMARK_DATA = "KEY_REFUND_REMARK_DATA";
    private static final String KEY_TEMP_DISH_DATA = "KEY_TEMP_DISH_DATA";
    /**
     * The stored value is lower case, unlike the other keys, so reads and writes must both go
     * through this constant.
     */
    private static final String KEY_Selected_Electric_Scale = "key_selected_electric_scale";
    private static final String KEY_ORDER_LIST_DATA = "KEY_ORDER_LIST_DATA";
    private static final String KEY_TAKE_NUMBER_DATA = "KEY_TAKE_NUMBER_DATA";
    private static final String KEY_TAKE_NUMBER_DATE_DATA = "KEY_TAKE_NUMBER_DATE_DATA";
    private static final String KEY_CURRENT_SHOP_CAR_DATA = "KEY_CURRENT_SHOP_CAR_DATA";
    //所有台位数据缓存
    private static final String KEY_ALL_TABLE_DATA = "KEY_ALL_TABLE_DATA";
    //翼支付是否已绑定
    private static final String KEY_BEST_PAY_IS_BIND = "KEY_BEST_PAY_IS_BIND";
    private static final String KEY_STALL_INFO = "KEY_STALL_INFO";
    private static final String KEY_BASE_SETTING = "KEY_BASE_SETTING";
    private static final String KEY_CASH_BOX_STATE = "KEY_CASH_BOX_STATE";
    private static final String KEY_CONTINUATION_WEIGH_STATE = "KEY_CONTINUATION_WEIGH_STATE";
    private static final String KEY_ORDER_MEAL_SHOW_CATEGORY_LINE = "KEY_ORDER_MEAL_SHOW_CATEGORY_LINE";
    //----------------------------------------------Flutter Setting-----------------------------------------------------
    //快速点餐数量录入开关
    private static final String KEY_QUICK_MEAL_INPUT_NUMBER = "flutter.KEY_QUICK_MEAL_INPUT_NUMBER";
    //快速点餐配置
    private static final String KEY_QUICK_MEAL_OPT_LIST = "flutter.KEY_QUICK_MEAL_OPT_LIST";
    //正餐点餐配置
    private static final String KEY_FULL_MEAL_OPT_LIST = "flutter.KEY_FULL_MEAL_OPT_LIST";
    //正餐已点配置
    private static final String KEY_FULL_MEAL_ORDERED_OPT_LIST = "flutter.KEY_FULL_MEAL_ORDERED_OPT_LIST";
    //购物车显示点餐人
    private static final String KEY_SHOP_CAR_SHOW_ORDER_PERSON = "flutter.KEY_SHOP_CAR_SHOW_ORDER_PERSON";
    //点餐菜品属性显示
    private static final String KEY_MEAL_MENU_SHOW_DISH_ATTR = "flutter.KEY_MEAL_MENU_SHOW_DISH_ATTR";
    /**
     * 密钥
     */
    private static final String encryptKey = "YOUR_ENCRYPT_KEY";


    private static final String REPOSITORY_NAME = "REPOSITORY_NAME";
    /**
     * volatile ensures that a thread seeing a non-null mInstance also sees a fully constructed
     * object; the double-checked locking in getInstance depends on this.
     */
    private static volatile Repository mInstance;

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from creating two instances.
     */
    public static Repository getInstance() {
        if (mInstance == null) {
            synchronized (Repository.class) {
                if (mInstance == null) {
                    mInstance = new Repository();
                }
            }
        }
        return mInstance;
    }


    /**
     * Returns the same fixed string on every call, whoever is logged in or not.
     */
    public String getUserCacheKey() {
        return "mmkvKey";
    }


    /**
     * session id
     */
    public void setSessionId(String sessionId) {
        SysCache.commitStr(KEY_SESSION_ID, sessionId);
    }

    public String getSessionId() {
        // Returns "" rather than null when no session has been saved or after clearUserInfo
        // removed it.
        return SysCache.getStr(KEY_SESSION_ID, "");
    }

    /**
     * 保存登录后的用户信息
     */
    public void saveLoginUser(String user, String encryptPsd) {
        // The name and the encrypted password are written as two separate commits. clearUserInfo
        // later removes only the password, so the name outlives logout.
        SysCache.commitStr(KEY_USER_NAME, user);
        SysCache.commitStr(KEY_ENCRYPT_PASSWORD, encryptPsd);
    }

    /**
     * 获取加密过的密码
     */
    public String getLoginPwd() {
        return SysCache.getStr(KEY_ENCRYPT_PASSWORD, "");
    }

    /**
     * 是否记住密码
     */
    public void setRememberPwd(boolean isRemember) {
        SysCache.commitBool(KEY_REMEMBER_PWD, isRemember);
    }

    public boolean isRememberPwd() {
        return SysCache.getBool(KEY_REMEMBER_PWD, false);
    }

    /**
     * 保存登录信息
     */
    public void saveLoginInfo(LoginInfo loginBean) {
        // Saved with no explicit key. It is read back by class in getLoginInfo and removed by
        // class in clearUserInfo, so those three calls must keep using LoginInfo.class.
        SysCache.commitObj(loginBean);
    }

    public LoginInfo getLoginInfo() {
        // Any exception while reading is printed and turned into null, so callers must handle a
        // null LoginInfo as well as a missing one.
        try {
            return SysCache.getObj(LoginInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getUserName() {
        return SysCache.getStr(KEY_USER_NAME, "");
    }

    public String getUserAccount() {
        // Precondition: LoginInfo must be saved. getLoginInfo can return null, and this line
        // dereferences the result directly.
        return getLoginInfo().getUserAccount();
    }

    /**
     * 获取设备id，没有时生成随机值并保存
     */
    public String getDeviceId() {
        String deviceId = UserCache.getStr(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(deviceId)) {
            // nextInt(Integer.MAX_VALUE - 1) yields 0 to 2147483645 inclusive, stored as its
            // decimal string, for example "48213". The value is random, not derived from the
            // hardware.
            deviceId = String.valueOf(new Random().nextInt(Integer.MAX_VALUE - 1));
            // Saving the drawn value makes later calls return the same id. It is kept in
            // UserCache, the store that clearUserInfo clears through clearCache, not in SysCache.
            UserCache.commitStr(KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    /**
     * 保存登录账户信息
     */
    public void saveLoginAccountInfo(LoginAccountInfoBean loginAccountInfoBean) {
        SysCache.commitObj(loginAccountInfoBean);
    }

    public LoginAccountInfoBean getAccountInfo() {
        try {
            // Same pattern as getLoginInfo: a read failure is printed and null is returned.
            return SysCache.getObj(LoginAccountInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存推送设置配置
     */
    public void setPushSettingConfig(PushSettingConfig pushSettingConfig) {
        UserCache.commitObj(pushSettingConfig);
    }

    public PushSettingConfig getPushSettingConfig() {
        // Unlike the login getters, this read has no try/catch, so a failure in UserCache.getObj
        // reaches the caller.
        return UserCache.getObj(PushSettingConfig.class);
    }

    /**
     * 清除用户数据
     */
    public synchronized void clearUserInfo() {
        // Clears the whole per-user store first, then removes only the listed SysCache entries.
        // KEY_USER_NAME and KEY_REMEMBER_PWD are not among them and so survive.
        UserCache.clearCache();
        // The encrypted password is removed even when isRememberPwd is true, so a later
        // getLoginPwd returns "".
        SysCache.remove(KEY_ENCRYPT_PASSWORD);
        SysCache.remove(KEY_MERCHANT_ID);
        SysCache.remove(KEY_SESSION_ID);
        SysCache.remove(KEY_BIND_MERCHANT_KEY);
        SysCache.remove(LoginInfo.class);
        // The saved accounts stay, so a switch to one of them keeps the others;
        // LoginAccountManager.clearAccountInfo clears them.
    }

    public void importOldLoginBean() {
    }

    public void saveUserScreenAds(ScreenImageList screenImageList) {
        UserCache.commitObj(KEY_LOCAL_SCREEN_ADS, screenImageList);
    }

    public ScreenImageList getUserScreenAds() {
        return UserCache.getObjNotNull(KEY_LOCAL_SCREEN_ADS, ScreenImageList.class);
    }

    public void savaScreenAdsMode(int mode) {
        UserCache.commitInt(KEY_SCREEN_ADS_MODE, mode);
    }
    public int getScreenAdsMode() {
        return UserCache.getInt(KEY_SCREEN_ADS_MODE, 1);
    }
    public void savaBestPayIsBind(boolean isBind) {
        UserCache.commitBool(KEY_BEST_PAY_IS_BIND, isBind);
    }
    public boolean getBestPayIsBind() {
        return UserCache.getBool(KEY_BEST_PAY_IS_BIND, false);
    }

    public void saveWaimaiNotificationList(WaimaiNotificationList waimaiNotificationList) {
        // Precondition for this and the other shop-scoped methods: getLoginInfo must return
        // non-null, because getShopId is called on it directly to build the key.
        UserCache.commitObj(KEY_WAIMAI_NOTIFICATION_LIST + getLoginInfo().getShopId(), waimaiNotificationList);
    }

    public WaimaiNotificationList getWaimaiNotificationList() {
        return UserCache.getObj(KEY_WAIMAI_NOTIFICATION_LIST + getLoginInfo().getShopId(), WaimaiNotificationList.class);
    }

    public void savePrintNotificationNum(int printErrorNum) {
        // The counter is stored per shop. A shop with nothing saved reads 0 in
        // getPrintNotificationNum.
        UserCache.commitInt(KEY_PRINT_NOTIFICATION_NUM + getLoginInfo().getShopId(), printErrorNum);
    }

    public int getPrintNotificationNum() {
        return UserCache.getInt(KEY_PRINT_NOTIFICATION_NUM + getLoginInfo().getShopId(), 0);
    }


    /**
     * 是否已显示过开班弹窗
     */
    public void savaOpenTurnDialogState(boolean isShow) {
        UserCache.commitBool(KEY_SHOW_OPEN_TURN_DIALOG, isShow);
    }

    public boolean isOpenTurnDialogShowed() {
        return UserCache.getBool(KEY_SHOW_OPEN_TURN_DIALOG, false);
    }

    /**
     * 收银界面隐藏营业统计信息
     */
    public void saveHideSettleStatictis(boolean isHide) {
        UserCache.commitBool(KEY_HIDE_SETTLE_STATICTIS, isHide);
    }

    public boolean isHideSettleStatictis() {
        return UserCache.getBool(KEY_HIDE_SETTLE_STATICTIS, false);
    }


    /**
     * 点餐模式缓存，默认 -1
     */
    public void savaOrderMealMode(int cateringType) {
        UserCache.commitInt(KEY_ORDER_MEAL_MODE, cateringType);
    }

    public int getOrderMealMode() {
        return UserCache.getInt(KEY_ORDER_MEAL_MODE, -1);
    }

    /**
     * 全单备注config
     */
    public void saveWholeRemarkList(ArrayList<RemarkInfo> remarkList) {
        // The list is stored as a fastjson string, not through commitObj. The matching getter
        // parses it back with Json.parseJsonArray, so the two formats must stay in step.
        UserCache.commitStr(KEY_WHOLE_REMARK_DATA, JSON.toJSONString(remarkList));
    }

    /**
     * 赠送备注config
     */
    public void saveGiveRemarkList(ArrayList<RemarkInfo> remarkList) {
        UserCache.commitStr(KEY_GIVE_REMARK_DATA, JSON.toJSONString(remarkList));

    }

    /**
     * 退单备注config
     */
    public void saveRefundRemarkList(ArrayList<RemarkInfo> remarkList) {
        UserCache.commitStr(KEY_REFUND_REMARK_DATA, JSON.toJSONString(remarkList));
    }

    /**
     * 获取全单备注
     */
    public List<RemarkInfo> getWholeRemarkList() {
        String wholeRemark = UserCache.getStr(KEY_WHOLE_REMARK_DATA, "");
        // No saved string means null, not an empty list. Callers of all three remark getters must
        // check for null.
        if (TextUtils.isEmpty(wholeRemark)) {
            return null;
        }
        return Json.parseJsonArray(wholeRemark, RemarkInfo.class);
    }

    /**
     * 获取赠送备注
     */
    public List<RemarkInfo> getGiveRemarkList() {
        String wholeRemark = UserCache.getStr(KEY_GIVE_REMARK_DATA, "");
        if (TextUtils.isEmpty(wholeRemark)) {
            return null;
        }
        return Json.parseJsonArray(wholeRemark, RemarkInfo.class);
    }

    /**
     * 获取退单备注
     */
    public List<RemarkInfo> getRefundRemarkList() {
        String wholeRemark = UserCache.getStr(KEY_REFUND_REMARK_DATA, "");
        if (TextUtils.isEmpty(wholeRemark)) {
            return null;
        }
        return Json.parseJsonArray(wholeRemark, RemarkInfo.class);
    }

    /**
     * 保存临时菜数据
     */
    public void saveTempDishBasicInfo(TempDishBasicInfo tempDishBasicInfo) {
        UserCache.commitStr(KEY_TEMP_DISH_DATA, JSON.toJSONString(tempDishBasicInfo));
    }

    /**
     * 获取临时菜数据
     */
    public TempDishBasicInfo getTempDishBasicInfo() {
        String tempDishData = UserCache.getStr(KEY_TEMP_DISH_DATA, "");
        // Returns null when nothing was saved, and otherwise parses the stored JSON into a single
        // TempDishBasicInfo.
        if (TextUtils.isEmpty(tempDishData)) {
            return null;
        }
        return Json.parse(tempDishData, TempDishBasicInfo.class);
    }

    /**
     * 保存餐台信息
     */
    public void savaAllTableData(AllTypeTableListBean userSettingBean) {
        UserCache.commitObj(KEY_ALL_TABLE_DATA, userSettingBean);
    }

    public AllTypeTableListBean getAllTableData() {
        return UserCache.getObj(KEY_ALL_TABLE_DATA, AllTypeTableListBean.class);
    }

    /**
     * 保存预加载订单数据
     */
    public void savePreLoadOrderData(PreLoadOrderData orderData) {
        UserCache.commitObj(KEY_ORDER_LIST_DATA, orderData);
    }

    public PreLoadOrderData getPreLoadOrderData() {
        return UserCache.getObj(KEY_ORDER_LIST_DATA, PreLoadOrderData.class);
    }

    /**
     * 取餐号数据
     */
    public void saveLastTakeNo(int takeNum) {
        UserCache.commitInt(KEY_TAKE_NUMBER_DATA, takeNum);
    }

    public int getLastTakeNo() {
        // Defaults to 1 when no take number has been saved. The matching date is stored separately
        // under KEY_TAKE_NUMBER_DATE_DATA.
        return UserCache.getInt(KEY_TAKE_NUMBER_DATA, 1);
    }

    public void saveTakeNoDate(String date) {
        UserCache.commitStr(KEY_TAKE_NUMBER_DATE_DATA, date);
    }

    public String getTakeNoDate() {
        return UserCache.getStr(KEY_TAKE_NUMBER_DATE_DATA, "");
    }

    /**
     * 当前购物车日期
     */
    public void saveCurrentShopCarDate(String date) {
        UserCache.commitStr(KEY_CURRENT_SHOP_CAR_DATA, date);
    }

    public String getCurrentShopCarDate() {
        return UserCache.getStr(KEY_CURRENT_SHOP_CAR_DATA, "");
    }

    public TicketStyleSettingList getTicketSettingList() {
        // The key is the bare shop id from the current login. A list saved by setTicketSettingList
        // is found only while the logged-in shop id equals the list's own getShopId.
        return UserCache.getObj(getLoginInfo().getShopId(), TicketStyleSettingList.class);
    }

    public void setTicketSettingList(TicketStyleSettingList list) {
        // Keyed by the list's own shop id, not the login's. A null list would fail here before
        // anything is stored.
        UserCache.commitObj(list.getShopId(), list);
    }

    public void setVersionInfo(VersionBean versionInfo) {
        UserCache.commitObj(KEY_VERSION, versionInfo);
    }

    public VersionBean getVersionBean() {
        return UserCache.getObj(KEY_VERSION, VersionBean.class);
    }

    public void setBookPayList(BookPayInfoListBean list) {
        UserCache.commitObj(list);
    }

    public BookPayInfoListBean getBookPayList() {
        BookPayInfoListBean list = UserCache.getObj(BookPayInfoListBean.class);
        // When nothing is cached, an empty wrapper is returned and not saved. Callers never
        // receive null; the three payment and permission getters below work the same way.
        if (list == null) list = new BookPayInfoListBean(new ArrayList<>());
        return list;
    }

    public void setPermissionInfo(PermissionRsp rsp) {
        // Sorting before saving means every later getPermission returns data already in sortData
        // order. rsp must be non-null.
        rsp.sortData();
        UserCache.commitObj(rsp);
    }

    public PermissionRsp getPermission() {
        PermissionRsp permissionRsp = UserCache.getObj(PermissionRsp.class);
        if (permissionRsp == null) permissionRsp = new PermissionRsp(new ArrayList<>());
        return permissionRsp;
    }

    public void setPayMethodRsp(PayMethodRsp data) {
        UserCache.commitObj(data);
    }

    public PayMethodRsp getPayMethodInfo() {
        PayMethodRsp payMethodRsp = UserCache.getObj(PayMethodRsp.class);
        if (payMethodRsp == null) payMethodRsp = new PayMethodRsp(new ArrayList<>());
        return payMethodRsp;
    }

    public void setQuickPayMethod(QuickPayMethodRsp method) {
        UserCache.commitObj(method);
    }

    public QuickPayMethodRsp getQuickPayMethodInfo() {
        QuickPayMethodRsp quickPayMethodRsp = UserCache.getObj(QuickPayMethodRsp.class);
        if (quickPayMethodRsp == null) quickPayMethodRsp = new QuickPayMethodRsp(new ArrayList<>());
        return quickPayMethodRsp;
    }

    public void setQuickMealOptList(List<MealOptBean> optList) {
        String data = JSON.toJSONString(optList);
        // Written as a JSON string into the Flutter preferences file, so the Flutter side can read
        // the same list under its bare key.
        SPUtils.getInstance(FLUTTER_SP_NAME).put(KEY_QUICK_MEAL_OPT_LIST, data);
    }

    public List<MealOptBean> getQuickMealOptList() {
        // Reads the list from the Flutter preferences file; with none saved yet, the default list.
        String data = SPUtils.getInstance(FLUTTER_SP_NAME).getString(KEY_QUICK_MEAL_OPT_LIST);
        List<MealOptBean> list = Json.parseJsonArray(data, MealOptBean.class);
        // new ArrayList copies the default list, so a caller that edits the returned list does not
        // change the list that getDefaultQuickOptList returns.
        return list != null ? list : new ArrayList<>(MealOptBeanKt.getDefaultQuickOptList());
    }

    public void setFullMealOptList(List<MealOptBean> optList) {
        String data = JSON.toJSONString(optList);
        SPUtils.getInstance(FLUTTER_SP_NAME).put(KEY_FULL_MEAL_OPT_LIST, data);
    }

    public List<MealOptBean> getFullMealOptList() {
        String data = SPUtils.getInstance(FLUTTER_SP_NAME).getString(KEY_FULL_MEAL_OPT_LIST);
        List<MealOptBean> list = Json.parseJsonArray(data, MealOptBean.class);
        // Falls back the same way, to a copy of getDefaultFullOptList, when parsing yields null.
        return list != null ? list : new ArrayList<>(MealOptBeanKt.getDefaultFullOptList());
    }

    public void setFullMealOrderedOptList(List<MealOptBean> optList) {
        String data = JSON.toJSONString(optList);
        SPUtils.getInstance(FLUTTER_SP_NAME).put(KEY_FULL_MEAL_ORDERED_OPT_LIST, data);
    }

    public List<MealOptBean> getFullMealOrderedOptList() {
        String data = SPUtils.getInstance(FLUTTER_SP_NAME).getString(KEY_FULL_MEAL_ORDERED_OPT_LIST);
        List<MealOptBean> list = Json.parseJsonArray(data, MealOptBean.class);
        // Falls back to a copy of getDefaultFullOrderedOptList when parsing yields null.
        return list != null ? list : new ArrayList<>(MealOptBeanKt.getDefaultFullOrderedOptList());
    }

    public void setKeyQuickMealInputNumber(boolean open) {
        SPUtils.getInstance(FLUTTER_SP_NAME).put(KEY_QUICK_MEAL_INPUT_NUMBER, open);
    }

    public boolean getKeyQuickMealInputNumber() {
        // Uses SPUtils' default, so an unset switch reads as false. The same holds for
        // getKeyShopCarShowOrderPerson.
        return SPUtils.getInstance(FLUTTER_SP_NAME).getBoolean(KEY_QUICK_MEAL_INPUT_NUMBER);
    }

    public void setKeyShopCarShowOrderPerson(boolean open) {
        SPUtils.getInstance(FLUTTER_SP_NAME).put(KEY_SHOP_CAR_SHOW_ORDER_PERSON, open);
    }

    public boolean getKeyShopCarShowOrderPerson() {
        return SPUtils.getInstance(FLUTTER_SP_NAME).getBoolean(KEY_SHOP_CAR_SHOW_ORDER_PERSON);
    }

    public void setKeyMealMenuShowDishAttr(boolean open) {
        SPUtils.getInstance(FLUTTER_SP_NAME).put(KEY_MEAL_MENU_SHOW_DISH_ATTR, open);
    }

    public boolean getKeyMealMenuShowDishAttr() {
        // Unlike the other Flutter switches, an unset value reads as true here because of the
        // explicit default.
        return SPUtils.getInstance(FLUTTER_SP_NAME).getBoolean(KEY_MEAL_MENU_SHOW_DISH_ATTR, true);
    }

    public void setElectricScale(ElectricScale electricScale) {
        UserCache.commitObj(KEY_Selected_Electric_Scale, electricScale);
    }

    /**
     * S1 设备未选择电子秤时默认使用 DINGJIAN_ACS_PBX_OS2 并保存
     */
    public ElectricScale getElectricScale() {
        ElectricScale electricScale = UserCache.getObj(KEY_Selected_Electric_Scale, ElectricScale.class);
        // The fallback applies only to S1 devices with no saved scale. Other devices get null back
        // until setElectricScale has been called.
        if (DeviceUtil.INSTANCE.isS1Device() && electricScale == null) {
            electricScale = new ElectricScale(ElecScaleType.DINGJIAN_ACS_PBX_OS2.getScaleName(), ElecScaleType.DINGJIAN_ACS_PBX_OS2.getScaleModel(), ElecScaleType.DINGJIAN_ACS_PBX_OS2.getScaleId(), false);
            // Saving the default means later reads on the S1 take the stored path, and the scale
            // returned there is the one now in the cache.
            setElectricScale(electricScale);
            return electricScale;
        }
        return electricScale;
    }

    public void setMerchantSetting(MerchantSetting merchantSetting) {
        UserCache.commitObj(KEY_MERCHANT_SETTING, merchantSetting);
    }

    public MerchantSetting getMerchantSetting() {
        return UserCache.getObj(KEY_MERCHANT_SETTING, MerchantSetting.class);
    }

    public void setStallInfo(StallPrintConfigRsp stallPrintConfigRsp) {
        UserCache.commitObj(KEY_STALL_INFO, stallPrintConfigRsp);
    }

    public StallPrintConfigRsp getStallInfo() {
        return UserCache.getObj(KEY_STALL_INFO, StallPrintConfigRsp.class);
    }

    public void setBaseSetting(SyjSettings settings) {
        UserCache.commitObj(KEY_BASE_SETTING, settings);
    }

    public SyjSettings getSyjSettings() {
        return UserCache.getObj(KEY_BASE_SETTING, SyjSettings.class);
    }

    public void setOffsiteLoginTime(Long loginTime) {
        // Stored as a boxed Long through commitObj, so getOffsiteLoginTime returns null, not 0,
        // when nothing was saved.
        UserCache.commitObj(KEY_OFFSITE_LOGIN, loginTime);
    }

    public Long getOffsiteLoginTime() {
        return UserCache.getObj(KEY_OFFSITE_LOGIN, Long.class);
    }

    public void setCashBoxState(int state) {
        UserCache.commitInt(KEY_CASH_BOX_STATE, state);
    }

    public int getCashBoxState() {
        // With no saved state, this returns the status of CashBoxSwitch.BOX_HANDLE, not a fixed
        // number.
        return UserCache.getInt(KEY_CASH_BOX_STATE, CashBoxSwitch.BOX_HANDLE.getStatus());
    }

    public void setContinuationWeighState(boolean isContinuationWeigh) {
        UserCache.commitBool(KEY_CONTINUATION_WEIGH_STATE, isContinuationWeigh);
    }

    public boolean getContinuationWeighState() {
        return UserCache.getBool(KEY_CONTINUATION_WEIGH_STATE, false);
    }

    public void setOrderMealShowCategoryLine(int line) {
        UserCache.commitInt(KEY_ORDER_MEAL_SHOW_CATEGORY_LINE, line);
    }

    public int getOrderMealShowCategoryLine() {
        // Defaults to 1 when no value has been saved.
        return UserCache.getInt(KEY_ORDER_MEAL_SHOW_CATEGORY_LINE, 1);
    }
}
