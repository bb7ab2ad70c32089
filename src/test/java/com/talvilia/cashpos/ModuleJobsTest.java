package com.talvilia.cashpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lanrolor.hcdpos.elecscale.ElecScale;
import com.talvilia.cashpos.ui.activity.DepositBusinessActivity;
import com.talvilia.cashpos.ui.activity.ElectricScaleActivity;
import com.talvilia.cashpos.util.ElectricScaleManager;
import com.talvilia.cashpos.ui.activity.DepositChooseActivity;
import com.talvilia.cashpos.ui.activity.SellOutActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Sell-out (沽清) and dish storage (菜品寄存), from their home tiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class ModuleJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = ShiftJobsTest.online();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static boolean toast(String text) {
        return ShiftJobsTest.until(x -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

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
        Dialog setting = ShadowDialog.getLatestDialog();
        View d = setting.getWindow().getDecorView();
        // an empty or too large count is refused
        d.findViewById(R.id.tvConfirmSetting).performClick();
        assertTrue(toast("输入内容不能为空"));
        type(d, R.id.et_sum_count, "100000");
        d.findViewById(R.id.tvConfirmSetting).performClick();
        assertTrue(toast("总数不能大于99999"));
        type(d, R.id.et_sum_count, "2");
        d.findViewById(R.id.tvConfirmSetting).performClick();
        TextView size = sell.findViewById(R.id.tvSellOutSize);
        assertTrue(ShiftJobsTest.until(x -> "1".contentEquals(size.getText())));
        assertTrue(AppRunner.texts(sell.findViewById(R.id.recyclerView)).contains("宫保鸡丁"));

        sell.findViewById(R.id.tv_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(ShiftJobsTest.until(x -> sell.findViewById(R.id.tvDishListTip).getVisibility() == View.VISIBLE));
    }

    @Test
    public void dishStorageTileIsRefusedWhileTheModuleIsOff() {
        Activity main = ShiftJobsTest.login("10086000", "888888");
        assertTrue(ShiftJobsTest.clickTile(main, "菜品押金"));
        assertTrue(toast(main.getString(R.string.on_deposit_open_tips)));
        assertEquals(null, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void storeDishesForACustomerThenSeeTheTicket() {
        server.state().settings().addProperty("checkDishDeposit", true);
        Activity biz = openTile("菜品押金");
        assertTrue(String.valueOf(biz), biz instanceof DepositBusinessActivity);
        ShiftJobsTest.pause();
        biz.findViewById(R.id.tv_empty_add).performClick();
        Activity choose = ShiftJobsTest.next(biz);
        assertTrue(String.valueOf(choose), choose instanceof DepositChooseActivity);
        assertTrue(ShiftJobsTest.shows(choose, "可乐"));
        assertTrue(ShiftJobsTest.clickText(ShiftJobsTest.decor(choose), "可乐"));
        View pick = ShiftJobsTest.popup();
        type(pick, R.id.et_ammount, "2");
        ShiftJobsTest.pause();
        pick.findViewById(R.id.btn_confirm).performClick();
        assertEquals("1", ((TextView) choose.findViewById(R.id.tv_choose_num)).getText().toString());
        ShiftJobsTest.pause();
        choose.findViewById(R.id.tv_confirm).performClick();

        type(biz.getWindow().getDecorView(), R.id.et_name, "张三");
        type(biz.getWindow().getDecorView(), R.id.et_phone, "13700137000");
        // no storage days chosen yet
        ShiftJobsTest.pause();
        biz.findViewById(R.id.tv_confirm).performClick();
        assertTrue(toast("请选择寄存天数"));
        ShiftJobsTest.pause();
        biz.findViewById(R.id.tv_day).performClick();
        View days = ShiftJobsTest.popup();
        type(days, R.id.etDay, "30");
        ShiftJobsTest.pause();
        days.findViewById(R.id.btnConfirm).performClick();
        ShiftJobsTest.pause();
        biz.findViewById(R.id.tv_confirm).performClick();
        assertTrue(toast("添加寄存物品成功"));

        ShiftJobsTest.pause();
        biz.findViewById(R.id.tvDepositManage).performClick();
        assertTrue(ShiftJobsTest.shows(biz, "张三"));
    }

    @Test
    public void scaleSetupShowsTheLinkAndTakesOnlyStableWeights() throws Exception {
        // the scale's serial line: a pipe the test feeds frames into
        File node = new File(System.getProperty("java.io.tmpdir"), "scale" + System.nanoTime());
        assertEquals(0, new ProcessBuilder("mkfifo", node.getPath()).start().waitFor());
        ElecScale.devicePath = node.getPath();
        List<String> weights = new ArrayList<>();
        ElectricScaleManager.INSTANCE.setScaleDataListener(weights::add);
        try {
            Activity scale = Robolectric.buildActivity(ElectricScaleActivity.class).setup().get();
            try (FileOutputStream feed = new FileOutputStream(node)) {
                feed.write("F,0.500,kg\nT,1.250,kg\nF,1.300,kg\n".getBytes(StandardCharsets.UTF_8));
                feed.flush();
                assertTrue(ShiftJobsTest.shows(scale, "已连接"));
                ShiftJobsTest.until(x -> weights.size() > 1);
                assertEquals(Collections.singletonList("1.250"), weights);
            }
        } finally {
            ElecScale.devicePath = "/dev/ttyS4";
            node.delete();
        }
    }
}
