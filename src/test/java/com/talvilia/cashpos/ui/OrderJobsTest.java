package com.talvilia.cashpos.ui;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.talvilia.cashpos.adapter.MenuDishAdapter;
import com.talvilia.cashpos.ui.activity.PayMethodAdapter;
import com.talvilia.cashpos.data.model.bean.MenuDish;
import com.talvilia.cashpos.data.model.bean.PayMethodType;
import com.talvilia.cashpos.ui.views.NumKeypadView;
import org.robolectric.shadows.ShadowApplication;
import static org.junit.Assert.assertEquals;
import com.ixdevo.fushi.base.Ktx;
import com.talvilia.cashpos.app.App;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptBean;
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptType;
import com.talvilia.cashpos.repository.Repository;
import com.talvilia.cashpos.viewmodel.LoginViewModel;
import com.talvilia.cashpos.app.AppViewModel;
import com.talvilia.cashpos.data.model.bean.SyjSettings;
import androidx.lifecycle.MutableLiveData;
import android.widget.TextView;

import com.talvilia.cashpos.AppRunner;
import com.talvilia.cashpos.R;
import com.talvilia.cashpos.ui.activity.OrderMealActivity;
import com.talvilia.cashpos.ui.activity.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        server.state().reset();
        online();
    }

    /** The device is online, as the app checks it. */
    private static void online() {
        Robolectric.setupContentProvider(Ktx.class, "com.talvilia.cashpos.ktx");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        App.appViewModelInstance.setNetWorkAvailable(true);
    }

    private static Activity next(Activity from) {
        AppRunner.runUntil(x -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        return AppRunner.follow(from);
    }

    /** Clicks as a person would: the app drops a second click within 500 ms (clickNoRepeat). */
    private static void click(View root, int id) {
        View v = root.findViewById(id);
        long until = System.currentTimeMillis() + 510;
        AppRunner.runUntil(x -> System.currentTimeMillis() > until);
        v.performClick();
    }

    /**
     * Logs the cashier in through the login screen's view model and what its mode router fetches
     * next (permissions, pay methods; in local mode the local-data download), then opens the order
     * screen from the home screen as its fast-food tile does.
     */
    private Activity orderScreen(boolean local) {
        server.state().settings().addProperty("shopLocalDataSwitch", local);
        LoginViewModel vm = new LoginViewModel();
        vm.loginAvailable("10086001", "123456", false);
        assertTrue(AppRunner.runUntil(x -> Repository.getInstance().getLoginInfo() != null
                && "10086001".equals(Repository.getInstance().getLoginInfo().getUserAccount())));
        vm.getCashierAuthMenuList();
        vm.checkoutMethodList();
        assertTrue(AppRunner.runUntil(x -> !Repository.getInstance().getPermission().getData().isEmpty()
                && !Repository.getInstance().getPayMethodInfo().getData().isEmpty()));
        if (local) {
            List<Float> progress = new ArrayList<>();
            App.appViewModelInstance.getLocalDataSyncProgress().observeForever(progress::add);
            App.appViewModelInstance.localizationDataFetch();
            assertTrue(AppRunner.runUntil(x -> !progress.isEmpty() && progress.get(progress.size() - 1) >= 100f));
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the shop settings the home screen fetches on resume
        assertTrue(AppRunner.runUntil(x -> settings() != null));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the home screen opened on its own
        }
        // The fast-food option bar as the settings module saves it.
        List<MealOptBean> opts = new ArrayList<>();
        for (MealOptType t : new MealOptType[]{MealOptType.SIZE, MealOptType.SIDE, MealOptType.SINGLE_REMARK, MealOptType.PACK,
                MealOptType.DISCOUNT_REDUCTION, MealOptType.GIVE_DISH, MealOptType.MODIFY_PRICE, MealOptType.DELETE,
                MealOptType.ALL_REMARKS, MealOptType.SAVE_ORDER, MealOptType.GET_ORDER}) {
            MealOptBean b = new MealOptBean();
            b.setId(t.getId());
            b.setTitle(t.getTitle());
            opts.add(b);
        }
        Repository.getInstance().setQuickMealOptList(opts);
        OrderMealActivity.Companion.start(main, "", false, false, false);
        return AppRunner.follow(main);
    }

    /** The shop settings the app holds (AppViewModel.syjSettings). */
    private static SyjSettings settings() {
        try {
            for (java.lang.reflect.Method m : AppViewModel.class.getMethods()) {
                if (m.getName().equals("getSyjSettings") && m.getReturnType() == MutableLiveData.class) {
                    return ((MutableLiveData<SyjSettings>) m.invoke(App.appViewModelInstance)).getValue();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    /** Taps a dish of the menu, as the menu's dish list passes the tap on. */
    private static void tapDish(Activity order, String name) {
        AppRunner.runUntil(x -> dishList(order.findViewById(R.id.menuView)) != null
                && indexOf(dishList(order.findViewById(R.id.menuView)), name) >= 0);
        // the menu drops a second tap within 100 ms
        long until = System.currentTimeMillis() + 150;
        AppRunner.runUntil(x -> System.currentTimeMillis() > until);
        RecyclerView list = dishList(order.findViewById(R.id.menuView));
        MenuDishAdapter adapter = (MenuDishAdapter) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, indexOf(list, name));
    }

    private static int indexOf(RecyclerView list, String name) {
        List<MenuDish> dishes = ((MenuDishAdapter) list.getAdapter()).getData();
        for (int i = 0; i < dishes.size(); i++) if (name.equals(dishes.get(i).getDishName())) return i;
        return -1;
    }

    private static RecyclerView dishList(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MenuDishAdapter) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = dishList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Picks a pay method in the screen's pay list. */
    private static void choosePay(Activity order, PayMethodType type) {
        RecyclerView list = order.findViewById(R.id.rvPayMethod);
        PayMethodAdapter adapter = (PayMethodAdapter) list.getAdapter();
        int i = adapter.getData().indexOf(type);
        assertTrue(type + " in " + adapter.getData(), i >= 0);
        adapter.getOnItemClickListener().onItemClick(adapter, list, i);
    }

    /** The content of the popup window shown last. */
    private static View popup() {
        AppRunner.runUntil(x -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private JsonObject cart() {
        return server.state().fastCart("10086001");
    }

    @Test
    public void onlineCashPay() {
        Activity order = orderScreen(false);
        tapDish(order, "拍黄瓜");
        tapDish(order, "米饭");
        assertTrue(AppRunner.runUntil(x -> cart() != null && cart().getAsJsonArray("dishList").size() == 2));
        assertEquals(1400, cart().getAsJsonObject("order").get("amount").getAsInt());
        AppRunner.runUntil(x -> AppRunner.texts(order.getWindow().getDecorView()).contains("¥14.00"));
        System.out.println("TEXTS " + AppRunner.texts(order.getWindow().getDecorView()));
        choosePay(order, PayMethodType.CASH_PAY);
        View cash = popup();
        ((TextView) cash.findViewById(R.id.etPrice)).setText("20");
        ((NumKeypadView) cash.findViewById(R.id.keypadView)).getConfirmBtn().performClick();
        AppRunner.runUntil(x -> server.state().rows("finishedOrders").size() > 0);
        System.out.println("CART " + cart());
        System.out.println("FINISHED " + server.state().rows("finishedOrders"));
        System.out.println("TEXTS " + AppRunner.texts(order.getWindow().getDecorView()));
        System.out.println("UNKNOWN " + server.unknownPaths());
    }
}
