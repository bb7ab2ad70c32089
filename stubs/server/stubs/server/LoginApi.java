package stubs.server;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import static stubs.server.StubServer.obj;

/**
 * Stand-in for the cashier cloud API: the open endpoints of the start and the login screens
 * (/open-api/b/...): version check, account and SMS login, image captcha, password reset.
 */
final class LoginApi {
    private LoginApi() {
    }

    static final String SMS_LOGIN = "login";

    static void register(StubServer s) {
        ShopState st = s.state();
        s.route("/open-api/b/getAppVersionInfo", r -> version(st, r));
        s.route("/open-api/b/syjLogin", r -> {
            String userName = r.need("userName");
            ShopState.Account a = st.account(userName);
            if (a == null) throw new ApiError(ApiError.LOGIN_FAILED, "账号不存在");
            String pwd = r.str("passWord");
            if (pwd == null || !ShopState.md5(a.password).equalsIgnoreCase(pwd.trim())) {
                throw new ApiError(ApiError.LOGIN_FAILED, "账号或密码错误");
            }
            return loginInfo(st, a, r, 0);
        });
        s.route("/open-api/b/smsSend2", r -> {
            String mobile = phone(r, "mobile");
            st.sendSms(mobile, SMS_LOGIN);
            return true;
        });
        s.route("/open-api/b/getSyjLoginShopInfo", r -> {
            String mobile = phone(r, "mobile");
            st.checkSms(mobile, SMS_LOGIN, r.need("code"), false);
            int pageNo = Math.max(1, r.intOr("pageNo", 1));
            int pageSize = Math.max(1, r.intOr("pageSize", 10));
            List<ShopState.Account> all = st.accountsByPhone(mobile);
            List<JsonObject> page = new ArrayList<>();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
                ShopState.Account a = all.get(i);
                page.add(obj("shopId", st.shopId(), "shopName", st.shop().get("shopName").getAsString(),
                        "userRole", a.userRole, "userRoleStr", a.userRoleStr, "merchantId", st.merchantId(),
                        "userAccount", a.userAccount));
            }
            return obj("total", all.size(), "pageNo", pageNo, "pageSize", pageSize, "userAccountList", page);
        });
        s.route("/open-api/b/syjloginBySms", r -> {
            String mobile = phone(r, "mobile");
            ShopState.Account a = accountOfShop(st, mobile, r.need("shopId"));
            st.checkSms(mobile, SMS_LOGIN, r.need("code"), true);
            return loginInfo(st, a, r, 1);
        });
        s.route("/open-api/b/captcha", r -> {
            String sess = st.newCaptcha();
            return obj("sess", sess, "img", captchaImage(st.captchaText(sess)));
        });
        s.route("/open-api/b/sendSmsCode", r -> {
            String phone = phone(r, "phone");
            st.checkCaptcha(r.str("sess"), r.str("code"));
            accountOfShop(st, phone, r.need("shopId"));
            st.sendSms(phone, typeOf(r));
            return true;
        });
        s.route("/open-api/b/commonVerifyPhoneCode", r -> {
            st.checkSms(phone(r, "phone"), typeOf(r), r.need("code"), false);
            return true;
        });
        s.route("/open-api/b/resetPassword", r -> {
            String phone = phone(r, "phone");
            String pwd1 = r.need("pwd1");
            if (!pwd1.equals(r.str("pwd2"))) throw new ApiError(ApiError.BAD_REQUEST, "两次输入的密码不一致");
            ShopState.Account a = accountOfShop(st, phone, r.need("shopId"));
            st.checkSms(phone, typeOf(r), r.need("code"), true);
            a.password = pwd1;
            System.out.println("[stub-server] 账号" + a.userAccount + "密码已重置");
            return true;
        });
    }

    /** VersionBean: an update is offered while the client's version code (header appVersion) is below maxVer. */
    private static JsonObject version(ShopState st, Req r) {
        JsonObject v = st.data.getAsJsonObject("version").deepCopy();
        int maxVer = v.get("maxVer").getAsInt();
        v.addProperty("updateFlag", maxVer > 0 && r.appVersion < maxVer ? 1 : 0);
        return v;
    }

    private static JsonObject loginInfo(ShopState st, ShopState.Account a, Req r, int loginType) {
        JsonObject shop = st.shop();
        String device = r.str("device");
        if (device != null && shop.get("masterSyjSn").getAsString().isEmpty()) {
            // The first register that logs in becomes the shop's main register (its kitchen stalls print there).
            shop.addProperty("masterSyjSn", device);
        }
        return obj("token", st.issueToken(a), "userName", a.userName, "shopName", shop.get("shopName").getAsString(),
                "phone", a.phone, "merchantId", st.merchantId(), "shopId", String.valueOf(st.shopId()),
                "userAccount", a.userAccount, "userRole", a.userRole, "syjSnowId", shop.get("syjSnowId").getAsInt(),
                "userRoleStr", a.userRoleStr, "loginType", loginType, "userPhone", a.phone);
    }

    private static String phone(Req r, String key) {
        String p = r.str(key);
        if (p == null || !p.trim().matches("1\\d{10}")) throw new ApiError(ApiError.BAD_REQUEST, "请输入正确的手机号");
        return p.trim();
    }

    private static String typeOf(Req r) {
        String t = r.str("type");
        return t == null || t.isEmpty() ? "resetLoginPwd" : t;
    }

    private static ShopState.Account accountOfShop(ShopState st, String phone, String shopId) {
        if (!String.valueOf(st.shopId()).equals(shopId.trim())) throw new ApiError(ApiError.BAD_REQUEST, "门店不存在");
        List<ShopState.Account> as = st.accountsByPhone(phone);
        if (as.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "该手机号未绑定门店账号");
        return as.get(0);
    }

    /** The captcha text drawn on a PNG, as a data URI (the app loads it with Glide). */
    static String captchaImage(String text) {
        try {
            BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xF2F4F7));
            g.fillRect(0, 0, 120, 44);
            Random rnd = new Random(text.hashCode());
            for (int i = 0; i < 6; i++) {
                g.setColor(new Color(rnd.nextInt(0xFFFFFF)));
                g.drawLine(rnd.nextInt(120), rnd.nextInt(44), rnd.nextInt(120), rnd.nextInt(44));
            }
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
            for (int i = 0; i < text.length(); i++) {
                g.setColor(new Color(0x1F3A93 + rnd.nextInt(0x3F)));
                g.drawString(String.valueOf(text.charAt(i)), 10 + i * 26, 32 + rnd.nextInt(6) - 3);
            }
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception | Error e) {
            // No fonts or no image support in this JVM: the captcha still works, its text is in the log.
            System.out.println("[stub-server] 图形验证码(无法绘图): " + text);
            return "";
        }
    }
}
