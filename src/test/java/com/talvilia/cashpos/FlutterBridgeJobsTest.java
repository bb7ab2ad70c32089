/*
 * Tests the native side of the FlutterBridge channel. Each test logs in through ShiftJobsTest
 * helpers and taps a home tile. It checks that the FlutterHostActivity which opens ran the
 * expected Dart entry point, then sends method calls through callFromDart as the Dart code would.
 * Results are read from the returned Answer (answered, result, errorCode), started screens from
 * the shadow's next-started intents, and server effects from StubServer state. The runner's
 * qualifiers give every test the same 1280x800 landscape screen.
 */
package com.talvilia.cashpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixdevo.fs.webview.bean.ArgsKey;
import com.ixdevo.fs.webview.view.WebViewActivity;
import com.talvilia.cashpos.app.App;
import com.talvilia.cashpos.data.model.bean.CashBoxSwitch;
import com.talvilia.cashpos.data.model.bean.print.PaperWidth;
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand;
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType;
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus;
import com.talvilia.cashpos.data.model.bean.print.PrinterType;
import com.talvilia.cashpos.db.entity.Printer;
import com.talvilia.cashpos.flutter.base.FSFlutterManager;
import com.talvilia.cashpos.flutter.base.FlutterHostActivity;
import com.talvilia.cashpos.print.history.HistoryMsgViewModel;
import com.talvilia.cashpos.printer.facade.PrinterCenter;
import com.talvilia.cashpos.printer.facade.ext.PrinterInstanceExtKt;
import com.talvilia.cashpos.repository.Repository;
import com.talvilia.cashpos.ui.activity.CashBoxSettingActivity;
import com.talvilia.cashpos.ui.activity.DeputyScreenSettingActivity;
import com.talvilia.cashpos.ui.activity.ElectricScaleActivity;
import com.talvilia.cashpos.ui.activity.FullOrderActivity;
import com.talvilia.cashpos.ui.activity.OrderMealActivity;
import com.talvilia.cashpos.ui.activity.ScaleBarCodeSettingActivity;
import com.talvilia.cashpos.viewmodel.OrderMealViewModel;
import com.talvilia.cashpos.viewmodel.PrintCenterViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import io.flutter.plugin.common.BinaryMessenger;
import stubs.printer.StandInPrinter;
import stubs.server.StubServer;

