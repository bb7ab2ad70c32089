/*
 * Checks several modules of the app in a 1280×800 dp landscape configuration, using
 * ShiftJobsTest's helpers to go online, log in, find tiles and text, follow screens and wait. Each
 * test first seeds the server state (settings, table rows, named parts), then logs in and opens a
 * home tile or builds the page directly. After acting on it, the test asserts on server rows,
 * Repository values, toasts, popups or views. Some tests change process-wide state (the scale's
 * device path, the second-screen ads mode, the presentation shown on a second display) and put it
 * back in finally, so later tests start the same way.
 */
package com.talvilia.cashpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvilia.cashpos.ui.views.DepositMenuView;
import com.talvilia.cashpos.data.model.bean.MenuType;
import com.talvilia.cashpos.data.model.bean.MenuDish;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanrolor.hcdpos.elecscale.ElecScale;
import com.talvilia.cashpos.app.AppKt;
import com.talvilia.cashpos.repository.Repository;
import com.talvilia.cashpos.ui.activity.CashBoxSettingActivity;
import com.talvilia.cashpos.ui.activity.DeputyScreenSettingActivity;
import com.talvilia.cashpos.ui.activity.LeshuaPayAuthGuideActivity;
import com.talvilia.cashpos.ui.activity.ScaleBarCodeSettingActivity;
import com.talvilia.cashpos.ui.activity.DepositBusinessActivity;
import com.talvilia.cashpos.ui.activity.ElectricScaleActivity;
import com.talvilia.cashpos.util.ElectricScaleManager;
import com.talvilia.cashpos.util.PresentationManager;
import com.talvilia.cashpos.ui.views.SimpleImgViewPager;
import com.talvilia.cashpos.ui.views.presentation.ImagePresentation;
import com.talvilia.cashpos.adapter.DoubleAdsAdapter;
import com.talvilia.cashpos.data.model.bean.ScreenImageList;
import com.talvilia.cashpos.data.model.bean.ScreenImageNetBean;
import com.talvilia.cashpos.ui.activity.DepositChooseActivity;
import com.talvilia.cashpos.ui.activity.SellOutActivity;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Sell-out (沽清) and dish storage (菜品寄存) from their home tiles; the scale, barcode, cash box, ads and pay-auth pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class ModuleJobsTest {

    /**
     * Set in setUp from ShiftJobsTest.online(); tests seed its state before logging in, so the app
     * reads the seeded values.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = ShiftJobsTest.online();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Returns the wait's result instead of asserting, so each caller's assertTrue reports which
     * toast never came.
     */
    private static boolean toast(String text) {
        return ShiftJobsTest.until(x -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Logs in with the account every test here uses, then clicks the tile; the assertion fails if
     * clickTile reports that the tile was not found. Returns the screen the tile starts.
     */
    private static Activity openTile(String tile) {
        Activity main = ShiftJobsTest.login("10086000", "888888");
        assertTrue(ShiftJobsTest.clickTile(main, tile));
        return ShiftJobsTest.next(main);
    }

    @Test
    public void sellOutADishWithAStockThenCancelAll() {
        Activity sell = openTile("沽清");
        assertTrue(String.valueOf(sell), sell instanceof SellOutActivity);
        assertTrue(AppRunner.texts(ShiftJobsTest.decor(sell)).toString(), ShiftJobsTest.shows(sell, "宫保鸡丁"));
        assertTrue(ShiftJobsTest.clickText(ShiftJobsTest.decor(sell), "宫保鸡丁"));
        // The latest dialog is the count setting that the dish click opened, and its fields are
        // looked up in its decor view.
        Dialog setting = ShadowDialog.getLatestDialog();
        View d = setting.getWindow().getDecorView();
        // an empty or too large count is refused
        d.findViewById(R.id.tvConfirmSetting).performClick();
        assertTrue(toast("输入内容不能为空"));
        // 100000 is one over the 99999 limit named in the toast.
        type(d, R.id.et_sum_count, "100000");
        d.findViewById(R.id.tvConfirmSetting).performClick();
        assertTrue(toast("总数不能大于99999"));
        type(d, R.id.et_sum_count, "2");
        d.findViewById(R.id.tvConfirmSetting).performClick();
        TextView size = sell.findViewById(R.id.tvSellOutSize);
        // getText is a CharSequence, so contentEquals compares it with "1", the count of dishes
        // now sold out.
        assertTrue(ShiftJobsTest.until(x -> "1".contentEquals(size.getText())));
        assertTrue(AppRunner.texts(sell.findViewById(R.id.recyclerView)).toString(),
                AppRunner.texts(sell.findViewById(R.id.recyclerView)).contains("宫保鸡丁(大份)"));
        // its row shows the count set
        assertTrue(AppRunner.texts(sell.findViewById(R.id.recyclerView)).contains("2"));

        // Clear asks for confirmation. Once confirmed, the list empties and the empty-list tip
        // shows again.
        sell.findViewById(R.id.tv_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(ShiftJobsTest.until(x -> sell.findViewById(R.id.tvDishListTip).getVisibility() == View.VISIBLE));
    }

    @Test
    public void dishStorageTileIsRefusedWhileTheModuleIsOff() {
        Activity main = ShiftJobsTest.login("10086000", "888888");
        // checkDishDeposit is not set in this test, so the tile gives the module-off toast and
        // starts no screen.
        assertTrue(ShiftJobsTest.clickTile(main, "菜品押金"));
        assertTrue(toast(main.getString(R.string.on_deposit_open_tips)));
        assertEquals(null, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void storeDishesForACustomerThenSeeTheTicket() {
        // The setting is added before the login, so the app reads it when the tile is clicked and
        // opens the business screen.
        server.state().settings().addProperty("checkDishDeposit", true);
        Activity biz = openTile("菜品押金");
        assertTrue(String.valueOf(biz), biz instanceof DepositBusinessActivity);
        ShiftJobsTest.pause();
        biz.findViewById(R.id.tv_empty_add).performClick();
        Activity choose = ShiftJobsTest.next(biz);
        assertTrue(String.valueOf(choose), choose instanceof DepositChooseActivity);
        assertTrue(AppRunner.texts(ShiftJobsTest.decor(choose)).toString(), ShiftJobsTest.shows(choose, "可乐(瓶)"));
        assertTrue(ShiftJobsTest.clickText(ShiftJobsTest.decor(choose), "可乐(瓶)"));
        View pick = ShiftJobsTest.popup();
        // The amount typed is 2, yet tv_choose_num reads "1" afterwards, so it counts the dishes
        // chosen rather than their amount.
        type(pick, R.id.et_ammount, "2");
        ShiftJobsTest.pause();
        pick.findViewById(R.id.btn_confirm).performClick();
        assertEquals("1", ((TextView) choose.findViewById(R.id.tv_choose_num)).getText().toString());
        ShiftJobsTest.pause();
        choose.findViewById(R.id.tv_confirm).performClick();

        // The customer's name and phone go into the business screen after the choose screen
        // confirms and returns to it.
        type(biz.getWindow().getDecorView(), R.id.et_name, "张三");
        type(biz.getWindow().getDecorView(), R.id.et_phone, "13700137000");
        // no storage days chosen yet
        ShiftJobsTest.pause();
        // Confirming before any days are chosen must be refused, which checks that the days rule
        // holds before the save.
        biz.findViewById(R.id.tv_confirm).performClick();
        assertTrue(toast("请选择寄存天数"));
        ShiftJobsTest.pause();
        biz.findViewById(R.id.tv_day).performClick();
        View days = ShiftJobsTest.popup();
        // Thirty storage days are entered in the days popup, and the next confirm saves the
        // ticket.
        type(days, R.id.etDay, "30");
        ShiftJobsTest.pause();
        days.findViewById(R.id.btnConfirm).performClick();
        ShiftJobsTest.pause();
        biz.findViewById(R.id.tv_confirm).performClick();
        assertTrue(toast("添加寄存物品成功"));

        ShiftJobsTest.pause();
        biz.findViewById(R.id.tvDepositManage).performClick();
        // The manage tab lists the stored ticket by the customer's name and phone, joined by one
        // space.
        assertTrue(AppRunner.texts(ShiftJobsTest.decor(biz)).toString(), ShiftJobsTest.shows(biz, "张三 13700137000"));
    }

    @Test
    public void scaleSetupShowsTheLinkAndTakesOnlyStableWeights() throws Exception {
        // the scale's serial line: a pipe the test feeds frames into
        File node = new File(System.getProperty("java.io.tmpdir"), "scale" + System.nanoTime());
        // mkfifo must exit with 0, so the test needs a system that provides the mkfifo command.
        assertEquals(0, new ProcessBuilder("mkfifo", node.getPath()).start().waitFor());
        // Points the scale code at the pipe; finally puts the default path back, so later tests
        // open the usual device path.
        ElecScale.devicePath = node.getPath();
        List<String> weights = new ArrayList<>();
        ElectricScaleManager.INSTANCE.setScaleDataListener(weights::add);
        try {
            Activity scale = Robolectric.buildActivity(ElectricScaleActivity.class).setup().get();
            // Opening a FIFO for writing blocks until a reader has it open, so this line waits for
            // the scale code started by the activity to open the pipe.
            try (FileOutputStream feed = new FileOutputStream(node)) {
                // Three frames are written; the test expects only the T frame's "1.250" to reach
                // the listener, and the two F frames to be dropped.
                feed.write("F,0.500,kg\nT,1.250,kg\nF,1.300,kg\n".getBytes(StandardCharsets.UTF_8));
                feed.flush();
                assertTrue(ShiftJobsTest.shows(scale, "已连接"));
                // Waits for a second weight, which never arrives when filtering works. The wait's
                // result is not asserted; the single-item list check after it confirms that
                // exactly one weight came.
                ShiftJobsTest.until(x -> weights.size() > 1);
                assertEquals(Collections.singletonList("1.250"), weights);
            }
        } finally {
            ElecScale.devicePath = "/dev/ttyS4";
            node.delete();
        }
    }

    @Test
    public void barcodeFormatChosenIsKeptByTheServer() {
        ShiftJobsTest.login("10086000", "888888");
        Activity page = Robolectric.buildActivity(ScaleBarCodeSettingActivity.class).setup().get();
        // Choosing format 3 must reach three places: the server's barcodeType setting, the
        // selected mark on the page, and the Repository's settings.
        page.findViewById(R.id.layoutBarcodeType3).performClick();
        assertTrue(ShiftJobsTest.until(x -> server.state().settings().get("barcodeType").getAsInt() == 3));
        assertTrue(ShiftJobsTest.until(x -> page.findViewById(R.id.ivBarcodeType3).isSelected()));
        assertEquals(3, Repository.getInstance().getSyjSettings().getBarcodeType());
    }

    @Test
    public void cashBoxModeIsSavedOnlyOnConfirm() {
        ShiftJobsTest.login("10086000", "888888");
        // The state is set to 0 before the page opens, so the check after the option click shows
        // that choosing alone saves nothing.
        Repository.getInstance().setCashBoxState(0);
        Activity page = Robolectric.buildActivity(CashBoxSettingActivity.class).setup().get();
        assertTrue(ShiftJobsTest.shows(page, "询问后开"));
        assertTrue(ShiftJobsTest.clickText(ShiftJobsTest.decor(page), "询问后开"));
        assertEquals(0, Repository.getInstance().getCashBoxState());
        page.findViewById(R.id.tvConfirm).performClick();
        // Only the confirm saves 2, the value the test expects for the option clicked, and it also
        // closes the page.
        assertEquals(2, Repository.getInstance().getCashBoxState());
        assertTrue(page.isFinishing());
    }

    @Test
    public void screenAdsPageShowsTheStoredImages() {
        // The row is added before login, so the settings page loads it from the server. Only the
        // adapter's item count is checked, not the image.
        JsonObject ad = new JsonObject();
        ad.addProperty("id", 1);
        ad.addProperty("type", 1);
        ad.addProperty("sort", 0);
        ad.addProperty("imageUrl", "http://127.0.0.1:9/ad1.png");
        server.state().addRow("screenImages", ad);
        ShiftJobsTest.login("10086000", "888888");
        Activity page = Robolectric.buildActivity(DeputyScreenSettingActivity.class).setup().get();
        RecyclerView images = page.findViewById(R.id.rvImg);
        // Waits for the one row to reach the adapter; the image section is then expected to be
        // visible.
        assertTrue(ShiftJobsTest.until(x -> images.getAdapter().getItemCount() == 1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.layoutImg).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen shows the picked file itself
    public void screenAdPickedFromTheAlbumIsUploadedThenListed() throws Exception {
        ShiftJobsTest.login("10086000", "888888");
        // The permission is granted up front, so picking from the album is not stopped by a
        // permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File picked = File.createTempFile("screenad", ".png");
        // A 4×3 RGB PNG is written with ImageIO, and its bytes are kept to compare with what the
        // server stores.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picked);
        byte[] png = Files.readAllBytes(picked.toPath());
        Activity page = Robolectric.buildActivity(DeputyScreenSettingActivity.class).setup().get();
        assertTrue(ShiftJobsTest.until(x -> page.findViewById(R.id.btnAddImg).getVisibility() == View.VISIBLE));
        // Add image opens a mode popup; single mode is chosen and confirmed, and the single-upload
        // button then starts the album picker for a result.
        page.findViewById(R.id.btnAddImg).performClick();
        View modes = ShiftJobsTest.popup();
        modes.findViewById(R.id.layoutSingle).performClick();
        modes.findViewById(R.id.btnConfirm).performClick();
        page.findViewById(R.id.btnUploadSingleImg).performClick();
        Intent album = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // The file's Uri is handed back as the album's OK result, which starts the upload.
        Shadows.shadowOf(page).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        assertTrue(ShiftJobsTest.until(x -> server.state().rows("screenImages").size() == 1));
        String url = server.state().rows("screenImages").get(0).getAsJsonObject().get("imageUrl").getAsString();
        // The stored URL must sit under the server's oss/ path; the failure message is the URL
        // itself.
        assertTrue(url, url.startsWith(server.baseUrl() + "oss/"));
        // readFully takes exactly the PNG's length, and read() returning -1 shows no extra bytes
        // follow.
        byte[] kept = new byte[png.length];
        try (DataInputStream in = new DataInputStream(new URL(url).openStream())) {
            in.readFully(kept);
            assertEquals(-1, in.read());
        }
        // ISO-8859-1 maps each byte to one char, so equal strings mean equal bytes, and a failure
        // shows both sides.
        assertEquals(new String(png, StandardCharsets.ISO_8859_1), new String(kept, StandardCharsets.ISO_8859_1));
        // A fresh page must list the uploaded image, which it loads from the server.
        Activity again = Robolectric.buildActivity(DeputyScreenSettingActivity.class).setup().get();
        RecyclerView images = again.findViewById(R.id.rvImg);
        assertTrue(ShiftJobsTest.until(x -> images.getAdapter().getItemCount() == 1));
    }

    @Test
    public void homeScreenShowsTheAdsOnTheSecondDisplay() {
        // One single-mode ad is seeded in slot 0 before login, so the presentation has one picture
        // to page through.
        screenAd(server, 1, 0);
        ImagePresentation shown = secondDisplayAfterLogin();
        // The presentation must sit on the added display, not the default one, and its window must
        // be attached.
        assertTrue(shown.getDisplay().getDisplayId() != Display.DEFAULT_DISPLAY);
        assertTrue(shown.getWindow().getDecorView().isAttachedToWindow());
        SimpleImgViewPager pager = shown.findViewById(R.id.svp);
        assertTrue(ShiftJobsTest.until(x -> ((SimpleImgViewPager.SingleImgAdapter) pager.getAdapter()).getData().size() == 1));
    }

    @Test
    public void doubleScreenAdsSkipASortPastTheSixSlots() {
        ImagePresentation shown = secondDisplayAfterLogin();
        // Double mode is saved after the presentation is up, and the ads are then pushed straight
        // into the view model's LiveData instead of coming from the server.
        Repository.getInstance().savaScreenAdsMode(2);
        try {
            List<ScreenImageNetBean> ads = new ArrayList<>();
            ads.add(new ScreenImageNetBean(2, 0, server.baseUrl() + "oss/ad0.png"));
            // a back office that counts slots from 1 sends the sixth as 6
            ads.add(new ScreenImageNetBean(2, 6, server.baseUrl() + "oss/ad6.png"));
            AppKt.getAppViewModel().getScreenAdsData().setValue(new ScreenImageList(ads));
            SimpleImgViewPager pager = shown.findViewById(R.id.svp);
            SimpleImgViewPager.DoubleImgAdapter pages = (SimpleImgViewPager.DoubleImgAdapter) pager.getAdapter();
            // From the ads at sorts 0 and 6, the test expects three pages, with ad0 kept as the
            // first URL of the first page.
            assertEquals(3, pages.getData().size());
            assertEquals(server.baseUrl() + "oss/ad0.png", pages.getData().get(0).getUrls().get(0));
        } finally {
            Repository.getInstance().savaScreenAdsMode(1);
            // the presentation is kept by a singleton; a later test must not find this test's window
            PresentationManager.getInstance().doDismissImage();
        }
    }

    @Test
    public void doubleScreenAdAloneInALaterSlotKeepsItsSlot() {
        // A single double-mode ad is seeded in slot 3 before login.
        screenAd(server, 2, 3);
        ShiftJobsTest.login("10086000", "888888");
        Repository.getInstance().savaScreenAdsMode(2);
        try {
            Activity page = Robolectric.buildActivity(DeputyScreenSettingActivity.class).setup().get();
            RecyclerView images = page.findViewById(R.id.rvImg);
            // Waits for the adapter to fill before counting, since the rows arrive after the
            // server answers.
            assertTrue(ShiftJobsTest.until(x -> images.getAdapter().getItemCount() > 0));
            // the six slots of double mode, the picture in its own
            assertEquals(6, images.getAdapter().getItemCount());
            // The ad keeps index 3 among the six slots, rather than moving to the front.
            assertEquals(server.baseUrl() + "oss/ad3.png", ((DoubleAdsAdapter) images.getAdapter()).getData().get(3).getUrl());
        } finally {
            Repository.getInstance().savaScreenAdsMode(1);
        }
    }

    /**
     * Sends a raw POST to the server with the token the server state gives for account 10086000.
     * Scanner with the "\\A" delimiter reads the whole response body as a single token.
     */
    private String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", server.state().loginToken("10086000"));
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void takingFromADetailWithoutItsDishListSaysSo() throws Exception {
        // The module is turned on and the manage tab opened; the take popup is then fetched from
        // the fragment through getMTakePopup by reflection.
        server.state().settings().addProperty("checkDishDeposit", true);
        Activity biz = openTile("菜品押金");
        ShiftJobsTest.pause();
        biz.findViewById(R.id.tvDepositManage).performClick();
        androidx.fragment.app.FragmentManager fm = ((FragmentActivity) biz).getSupportFragmentManager();
        // Waits for both the fragment and its view, since the popup is taken from a fragment whose
        // view exists.
        assertTrue(ShiftJobsTest.until(x -> fm.findFragmentByTag("DepositManageFragment") != null
                && fm.findFragmentByTag("DepositManageFragment").getView() != null));
        java.lang.reflect.Method popup = com.talvilia.cashpos.ui.fragment.DepositManageFragment.class.getDeclaredMethod("getMTakePopup");
        popup.setAccessible(true);
        com.talvilia.cashpos.ui.dialog.DepositTakePopup take =
                (com.talvilia.cashpos.ui.dialog.DepositTakePopup) popup.invoke(fm.findFragmentByTag("DepositManageFragment"));
        // A new DepositDetail has no dish list, and confirming with it must give the error toast.
        take.setData(new com.talvilia.cashpos.data.model.bean.deposit.DepositDetail());
        ShiftJobsTest.pause();
        take.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(toast("数据报错"));
    }

    /** The storage menu reloaded with fewer types than the chosen one: the first type and its dishes are shown. */
    @Test
    public void storageMenuReloadedWithFewerTypesShowsTheFirstType() {
        // A bare AppCompatActivity hosts the view, so no login or server is involved.
        Activity act = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        DepositMenuView menu = new DepositMenuView(act);
        menu.initConfig();
        ArrayList<MenuType> three = new ArrayList<>();
        three.add(menuType(1, "雪碧"));
        three.add(menuType(2, "可乐"));
        three.add(menuType(3, "红酒", "白酒"));
        // The third type holds two dishes; the listener is called with position 2 to choose it,
        // and the menu is then reset with only one type.
        menu.ResetMenuType(three);
        RecyclerView types = menu.findViewById(R.id.rvMenuType);
        BaseQuickAdapter<?, ?> typeAdapter = (BaseQuickAdapter<?, ?>) types.getAdapter();
        typeAdapter.getOnItemClickListener().onItemClick(typeAdapter, types, 2);
        ArrayList<MenuType> one = new ArrayList<>();
        one.add(menuType(1, "雪碧"));
        menu.ResetMenuType(one);
        // After the reset, the dish list must hold the first type's one dish, not the third
        // type's.
        List<?> dishes = ((BaseQuickAdapter<?, ?>) ((RecyclerView) menu.findViewById(R.id.rvMenuList)).getAdapter()).getData();
        assertEquals(1, dishes.size());
        assertEquals("雪碧", ((MenuDish) dishes.get(0)).getDishName());
    }

    private static MenuType menuType(int id, String... names) {
        ArrayList<MenuDish> dishes = new ArrayList<>();
        for (String name : names) {
            MenuDish dish = new MenuDish();
            dish.setDishName(name);
            dishes.add(dish);
        }
        // Each type's name is 类 followed by its id; the remaining constructor arguments are the
        // same for every type.
        return new MenuType(id, "类" + id, dishes, false, false, 0);
    }

    @Test
    public void depositHistoryListsTheStoredAndTakenDishes() throws Exception {
        server.state().settings().addProperty("checkDishDeposit", true);
        Activity biz = openTile("菜品押金");
        // A ticket storing 3 of one dish is created over HTTP, found by the customer's phone, and
        // then one item is taken from it. The history should then hold two rows.
        post("cashier/marketing/outer/deposit/createTicket", "{customerName:'李四',customerPhone:'13900139000',depositDayCount:7,"
                + "dishList:[{dishName:'雪碧',count:3,unitName:'瓶',dishState:1}]}");
        String id = new JsonParser().parse(post("cashier/marketing/outer/deposit/listDepositTicket", "{query:'13900139000'}"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("infoId").getAsString();
        post("cashier/marketing/outer/deposit/fetchDishList", "{id:" + id + ",dishList:[{dishId:'1',count:1}]}");
        ShiftJobsTest.pause();
        biz.findViewById(R.id.tvDepositHistory).performClick();
        androidx.fragment.app.FragmentManager fm = ((FragmentActivity) biz).getSupportFragmentManager();
        RecyclerView[] flows = new RecyclerView[1];
        // flows[0] is set inside the condition, so the list that passed the count check is the one
        // read afterwards.
        assertTrue(ShiftJobsTest.until(x -> fm.findFragmentByTag("DepositHistoryFragment") != null
                && fm.findFragmentByTag("DepositHistoryFragment").getView() != null
                && (flows[0] = fm.findFragmentByTag("DepositHistoryFragment").getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2));
        List<String> shown = AppRunner.texts(flows[0]);
        assertTrue(shown.toString(), shown.contains("存入") && shown.contains("取出") && shown.contains("李四"));
    }

    @Test
    public void payAuthTaskOpensTheGuideUntilLeshuaPassesThenThePopup() {
        server.state().part("payAuth").addProperty("leshuaState", 0);
        Activity main = ShiftJobsTest.login("10086000", "888888");
        assertTrue(ShiftJobsTest.until(x -> AppKt.getAppViewModel().getTodoTask().getValue() != null));
        main.findViewById(R.id.tvTodoTask).performClick();
        Activity guide = ShiftJobsTest.next(main);
        assertTrue(String.valueOf(guide), guide instanceof LeshuaPayAuthGuideActivity);

        server.state().part("payAuth").addProperty("leshuaState", 1);
        server.state().part("payAuth").addProperty("wxAuthState", 0);
        AppKt.getAppViewModel().getPayAuthState();
        assertTrue(ShiftJobsTest.until(x -> AppKt.getAppViewModel().getTodoTask().getValue().getWxAuthState() == 0));
        main.findViewById(R.id.tvTodoTask).performClick();
        List<String> shown = AppRunner.texts(ShiftJobsTest.popup());
        assertTrue(shown.toString(), shown.contains("未认证") && shown.contains("已认证"));
    }

    @Test
    public void marketingLogoShowsWhileActivatedAndGoesOnceExpired() {
        JsonObject marketing = server.state().part("marketing");
        // switchState 1 with 10 remaining days must show the marketing title and the renewal
        // button after login.
        marketing.addProperty("switchState", 1);
        marketing.addProperty("remainDays", 10);
        Activity main = ShiftJobsTest.login("10086000", "888888");
        assertTrue(ShiftJobsTest.until(x -> main.findViewById(R.id.layoutMarketingTitle).getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnRenewal).getVisibility());

        // A second login follows with switchState 2 and no days left.
        marketing.addProperty("switchState", 2);
        marketing.addProperty("remainDays", 0);
        Activity again = ShiftJobsTest.login("10086000", "888888");
        // The view-model state must read 2 before visibility is checked, so the check does not
        // pass on the first login's value.
        assertTrue(ShiftJobsTest.until(x -> AppKt.getAppViewModel().getMarketingActivateState().getValue().getSwitchState() == 2));
        assertTrue(ShiftJobsTest.until(x -> again.findViewById(R.id.layoutMarketingTitle).getVisibility() == View.GONE));
        assertEquals(View.GONE, again.findViewById(R.id.btnRenewal).getVisibility());
    }

    @Test
    public void screenAdDeletedFromTheSettingsIsGone() {
        // Two ads are seeded at sorts 0 and 1 before login.
        twoScreenAds(server);
        ShiftJobsTest.login("10086000", "888888");
        Activity page = Robolectric.buildActivity(DeputyScreenSettingActivity.class).setup().get();
        RecyclerView images = page.findViewById(R.id.rvImg);
        // childCount > 0 ensures a row is laid out before getChildAt(0) reads it.
        assertTrue(ShiftJobsTest.until(x -> images.getAdapter().getItemCount() == 2 && images.getChildCount() > 0));
        images.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        ShiftJobsTest.popup().findViewById(R.id.btnConfirm).performClick();
        assertTrue(toast("删除成功"));
        assertEquals(1, images.getAdapter().getItemCount());
        // After deleting the first row, the server keeps only ad1, and its sort has moved from 1
        // to 0.
        assertEquals(1, server.state().rows("screenImages").size());
        JsonObject left = server.state().rows("screenImages").get(0).getAsJsonObject();
        assertEquals(server.baseUrl() + "oss/ad1.png", left.get("imageUrl").getAsString());
        assertEquals(0, left.get("sort").getAsInt());
    }

    /** Two pictures for the second screen, as the back office uploads them. */
    static void twoScreenAds(StubServer server) {
        // Sorts 0 and 1, both single type, so the files are oss/ad0.png and oss/ad1.png.
        for (int i = 0; i < 2; i++) {
            screenAd(server, 1, i);
        }
    }

    /** A picture for the second screen (type 1 single, 2 double) in the slot of its sort, at oss/ad<sort>.png. */
    private static void screenAd(StubServer server, int type, int sort) {
        JsonObject ad = new JsonObject();
        ad.addProperty("type", type);
        ad.addProperty("sort", sort);
        ad.addProperty("imageUrl", server.baseUrl() + "oss/ad" + sort + ".png");
        server.state().addRow("screenImages", ad);
    }

    /** Logs in with a second display attached and returns the presentation the app shows on it. */
    private static ImagePresentation secondDisplayAfterLogin() {
        // The second display is added and overlay drawing allowed before login, so the app finds
        // them when it decides to show the presentation.
        ShadowDisplayManager.addDisplay("w800dp-h480dp");
        ShadowSettings.setCanDrawOverlays(true);
        ShiftJobsTest.login("10086000", "888888");
        ImagePresentation[] shown = new ImagePresentation[1];
        // shown[0] is set inside the match, so the showing presentation found on the passing poll
        // is the one returned.
        assertTrue(ShiftJobsTest.until(x -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof ImagePresentation && (shown[0] = (ImagePresentation) d).isShowing())));
        return shown[0];
    }
}
