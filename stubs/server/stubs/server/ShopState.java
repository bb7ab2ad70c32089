package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the cashier cloud API: the server's state, kept in memory and seeded from the
 * sample shop (shop.json on the class path). Tests read and change it through the public
 * methods; the handlers hold the server's lock while they use it.
 */
public class ShopState {

    /** A cashier account of the sample shop. */
    public static class Account {
        public final String userAccount;
        public final String userName;
        public final String phone;
        public final int userRole;
        public final String userRoleStr;
        public final Set<Integer> permissions;
        String password;

        Account(String userAccount, String userName, String phone, int userRole, String userRoleStr,
                Set<Integer> permissions, String password) {
            this.userAccount = userAccount;
            this.userName = userName;
            this.phone = phone;
            this.userRole = userRole;
            this.userRoleStr = userRoleStr;
            this.permissions = permissions;
            this.password = password;
        }
    }

    /** A shift (交班 turn) of one account. */
    static class Turn {
        final long id;
        final String userAccount;
        final long beginTime;
        long backupAmount;
        /** 0 while the shift is open. */
        long endTime;

        Turn(long id, String userAccount, long beginTime, long backupAmount) {
            this.id = id;
            this.userAccount = userAccount;
            this.beginTime = beginTime;
            this.backupAmount = backupAmount;
        }
    }

    private static final class Code {
        final String code;
        final long expiresAt;

