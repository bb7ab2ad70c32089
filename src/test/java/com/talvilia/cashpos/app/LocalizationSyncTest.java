package com.talvilia.cashpos.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvilia.cashpos.AppRunner;
import com.talvilia.cashpos.db.AppDatabase;
import com.talvilia.cashpos.db.dao.DishDao;
import com.talvilia.cashpos.repository.Repository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import stubs.server.StubServer;

/**
 * The data sync after login (AppViewModel.localizationDataFetch) copies the stand-in server's sample
 * shop into the local tables, read back through the app's DAOs, with the progress running to 100.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalizationSyncTest {

    private AppViewModel viewModel;
    private final List<Float> progress = new ArrayList<>();
    private JsonObject shop;

    @Before
    public void loggedIn() {
        StubServer server = AppRunner.server();
        server.state().reset();
        Repository.getInstance().setSessionId(server.state().loginToken("10086001"));
        shop = new Gson().fromJson(new InputStreamReader(getClass().getResourceAsStream("/shop.json"),
                StandardCharsets.UTF_8), JsonObject.class);
        viewModel = App.getAppViewModelInstance();
        viewModel.getLocalDataSyncProgress().observeForever(progress::add);
    }

    private void sync() {
        progress.clear();
        viewModel.localizationDataFetch();
        assertTrue("progress " + progress, AppRunner.runUntil(v -> !progress.isEmpty() && progress.get(progress.size() - 1) >= 100f));
        viewModel.resetLocalizeLoadingProgress();
    }

    private static <T> T off(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private int flavorDetails() {
        int n = 0;
        for (JsonElement f : shop.getAsJsonArray("flavors")) {
            n += f.getAsJsonObject().getAsJsonArray("details").size();
        }
        return n;
    }

    private void assertTablesHoldTheShop() throws Exception {
        DishDao dao = AppDatabase.Companion.getInstance(App.getInstance()).dishDao();
        assertEquals(shop.getAsJsonArray("categories").size(), (int) off(() -> dao.getCategoryList().size()));
        assertEquals(shop.getAsJsonArray("units").size(), (int) off(() -> dao.getDishUnitList().size()));
        assertEquals(flavorDetails(), (int) off(() -> dao.getFlavorDetailList().size()));
    }

    @Test
    public void syncFillsTheLocalTablesAndReportsProgressToTheEnd() throws Exception {
        sync();
        assertTablesHoldTheShop();
        assertNotNull(Repository.getInstance().getMerchantSetting());
        for (int i = 1; i < progress.size(); i++) {
            assertTrue("progress goes back: " + progress, progress.get(i) >= progress.get(i - 1) || progress.get(i) == 0f);
        }
    }

    @Test
    public void secondSyncReplacesTheRows() throws Exception {
        sync();
        sync();
        assertTablesHoldTheShop();
    }
}
