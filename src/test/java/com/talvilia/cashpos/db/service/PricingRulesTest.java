/*
 * Tests the device-side cart pricing. The cart helpers build dish lines whose dish ids line up
 * with the activity relations, and each test feeds them to a pricing service and checks the
 * amounts it writes back. The activity builders are called directly with the activity and
 * relations passed in. ShopCarPriceService.calcPrice and all DAO calls go through off on a worker
 * thread. The setup runs before every test and gets the database instance kept for the whole JVM,
 * so rows written by one test, such as service fee configs, stay there for later tests. Amounts
 * are integers in the smallest currency unit; 4000 shows as 40元.
 */
package com.talvilia.cashpos.db.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.talvilia.cashpos.data.model.bean.LoginInfo;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SourceType;
import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShopCarTable;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar;
import com.talvilia.cashpos.db.AppDatabase;
import com.talvilia.cashpos.db.entity.CashierSaleActivityDishRelationEntity;
import com.talvilia.cashpos.db.entity.CashierSaleActivityEntity;
import com.talvilia.cashpos.db.entity.ServiceFeeInfoEntity;
import com.talvilia.cashpos.exception.LocalDishException;
import com.talvilia.cashpos.repository.Repository;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The device-side cart pricing of db/service: sale activities (full-reduce, N-th item, whole order),
 * manual discount, service fee, wipe-zero and free order, with their error paths.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PricingRulesTest {

  /**
   * This is the same instance that the services obtain, so rows written here are the rows they
   * read.
   */
  private AppDatabase db;

  /**
   * Runs before each test; repeating it is harmless because getInstance returns the instance it
   * already kept.
   */
  @Before
  public void openDatabase() {
    // The services take the database from AppDatabase.getInstance, which keeps the first instance.
    db = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
    // What App.onCreate and the login leave behind: the util library's app, a cashier with a device id.
    Utils.init(RuntimeEnvironment.getApplication());
    MMKV.initialize(RuntimeEnvironment.getApplication());
    // Saved on each run, so every test starts with the same login whatever order the tests run in.
    Repository.getInstance().saveLoginInfo(new LoginInfo("t", "cashier", "shop", "", "m1", "1", "cashier", 1, 5, "", 0, ""));
  }

  /** Room refuses the main thread; the LocalDishException of the work is rethrown as it is. */
  private static <T> T off(Callable<T> work) throws Exception {
    try {
      return Executors.newSingleThreadExecutor().submit(work).get();
    } catch (ExecutionException e) {
      // Unwrapping the cause lets assertThrows see the LocalDishException itself rather than its
      // wrapper.
      if (e.getCause() instanceof Exception) {
        throw (Exception) e.getCause();
      }
      // A failed assert inside the work is an Error, not an Exception, so it is rethrown as an
      // AssertionError that still fails the test.
      throw new AssertionError(e.getCause());
    }
  }

  /**
   * Gives dish id "d" plus the size id, which is the same dish id that relations gives. Unit
   * prices and totals start equal to their originals, so dish("1", "11", 3000, 1) makes a line of
   * 3000 with dish id d11.
   */
  private static OrderDishDetail dish(String id, String sizeId, int price, int count) {
    OrderDishDetail d = new OrderDishDetail();
    d.setId(id);
    d.setDishId("d" + sizeId);
    d.setSizeId(sizeId);
    d.setDishName("dish" + id);
    d.setPrice(price);
    d.setSinglePrice(price);
    d.setOriginalSinglePrice(price);
    d.setCount(count);
    d.setTotalPrice(price * count);
    d.setOriginalTotalPrice(price * count);
    return d;
  }

  /**
   * The line id and size id are both "1", so only one such line per cart can be found with byId
   * unless its id is changed.
   */
  private static OrderDishDetail tempDish(int price, int count) {
    OrderDishDetail d = dish("1", "1", price, count);
    d.setTempDishFlag(true);
    return d;
  }

  /** A temporary dish with the cashier's manual 8.8折 discount. */
  private static OrderDishDetail tempDishAt88Percent(int price, int count) {
    OrderDishDetail d = tempDish(price, count);
    // The list is mutable, and the sale value 88 is a percentage of the unit price.
    d.setSaleTypeList(new ArrayList<>(Arrays.asList(SaleTypeEnum.DISCOUNT.getCode())));
    d.setSaleValue(88);
    d.setSaleTag("8.8折");
    return d;
  }

  private static ShoppingCar cart(OrderDishDetail... dishes) {
    ShoppingCar car = new ShoppingCar();
    // A mutable list, because the services append split-off lines to it.
    car.setDishList(new ArrayList<>(Arrays.asList(dishes)));
    return car;
  }

  private static CashierSaleActivityEntity activity(int id, String ruleConfig) {
    CashierSaleActivityEntity a = new CashierSaleActivityEntity();
    a.setId(id);
    a.setActivityRuleConfig(ruleConfig);
    return a;
  }

  private static List<CashierSaleActivityDishRelationEntity> relations(String... sizeIds) {
    List<CashierSaleActivityDishRelationEntity> list = new ArrayList<>();
    for (String sizeId : sizeIds) {
      // Relation ids run 1, 2, 3 in the order given, and each relation carries both the size id
      // and its matching "d" dish id. The other constructor arguments are the same for every
      // relation.
      list.add(new CashierSaleActivityDishRelationEntity(list.size() + 1, 9, 4, "", 0, 0, "d" + sizeId, "r", 1, sizeId, ""));
    }
    return list;
  }

  /**
   * Looks lines up by id, since a service may add lines to the cart.
   */
  private static OrderDishDetail byId(ShoppingCar car, String id) {
    for (OrderDishDetail d : car.getDishList()) {
      if (id.equals(d.getId())) {
        return d;
      }
    }
    throw new AssertionError("no dish " + id);
  }

  @Test
  public void fullReduceTakesTheHighestThresholdReachedAndSharesItByAmount() {
    ShoppingCar car = SaleActivityServiceForDishFullReduce.getInstance().buildDishFullReduceActivityDishList(false,
        cart(dish("1", "11", 3000, 1), dish("2", "12", 2000, 1)),
        activity(9, "{\"fullReduceType\":1,\"dishRuleConfigList\":[{\"fullAmount\":2000,\"reduce\":200},{\"fullAmount\":4000,\"reduce\":500}]}"),
        relations("11", "12"));
    // 3000 + 2000 = 5000 reaches both 2000 and 4000, and the higher threshold gives 500 off. This
    // is shared by amount: 3000 of 5000 takes 300, leaving 2700.
    assertEquals(2700, byId(car, "1").getTotalPrice());
    assertEquals(1800, byId(car, "2").getTotalPrice());
    assertEquals("9", car.getActivityId());
    // The threshold 4000 and reduction 500 show as 40元 and 5元.
    assertEquals("满40元减5元", car.getActivityDesc());
  }

  @Test
  public void everyFullReduceCountsEachThresholdAndPutsTheRoundingRestOnTheLargestDish() {
    ShoppingCar car = SaleActivityServiceForDishFullReduce.getInstance().buildDishFullReduceActivityDishList(false,
        cart(dish("1", "11", 1000, 1), dish("2", "12", 1000, 1), dish("3", "13", 1300, 1)),
        activity(9, "{\"fullReduceType\":2,\"dishRuleConfigList\":[{\"fullAmount\":1000,\"reduce\":100}]}"),
        relations("11", "12", "13"));
    // 3300 reaches 1000 three times: 300 off, shared 90 / 90 / 118 and the rest 2 on the 1300 dish.
    assertEquals(90, byId(car, "1").getShareReduceAmountPerDish());
    // Shares are cut down to whole units: 1000/3300 of 300 is 90.9, which becomes 90, and
    // 1300/3300 of 300 is 118.2, which becomes 118. The rest of 2 makes the 1300 dish's share 120.
    assertEquals(120, byId(car, "3").getShareReduceAmountPerDish());
    assertEquals(1180, byId(car, "3").getTotalPrice());
  }

  @Test
  public void aManuallyDiscountedDishTakesNoPartSoTheThresholdIsMissed() {
    OrderDishDetail discounted = dish("1", "11", 5000, 1);
    discounted.setSaleTypeList(new ArrayList<>(Arrays.asList(SaleTypeEnum.DISCOUNT.getCode())));
    ShoppingCar car = SaleActivityServiceForDishFullReduce.getInstance().buildDishFullReduceActivityDishList(false,
        cart(discounted, dish("2", "12", 1000, 1)),
        activity(9, "{\"fullReduceType\":1,\"dishRuleConfigList\":[{\"fullAmount\":2000,\"reduce\":200}]}"),
        relations("11", "12"));
    // Only the 1000 line counts toward the 2000 threshold, so no activity is set and the plain
    // line keeps its full price.
    assertNull(car.getActivityId());
    assertEquals(1000, byId(car, "2").getTotalPrice());
    assertEquals(0, byId(car, "2").getShareReduceAmountPerDish());
  }

  @Test
  public void nthItemOfTheSameDishIsSplitOffAtTheDiscount() {
    ShoppingCar car = SaleActivityServiceForDishNumberNDiscount.getInstance().buildDishNumberNDiscountActivityDishList(false,
        cart(dish("1", "11", 2000, 3)),
        activity(9, "{\"dishRuleType\":1,\"discountType\":1,\"purchaseDishCount\":2,\"discount\":50}"),
        relations("11"));
    // Three bought, every second at 50%: one unit moves to a new line at 1000.
    assertEquals(2, car.getDishList().size());
    // Two units stay on the original line at the full 2000 each.
    assertEquals(2, byId(car, "1").getCount());
    assertEquals(4000, byId(car, "1").getTotalPrice());
    // The split line is appended after the original, at index 1.
    OrderDishDetail split = car.getDishList().get(1);
    assertEquals(1, split.getCount());
    assertEquals(1000, split.getTotalPrice());
    assertEquals("第2份5折", car.getActivityDesc());
  }

  @Test
  public void nthItemAmongDifferentDishesReducesTheCheapestOne() {
    ShoppingCar car = SaleActivityServiceForDishNumberNDiscount.getInstance().buildDishNumberNDiscountActivityDishList(false,
        cart(dish("1", "11", 3000, 1), dish("2", "12", 1000, 1)),
        activity(9, "{\"dishRuleType\":2,\"discountType\":2,\"purchaseDishCount\":2,\"discount\":300}"),
        relations("11", "12"));
    // With dishRuleType 2 any two dishes count. discountType 2 takes a fixed 300 off the cheaper
    // one, so 1000 becomes 700 and 3000 is untouched.
    assertEquals(700, byId(car, "2").getTotalPrice());
    assertEquals(3000, byId(car, "1").getTotalPrice());
    // 300 shows as 3元 in the description.
    assertEquals("任选第2份减免3元", car.getActivityDesc());
  }

  @Test
  public void nthItemNotReachedLeavesTheCartAsItIs() {
    ShoppingCar car = SaleActivityServiceForDishNumberNDiscount.getInstance().buildDishNumberNDiscountActivityDishList(false,
        cart(dish("1", "11", 2000, 1)),
        activity(9, "{\"dishRuleType\":1,\"discountType\":1,\"purchaseDishCount\":2,\"discount\":50}"),
        relations("11"));
    // Only one unit was bought against a purchase count of 2, so nothing is split.
    assertEquals(1, car.getDishList().size());
    assertEquals(2000, byId(car, "1").getTotalPrice());
    assertNull(car.getActivityId());
  }

  @Test
  public void wholeOrderDiscountAppliesToTheActivityDishesOnly() {
    ShoppingCar car = SaleActivityServiceForWholeOrderDiscount.getInstance().buildWholeOrderDiscountActivityDishList(false,
        cart(dish("1", "11", 2000, 2), dish("2", "12", 999, 1)),
        activity(9, "{\"discount\":80}"),
        relations("11"));
    // Only size 11 is related to the activity: 2 × 2000 = 4000 at 80% is 3200, and the unrelated
    // 999 line keeps its price.
    assertEquals(3200, byId(car, "1").getTotalPrice());
    assertEquals(999, byId(car, "2").getTotalPrice());
    assertEquals("整单8折", car.getActivityDesc());
    assertEquals("9", car.getActivityId());
  }

  @Test
  public void manualDiscountRoundsTheUnitPriceAndIsCollectedAsManualSaving() throws Exception {
    OrderDishDetail d = tempDishAt88Percent(1999, 2);
    ShoppingCar car = off(() -> ShopCarPriceService.getInstance().calcPrice(cart(d)));
    // 1999 at 88% is 1759.12, rounded to 1759 a unit.
    assertEquals(3518, (int) car.getAmount());
    // The manual saving is (1999 − 1759) × 2 = 480.
    assertEquals(480, (int) car.getManualDiscountSalePriceSum());
  }

  @Test
  public void aLaterLineWithoutSaleKeepsTheCartMarkedAsCut() throws Exception {
    OrderDishDetail d = tempDishAt88Percent(1999, 2);
    OrderDishDetail plain = tempDish(500, 1);
    plain.setId("2");
    ShoppingCar car = off(() -> ShopCarPriceService.getInstance().calcPrice(cart(d, plain)));
    // The plain 500 line comes after the discounted one, and the cut flag set by the first line
    // must not be cleared by it.
    assertTrue(car.getCutPriceFlag());
  }

  @Test
  public void limitedDishDiscountSplitsTheQuotaOffTheBatchesOnce() {
    OrderDishDetail d = dish("1", "11", 1000, 5);
    // The five units are split across two batches, q1 with 3 and q2 with 2.
    d.setCountList(new ArrayList<>(Arrays.asList(new DishAllocationInfo("q1", "", 3, 0), new DishAllocationInfo("q2", "", 2, 0))));
    ShoppingCar car = SaleActivityServiceForDishDiscount.getInstance().buildDishDiscountActivityDishList(false,
        cart(d), activity(9, "{\"dishCountLimitType\":true,\"dishCountLimit\":2}"), relations("11"));
    // two of the five go to a new line; each line's batches add up to its count
    assertEquals(2, car.getDishList().size());
    for (OrderDishDetail line : car.getDishList()) {
      int batches = 0;
      for (DishAllocationInfo batch : line.getCountList()) {
        // No batch may go negative after the two units of quota are taken off.
        assertTrue(batch.getCount() >= 0);
        batches += batch.getCount();
      }
      // The line id is the failure message, so a failure shows which line's batches do not add up.
      assertEquals(line.getId(), line.getCount(), batches);
    }
    // Five units minus the limit of 2 leaves 3 on the original line.
    assertEquals(3, byId(car, "1").getCount());
  }

  @Test
  public void tableCartsAddAPercentageFeeAndAPerTableFee() throws Exception {
    ServiceFeeInfoEntity byAmount = fee(1, 1);
    byAmount.setServiceFeeRate(6);
    ServiceFeeInfoEntity byTable = fee(2, 2);
    byTable.setServiceFeePerTable(500);
    off(() -> {
      db.dishInsertDao().insertServiceFeeConfig(Arrays.asList(byAmount, byTable));
      return null;
    });
    ShoppingCar table = cart(tempDish(10000, 1));
    table.setSourceType(SourceType.CASHIER_TABLE.getValue());
    // Two table entries make the per-table fee count twice.
    table.setTableList(new ArrayList<>(Arrays.asList(new ShopCarTable(), new ShopCarTable())));
    ShoppingCar car = off(() -> ShopCarPriceService.getInstance().calcPrice(table));
    // 6% of 10000 is 600, plus 500 × 2 tables = 1000, for 1600 in all.
    assertEquals(1600, (int) car.getServiceFeePriceSum());
    // 10000 + 1600 service fee.
    assertEquals(11600, (int) car.getAmount());
  }

  @Test
  public void aFastFoodCartPaysNoServiceFee() throws Exception {
    // the same fee as the table carts' (the database outlives a test in this JVM)
    ServiceFeeInfoEntity byAmount = fee(1, 1);
    byAmount.setServiceFeeRate(6);
    off(() -> {
      db.dishInsertDao().insertServiceFeeConfig(Arrays.asList(byAmount));
      return null;
    });
    ShoppingCar fast = cart(tempDish(10000, 1));
    fast.setSourceType(SourceType.CASHIER_FAST.getValue());
    // A fast-food source type is used, so even with the fee config present the amount stays at
    // 10000.
    ShoppingCar car = off(() -> ShopCarPriceService.getInstance().calcPrice(fast));
    assertEquals(10000, (int) car.getAmount());
  }

  private static ServiceFeeInfoEntity fee(int id, int type) {
    ServiceFeeInfoEntity f = new ServiceFeeInfoEntity();
    f.setId(id);
    f.setOpenStatus(1);
    f.setType(type);
    f.setValidType(1);
    // All seven weekdays are listed, and the next line opens the fee from 00:00 to 23:59.
    f.setAvailableWeekList("[1,2,3,4,5,6,7]");
    f.setOpenTimeConf("[{\"startTime\":\"00:00\",\"endTime\":\"23:59\"}]");
    return f;
  }

  @Test
  public void wipeZeroLowersTheAmountToPay() throws Exception {
    ShoppingCar wiped = cart(tempDish(12345, 1));
    wiped.setZeroFlag(true);
    wiped.setZeroAmount(45);
    ShoppingCar car = off(() -> ShopCarPriceService.getInstance().calcPrice(wiped));
    // 12345 − 45 wiped = 12300, while the original amount keeps 12345.
    assertEquals(12300, (int) car.getAmount());
    assertEquals(12345, (int) car.getOriginalAmount());
    assertTrue(car.getCutPriceFlag());
  }

  @Test
  public void wipeZeroAboveTheTotalIsRefused() {
    ShoppingCar wiped = cart(tempDish(300, 1));
    wiped.setZeroFlag(true);
    wiped.setZeroAmount(500);
    LocalDishException e = assertThrows(LocalDishException.class,
        () -> off(() -> ShopCarPriceService.getInstance().calcPrice(wiped)));
    // The message says the dish total cannot be less than 0, since 300 − 500 would be negative.
    assertEquals("菜品总价不能小于0,请检查!", e.getMessage());
  }

  @Test
  public void freeOrderZeroesTheAmountAndRecordsTheWholeSaving() throws Exception {
    ShoppingCar free = cart(tempDish(2500, 2));
    free.setFreeOrderFlag(true);
    ShoppingCar car = off(() -> ShopCarPriceService.getInstance().calcPrice(free));
    assertEquals(0, (int) car.getAmount());
    // The whole 2500 × 2 = 5000 is recorded as the free-order saving.
    assertEquals(5000, (int) car.getFreeOrderSalePriceSum());
    assertEquals(0, car.getDishList().get(0).getTotalPrice());
  }

  @Test
  public void activityStatesFollowTheirDates() throws Exception {
    LocalDate today = LocalDate.now();
    // Starts today yet is marked not started, so a refresh should move it to in progress.
    CashierSaleActivityEntity starting = datedActivity(21, SaleActivityStateEnum.NO_START, today, today.plusDays(3));
    // Ended yesterday yet is marked in progress, so a refresh should move it to finished.
    CashierSaleActivityEntity ended = datedActivity(22, SaleActivityStateEnum.IN_PROGRESS, today.minusDays(9), today.minusDays(1));
    off(() -> {
      db.cashierSaleActivityDao().inertCashierSaleActivity(Arrays.asList(starting, ended));
      // The 1 passed here matches the shop id that datedActivity sets.
      SaleActivityCommonService.getInstance().refreshActivityState(1);
      return null;
    });
    assertEquals(SaleActivityStateEnum.IN_PROGRESS.getType(), (int) off(() -> db.cashierSaleActivityDao().getSaleActivityById(21)).getActivityState());
    assertEquals(SaleActivityStateEnum.FINISHED.getType(), (int) off(() -> db.cashierSaleActivityDao().getSaleActivityById(22)).getActivityState());
  }

  private static CashierSaleActivityEntity datedActivity(int id, SaleActivityStateEnum state, LocalDate start, LocalDate end) {
    CashierSaleActivityEntity a = activity(id, "{}");
    a.setShopId(1);
    a.setActivityTimeType(2);
    a.setActivityState(state.getType());
    a.setActivityStartDate(start.toString());
    // LocalDate.toString writes dates in yyyy-MM-dd form.
    a.setActivityEndDate(end.toString());
    return a;
  }

  /** Ids taken more than sixteen to a second, as a cart of many lines takes them, stay distinct. */
  @Test
  public void rowIdsStayDistinctPastSixteenInOneSecond() {
    java.util.Set<String> ids = new java.util.HashSet<>();
    for (int i = 0; i < 40; i++) {
      ids.add(com.talvilia.cashpos.util.ShopCarUtil.INSTANCE.newShopCarDishRowId());
    }
    // A set of 40 means none of the 40 ids repeated.
    assertEquals(40, ids.size());
  }
}
