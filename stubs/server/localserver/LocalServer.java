/*
 * Stands in for the app's back end, which can't be had here: api.example (ApiClient.BASE_URL),
 * app.service.example (swap rates, city list, credit rating) and app-risk.service.example (device
 * finger). A local HTTP server on 127.0.0.1 that answers every call of com.zallalio.net.AppApi and
 * KycApi, and ApiClient's token blockCheck, with the envelope {code, msg, data} (code 0 = success;
 * JSON keys = the beans' field names) over its own in-memory state. It starts with a small seeded
 * catalogue (CATALOGUE below) and nothing else; accounts, codes, tokens, balances and records come
 * from the calls. The app reaches it through -Dzallalio.server=<base URL> (see ApiClient). It also
 * takes the face SDK's uploads (com.alipay.zoloz.zface.service.RemoteClientImpl).
 *
 * Run alone: java -cp <gson jar> stubs/server/localserver/LocalServer.java [port]
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class LocalServer {
    static final Gson GSON = new Gson();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final SecureRandom RND = new SecureRandom();
    static final String B32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    /** The seeded catalogue. Prices are in USD; limits and quotas in USD, converted per currency. */
    static final String CATALOGUE = """
        {currencies:[
          {code:'BTC',assetType:'0',usd:'60000',channels:['BTC']},
          {code:'ETH',assetType:'0',usd:'3000',channels:['ERC20']},
          {code:'USDT',assetType:'0',usd:'1',channels:['ERC20','TRC20']},
          {code:'USD',assetType:'1',usd:'1',channels:['BISONBANK']},
          {code:'EUR',assetType:'1',usd:'1.08',channels:['BISONBANK']},
          {code:'HKD',assetType:'1',usd:'0.128',channels:['BISONBANK']}],
         channels:[{id:1,code:'ERC20',name:'Ethereum (ERC20)'},{id:2,code:'TRC20',name:'Tron (TRC20)'},
          {id:3,code:'BTC',name:'Bitcoin'}],
         countries:[
          {code:'HK',nameCn:'中国香港',nameEn:'Hong Kong',pinYin:'xianggang',phoneCode:'852',phonePattern:['^[5-9][0-9]{7}$'],
           docs:[['ID_CARD','Hong Kong Identity Card'],['PASSPORT','Passport']],
           cities:[['Hong Kong Island','香港岛',[['Central and Western','中西区'],['Wan Chai','湾仔区']]],
                   ['Kowloon','九龙',[['Yau Tsim Mong','油尖旺区']]]]},
          {code:'SG',nameCn:'新加坡',nameEn:'Singapore',pinYin:'xinjiapo',phoneCode:'65',phonePattern:['^[89][0-9]{7}$'],
           docs:[['PASSPORT','Passport']],cities:[['Singapore','新加坡',[['Central Region','中区']]]]},
          {code:'GB',nameCn:'英国',nameEn:'United Kingdom',pinYin:'yingguo',phoneCode:'44',phonePattern:['^7[0-9]{9}$'],
           docs:[['PASSPORT','Passport'],['DRIVING_LICENSE','Driving Licence']],
           cities:[['England','英格兰',[['London','伦敦'],['Manchester','曼彻斯特']]]]},
          {code:'US',nameCn:'美国',nameEn:'United States',pinYin:'meiguo',phoneCode:'1',phonePattern:['^[0-9]{10}$'],
           docs:[['PASSPORT','Passport']],cities:[['California','加利福尼亚州',[['Los Angeles','洛杉矶'],['San Francisco','旧金山']]]]}],
         version:{version:'1.0.0',minVersion:'0.9.0',status:1,describe:'Fixes and improvements'},
         fees:{WITHDRAW:{feeRate:'0.001',fixUsd:'1',minUsd:'1',maxUsd:'50'},
               TRANSFER:{feeRate:'0',fixUsd:'0',minUsd:'0',maxUsd:'0'},
               SWAP:{feeRate:'0.002',fixUsd:'0',minUsd:'0',maxUsd:'100'}},
         limits:{withdrawPerMinUsd:'10',withdrawPerMaxUsd:'50000',swapMinUsd:'1',swapMaxUsd:'50000',swapDayUsd:'100000',
                 depositMinUsd:'10'},
         quotas:[{kycLevel:0,cryptoWithdrawDailyLimit:'1000',cryptoDepositDailyLimit:'1000',fiatSelfWithdrawLimit:'0',fiatSelfDepositLimit:'0'},
                 {kycLevel:1,cryptoWithdrawDailyLimit:'50000',cryptoDepositDailyLimit:'50000',fiatSelfWithdrawLimit:'10000',fiatSelfDepositLimit:'10000'},
                 {kycLevel:2,cryptoWithdrawDailyLimit:'100000',cryptoDepositDailyLimit:'100000',fiatSelfWithdrawLimit:'100000',fiatSelfDepositLimit:'100000'}],
         taskPages:{QUESTIONNAIRE:'https://h5.samplewallet.example/questionnaire'},
         bank:{bankName:'Sample Bank Ltd',bankAddress:'1 Sample Road, Hong Kong',bicSwiftCode:'SMPLHKHH',
               usdAgentBankName:'Sample Agent Bank',usdAgentBankSwiftCode:'SMPLUS33',usdMiddleBankName:'Sample Middle Bank',
               usdMiddleBankSwiftCode:'SMPLGB2L',usdMiddleBankAccountNo:'400000000001'}}
        """;

    /** A refused call: the envelope's code and msg (codes from the app's ResultCode). */
    public static final class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object on(Call c) throws Exception;
    }

    /** One request: the caller's account (null without a valid token), JSON body, query, last path segment. */
    static final class Call {
        Acc me;
        JsonObject body;
        Map<String, String> q;
        String tail;
    }

    static final class Acc {
        long id;
        String userId, email, username, invite, pwd, gkey, pendingKey, phone, kycTx, currency = "USD";
        boolean fresh = true, cancelled;
        int kycLevel, kycStatus, faceFrames;
        JsonObject faceFinal;
        JsonObject fiat, bankInfo, rating;
        LocalDateTime ratedAt;
        final Map<String, BigDecimal> bal = new HashMap<>();
        final Map<String, String> addr = new HashMap<>();
        final List<JsonObject> dep = new ArrayList<>(), wd = new ArrayList<>(), swp = new ArrayList<>(), book = new ArrayList<>(), got = new ArrayList<>();
        final Set<String> claimed = new HashSet<>(), tasks = new HashSet<>();
    }

    static final class Packet {
        Acc from;
        JsonObject info;
        BigDecimal left;
        int sendRecord;
        final Set<Acc> takers = new HashSet<>();
    }

    final JsonObject cat = JsonParser.parseString(CATALOGUE).getAsJsonObject();
    final Map<String, BigDecimal> prices = new LinkedHashMap<>();
    final Map<String, Handler> table = new HashMap<>();
    final Set<String> open = new HashSet<>();
    final List<Acc> accounts = new ArrayList<>();
    final Map<String, String> codes = new HashMap<>(), sent = new HashMap<>(), fingers = new HashMap<>();
    final Map<String, Acc> tokens = new HashMap<>(), oldTokens = new HashMap<>(), addresses = new HashMap<>();
    final Map<String, JsonObject> locks = new HashMap<>();
    final Map<String, Packet> packets = new LinkedHashMap<>();
    final List<JsonObject> banners = new ArrayList<>(), activities = new ArrayList<>();
    /** The verdict (AuditStatus: 1 processing, 2 pass, 3 fail) KYC and bank verification end in. */
    public volatile int reviewVerdict = 2;
    int seq = 1;
    String rsaKey;
    KeyPair rsaPair;
    HttpServer http;

    public LocalServer() {
        for (JsonElement c : cat.getAsJsonArray("currencies")) {
            prices.put(str(c.getAsJsonObject(), "code"), new BigDecimal(str(c.getAsJsonObject(), "usd")));
        }
        routes();
    }

    public static void main(String[] args) throws Exception {
        LocalServer server = new LocalServer();
        System.out.println("LocalServer listening at " + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }

    /** Listens on 127.0.0.1 at a free port; returns the base URL, e.g. http://127.0.0.1:40123. */
    public String start() throws IOException {
        return start(0);
    }

    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return baseUrl();
    }

    // Not under the lock: stopping waits for the dispatcher, whose handler (serve) may be waiting for the lock.
    public void stop() {
        HttpServer server;
        synchronized (this) {
            server = http;
            http = null;
        }
        if (server != null) server.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    // ---- what a test or the person running it reads or does outside the app ----

    /** The last code "sent" to this e-mail or phone (any business type), or null. */
    public synchronized String lastCode(String account) {
        return sent.get(account.toLowerCase());
    }

    /** The code still valid for this account and business type ("login", "verify", ...), or null. */
    public synchronized String lastCode(String account, String businessType) {
        return codes.get(key(account, businessType));
    }

    /** The account's Google-2FA key (base32): the bound one, else the one last handed out; or null. */
    public synchronized String googleKey(String account) {
        Acc a = find(account);
        return a == null ? null : a.pendingKey != null ? a.pendingKey : a.gkey;
    }

    /** The current RFC 6238 code (HmacSHA1, 30 s, 6 digits) of a base32 key. */
    public static String totp(String base32Key) {
        return totp(base32Key, System.currentTimeMillis());
    }

    public static String totp(String base32Key, long millis) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(unbase32(base32Key), "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(millis / 30000).array());
            int o = h[h.length - 1] & 15;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", bin % 1_000_000);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates the account as its first e-mail login would, and returns a valid token for it. */
    public synchronized String issueToken(String email) {
        Acc a = find(email);
        return issue(a == null ? create(email) : a);
    }

    /** An incoming deposit (on chain for crypto, by bank for fiat): credits and records it; returns the record id. */
    public synchronized int deposit(String account, String currency, String amount) {
        Acc a = need(account);
        boolean crypto = "0".equals(type(currency));
        String from = crypto ? "0x" + hex(20) : "EXT" + hex(6).toUpperCase();
        BigDecimal n = amount(amount);
        move(a, currency, n);
        String ch = channels(currency).get(0).getAsString();
        return num(rec(a.dep, "deposit", currency, n, "fee", "0", "from", from, "accountNo", from, "to", crypto ? address(a, ch) : accountNo(a),
                "channelRemark", ch, "transChannel", "OUTER", "transactionChannel", "OUTER", "txId", crypto ? hex(32) : null), "id", 0);
    }

    public synchronized BigDecimal balance(String account, String currency) {
        return bal(need(account), currency);
    }

    /** Sets a currency's USD price; every rate and USD conversion follows it. */
    public synchronized void setPrice(String currency, String usd) {
        cur(currency);
        prices.put(currency, new BigDecimal(usd));
    }

    /** Another account opens a red packet (what the H5 page does); returns the share credited. */
    public synchronized BigDecimal receiveRedbag(String account, String encryptedId) {
        Acc a = need(account);
        Packet p = packets.get(encryptedId);
        if (p == null) throw new Fail(510006, "red packet does not exist");
        JsonObject i = p.info;
        String to = str(i, "receiverAccount");
        if (p.from == a || p.takers.contains(a) || "DIRECT".equals(str(i, "sendType")) && to != null && !to.equalsIgnoreCase(a.email)) {
            throw new Fail(510010, "not receivable by this account");
        }
        if (p.left.signum() <= 0 || now().compareTo(str(i, "timeout")) > 0) throw new Fail(510006, "red packet is empty or expired");
        int rest = num(i, "splitCount", 1) - p.takers.size();
        String cur = str(i, "currency");
        int sc = scale(cur);
        BigDecimal unit = BigDecimal.ONE.movePointLeft(sc), share;
        if (rest <= 1) share = p.left;
        else if ("EQUAL".equals(str(i, "splitType"))) share = amount(str(i, "amount")).divide(BigDecimal.valueOf(num(i, "splitCount", 1)), sc, RoundingMode.DOWN);
        else share = p.left.multiply(BigDecimal.valueOf(RND.nextDouble() * 2 / rest)).setScale(sc, RoundingMode.DOWN)
                .max(unit).min(p.left.subtract(unit.multiply(BigDecimal.valueOf(rest - 1))));
        p.left = p.left.subtract(share);
        p.takers.add(a);
        i.addProperty("receivedCount", p.takers.size());
        i.addProperty("updateTime", now());
        move(a, cur, share);
        JsonObject ext = o("senderAccount", p.from.email, "sendType", str(i, "sendType"), "splitType", str(i, "splitType"), "splitCount", num(i, "splitCount", 1),
                "relatedSendTransactionId", p.sendRecord, "receiverAccount", a.email, "encryptedId", encryptedId);
        rec(a.dep, "deposit", cur, share, "fee", "0", "accountNo", "system", "from", p.from.email, "fromName", p.from.username, "to", a.email,
                "platformTransactionRemark", "LAI_SEE_RECEIVE", "transChannel", "INNER", "transactionChannel", "INNER", "extInfo", ext.toString());
        JsonObject mine = i.deepCopy();
        mine.addProperty("amount", plain(share));
        mine.addProperty("isClaim", true);
        mine.addProperty("receiveTime", now());
        mine.addProperty("receiverAccount", a.email);
        a.got.add(mine);
        return share;
    }

    /** Adds a running activity whose reward (amount in currency) is claimable once all tasks are done. */
    public synchronized void addActivity(String code, String name, String currency, String amount, String... tasks) {
        cur(currency);
        JsonArray t = new JsonArray();
        for (String s : tasks) t.add(s);
        activities.add(o("activityCode", code, "activityId", seq++, "activityName", name, "activityType", code, "startTime", now(),
                "endTime", time(30 * 24 * 60), "rewardType", currency, "singleUserRewardAmount", amount, "tasks", t));
    }

    /** Marks a task done that happens outside the app (e.g. a questionnaire). KYC, SWAP, DEPOSIT follow the state. */
    public synchronized void finishTask(String account, String task) {
        need(account).tasks.add(task);
    }

    public synchronized void addBanner(String code, String name, String pictureUrl, String url) {
        banners.add(o("bannerCode", code, "bannerName", name, "bizCode", code, "language", "en", "pictureUrl", pictureUrl, "type", "1", "url", url,
                "weight", banners.size()));
    }

    // ---- the endpoints ----

    void pub(String key, Handler h) {
        table.put(key, h);
        open.add(key);
    }

    void on(String key, Handler h) {
        table.put(key, h);
    }

    void routes() {
        // auth and user
        pub("POST /api/v1/verify-code/code/send", c -> {
            String account = req(c, "account"), type = str(c.body, "verifyCodeType"), biz = req(c, "businessType");
            if (!"email".equals(type) && !"phone".equals(type)) throw new Fail(510210, "no matching verify code type");
            String code = String.format("%06d", RND.nextInt(1_000_000));
            codes.put(key(account, biz), code);
            sent.put(account.toLowerCase(), code);
            System.out.println("[LocalServer] " + type + " code for " + account + " (" + biz + "): " + code);
            return true;
        });
        pub("POST /api/v1/verify-code/code/verify", c -> {
            String account = req(c, "account"), type = str(c.body, "verifyCodeType");
            Acc a = "phone".equals(type) ? c.me : find(account);
            if (a == null && !"email".equals(type)) throw new Fail(510208, "user does not exist");
            check(a, account, type, str(c.body, "businessType"), str(c.body, "verifyCode"), false);
            if ("phone".equals(type)) a.phone = account;
            return true;
        });
        pub("POST /api/v1/pre/login", c -> {
            String account = req(c, "account");
            Acc a = find(account);
            if (a == null && !codes.containsKey(key(account, "login"))) throw new Fail(510208, "user does not exist");
            if (a != null && a.cancelled) throw new Fail(510209, "user is disabled");
            return a != null ? user(a) : o("userAccount", account, "userAccountType", "email", "isNewUser", true, "isBindGoogle2fa", false,
                    "isPassword", false, "userAccountList", arr(o("status", "1", "userAccount", account, "userAccountType", "email")));
        });
        pub("POST /api/v1/login", c -> {
            String account = req(c, "account"), type = str(c.body, "verifyCodeType");
            Acc a = find(account);
            if (a != null && a.cancelled) throw new Fail(510024, "a cancelled user cannot log in");
            if ("2FA".equals(type) && a == null) throw new Fail(510208, "user does not exist");
            if (!"2FA".equals(type) && !"email".equals(type)) throw new Fail(510210, "no matching verify code type");
            check(a, account, type, "login", str(c.body, "verifyCode"), true);
            boolean created = a == null;
            if (created) a = create(account);
            else a.fresh = false;
            return o("token", issue(a), "isNewUser", created);
        });
        pub("GET /api/v1/token/blockCheck", c -> {
            Acc a = oldTokens.get(c.q.get("token"));
            boolean elsewhere = a != null && !a.cancelled;
            return o("code", elsewhere ? "510002" : "0", "msg", elsewhere ? "logged in on another device" : "login invalid, please log in again");
        });
        pub("POST /api/v1/set/resetPassword", c -> {
            String account = req(c, "account");
            Acc a = need(account);
            check(a, account, str(c.body, "verifyCodeType"), str(c.body, "businessType"), str(c.body, "verifyCode"), true);
            a.pwd = req(c, "password");
            return true;
        });
        on("GET /api/v1/user/info", c -> user(c.me));
        on("GET /api/v1/user/cancel", c -> {
            c.me.cancelled = true;
            retire(c.me);
            return true;
        });
        on("POST /api/v1/set/setPassword", c -> {
            if (!old(c, "oldAccount") && c.me.pwd != null) throw new Fail(510005, "verification required");
            c.me.pwd = req(c, "password");
            return true;
        });
        on("POST /api/v1/set/alterEmail", c -> {
            String email = req(c, "email");
            Acc other = find(email);
            if (other != null && other != c.me) throw new Fail(510008, "e-mail already in use");
            check(null, email, "email", "alterEmail", str(c.body, "verifyCode"), true);
            old(c, "oldAccount");
            c.me.email = email;
            return true;
        });
        on("GET /api/v1/set/getGoogleKey", c -> {
            c.me.pendingKey = base32(bytes(20));
            return o("secret", c.me.pendingKey, "url", "otpauth://totp/Zallalio:" + c.me.email + "?secret=" + c.me.pendingKey + "&issuer=Zallalio");
        });
        on("POST /api/v1/set/bindGoogle", c -> {
            if (c.me.pendingKey == null) throw new Fail(510022, "Google key expired, get a new one");
            if (!totpOk(c.me.pendingKey, str(c.body, "verifyCode"))) throw new Fail(510012, "Google code error");
            if (!old(c, "account") && c.me.gkey != null) throw new Fail(510005, "verification required");
            c.me.gkey = c.me.pendingKey;
            c.me.pendingKey = null;
            return true;
        });
        on("POST /api/v1/set/username", c -> {
            c.me.username = req(c, "username");
            return true;
        });
        on("POST /api/v1/set/currency", c -> {
            String code = req(c, "currencyCode");
            if (!"1".equals(type(code))) throw new Fail(510020, "unsupported currency");
            c.me.currency = code;
            return true;
        });
        on("GET /api/v1/user/baseInfo/search", c -> {
            Acc a = find(c.q.get("userAccount"));
            if (a == null || a.cancelled) throw new Fail(510205, "user account does not exist");
            return o("userAccount", a.email, "userId", a.userId, "userName", a.username);
        });

        // config center
        pub("GET /api/v1/configCenter/app/info", c -> {
            JsonObject v = cat.getAsJsonObject("version");
            String asked = String.valueOf(c.q.get("version")).replaceFirst("^[vV]", "");
            int status = cmp(asked, str(v, "version")) >= 0 ? 0 : cmp(asked, str(v, "minVersion")) < 0 ? 2 : num(v, "status", 1);
            return o("version", str(v, "version"), "status", status, "describe", str(v, "describe"));
        });
        pub("GET /api/v1/configCenter/currency/list", c -> {
            JsonArray out = new JsonArray();
            String t = c.q.get("assetType"), ch = c.q.get("channel");
            for (JsonElement e : cat.getAsJsonArray("currencies")) {
                JsonObject x = e.getAsJsonObject();
                JsonArray chs = x.getAsJsonArray("channels");
                if ((t == null || t.equals(str(x, "assetType"))) && (ch == null || chs.contains(new JsonPrimitive(String.valueOf(ch))))) {
                    out.add(o("code", str(x, "code"), "channel", ch != null ? ch : chs.get(0).getAsString(), "logoUri", ""));
                }
            }
            return out;
        });
        pub("GET /api/v1/configCenter/price/currency/list", c -> pairs(true));
        pub("POST /api/v1/configCenter/swapRate/list", c -> pairs(false));
        pub("GET /api/v1/configCenter/cryptoChannel/list", c -> {
            String code = c.q.get("currencyCode");
            JsonArray allowed = code == null ? null : channels(code), out = new JsonArray();
            for (JsonElement e : cat.getAsJsonArray("channels")) {
                JsonObject x = e.getAsJsonObject();
                if (allowed == null || allowed.contains(x.get("code"))) out.add(o("id", num(x, "id", 0), "code", str(x, "code"), "name", str(x, "name"), "logoUri", ""));
            }
            return out;
        });
        pub("GET /api/v1/configCenter/sts/info", c -> o("id", hex(8), "secret", hex(16), "token", hex(32),
                "expiration", ZonedDateTime.now(ZoneOffset.UTC).plusHours(1).toString()));
        pub("GET /api/v1/app/banner/getBannerInfo", c -> banners);

        // assets and accounts
        on("GET /api/v1/user/assets/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : cat.getAsJsonArray("currencies")) {
                String code = str(e.getAsJsonObject(), "code");
                if (c.q.get("assetType") == null || c.q.get("assetType").equals(type(code))) out.add(asset(c.me, code));
            }
            return out;
        });
        on("GET /api/v1/user/assets/currency", c -> {
            String code = c.q.get("currencyCode");
            if (!type(code).equals(c.q.get("assetType"))) throw new Fail(510020, "unsupported currency");
            return asset(c.me, code);
        });
        on("GET /api/v1/financial/account/fiat/info", c -> {
            if (c.me.fiat == null) throw new Fail(510231, "open the fiat account first");
            return c.me.fiat;
        });
        on("GET /api/v1/financial/account/open/status", c -> o("fiatAccountStatus", String.valueOf(c.me.kycLevel >= 2 ? c.me.kycStatus : 0)));
        on("GET /api/v1/financial/account/crypto/info", c -> {
            String code = c.q.get("currencyCode"), ch = c.q.get("channelCode");
            if (!"0".equals(type(code))) throw new Fail(510314, "currency does not support this business");
            if (!channels(code).contains(new JsonPrimitive(String.valueOf(ch)))) throw new Fail(510021, "unsupported channel");
            return o("channelCode", ch, "cryptoAddress", address(c.me, ch), "minAmount", plain(conv(limit("depositMinUsd"), code)));
        });

        // fees, limits, withdrawals, swaps
        on("POST /api/common/charge/queryChargeConfig", c -> {
            String code = req(c, "currency");
            JsonObject f = feeCfg(req(c, "chargeEventType"));
            return o("currency", code, "feeRate", str(f, "feeRate"), "feeType", "RATE", "fixFeeAmount", plain(conv(usd(f, "fixUsd"), code)),
                    "minFeeAmount", plain(conv(usd(f, "minUsd"), code)), "maxFeeAmount", plain(conv(usd(f, "maxUsd"), code)));
        });
        on("POST /api/common/charge/previewCharge", c -> {
            String code = req(c, "currency");
            return o("currency", code, "feeAmount", plain(fee(req(c, "chargeEventType"), code, amount(req(c, "amount")))));
        });
        on("POST /api/v1/withdraw/crypto/limit", c -> {
            String code = req(c, "currencyCode");
            int feeType = num(c.body, "feeType", 1);
            return o("channelCode", str(c.body, "channel"), "currencyCode", code, "feeType", feeType,
                    "fee", plain(conv(usd(feeCfg(feeType == 2 ? "WITHDRAW" : "TRANSFER"), "fixUsd"), code)),
                    "perMin", plain(conv(limit("withdrawPerMinUsd"), code)), "perMax", plain(conv(limit("withdrawPerMaxUsd"), code)),
                    "dayLimit", plain(dayLimit(c.me, code)), "usedLimit", plain(usedToday(c.me, code)));
        });
        on("POST /api/v1/withdraw/fiat/limit", c -> {
            String code = req(c, "currencyCode");
            int feeType = num(c.body, "feeType", 1);
            JsonObject f = feeCfg(feeType == 2 ? "WITHDRAW" : "TRANSFER");
            return o("currencyCode", code, "feeType", feeType, "feeRate", str(f, "feeRate"), "feeMin", plain(conv(usd(f, "minUsd"), code)),
                    "perMin", plain(conv(limit("withdrawPerMinUsd"), code)), "perMax", plain(conv(limit("withdrawPerMaxUsd"), code)),
                    "dayLimit", plain(dayLimit(c.me, code)), "usedLimit", plain(usedToday(c.me, code)));
        });
        on("POST /api/v1/withdraw/crypto/blockchain", c -> withdraw(c, true, false));
        on("POST /api/v1/withdraw/crypto/platform", c -> withdraw(c, true, true));
        on("POST /api/v1/withdraw/fiat/outside", c -> withdraw(c, false, false));
        on("POST /api/v1/withdraw/fiat/platform", c -> withdraw(c, false, true));
        on("POST /api/v1/swap/rate/info", c -> {
            String from = req(c, "fromCode"), to = req(c, "toCode");
            swapType(from, to);
            JsonObject f = feeCfg("SWAP");
            return o("minSwapAmount", plain(conv(limit("swapMinUsd"), from)), "maxSwapAmount", plain(conv(limit("swapMaxUsd"), from)),
                    "dayMaxSwapAmount", plain(limit("swapDayUsd")), "dayUsedSwapAmount", plain(swappedTodayUsd(c.me)),
                    "feeRate", str(f, "feeRate"), "maxFee", plain(conv(usd(f, "maxUsd"), from)), "maxFeeFreeAmount", "0", "usedFreeAmount", "0",
                    "usdExchangeRate", plain(prices.get(from)));
        });
        on("POST /api/v1/swap/rate/lock", c -> {
            String from = req(c, "fromCode"), to = req(c, "toCode"), id = hex(8);
            locks.put(id, o("userId", c.me.userId, "fromCode", from, "toCode", to, "swapType", swapType(from, to), "rate", plain(rate(from, to))));
            return o("lockId", id, "fromCode", from, "toCode", to, "exchangeRate", plain(rate(from, to)));
        });
        on("POST /api/v1/swap/submit", c -> {
            JsonObject lock = locks.remove(String.valueOf(str(c.body, "lockId")));
            if (lock == null || !c.me.userId.equals(str(lock, "userId"))) throw new Fail(510409, "swap rate lock id error");
            String from = req(c, "fromCode"), to = req(c, "toCode");
            if (!from.equals(str(lock, "fromCode")) || !to.equals(str(lock, "toCode"))) throw new Fail(510412, "locked currencies do not match");
            if (num(c.body, "swapType", 0) != num(lock, "swapType", -1)) throw new Fail(510411, "swap type does not match the currencies");
            BigDecimal n = amount(req(c, "fromAmount")), fee = fee("SWAP", from, n), rate = new BigDecimal(str(lock, "rate"));
            if (amount(req(c, "procedureFee")).compareTo(fee) != 0) throw new Fail(510311, "the fee changed, please confirm again");
            if (n.compareTo(conv(limit("swapMinUsd"), from)) < 0) throw new Fail(510404, "below the minimum swap amount");
            if (n.compareTo(conv(limit("swapMaxUsd"), from)) > 0) throw new Fail(510405, "above the maximum swap amount");
            if (swappedTodayUsd(c.me).add(n.multiply(prices.get(from))).compareTo(limit("swapDayUsd")) > 0) throw new Fail(510407, "above the daily swap limit");
            if (n.compareTo(bal(c.me, from)) > 0) throw new Fail(510408, "insufficient balance");
            BigDecimal out = n.subtract(fee).multiply(rate).setScale(scale(to), RoundingMode.DOWN);
            move(c.me, from, n.negate());
            move(c.me, to, out);
            c.me.swp.add(o("id", seq++, "createTime", now(), "status", "SUCCESS", "sellCurrencyCode", from, "sellAmount", plain(n),
                    "buyCurrencyCode", to, "buyAmount", plain(out), "swapType", num(lock, "swapType", 0), "exchangeRate", plain(rate),
                    "fee", plain(fee), "transId", hex(8), "usd", plain(n.multiply(prices.get(from)))));
            return true;
        });

        // records
        on("POST /api/v1/transaction/record/deposit/record", c -> page(c, c.me.dep));
        on("POST /api/v1/transaction/record/withdraw/record", c -> page(c, c.me.wd));
        on("POST /api/v1/transaction/record/swap", c -> page(c, c.me.swp));
        on("GET /api/v1/transaction/record/deposit/detail/*", c -> byId(c.me.dep, c.tail));
        on("GET /api/v1/transaction/record/withdraw/detail/*", c -> byId(c.me.wd, c.tail));
        on("GET /api/v1/transaction/record/swap/detail/*", c -> byId(c.me.swp, c.tail));

        // address book
        for (String t : new String[]{"CRYPTO", "FIAT", "PLATFORM"}) {
            String p = "/api/v1/addressBook/" + t.toLowerCase();
            on("POST " + p + "/page", c -> {
                List<JsonObject> all = new ArrayList<>();
                for (JsonObject e : c.me.book) if (t.equals(str(e, "addressBookType"))) all.add(view(e).getAsJsonObject(ext(t)));
                return o(t.toLowerCase() + "InfoList", slice(all, num(c.body, "pageNo", 1), num(c.body, "pageSize", 10)),
                        "pageNo", num(c.body, "pageNo", 1), "pageSize", num(c.body, "pageSize", 10));
            });
            on("POST " + p + "/modify", c -> {
                JsonObject e = entry(c.me, String.valueOf(c.body.has("id") ? str(c.body, "id") : str(c.body, "")));
                e.getAsJsonObject(ext(str(e, "addressBookType"))).addProperty("remark", str(c.body, "remark"));
                return true;
            });
        }
        on("POST /api/v1/addressBook/crypto/add", c -> {
            String ch = req(c, "channel"), address = req(c, "address");
            if (address.isBlank()) throw new Fail(510230, "invalid wallet address");
            boolean known = false;
            for (JsonElement e : cat.getAsJsonArray("channels")) known |= ch.equals(str(e.getAsJsonObject(), "code"));
            if (!known) throw new Fail(510021, "unsupported channel");
            return addBook(c.me, "CRYPTO", o("address", address, "channel", ch, "remark", str(c.body, "remark")));
        });
        on("POST /api/v1/addressBook/fiat/add", c -> {
            JsonObject x = o("accountName", req(c, "accountName"), "accountNo", req(c, "accountNo"), "areaCode", str(c.body, "areaCode"),
                    "bankName", str(c.body, "bankName"), "swift", str(c.body, "swift"), "payeeAddress", str(c.body, "payeeAddress"),
                    "remark", str(c.body, "remark"));
            if (num(c.body, "id", 0) == 0) return addBook(c.me, "FIAT", x);
            JsonObject f = entry(c.me, str(c.body, "id")).getAsJsonObject("fiatExtInfo");
            for (String k : x.keySet()) f.add(k, x.get(k));
            return true;
        });
        on("POST /api/v1/addressBook/platform/add", c -> {
            Acc u = find(req(c, "userAccount"));
            if (u == null || u.cancelled) throw new Fail(510205, "user account does not exist");
            return addBook(c.me, "PLATFORM", o("userAccount", u.email, "userId", u.userId, "userName", u.username, "remark", str(c.body, "remark")));
        });
        on("GET /api/v1/addressBook/detail", c -> view(entry(c.me, c.q.get("id"))));
        on("GET /api/v1/addressBook/del", c -> c.me.book.remove(entry(c.me, c.q.get("id"))));
        on("POST /api/v1/addressBook/addressbook/all", c -> {
            JsonArray types = c.body.has("financialAccountTypeList") ? c.body.getAsJsonArray("financialAccountTypeList") : null, out = new JsonArray();
            for (JsonObject e : c.me.book) if (types == null || types.contains(e.get("addressBookType"))) out.add(view(e));
            return o("addressBookDetailResList", out);
        });
        on("GET /api/v1/addressBook/email/user/check", c -> {
            Acc u = find(c.q.get("email"));
            return u != null && !u.cancelled;
        });
        on("GET /api/v1/addressBook/email/check/*", c -> {
            JsonObject x = entry(c.me, c.tail).getAsJsonObject("platformExtInfo");
            Acc u = x == null ? null : byUserId(str(x, "userId"));
            return u == null || u.cancelled || !u.email.equalsIgnoreCase(str(x, "userAccount"));
        });
        on("GET /api/v1/addressBook/email/change/*", c -> {
            JsonObject x = entry(c.me, c.tail).getAsJsonObject("platformExtInfo");
            Acc u = x == null ? null : byUserId(str(x, "userId"));
            if (u == null || u.cancelled) throw new Fail(510205, "user account does not exist");
            x.addProperty("userAccount", u.email);
            x.addProperty("userName", u.username);
            return u.email;
        });

        // red packets
        on("POST /api/v1/laisee/view/create", c -> {
            String code = req(c, "currency"), sendType = or(str(c.body, "sendType"), "DIRECT"), splitType = or(str(c.body, "splitType"), "EQUAL");
            cur(code);
            BigDecimal n = amount(req(c, "amount"));
            int split = "DIRECT".equals(sendType) ? 1 : Integer.parseInt(or(str(c.body, "splitCount"), "1"));
            if (n.signum() <= 0 || split < 1 || n.compareTo(BigDecimal.ONE.movePointLeft(scale(code)).multiply(BigDecimal.valueOf(split))) < 0) {
                throw new Fail(510004, "parameter error");
            }
            verifyOperation(c);
            if (n.compareTo(bal(c.me, code)) > 0) throw new Fail(510306, "insufficient balance");
            move(c.me, code, n.negate());
            Packet p = new Packet();
            String id = hex(12);
            p.from = c.me;
            p.left = n;
            p.info = o("encryptedId", id, "amount", plain(n), "currency", code, "currencyLogoUrl", "", "createTime", now(), "updateTime", now(),
                    "timeout", time(24 * 60), "isClaim", false, "receivedCount", 0, "splitCount", split, "splitType", splitType, "sendType", sendType,
                    "senderAccount", c.me.email, "receiverAccount", str(c.body, "receiverAccount"), "receiverAccountType", str(c.body, "receiverAccountType"),
                    "signature", str(c.body, "signature"), "coverCode", str(c.body, "coverCode"));
            JsonObject ext = o("senderAccount", c.me.email, "sendType", sendType, "splitType", splitType, "splitCount", split, "encryptedId", id);
            p.sendRecord = num(rec(c.me.wd, "withdraw", code, n, "fee", "0", "amountFinal", plain(n), "accountNo", "system", "to", "system",
                    "platformTransactionRemark", "LAI_SEE_VIEW_SEND", "transChannel", "INNER", "transactionChannel", "INNER", "extInfo", ext.toString()), "id", 0);
            packets.put(id, p);
            return p.info;
        });
        on("GET /api/v1/laisee/view/waitReceive/list", c -> {
            JsonArray out = new JsonArray();
            for (Packet p : packets.values()) {
                if (c.me.email.equalsIgnoreCase(str(p.info, "receiverAccount")) && !p.takers.contains(c.me) && p.left.signum() > 0
                        && now().compareTo(str(p.info, "timeout")) <= 0) out.add(p.info);
            }
            return out;
        });
        on("GET /api/v1/laisee/view/created/list", c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (Packet p : packets.values()) if (p.from == c.me) mine.add(p.info);
            return redbagPage(c, mine, "createTime");
        });
        on("GET /api/v1/laisee/view/received/list", c -> redbagPage(c, c.me.got, "receiveTime"));

        // activities and rewards
        on("GET /api/user/activity/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : activities) {
                if (c.q.get("activityCode") != null && !c.q.get("activityCode").equals(str(a, "activityCode"))) continue;
                JsonObject x = a.deepCopy();
                x.remove("tasks");
                x.addProperty("isClaimed", c.me.claimed.contains(str(a, "activityCode")));
                out.add(x);
            }
            return out;
        });
        on("GET /api/user/activity/progress", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : activities) {
                if (c.q.get("activityCode") != null && !c.q.get("activityCode").equals(str(a, "activityCode"))) continue;
                for (JsonElement t : a.getAsJsonArray("tasks")) {
                    JsonElement page = cat.getAsJsonObject("taskPages").get(t.getAsString());
                    out.add(o("code", t.getAsString(), "finished", done(c.me, t.getAsString()), "extra", page == null ? null : o("url", page)));
                }
            }
            return out;
        });
        on("POST /api/user/activity/reward/direct/claim", c -> claim(c.me, req(c, "activityCode")));
        on("POST /api/user/activity/reward/mine/claim", c -> claim(c.me, or(str(c.body, "activityCode"), "INVITE")));

        // KYC and bank verification
        on("POST /api/v2/kyc/init", c -> {
            if (c.me.kycLevel >= 1 && c.me.kycStatus == 1) throw new Fail(510223, "under review, KYC cannot be repeated");
            if (rsaKey == null) {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(2048);
                rsaPair = g.generateKeyPair();
                rsaKey = Base64.getEncoder().encodeToString(rsaPair.getPublic().getEncoded());
            }
            c.me.kycTx = hex(16);
            c.me.faceFrames = 0;
            c.me.faceFinal = null;
            return o("result", o("resultStatus", "S", "resultMessage", ""), "transactionId", c.me.kycTx, "rsaPubKey", rsaKey,
                    "clientCfg", o("transactionId", c.me.kycTx, "docType", str(c.body, "docType"), "serviceLevel", str(c.body, "serviceLevel")).toString())
                    .toString();
        });
        on("GET /api/v2/kyc/finished", c -> {
            if (c.me.kycTx == null || !c.me.kycTx.equals(c.q.get("transId"))) throw new Fail(510226, "KYC failed, please try again later");
            c.me.kycTx = null;
            c.me.kycLevel = 1;
            // no face upload for this transaction: the check fails (3)
            c.me.kycStatus = c.me.faceFinal == null ? 3 : reviewVerdict;
            // passing level 1 opens the global (fiat) account
            if (c.me.kycStatus == 2) openFiat(c.me);
            return c.me.kycStatus;
        });
        pub("POST /api/v2/kyc/face/upload", c -> {
            Acc a = null;
            for (Acc x : accounts) if (x.kycTx != null && x.kycTx.equals(req(c, "bisToken"))) a = x;
            if (a == null) throw new Fail(510226, "unknown bisToken");
            // the client's seal: AES key under RSA/ECB/PKCS1Padding, content under AES/GCM/NoPadding (128-bit tag); a bad seal answers 400
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding"), aes = Cipher.getInstance("AES/GCM/NoPadding");
            rsa.init(Cipher.DECRYPT_MODE, rsaPair.getPrivate());
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(rsa.doFinal(Base64.getDecoder().decode(req(c, "key"))), "AES"),
                    new GCMParameterSpec(128, Base64.getDecoder().decode(req(c, "iv"))));
            JsonObject up = JsonParser.parseString(new String(aes.doFinal(Base64.getDecoder().decode(req(c, "content"))), UTF_8)).getAsJsonObject();
            if ("final".equals(str(c.body, "type"))) a.faceFinal = up;
            else a.faceFrames++;
            return null;
        });
        on("GET /api/v2/kyc/user/certificate", c -> o("level", c.me.kycLevel, "status", c.me.kycStatus));
        pub("GET /api/v2/kyc/quota/conf", c -> cat.get("quotas"));
        pub("GET /api/v2/kyc/country/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : cat.getAsJsonArray("countries")) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                x.remove("docs");
                x.remove("cities");
                out.add(x);
            }
            return out;
        });
        pub("GET /api/v2/kyc/country/certificate/*", c -> {
            JsonArray out = new JsonArray();
            JsonObject country = country(c.tail);
            for (JsonElement d : country == null ? new JsonArray() : country.getAsJsonArray("docs")) {
                out.add(o("countryCode", c.tail, "docType", d.getAsJsonArray().get(0).getAsString(), "docName", d.getAsJsonArray().get(1).getAsString(),
                        "isChecked", out.isEmpty()));
            }
            return out;
        });
        pub("POST /api/v2/kyc/city/list", c -> {
            JsonArray out = new JsonArray(), provinces = new JsonArray();
            JsonObject country = country(str(c.body, "countryCode"));
            if (country == null) return out;
            int i = 0;
            for (JsonElement e : country.getAsJsonArray("cities")) {
                JsonArray p = e.getAsJsonArray(), kids = new JsonArray();
                String id = str(country, "code") + "-" + ++i;
                for (JsonElement k : p.get(2).getAsJsonArray()) kids.add(city(country, "2", k.getAsJsonArray(), id, new JsonArray()));
                provinces.add(city(country, "1", p, str(country, "code"), kids));
            }
            // one wrapper level (the country) above its provinces, as the picker reads it
            out.add(city(country, "0", GSON.toJsonTree(new String[] {str(country, "nameEn"), str(country, "nameCn")}).getAsJsonArray(), "0", provinces));
            return out;
        });
        on("POST /api/v2/kyc/bank/auth", c -> {
            if (c.me.kycLevel < 1 || c.me.kycLevel == 1 && c.me.kycStatus != 2) throw new Fail(510203, "complete KYC first");
            if (c.me.kycLevel == 2 && c.me.kycStatus == 1) throw new Fail(510227, "under review, cannot open again");
            if (c.me.phone == null || !c.me.phone.equals(str(c.body, "phoneNumber"))) throw new Fail(510032, "invalid phone number");
            c.me.bankInfo = c.body;
            c.me.kycLevel = 2;
            c.me.kycStatus = reviewVerdict;
            if (reviewVerdict == 2) openFiat(c.me);
            return true;
        });

        // credit rating
        on("GET /credit/rating/api/v1/kyc/getStatus", c -> ratingState(c.me));
        on("POST /credit/rating/api/v1/kyc/insert", c -> {
            if (ratingState(c.me) < 2) throw new Fail(510010, "verify the phone and KYC first");
            c.me.rating = c.body;
            c.me.ratedAt = LocalDateTime.now(ZoneOffset.UTC);
            return true;
        });
        on("GET /credit/rating/api/v1/kyc/getScore", c -> {
            if (c.me.rating == null) return null;
            int filled = 0;
            for (Map.Entry<String, JsonElement> e : c.me.rating.entrySet()) {
                if (e.getValue().isJsonPrimitive() && !e.getValue().getAsString().isBlank()) filled++;
            }
            JsonArray contacts = c.me.rating.has("emergencyContacts") ? c.me.rating.getAsJsonArray("emergencyContacts") : new JsonArray();
            long days = Duration.between(c.me.ratedAt, LocalDateTime.now(ZoneOffset.UTC)).toDays();
            return o("score", String.valueOf(Math.min(850, 350 + 25 * filled + 30 * contacts.size())), "dayNumber", String.valueOf(Math.max(0, 30 - days)));
        });

        // risk
        pub("POST /api/v1/device/finger", c -> {
            fingers.put(String.valueOf(str(c.body, "userId")), req(c, "blackBox"));
            return true;
        });
    }

    // ---- transport ----

    void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject env;
        try {
            String path = ex.getRequestURI().getRawPath(), key = ex.getRequestMethod() + " " + path;
            Call c = new Call();
            if (!table.containsKey(key)) {
                int i = path.lastIndexOf('/');
                key = ex.getRequestMethod() + " " + path.substring(0, i + 1) + "*";
                c.tail = decode(path.substring(i + 1));
            }
            Handler h = table.get(key);
            if (h == null) {
                status = 404;
                env = o("code", -1, "msg", "Not Found");
            } else {
                c.q = query(ex.getRequestURI().getRawQuery());
                String text = new String(ex.getRequestBody().readAllBytes(), UTF_8);
                c.body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                String token = String.valueOf(ex.getRequestHeaders().getFirst("Token"));
                synchronized (this) {
                    c.me = tokens.get(token);
                    if (c.me == null && !open.contains(key)) {
                        throw oldTokens.containsKey(token) ? new Fail(510001, "login invalid, please log in again")
                                : new Fail(510000, "login failed, please log in again");
                    }
                    env = o("code", 0, "msg", "success", "data", h.on(c));
                }
            }
        } catch (Fail f) {
            env = o("code", f.code, "msg", f.getMessage());
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            env = o("code", 510009, "msg", "data parsing failure: " + e.getMessage());
        } catch (Exception e) {
            env = o("code", 400, "msg", String.valueOf(e));
        }
        byte[] out = GSON.toJson(env).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) {
            for (String p : raw.split("&")) {
                int i = p.indexOf('=');
                if (i > 0) m.put(decode(p.substring(0, i)), decode(p.substring(i + 1)));
            }
        }
        return m;
    }

    /** Percent-decoding only: OkHttp leaves a '+' (e.g. in an e-mail) as it is. */
    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), UTF_8);
    }

    // ---- state helpers ----

    Acc find(String email) {
        for (Acc a : accounts) if (a.email.equalsIgnoreCase(String.valueOf(email))) return a;
        return null;
    }

    Acc need(String email) {
        Acc a = find(email);
        if (a == null) throw new Fail(510208, "user does not exist");
        return a;
    }

    Acc byUserId(String userId) {
        for (Acc a : accounts) if (a.userId.equals(userId)) return a;
        return null;
    }

    Acc create(String email) {
        Acc a = new Acc();
        a.id = 100001 + accounts.size();
        a.userId = String.valueOf(a.id);
        a.email = email;
        a.username = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        a.invite = Long.toString(a.id * 7919, 36).toUpperCase();
        accounts.add(a);
        return a;
    }

    /** A new token for the account; its earlier ones now answer 510001 (blockCheck: logged in elsewhere). */
    String issue(Acc a) {
        retire(a);
        String t = hex(16);
        tokens.put(t, a);
        return t;
    }

    void retire(Acc a) {
        tokens.entrySet().removeIf(e -> {
            if (e.getValue() == a) oldTokens.put(e.getKey(), a);
            return e.getValue() == a;
        });
    }

    static String key(String account, String businessType) {
        return String.valueOf(account).toLowerCase() + "|" + businessType;
    }

    /** Checks a code of the given type: e-mail/phone code sent for (account, businessType), 2FA code, or password hash. */
    void check(Acc a, String account, String type, String biz, String code, boolean use) {
        boolean ok;
        if ("2FA".equals(type)) ok = a != null && a.gkey != null && totpOk(a.gkey, code);
        else if ("password".equals(type)) ok = a != null && a.pwd != null && a.pwd.equalsIgnoreCase(String.valueOf(code));
        else {
            ok = code != null && code.equals(codes.get(key(account, biz)));
            if (ok && use) codes.remove(key(account, biz));
        }
        if (!ok) {
            throw "2FA".equals(type) ? new Fail(510012, "Google code error") : "password".equals(type) ? new Fail(510215, "password error")
                    : new Fail(510003, "verify code invalid");
        }
    }

    /** The earlier verification some calls carry (oldVerifyCode, oldCodeType, businessType); false when absent. */
    boolean old(Call c, String accountKey) {
        String code = str(c.body, "oldVerifyCode"), account = str(c.body, accountKey), type = str(c.body, "oldCodeType");
        if (code == null) return false;
        if (account != null && !account.equalsIgnoreCase(c.me.email)) throw new Fail(510010, "data permissions limited");
        // bindGoogle names no type: the current 2FA code if one is bound and matches, else an e-mail code.
        if (type == null) type = c.me.gkey != null && totpOk(c.me.gkey, code) ? "2FA" : "email";
        check(c.me, c.me.email, type, or(str(c.body, "businessType"), "verify"), code, true);
        return true;
    }

    /** The e-mail code (sent for "verify") and, when bound, the 2FA code that a money movement carries. */
    void verifyOperation(Call c) {
        check(c.me, c.me.email, "email", "verify", str(c.body, "emailCode"), false);
        if (c.me.gkey != null) check(c.me, c.me.email, "2FA", null, str(c.body, "googleCode"), false);
        codes.remove(key(c.me.email, "verify"));
    }

    static boolean totpOk(String key, String code) {
        long t = System.currentTimeMillis();
        for (int d = -1; d <= 1; d++) if (totp(key, t + d * 30000L).equals(code)) return true;
        return false;
    }

    JsonObject user(Acc a) {
        JsonArray list = arr(o("status", "1", "userAccount", a.email, "userAccountType", "email"));
        if (a.phone != null) list.add(o("status", "1", "userAccount", a.phone, "userAccountType", "phone"));
        int on = a.cancelled ? 0 : 1;
        return o("id", a.id, "userId", a.userId, "code", a.invite, "username", a.username, "currencyCode", a.currency, "status", String.valueOf(on),
                "userAccount", a.email, "userAccountType", "email", "userAccountList", list, "isBindGoogle2fa", a.gkey != null,
                "isBindPhone", a.phone != null, "isNewUser", a.fresh, "isPassword", a.pwd != null, "depositCryptoStatus", on,
                "withdrawCryptoStatus", on, "depositFiatStatus", on, "withdrawFiatStatus", on, "swapStatus", on);
    }

    JsonObject cur(String code) {
        for (JsonElement e : cat.getAsJsonArray("currencies")) if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
        throw new Fail(510020, "unsupported currency");
    }

    String type(String code) {
        return str(cur(code), "assetType");
    }

    JsonArray channels(String code) {
        return cur(code).getAsJsonArray("channels");
    }

    int scale(String code) {
        return "0".equals(type(code)) ? 8 : 2;
    }

    JsonObject country(String code) {
        for (JsonElement e : cat.getAsJsonArray("countries")) if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject city(JsonObject country, String level, JsonArray names, String parent, JsonArray children) {
        return o("countryCode", str(country, "code"), "countryName", str(country, "nameEn"), "level", level, "nameEn", names.get(0).getAsString(),
                "nameZh", names.get(1).getAsString(), "parentId", parent, "children", children);
    }

    BigDecimal bal(Acc a, String code) {
        cur(code);
        return a.bal.getOrDefault(code, BigDecimal.ZERO);
    }

    void move(Acc a, String code, BigDecimal delta) {
        BigDecimal b = bal(a, code).add(delta);
        if (b.signum() < 0) throw new Fail(510306, "insufficient balance");
        a.bal.put(code, b);
    }

    JsonObject asset(Acc a, String code) {
        return o("currencyCode", code, "assetType", type(code), "channelCode", "0".equals(type(code)) ? channels(code).get(0).getAsString() : "",
                "currencyLogoUrl", "", "balance", plain(bal(a, code)), "price", plain(bal(a, code).multiply(rate(code, a.currency))));
    }

    String address(Acc a, String channel) {
        return a.addr.computeIfAbsent(channel, ch -> {
            String x = ("BTC".equals(ch) ? "bc1q" : "TRC20".equals(ch) ? "T" : "0x") + hex(20);
            addresses.put(x, a);
            return x;
        });
    }

    static String accountNo(Acc a) {
        return "8" + String.format("%011d", a.id);
    }

    BigDecimal rate(String from, String to) {
        return prices.get(from).divide(prices.get(to), 8, RoundingMode.HALF_UP);
    }

    /** ConversionType: 1 crypto→fiat, 2 fiat→crypto, 3 fiat→fiat; crypto→crypto has no rate. */
    int swapType(String from, String to) {
        boolean c1 = "0".equals(type(from)), c2 = "0".equals(type(to));
        if (from.equals(to) || c1 && c2) throw new Fail(510233, "swap rate not set");
        return c1 ? 1 : c2 ? 2 : 3;
    }

    /** prices=true: every currency priced in each fiat (price list); false: every swappable pair (swap rates). */
    JsonArray pairs(boolean prices) {
        JsonArray out = new JsonArray();
        for (String from : this.prices.keySet()) {
            for (String to : this.prices.keySet()) {
                if (from.equals(to) || prices && !"1".equals(type(to)) || !prices && "0".equals(type(from)) && "0".equals(type(to))) continue;
                out.add(o("fromCode", from, "toCode", to, "rate", plain(rate(from, to)), "swapType", swapType(from, to)));
            }
        }
        return out;
    }

    BigDecimal limit(String k) {
        return new BigDecimal(str(cat.getAsJsonObject("limits"), k));
    }

    static BigDecimal usd(JsonObject cfg, String k) {
        return new BigDecimal(str(cfg, k));
    }

    BigDecimal conv(BigDecimal usd, String code) {
        return usd.divide(prices.get(code), scale(code), RoundingMode.HALF_UP);
    }

    JsonObject feeCfg(String event) {
        JsonObject f = cat.getAsJsonObject("fees").getAsJsonObject(String.valueOf(event));
        if (f == null) throw new Fail(510312, "fee configuration error");
        return f;
    }

    /** amount × rate + fixed, at least the minimum and at most the maximum (0 = none), in the currency. */
    BigDecimal fee(String event, String code, BigDecimal amount) {
        JsonObject f = feeCfg(event);
        BigDecimal fee = amount.multiply(usd(f, "feeRate")).add(conv(usd(f, "fixUsd"), code)).max(conv(usd(f, "minUsd"), code));
        BigDecimal max = conv(usd(f, "maxUsd"), code);
        return (max.signum() > 0 ? fee.min(max) : fee).setScale(scale(code), RoundingMode.HALF_UP);
    }

    /** Opens the account's fiat account with the platform's bank details. */
    void openFiat(Acc a) {
        a.fiat = cat.getAsJsonObject("bank").deepCopy();
        a.fiat.addProperty("accountName", a.username);
        a.fiat.addProperty("accountNo", accountNo(a));
    }

    /** The day's withdrawal quota of the account's passed KYC level, in the currency. */
    BigDecimal dayLimit(Acc a, String code) {
        int level = a.kycStatus == 2 ? a.kycLevel : Math.max(0, a.kycLevel - 1);
        JsonObject q = cat.getAsJsonArray("quotas").get(level).getAsJsonObject();
        return conv(new BigDecimal(str(q, "0".equals(type(code)) ? "cryptoWithdrawDailyLimit" : "fiatSelfWithdrawLimit")), code);
    }

    BigDecimal usedToday(Acc a, String code) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject r : a.wd) {
            if (code.equals(str(r, "currencyCode")) && str(r, "createTime").startsWith(now().substring(0, 10)) && !"system".equals(str(r, "accountNo"))) {
                sum = sum.add(new BigDecimal(str(r, "amount")));
            }
        }
        return sum;
    }

    BigDecimal swappedTodayUsd(Acc a) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject r : a.swp) if (str(r, "createTime").startsWith(now().substring(0, 10))) sum = sum.add(new BigDecimal(str(r, "usd")));
        return sum;
    }

    /** The four withdrawals: to a chain address, a bank account, or (platform) another user of the app. */
    boolean withdraw(Call c, boolean crypto, boolean platform) {
        Acc me = c.me, to = null;
        String code = req(c, "currencyCode"), dest, ch;
        if (!type(code).equals(crypto ? "0" : "1")) throw new Fail(510314, "currency does not support this business");
        BigDecimal n = amount(req(c, "number")), fee = fee(platform ? "TRANSFER" : "WITHDRAW", code, n);
        if (amount(or(str(c.body, "procedureFee"), "0")).compareTo(fee) != 0) throw new Fail(510311, "the fee changed, please confirm again");
        if (n.compareTo(conv(limit("withdrawPerMinUsd"), code)) < 0) throw new Fail(510302, "below the single minimum");
        if (n.compareTo(conv(limit("withdrawPerMaxUsd"), code)) > 0) throw new Fail(510303, "above the single maximum");
        if (usedToday(me, code).add(n).compareTo(dayLimit(me, code)) > 0) throw new Fail(510305, "above the daily maximum");
        if (n.compareTo(bal(me, code)) > 0) throw new Fail(510306, "insufficient balance");
        if (platform) {
            to = byUserId(str(c.body, "userId"));
            if (to == null || to == me || to.cancelled) throw new Fail(510309, "receiver information is wrong");
            if (!crypto && to.fiat == null) throw new Fail(510307, "the receiver has not opened a fiat account");
            dest = to.email;
            ch = "BALANCE";
        } else if (crypto) {
            dest = req(c, "address");
            ch = req(c, "channel");
            if (!channels(code).contains(new JsonPrimitive(String.valueOf(ch)))) throw new Fail(510021, "unsupported channel");
            to = addresses.get(dest);
        } else {
            dest = req(c, "accountNo");
            ch = "BISONBANK";
        }
        verifyOperation(c);
        move(me, code, n.negate());
        String chan = platform ? "INNER" : "OUTER", txId = crypto && !platform ? hex(32) : null, remark = str(c.body, "remark");
        JsonObject r = rec(me.wd, "withdraw", code, n, "fee", plain(fee), "amountFinal", plain(n.subtract(fee)), "accountNo", dest, "to", dest,
                "channelRemark", ch, "transChannel", chan, "transactionChannel", chan, "transactionSubType", platform ? "PLATFORM" : crypto ? "BLOCKCHAIN" : "BANK",
                "remark", remark, "addressBookRemark", bookRemark(me, dest), "txId", txId);
        if (to != null) {
            move(to, code, n.subtract(fee));
            rec(to.dep, "deposit", code, n.subtract(fee), "fee", "0", "accountNo", me.email, "from", platform ? me.email : "0x" + hex(20),
                    "fromName", platform ? me.username : null, "to", platform ? to.email : dest, "initiatorRemark", remark, "channelRemark", ch,
                    "transChannel", chan, "transactionChannel", chan, "transId", str(r, "transId"), "txId", txId);
        }
        return true;
    }

    String bookRemark(Acc a, String dest) {
        for (JsonObject e : a.book) {
            JsonObject x = e.getAsJsonObject(ext(str(e, "addressBookType")));
            for (String k : new String[]{"address", "accountNo", "userAccount"}) if (dest.equalsIgnoreCase(str(x, k))) return str(x, "remark");
        }
        return null;
    }

    /** A record in the given list (deposit/withdraw); its keys cover the list item and the detail beans. */
    JsonObject rec(List<JsonObject> into, String type, String code, BigDecimal amount, Object... more) {
        JsonObject r = o("id", seq++, "createTime", now(), "status", "SUCCESS", "transactionType", type, "currencyCode", code, "assetType", type(code),
                "amount", plain(amount), "transId", hex(8), "extInfo", "{}");
        JsonObject m = o(more);
        for (String k : m.keySet()) r.add(k, m.get(k));
        into.add(r);
        return r;
    }

    /** Newest first, filtered by status, currency (either side of a swap) and createTime bounds, one page. */
    JsonObject page(Call c, List<JsonObject> src) {
        Set<String> st = strings(c.body, "status"), cu = strings(c.body, "currencyCode");
        String from = or(str(c.body, "startTime"), ""), to = str(c.body, "endTime");
        List<JsonObject> hit = new ArrayList<>();
        for (int i = src.size() - 1; i >= 0; i--) {
            JsonObject r = src.get(i);
            String t = str(r, "createTime");
            boolean currency = cu.isEmpty() || cu.contains(str(r, "currencyCode")) || cu.contains(str(r, "sellCurrencyCode")) || cu.contains(str(r, "buyCurrencyCode"));
            if ((st.isEmpty() || st.contains(str(r, "status"))) && currency && t.compareTo(from) >= 0 && (to == null || to.isEmpty() || t.compareTo(to) <= 0)) {
                hit.add(r);
            }
        }
        int no = num(c.body, "pageNo", 1), size = num(c.body, "pageSize", 10);
        return o("pageNo", no, "pageSize", size, "recordInfoList", slice(hit, no, size));
    }

    JsonObject redbagPage(Call c, List<JsonObject> src, String timeKey) {
        String from = or(c.q.get("startTime"), ""), to = c.q.get("endTime");
        List<JsonObject> hit = new ArrayList<>();
        for (JsonObject x : src) {
            String t = str(x, timeKey);
            if (t.compareTo(from) >= 0 && (to == null || to.isEmpty() || t.compareTo(to) <= 0)) hit.add(x);
        }
        Collections.reverse(hit);
        int no = Integer.parseInt(or(c.q.get("pageNo"), "1")), size = Integer.parseInt(or(c.q.get("pageSize"), "10"));
        return o("pageNo", no, "pageSize", size, "dataList", slice(hit, no, size));
    }

    static JsonArray slice(List<JsonObject> all, int pageNo, int pageSize) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (pageNo - 1) * pageSize); i < Math.min(all.size(), pageNo * pageSize); i++) out.add(all.get(i));
        return out;
    }

    static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject r : list) if (String.valueOf(num(r, "id", 0)).equals(id)) return r;
        throw new Fail(510006, "data does not exist");
    }

    static String ext(String type) {
        return type.toLowerCase() + "ExtInfo";
    }

    boolean addBook(Acc a, String type, JsonObject ext) {
        int id = seq++;
        ext.addProperty("id", id);
        ext.addProperty("status", 2);
        ext.addProperty("payeeId", String.valueOf(id));
        a.book.add(o("id", id, "addressBookType", type, "status", 2, ext(type), ext));
        return true;
    }

    JsonObject entry(Acc a, String id) {
        for (JsonObject e : a.book) if (String.valueOf(num(e, "id", 0)).equals(id)) return e;
        throw new Fail(510006, "data does not exist");
    }

    /** The entry as sent: a platform contact also says whether that user has a fiat account now. */
    JsonObject view(JsonObject e) {
        JsonObject x = e.deepCopy();
        if (x.has("platformExtInfo")) {
            Acc u = byUserId(str(x.getAsJsonObject("platformExtInfo"), "userId"));
            x.getAsJsonObject("platformExtInfo").addProperty("openAccountStatus", u != null && u.fiat != null);
        }
        return x;
    }

    boolean done(Acc a, String task) {
        switch (task) {
            case "KYC": return a.kycLevel > 1 || a.kycLevel == 1 && a.kycStatus == 2;
            case "SWAP": return !a.swp.isEmpty();
            case "DEPOSIT": return !a.dep.isEmpty();
            default: return a.tasks.contains(task);
        }
    }

    boolean claim(Acc me, String code) {
        JsonObject a = null;
        for (JsonObject x : activities) if (code.equals(str(x, "activityCode"))) a = x;
        if (a == null) throw new Fail(510502, "activity does not exist");
        if (now().compareTo(str(a, "startTime")) < 0 || now().compareTo(str(a, "endTime")) > 0) throw new Fail(510519, "activity is not online");
        if (me.claimed.contains(code)) throw new Fail(510517, "no unclaimed activity reward");
        for (JsonElement t : a.getAsJsonArray("tasks")) if (!done(me, t.getAsString())) throw new Fail(510515, "activity conditions not finished");
        String currency = str(a, "rewardType");
        BigDecimal n = amount(str(a, "singleUserRewardAmount"));
        move(me, currency, n);
        me.claimed.add(code);
        rec(me.dep, "deposit", currency, n, "fee", "0", "accountNo", "system", "from", "system", "to", me.email, "channelRemark", "CASH_REWARD_CLAIM",
                "subTypeDesc", str(a, "activityName"), "transChannel", "INNER", "transactionChannel", "INNER");
        return true;
    }

    /** Credit rating step: 0 phone not verified, 1 KYC not passed, 2 information not given, 3 rated. */
    int ratingState(Acc a) {
        return a.phone == null ? 0 : !done(a, "KYC") ? 1 : a.rating == null ? 2 : 3;
    }

    // ---- small helpers ----

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) j.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return j;
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static String str(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject j, String k, int def) {
        String s = str(j, k);
        return s == null || s.isEmpty() ? def : new BigDecimal(s).intValue();
    }

    static String req(Call c, String k) {
        String s = str(c.body, k);
        if (s == null) throw new Fail(510005, "required parameter missing: " + k);
        return s;
    }

    static Set<String> strings(JsonObject j, String k) {
        Set<String> s = new HashSet<>();
        if (j.get(k) instanceof JsonArray) for (JsonElement e : j.getAsJsonArray(k)) s.add(e.getAsString());
        return s;
    }

    static String or(String s, String def) {
        return s == null || s.isEmpty() ? def : s;
    }

    static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.replace(",", "").trim());
        } catch (RuntimeException e) {
            throw new Fail(510308, "wrong amount");
        }
    }

    static String plain(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    static int cmp(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? digits(x[i]) : 0, q = i < y.length ? digits(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static int digits(String s) {
        String d = s.replaceAll("[^0-9]", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    static String now() {
        return time(0);
    }

    static String time(long plusMinutes) {
        return LocalDateTime.now(ZoneOffset.UTC).plusMinutes(plusMinutes).format(TIME);
    }

    static byte[] bytes(int n) {
        byte[] b = new byte[n];
        RND.nextBytes(b);
        return b;
    }

    static String hex(int n) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes(n)) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static String base32(byte[] b) {
        StringBuilder sb = new StringBuilder();
        int buf = 0, bits = 0;
        for (byte x : b) {
            buf = (buf << 8) | (x & 0xff);
            bits += 8;
            while (bits >= 5) {
                sb.append(B32.charAt((buf >> (bits - 5)) & 31));
                bits -= 5;
            }
            buf &= (1 << bits) - 1;
        }
        if (bits > 0) sb.append(B32.charAt((buf << (5 - bits)) & 31));
        return sb.toString();
    }

    static byte[] unbase32(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int buf = 0, bits = 0;
        for (char ch : s.toUpperCase().replaceAll("[= ]", "").toCharArray()) {
            buf = (buf << 5) | Math.max(0, B32.indexOf(ch));
            bits += 5;
            if (bits >= 8) {
                out.write(buf >> (bits - 8));
                bits -= 8;
                buf &= (1 << bits) - 1;
            }
        }
        return out.toByteArray();
    }
}