/** The Flutter modules: opened from their home tiles, and the "FlutterBridge" calls made as the Dart code makes them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class FlutterBridgeJobsTest {

    /**
     * server is set before each test; host and dart are set only by open, so a test must call open
     * before call or started.
     */
    private StubServer server;
    private FlutterHostActivity host;
    private BinaryMessenger dart;

    @Before
    public void setUp() {
        // The StubServer from ShiftJobsTest.online() is the one whose state the assertions below
        // read.
        server = ShiftJobsTest.online();
    }

    /** Logs in (the manager for the settings tile, else the cashier) and opens the Flutter module of a home tile. */
    private void open(String tile, String entrypoint) {
        // Only this tile logs in with the first account; every other tile uses the second, so each
        // test's tile decides the role it runs as.
        boolean manager = "设置".equals(tile);
        Activity main = ShiftJobsTest.login(manager ? "10086000" : "10086001", manager ? "888888" : "123456");
        assertTrue(ShiftJobsTest.clickTile(main, tile));
        Activity next = ShiftJobsTest.next(main);
        // If another screen opened, the message names it.
        assertTrue(String.valueOf(next), next instanceof FlutterHostActivity);
        host = (FlutterHostActivity) next;
        assertEquals(entrypoint, host.getEntryPoint());
        // Checks both the entry point the host records and the one its Dart executor actually ran.
        assertEquals(entrypoint, host.getFlutterEngine().getDartExecutor().getExecutedEntrypoint().dartEntrypointFunctionName);
        // Every call() goes through this messenger, and getSentCalls() reads it for calls from the
        // native side to Dart.
        dart = host.getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    private BinaryMessenger.Answer call(String method, Object args) {
        // A handler that replies later fills the Answer in afterwards, which is why some tests
        // wait on answered.
        return dart.callFromDart("FlutterBridge", method, args);
    }

    private static Map<String, Object> args(Object... kv) {
        // Arguments alternate key and value: args("orderId", "8001", "cateringType", 1) gives
        // {orderId=8001, cateringType=1}. Keys must be Strings, and a repeated key keeps its last
        // value.
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private String started() {
        // Each read removes the intent it returns, so one call reports only the next activity
        // started; null means none was started since the last read.
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void settingsTileOpensTheSettingModuleWhoseCallsOpenTheNativePages() {
        open("设置", "settingMain");
        // The token is checked against the session id and also for being non-empty, so two empty
        // values cannot pass as equal.
        Map<?, ?> config = (Map<?, ?>) call("getAppConfig", null).result;
        assertEquals(server.baseUrl(), config.get("baseUrl"));
        assertEquals(Repository.getInstance().getSessionId(), config.get("token"));
        assertFalse(String.valueOf(config.get("token")).isEmpty());
        assertEquals(config.get("token"), call("getAppToken", null).result);
        assertEquals("禾田小馆(中关村店)", call("getShopName", null).result);

        // Each goto call starts one native page, and started() removes that intent before the next
        // call is checked.
        call("gotoElecScale", null);
        assertEquals(ElectricScaleActivity.class.getName(), started());
        call("gotoBarCodeSetting", null);
        assertEquals(ScaleBarCodeSettingActivity.class.getName(), started());
        call("gotoCashBoxSetting", null);
        assertEquals(CashBoxSettingActivity.class.getName(), started());
        call("gotoScreenAds", null);
        assertEquals(DeputyScreenSettingActivity.class.getName(), started());
        // a manager's own identity check needs no supervisor
        BinaryMessenger.Answer self = call("getIdentityVerify", null);
        // The answer may arrive after the call returns, so the test waits for it to be answered
        // with true.
        assertTrue(ShiftJobsTest.until(x -> self.answered && Boolean.TRUE.equals(self.result)));
    }

    @Test
    public void barcodePageOpenedFromSettingsStoresTheChosenFormat() {
        open("设置", "settingMain");
        call("gotoBarCodeSetting", null);
        // The page is built from the intent the bridge call started, so it gets the extras the app
        // passed.
        Activity barcode = Robolectric.buildActivity(ScaleBarCodeSettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        barcode.findViewById(R.id.layoutBarcodeType3).performClick();
        // The click must reach the server's stored settings first and then show as selected on the
        // page.
        assertTrue(ShiftJobsTest.until(x -> server.state().settings().get("barcodeType").getAsInt() == 3));
        assertTrue(ShiftJobsTest.until(x -> barcode.findViewById(R.id.ivBarcodeType3).isSelected()));
    }

    @Test
    public void drawerCallAsksFirstInAskMode() {
        open("订单", "orderMain");
        // The drawer mode is set after the module opens, so openMoneyBox reads the ask mode.
        Repository.getInstance().setCashBoxState(CashBoxSwitch.BOX_ASK.getStatus());
        call("openMoneyBox", null);
        View ask = ShiftJobsTest.popup();
        assertTrue(AppRunner.texts(ask).contains("收款成功,是否开启钱箱?"));
    }

    @Test
    public void takeOrderTileTellsThePlatformPageToShowTakeaways() {
        open("接单", "paltformMain");
        // idleFor moves the looper's clock on by 400 ms and runs what falls due in that time,
        // which idle() alone would not run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Only the first call the native side sent to Dart is checked.
        BinaryMessenger.SentCall sent = dart.getSentCalls().get(0);
        assertEquals("openPlatFormTakeOut", sent.call.method);
        assertEquals(Repository.getInstance().getLoginInfo().getShopId(), sent.call.<Object>argument("shopId"));
    }

    @Test
    public void payAgainReopensTheOrderScreenOfItsMode() {
        open("订单", "orderMain");
        // cateringType 1 opens FullOrderActivity, and 0 with offlineFlag opens OrderMealActivity.
        // A call without an orderId opens nothing, so started() gives null.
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
        // Waits until the loaded permission list holds 4010401, so the answers below are not read
        // from an empty list; the wait's result is not asserted.
        ShiftJobsTest.until(x -> Repository.getInstance().getPermission() != null
                && Repository.getInstance().getPermission().contains(4010401));
        // Answers are strings: the held code answers "0", the other code "1".
        assertEquals("0", call("getOrderPermission", args("getPermissionType", "4010401")).result);
        assertEquals("1", call("getOrderPermission", args("getPermissionType", "4010403")).result);
        // A type that is not a number is answered with the error code, not left unanswered.
        BinaryMessenger.Answer bad = call("getOrderPermission", args("getPermissionType", "abc"));
        assertTrue(bad.answered && !bad.isSuccess);
        assertEquals("error", bad.errorCode);
        Map<?, ?> user = (Map<?, ?>) call("getUserInfo", null).result;
        assertEquals("10003", user.get("userRole"));
    }

    @Test
    public void unknownMethodIsLeftUnanswered() {
        open("订单", "orderMain");
        // An unknown method gets no reply at all, not even an error.
        BinaryMessenger.Answer answer = call("noSuchMethod", args("x", 1));
        assertFalse(answer.answered);
        // a log for Bugly is posted without an answer
        assertFalse(call("reportFlutterLog", args("data", "flutter error")).answered);
    }

    @Test
    public void rechargeSignCoversTheAmountsAndTheDevice() {
        open("会员", "memberMain");
        // a and b differ only in givingAmount, so their differing signs show that amount is part
        // of the signed input.
        Map<?, ?> a = (Map<?, ?>) call("getSignData", args("mobile", "13800138000", "ruleId", 3, "realAmount", 10000,
                "givingAmount", 500, "signKey", "k1")).result;
        Map<?, ?> b = (Map<?, ?>) call("getSignData", args("mobile", "13800138000", "ruleId", 3, "realAmount", 10000,
                "givingAmount", 800, "signKey", "k1")).result;
        assertNotEquals(a.get("sign"), b.get("sign"));
        // The device serial is passed to Dart beside the sign.
        assertEquals(android.os.Build.SERIAL, a.get("deviceSn"));
        // a giving amount of the wrong type is left out of the signed fields
        Map<?, ?> c = (Map<?, ?>) call("getSignData", args("mobile", "13800138000", "ruleId", 3, "realAmount", 10000,
                "givingAmount", "500", "signKey", "k1")).result;
        // c's sign keeps a's length yet differs from a's, so a String amount changes the signed
        // input.
        assertEquals(32, String.valueOf(c.get("sign")).length());
        assertNotEquals(a.get("sign"), c.get("sign"));
    }

    @Test
    public void offlineOrderListComesFromTheLocalDatabase() {
        open("订单", "orderMain");
        // The list is answered asynchronously, so the test waits for answered before reading the
        // result.
        BinaryMessenger.Answer answer = call("getOfflineOrderList", args("noUploadFlag", true, "pageNo", 1, "size", 20));
        assertTrue(ShiftJobsTest.until(x -> answer.answered));
        assertTrue(String.valueOf(answer.result), String.valueOf(answer.result).contains("\"code\":0"));
        // An id that is not a number is answered with the error code.
        assertEquals("error", call("getOfflineOrderDetail", args("orderId", "abc")).errorCode);
    }

    @Test
    public void cashiersIdentityCheckIsAnsweredOnceASupervisorAuthorises() {
        open("订单", "orderMain");
        // The cashier's check opens an authorisation popup and keeps the call open until someone
        // authorises.
        BinaryMessenger.Answer answer = call("getIdentityVerify", null);
        assertTrue(ShiftJobsTest.until(x -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && ShiftJobsTest.popup().findViewById(R.id.tvLoginAuthorize) != null));
        View auth = ShiftJobsTest.popup();
        ((TextView) auth.findViewById(R.id.etUserName)).setText("10086001");
        ((TextView) auth.findViewById(R.id.etPassword)).setText("123456");
        // The first attempt uses the cashier's own account, which may not authorise: a toast is
        // shown and the call stays unanswered.
        auth.findViewById(R.id.tvLoginAuthorize).performClick();
        assertTrue(ShiftJobsTest.until(x -> "该账号没有授权权限".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(answer.answered);

        ShiftJobsTest.pause();
        ((TextView) auth.findViewById(R.id.etUserName)).setText("10086000");
        ((TextView) auth.findViewById(R.id.etPassword)).setText("888888");
        // The second attempt uses the manager's account and answers the open call with true.
        auth.findViewById(R.id.tvLoginAuthorize).performClick();
        assertTrue(ShiftJobsTest.until(x -> answer.answered));
        assertEquals(true, answer.result);
    }

    @Test
    public void marketingTileOpensTheActivityModuleWhoseH5CallOpensTheWebPage() {
        open("营销中心", "activityMain");
        String url = server.baseUrl() + "/h5/renewal";
        call("openH5Page", args("url", url));
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web page receives the url inside the bundle under BUNDLE_ARGS_KEY, keyed by
        // LOAD_DATA.
        assertEquals(url, web.getBundleExtra(WebViewActivity.BUNDLE_ARGS_KEY).getString(ArgsKey.INSTANCE.getLOAD_DATA()));
        // without its url the call is answered with an error and opens nothing
        assertEquals("error", call("openH5Page", args()).errorCode);
        assertEquals(null, started());
        // the market call opens the activity module once more
        call("gotoMarket", null);
        // The intent gotoMarket starts carries activityMain as its Flutter entry point extra.
        assertEquals("activityMain", shadowOf(host).getNextStartedActivity().getStringExtra(FSFlutterManager.FLUTTER_PAGE_ENTRY_POINT));
    }

    @Test
    public void userAndWifiPanelsOpenOverTheFlutterPage() {
        open("订单", "orderMain");
        call("showUserSlideBar", null);
        // The panel opens as a popup window, and texts reads it through the popup's view.
        View user = ShiftJobsTest.popup();
        assertTrue(AppRunner.texts(user).contains("禾田小馆(中关村店)"));
        // the member entrance of the panel is off on a Flutter page: it only closes the panel
        ShiftJobsTest.pause();
        // started() must still be null after the click, so no screen is opened from the panel
        // here.
        user.findViewById(R.id.viewUserInfo).performClick();
        assertEquals(null, started());

        // The flag is set on the view model before the panel opens, so the panel is built showing
        // the disconnected state.
        App.getAppViewModelInstance().setNetWorkAvailable(false);
        call("showWifiSlideBar", null);
        assertTrue(AppRunner.texts(ShiftJobsTest.popup()).contains("网络已断开"));
    }

    @Test
    public void scanWindowIsReportedOnlyOnTheP1ProDevices() {
        open("会员", "memberMain");
        // Robolectric's default manufacturer gives "0"; setting it through ShadowBuild turns the
        // same call into "1", so the answer is read from Build.MANUFACTURER at call time.
        assertEquals("0", call("checkScanWindow", null).result);
        ShadowBuild.setManufacturer("HCD");
        assertEquals("1", call("checkScanWindow", null).result);
        // there the scan service starts and stops without an answer (this machine has no scan engine to read)
        assertFalse(call("startScanService", null).answered);
        assertFalse(call("stopScanService", null).answered);
    }

    @Test
    public void audioCallsPlayThenStopTheAlertSound() {
        open("接单", "paltformMain");
        List<MediaPlayer> players = new ArrayList<>();
        // Every source gets a 3000 ms duration with no preparation delay, so a player prepares at
        // once and ends 3 s after it starts. The create listener collects each player the app
        // builds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        call("playAudio", null);
        // The newest player is the one the call just created.
        MediaPlayer playing = players.get(players.size() - 1);
        assertTrue(playing.isPlaying());
        call("stopAudio", null);
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(playing).getState());
        // stopped again after the sound has ended and released its player, as a device does it: no error
        call("playAudio", null);
        MediaPlayer played = players.get(players.size() - 1);
        // EMULATE makes the shadow respond to calls in an invalid state as a device player would.
        shadowOf(played).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // 3500 ms passes the 3000 ms duration, so playback completes and the player is released,
        // reaching END.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());
        // Stopping after release raises nothing, and the call stays unanswered.
        assertFalse(call("stopAudio", null).answered);
    }

    /** The server's print tasks of the printer of the given name, oldest first. */
    private List<JsonObject> tasks(String printer) {
        // Keeps the server's printTasks rows whose syjPrinterName equals the name, in the order
        // the server state holds them.
        List<JsonObject> out = new ArrayList<>();
        server.state().rows("printTasks").forEach(t -> {
            if (printer.equals(t.getAsJsonObject().get("syjPrinterName").getAsString())) out.add(t.getAsJsonObject());
        });
        return out;
    }

    @Test
    public void ticketPrintCallPrintsTheTasksItNamesOnTheShopsPrinter() throws Exception {
        String name = "前台打印机";
        // The printer device listens on port 9100 for the whole test and is closed by
        // try-with-resources, even when an assertion fails.
        try (StandInPrinter device = new StandInPrinter(9100)) {
            open("订单", "orderMain");
            // the stand-in printer bound to the cash and kitchen stalls, as the print centre binds it
            new PrintCenterViewModel().bindPrinterStall(host, new HashSet<>(Arrays.asList(1, 2)), new Printer(null, "UN_KNOW_1", name,
                    "127.0.0.1", PrinterType.SMALL_TICKET.getKey(), PrinterBrand.GB.getKey(), PaperWidth.W80.getKey(), null,
                    PrinterStatus.DISCONNECT.getKey(), PrinterInterfaceType.NET.getValue()));
            // The print centre has an output for this name once it has connected to the printer at
            // 127.0.0.1.
            assertTrue(ShiftJobsTest.until(x -> PrinterInstanceExtKt.printerOutput(PrinterCenter.Companion.getInstance(), name) != null));
            // a fast-food order of 宫保鸡丁 paid in cash prints its tickets
            OrderMealViewModel om = new OrderMealViewModel();
            om.addDish("100101", new ArrayList<>(), "", false, "", 1);
            assertTrue(ShiftJobsTest.until(x -> om.getMShoppingCar().getValue() != null && om.getMShoppingCar().getValue().getDishList().size() == 1));
            om.createOrder(11, 2800, "", false, "", null, new ArrayList<>(), "", "", null);
            // The order must reach state 5 before finishOrder is called.
            assertTrue(ShiftJobsTest.until(x -> om.getMOrderDetail().getValue() != null
                    && Integer.valueOf(5).equals(om.getMOrderDetail().getValue().getOrderState())));
            om.finishOrder(null);
            // Both tasks for this printer must exist and have printResult 2 before the reprint
            // begins.
            assertTrue(ShiftJobsTest.until(x -> tasks(name).size() == 2 && tasks(name).stream().allMatch(t -> t.get("printResult").getAsInt() == 2)));

            // the order page has the server reprint the bill, then hands the new task's id to the app
            device.clear();
            new HistoryMsgViewModel().requestRedoTask(tasks(name).get(0).get("id").getAsString(), 1);
            assertTrue(ShiftJobsTest.until(x -> tasks(name).size() == 3));
            // Asking the server to redo the task only adds a row; nothing reaches the printer
            // until the bridge call.
            assertEquals("", device.receivedText());
            // The new task is the third row, at index 2.
            String redo = tasks(name).get(2).get("id").getAsString();
            call("cashierPrintTicket", args("printerTaskIds", new ArrayList<>(Collections.singletonList(redo))));
            assertTrue(ShiftJobsTest.until(x -> tasks(name).get(2).get("printResult").getAsInt() == 2));
            // The reprinted text must reach the device and name the ordered dish.
            assertTrue(device.receivedText(), device.receivedText().contains("宫保鸡丁"));
        }
    }
}
