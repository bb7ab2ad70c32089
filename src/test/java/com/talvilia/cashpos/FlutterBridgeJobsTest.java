package com.talvilia.cashpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.talvilia.cashpos.data.model.bean.CashBoxSwitch;
import com.talvilia.cashpos.flutter.base.FlutterHostActivity;
import com.talvilia.cashpos.repository.Repository;
import com.talvilia.cashpos.ui.activity.CashBoxSettingActivity;
import com.talvilia.cashpos.ui.activity.DeputyScreenSettingActivity;
import com.talvilia.cashpos.ui.activity.ElectricScaleActivity;
import com.talvilia.cashpos.ui.activity.FullOrderActivity;
import com.talvilia.cashpos.ui.activity.OrderMealActivity;
import com.talvilia.cashpos.ui.activity.ScaleBarCodeSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import stubs.server.StubServer;

/** The Flutter modules: opened from their home tiles, and the "FlutterBridge" calls made as the Dart code makes them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class FlutterBridgeJobsTest {

    private StubServer server;
    private FlutterHostActivity host;
    private BinaryMessenger dart;

    @Before
    public void setUp() {
        server = ShiftJobsTest.online();
    }

    /** Logs in (the manager for the settings tile, else the cashier) and opens the Flutter module of a home tile. */
    private void open(String tile, String entrypoint) {
        boolean manager = "设置".equals(tile);
        Activity main = ShiftJobsTest.login(manager ? "10086000" : "10086001", manager ? "888888" : "123456");
        assertTrue(ShiftJobsTest.clickTile(main, tile));
        Activity next = ShiftJobsTest.next(main);
        assertTrue(String.valueOf(next), next instanceof FlutterHostActivity);
        host = (FlutterHostActivity) next;
        assertEquals(entrypoint, host.getEntryPoint());
        assertEquals(entrypoint, host.getFlutterEngine().getDartExecutor().getExecutedEntrypoint().dartEntrypointFunctionName);
        dart = host.getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    private BinaryMessenger.Answer call(String method, Object args) {
        return dart.callFromDart("FlutterBridge", method, args);
    }

    private static Map<String, Object> args(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private String started() {
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void settingsTileOpensTheSettingModuleWhoseCallsOpenTheNativePages() {
        open("设置", "settingMain");
        Map<?, ?> config = (Map<?, ?>) call("getAppConfig", null).result;
        assertEquals(server.baseUrl(), config.get("baseUrl"));
        assertEquals(Repository.getInstance().getSessionId(), config.get("token"));
        assertFalse(String.valueOf(config.get("token")).isEmpty());
        assertEquals(config.get("token"), call("getAppToken", null).result);
        assertEquals("禾田小馆(中关村店)", call("getShopName", null).result);

        call("gotoElecScale", null);
        assertEquals(ElectricScaleActivity.class.getName(), started());
        call("gotoBarCodeSetting", null);
        assertEquals(ScaleBarCodeSettingActivity.class.getName(), started());
        call("gotoCashBoxSetting", null);
        assertEquals(CashBoxSettingActivity.class.getName(), started());
        call("gotoScreenAds", null);
        assertEquals(DeputyScreenSettingActivity.class.getName(), started());
    }

    @Test
    public void barcodePageOpenedFromSettingsStoresTheChosenFormat() {
        open("设置", "settingMain");
        call("gotoBarCodeSetting", null);
        Activity barcode = Robolectric.buildActivity(ScaleBarCodeSettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        barcode.findViewById(R.id.layoutBarcodeType3).performClick();
        assertTrue(ShiftJobsTest.until(x -> server.state().settings().get("barcodeType").getAsInt() == 3));
        assertTrue(ShiftJobsTest.until(x -> barcode.findViewById(R.id.ivBarcodeType3).isSelected()));
    }

    @Test
    public void drawerCallAsksFirstInAskMode() {
        open("订单", "orderMain");
        Repository.getInstance().setCashBoxState(CashBoxSwitch.BOX_ASK.getStatus());
        call("openMoneyBox", null);
        View ask = ShiftJobsTest.popup();
        assertTrue(AppRunner.texts(ask).contains("收款成功,是否开启钱箱?"));
    }

    @Test
    public void takeOrderTileTellsThePlatformPageToShowTakeaways() {
        open("接单", "paltformMain");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        BinaryMessenger.SentCall sent = dart.getSentCalls().get(0);
        assertEquals("openPlatFormTakeOut", sent.call.method);
        assertEquals(Repository.getInstance().getLoginInfo().getShopId(), sent.call.<Object>argument("shopId"));
    }

    @Test
    public void payAgainReopensTheOrderScreenOfItsMode() {
        open("订单", "orderMain");
        call("gotoPayAgain", args("orderId", "8001", "cateringType", 1));
        assertEquals(FullOrderActivity.class.getName(), started());
        call("gotoPayAgain", args("orderId", "8002", "cateringType", 0, "offlineFlag", true));
        assertEquals(OrderMealActivity.class.getName(), started());
        call("gotoPayAgain", args("cateringType", 0));
        assertEquals(null, started());
    }

    @Test
    public void permissionsAnswerFromTheCashiersRole() {
        open("订单", "orderMain");
        ShiftJobsTest.until(x -> Repository.getInstance().getPermission() != null
                && Repository.getInstance().getPermission().contains(4010401));
        assertEquals("0", call("getOrderPermission", args("getPermissionType", "4010401")).result);
        assertEquals("1", call("getOrderPermission", args("getPermissionType", "4010403")).result);
        BinaryMessenger.Answer bad = call("getOrderPermission", args("getPermissionType", "abc"));
        assertTrue(bad.answered && !bad.isSuccess);
        assertEquals("error", bad.errorCode);
        Map<?, ?> user = (Map<?, ?>) call("getUserInfo", null).result;
        assertEquals("10003", user.get("userRole"));
    }

    @Test
    public void unknownMethodIsLeftUnanswered() {
        open("订单", "orderMain");
        BinaryMessenger.Answer answer = call("noSuchMethod", args("x", 1));
        assertFalse(answer.answered);
    }

    @Test
    public void rechargeSignCoversTheAmountsAndTheDevice() {
        open("会员", "memberMain");
        Map<?, ?> a = (Map<?, ?>) call("getSignData", args("mobile", "13800138000", "ruleId", 3, "realAmount", 10000,
                "givingAmount", 500, "signKey", "k1")).result;
        Map<?, ?> b = (Map<?, ?>) call("getSignData", args("mobile", "13800138000", "ruleId", 3, "realAmount", 10000,
                "givingAmount", 800, "signKey", "k1")).result;
        assertNotEquals(a.get("sign"), b.get("sign"));
        assertEquals(android.os.Build.SERIAL, a.get("deviceSn"));
        // a giving amount of the wrong type is left out of the signed fields
        Map<?, ?> c = (Map<?, ?>) call("getSignData", args("mobile", "13800138000", "ruleId", 3, "realAmount", 10000,
                "givingAmount", "500", "signKey", "k1")).result;
        assertEquals(32, String.valueOf(c.get("sign")).length());
        assertNotEquals(a.get("sign"), c.get("sign"));
    }

    @Test
    public void offlineOrderListComesFromTheLocalDatabase() {
        open("订单", "orderMain");
        BinaryMessenger.Answer answer = call("getOfflineOrderList", args("noUploadFlag", true, "pageNo", 1, "size", 20));
        assertTrue(ShiftJobsTest.until(x -> answer.answered));
        assertTrue(String.valueOf(answer.result), String.valueOf(answer.result).contains("\"code\":0"));
    }
}