        Code(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** How long an SMS code stays valid. */
    static final long SMS_CODE_TTL_MS = 5 * 60 * 1000L;

    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();

    JsonObject data;
    final List<Account> accounts = new ArrayList<>();
    final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, Code> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private String lastCaptchaSess;
    final Map<String, Turn> turns = new LinkedHashMap<>();
    /** Shifts handed over, oldest first. */
    final List<Turn> closedTurns = new ArrayList<>();
    final Map<String, CartApi.Cart> carts = new LinkedHashMap<>();
    final List<CartApi.Cart> heldOrders = new ArrayList<>();
    /** Sell-out stocks by size id. */
    final Map<Long, JsonObject> stocks = new LinkedHashMap<>();
    /** Push devices bound by bindApp: device id -> account. */
    final Map<String, String> pushDevices = new LinkedHashMap<>();
    /** Changes when the menu changes; the app re-reads the menu when its version differs. */
    int menuVersion = 1;
    long nextId = 1;

    ShopState(JsonObject seed) {
        this.seed = seed;
        reset();
    }

    /** Reads the sample shop from the class path (resource "/shop.json"). */
    static JsonObject loadSeed(String resource) {
        InputStream in = ShopState.class.getResourceAsStream(resource);
        if (in == null) throw new IllegalStateException("stand-in server data not on the class path: " + resource);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Back to the sample shop as shipped: logins, codes, shifts and changes are dropped. */
    public synchronized void reset() {
        data = seed.deepCopy();
        accounts.clear();
        tokens.clear();
        smsCodes.clear();
        lastSms.clear();
        captchas.clear();
        lastCaptchaSess = null;
        turns.clear();
        closedTurns.clear();
        carts.clear();
        heldOrders.clear();
        stocks.clear();
        pushDevices.clear();
        menuVersion++;
        nextId = 1;
        Map<Integer, JsonObject> roles = new HashMap<>();
        for (JsonElement e : data.getAsJsonArray("roles")) roles.put(e.getAsJsonObject().get("userRole").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            int role = a.get("userRole").getAsInt();
            JsonObject r = roles.get(role);
            Set<Integer> perms = new LinkedHashSet<>();
            JsonElement p = r == null ? null : r.get("permissions");
            JsonArray granted = p != null && p.isJsonArray() ? p.getAsJsonArray() : data.getAsJsonArray("allPermissions");
            if (r != null) for (JsonElement id : granted) perms.add(id.getAsInt());
            accounts.add(new Account(a.get("userAccount").getAsString(), a.get("userName").getAsString(),
                    a.get("phone").getAsString(), role, r == null ? "" : r.get("userRoleStr").getAsString(),
                    perms, a.get("password").getAsString()));
        }
    }

    // ---- for tests and the start command ----

    /** The shop's settings (SyjSettings fields), answered by selectCateringType; changes show at once. */
    public synchronized JsonObject settings() {
        return data.getAsJsonObject("settings");
    }

    /** One part of the shop's data as the back office holds it (e.g. "payAuth", "marketing"); changes show at once. */
    public synchronized JsonObject part(String key) {
        return data.getAsJsonObject(key);
    }

    public synchronized void setCateringType(int cateringType) {
        settings().addProperty("cateringType", cateringType);
    }

    /**
     * The version the server offers: below minVer the app must update, below maxVer it may.
     * maxVer 0 = no update.
     */
    public synchronized void setVersion(int minVer, int maxVer, String appVersion, String desc) {
        JsonObject v = data.getAsJsonObject("version");
        v.addProperty("minVer", minVer);
        v.addProperty("maxVer", maxVer);
        v.addProperty("appVersion", appVersion);
        v.addProperty("appVerionDesc", desc);
    }

    /** The last SMS code sent to the phone (the SMS stand-in), or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** The text of the last image captcha handed out, or null. */
    public synchronized String lastCaptchaText() {
        return lastCaptchaSess == null ? null : captchas.get(lastCaptchaSess);
    }

    /** The current password of an account (plain), or null when there is no such account. */
    public synchronized String password(String userAccount) {
        Account a = account(userAccount);
        return a == null ? null : a.password;
    }

    /** A copy of one list of the shop's data (e.g. "categories", "uploadedOrders", "deviceReports", "printTasks"). */
    public synchronized JsonArray rows(String key) {
        return data.has(key) ? data.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    /** Adds a row to one list of the shop's data, as the back office would. */
    public synchronized void addRow(String key, JsonObject row) {
        if (!data.has(key)) data.add(key, new JsonArray());
        data.getAsJsonArray(key).add(row);
    }

    /** The devices bound for push (pushDevice/bindApp): device id -> account. */
    public synchronized Map<String, String> pushDevices() {
        return new LinkedHashMap<>(pushDevices);
    }

    /** Whether the account has a shift open. */
    public synchronized boolean isTurnStarted(String userAccount) {
        return turns.containsKey(userAccount);
    }

    /** Issues a login token for an account as syjLogin would, for tests that start after the login. */
    public synchronized String loginToken(String userAccount) {
        Account a = account(userAccount);
        if (a == null) throw new IllegalArgumentException("no account " + userAccount);
        return issueToken(a);
    }

    /** The account's fast-food cart as getShoppingCar shows it, its order under "order"; null when it has none. */
    public synchronized JsonObject fastCart(String userAccount) {
        CartApi.Cart c = carts.get("FAST-" + userAccount);
        if (c == null) return null;
        JsonObject v = CartApi.view(this, c);
        v.add("order", CartApi.orderDetail(this, c));
        return v;
    }

    // ---- used by the handlers ----

    /** Hands the account's open shift over (交班); false when none is open. */
    boolean endTurn(String userAccount) {
        Turn t = turns.remove(userAccount);
        if (t == null) return false;
        t.endTime = System.currentTimeMillis();
        closedTurns.add(t);
        return true;
    }

    Account account(String userAccount) {
        for (Account a : accounts) if (a.userAccount.equals(userAccount)) return a;
        return null;
    }

    List<Account> accountsByPhone(String phone) {
        List<Account> out = new ArrayList<>();
        for (Account a : accounts) if (a.phone.equals(phone)) out.add(a);
        return out;
    }

    JsonObject shop() {
        return data.getAsJsonObject("shop");
    }

    int shopId() {
        return shop().get("shopId").getAsInt();
    }

    String merchantId() {
        return data.getAsJsonObject("merchant").get("merchantId").getAsString();
    }

    JsonArray list(String key) {
        return data.getAsJsonArray(key);
    }

    String issueToken(Account a) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, a);
        return t;
    }

    /** Generates a code for phone+purpose, keeps it and logs it (standing in for the SMS). */
    String sendSms(String phone, String purpose) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(purpose + "|" + phone, new Code(code, System.currentTimeMillis() + SMS_CODE_TTL_MS));
        lastSms.put(phone, code);
        System.out.println("[stub-server] 短信 -> " + phone + ": 您的验证码为" + code + "，5分钟内有效（" + purpose + "）");
        return code;
    }

    /** Checks a code for phone+purpose; consume drops it once it matched. */
    void checkSms(String phone, String purpose, String code, boolean consume) {
        Code c = smsCodes.get(purpose + "|" + phone);
        if (c == null || c.expiresAt < System.currentTimeMillis()) {
            throw new ApiError(ApiError.CODE_WRONG, "验证码已失效，请重新获取");
        }
        if (code == null || !c.code.equals(code.trim())) throw new ApiError(ApiError.CODE_WRONG, "验证码错误");
        if (consume) smsCodes.remove(purpose + "|" + phone);
    }

    /** A new image captcha: returns its session id; the text is kept under it. */
    String newCaptcha() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        String sess = UUID.randomUUID().toString().replace("-", "");
        captchas.put(sess, sb.toString());
        lastCaptchaSess = sess;
        return sess;
    }

    String captchaText(String sess) {
        return captchas.get(sess);
    }

    /** A captcha is good for one try. */
    void checkCaptcha(String sess, String text) {
        String want = sess == null ? null : captchas.remove(sess);
        if (want == null) throw new ApiError(ApiError.CAPTCHA_WRONG, "图形验证码已失效，请刷新");
        if (text == null || !want.equalsIgnoreCase(text.trim())) throw new ApiError(ApiError.CAPTCHA_WRONG, "图形验证码错误");
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format(Locale.ROOT, "%02X", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
