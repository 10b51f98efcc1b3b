// Part of the stand-in server (see AppServer): the gold T+D trade API (open/gold/v1/*) with each
// investor's funds, positions, storage, orders, trades, transfers and pick-up sheets kept in memory.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static standin.AppServer.money;

/**
 * open/gold/v1/*: log in (to an account that standin/goldAccount opened with a name and
 * certificate, as the broker's account opening would; a trade code with no account is refused),
 * log out, investor info, password change; the trading account (funds, and by the body's fields the
 * bank transfers in and out, their quota, series and totals); positions, storage, orders (a limit
 * order fills at the quote's last price once the price reaches it, else waits and can be cancelled),
 * trades; instruments, margin and commission rates; the day statements worked out from the trades
 * and transfers; pick-up of spot storage (cities and warehouses, apply, query, revoke). Replies
 * follow the trade services' ResultBean form; a missing or unknown session is a 401.
 */
final class GoldTradeApi {

    private static final QuoteMarket MARKET = new QuoteMarket(LocalDate.now(QuoteMarket.ZONE));
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    /** The margin ratio of a deferred (T+D) position. */
    private static final double MARGIN_RATIO = 0.1;
    /** The most one bank transfer in may move. */
    private static final double DEPOSIT_LIMIT = 50_000_000;
    /** The commission, a fraction of the traded amount. */
    private static final double COMMISSION_RATIO = 0.0002;
    /** The weekdays after the day of its application in which a pick-up sheet can be picked up. */
    private static final int PICK_UP_DAYS = 5;
    /** The delivery warehouses: id, name, city code, city name, address. */
    private static final String[][] WAREHOUSES = {
            {"1001", "上海金库", "310100", "上海", "上海市黄浦区外滩1号"},
            {"1002", "北京金库", "110100", "北京", "北京市西城区金融街2号"},
            {"1003", "深圳金库", "440300", "深圳", "深圳市福田区深南大道3号"}};

    /** One investor: the account and all it did. */
    static final class Investor {
        final String userID;
        final String investorID;
        String password;
        String name;
        String mobile = "";
        /** The certificate the account was opened with (standin/goldAccount), else empty. */
        String identifiedCardType = "", identifiedCardNo = "";
        double deposit, withdraw, commission, closeProfit, spotCash;
        final List<JSONObject> lots = new ArrayList<>();
        final Map<String, Integer> storage = new LinkedHashMap<>();
        final Map<String, Double> storageCost = new HashMap<>();
        final List<JSONObject> orders = new ArrayList<>();
        final List<JSONObject> trades = new ArrayList<>();
        final List<JSONObject> transfers = new ArrayList<>();
        final List<JSONObject> sheets = new ArrayList<>();

        Investor(String userID, String investorID, String password) {
            this.userID = userID;
            this.investorID = investorID;
            this.password = password;
            this.name = userID;
        }
    }

    /** trade code → investor. */
    private static final Map<String, Investor> INVESTORS = new HashMap<>();
    /** session → investor. */
    private static final Map<String, Investor> SESSIONS = new HashMap<>();
    private static int sequence;

    private GoldTradeApi() {
    }

    static void register() {
        AppServer.route("open/gold/v1/login", GoldTradeApi::login);
        AppServer.route("standin/goldAccount", GoldTradeApi::open);
        AppServer.route("open/gold/v1/loginOut", call -> withInvestor(call, investor -> {
            SESSIONS.remove(session(call));
            return AppServer.ok(null);
        }));
        AppServer.route("open/gold/v1/qryInvestor", call -> withInvestor(call, GoldTradeApi::investorInfo));
        AppServer.route("open/gold/v1/passwordUpdate", call -> withInvestor(call, investor -> {
            if (!investor.password.equals(call.params.getString("oldPassword"))) {
                return AppServer.fail(400, "原密码不正确");
            }
            String password = call.params.getString("newPassword");
            if (password == null || password.isEmpty()) {
                return AppServer.fail(400, "新密码不能为空");
            }
            investor.password = password;
            return AppServer.ok(new JSONObject());
        }));
        AppServer.route("open/gold/v1/qryTradingAccount", call -> withInvestor(call, investor -> tradingAccount(call, investor)));
        AppServer.route("open/gold/v1/qryInvestorPositionDetail", call -> withInvestor(call, investor -> positionDetail(call, investor)));
        AppServer.route("open/gold/v1/qryInvestorPosition", call -> withInvestor(call, investor -> AppServer.ok(positions(investor, true))));
        AppServer.route("open/gold/v1/qryStorage", call -> withInvestor(call, investor -> AppServer.ok(positions(investor, false))));
        AppServer.route("open/gold/v1/qryOrder", call -> withInvestor(call, investor -> AppServer.ok(investor.orders)));
        AppServer.route("open/gold/v1/qryTrade", call -> withInvestor(call, investor -> trades(call, investor)));
        AppServer.route("open/gold/v1/orderInsert", call -> withInvestor(call, investor -> insert(call, investor)));
        AppServer.route("open/gold/v1/orderAction", call -> withInvestor(call, investor -> cancel(call, investor)));
        AppServer.route("open/gold/v1/qryInstrument", call -> withInvestor(call, investor -> instruments()));
        AppServer.route("open/gold/v1/qryInstrumentMarginRate", call -> withInvestor(call, investor -> rates(investor, true)));
        AppServer.route("open/gold/v1/qryInstrumentCommissionRate", call -> withInvestor(call, investor -> rates(investor, false)));
    }

    private static String session(AppServer.Call call) {
        String session = call.params.getString("sessionID");
        return session != null ? session : call.tradeSession;
    }

    /** Runs answer for the investor of the call's session, after filling its orders the price reached. */
    private static Object withInvestor(AppServer.Call call, java.util.function.Function<Investor, Object> answer) {
        String session = session(call);
        Investor investor = session == null ? null : SESSIONS.get(session);
        if (investor == null) {
            JSONObject reply = AppServer.fail(401, "交易会话已失效，请重新登录");
            reply.put("rsp_code", "SE0001");
            return reply;
        }
        match(investor);
        return answer.apply(investor);
    }

    private static Object login(AppServer.Call call) {
        JSONObject member = call.authorization == null ? null : MemberApi.member(call.authorization);
        if (call.authorization != null && member == null) {
            return AppServer.fail(401, "登录已失效，请重新登录");
        }
        String userID = call.params.getString("userID");
        String password = call.params.getString("password");
        if (userID == null || userID.isEmpty() || password == null || password.isEmpty()) {
            return AppServer.fail(400, "请输入交易账号和密码");
        }
        Investor investor = INVESTORS.get(userID);
        if (investor == null) {
            return AppServer.fail(400, "交易账号不存在");
        }
        if (!investor.password.equals(password)) {
            return AppServer.fail(400, "交易密码不正确");
        }
        if (member != null) {
            investor.name = member.getString("nickName");
            investor.mobile = member.getString("mobile");
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(session, investor);
        JSONObject data = new JSONObject();
        data.put("sessionID", session);
        data.put("clientID", investor.userID);
        data.put("investorID", investor.investorID);
        return AppServer.ok(data);
    }

    /**
     * Opens (or updates) the account of a trade code with its password, name and certificate, as
     * the broker's own account opening would.
     */
    private static Object open(AppServer.Call call) {
        JSONObject p = call.params;
        String userID = p.getString("userID");
        String password = p.getString("password");
        if (userID == null || userID.isEmpty() || password == null || password.isEmpty()) {
            return AppServer.fail(400, "请输入交易账号和密码");
        }
        Investor investor = INVESTORS.computeIfAbsent(userID,
                k -> new Investor(userID, String.valueOf(80000000 + INVESTORS.size() + 1), password));
        investor.password = password;
        if (p.containsKey("investorName")) {
            investor.name = p.getString("investorName");
        }
        investor.identifiedCardType = p.getString("identifiedCardType") == null ? "" : p.getString("identifiedCardType");
        investor.identifiedCardNo = p.getString("identifiedCardNo") == null ? "" : p.getString("identifiedCardNo");
        JSONObject data = new JSONObject();
        data.put("investorID", investor.investorID);
        return AppServer.ok(data);
    }

    private static Object investorInfo(Investor investor) {
        JSONObject data = new JSONObject();
        data.put("investorID", investor.investorID);
        data.put("investorName", investor.name);
        data.put("identifiedCardType", investor.identifiedCardType);
        data.put("identifiedCardNo", investor.identifiedCardNo);
        data.put("mobile", investor.mobile);
        data.put("isActive", true);
        return AppServer.ok(data);
    }

    // ---- prices and days ----

    private static QuoteMarket.Product product(String code) {
        QuoteMarket.Product product = code == null ? null : MARKET.products.get(code);
        return product != null && product.market.code.startsWith("2483") ? product : null;
    }

    private static boolean deferred(QuoteMarket.Product product) {
        return "24832".equals(product.market.code);
    }

    private static String tradingDay() {
        return MARKET.point(MARKET.products.get("Au(T+D)"), Instant.now()).day.date.format(DAY);
    }

    private static String next() {
        return String.valueOf(++sequence);
    }

    // ---- funds ----

    private static double margin(Investor investor) {
        double margin = 0;
        for (JSONObject lot : investor.lots) {
            margin += lot.getDoubleValue("margin");
        }
        return margin;
    }

    private static double positionProfit(Investor investor) {
        double profit = 0;
        for (JSONObject lot : investor.lots) {
            profit += lotProfit(lot);
        }
        return profit;
    }

    private static double lotProfit(JSONObject lot) {
        QuoteMarket.Product product = product(lot.getString("instrumentID"));
        double move = (MARKET.last(product) - lot.getDoubleValue("openPrice")) * product.multiplier * lot.getIntValue("volume");
        return "0".equals(lot.getString("direction")) ? move : -move;
    }

    /** Money frozen by the waiting orders: margin (or the whole amount of a spot buy) and commission. */
    private static double frozen(Investor investor) {
        double frozen = 0;
        for (JSONObject order : investor.orders) {
            if ("3".equals(order.getString("orderStatus"))) {
                frozen += order.getDoubleValue("frozen");
            }
        }
        return frozen;
    }

    private static double cash(Investor investor) {
        return investor.deposit - investor.withdraw + investor.closeProfit - investor.commission + investor.spotCash;
    }

    private static double available(Investor investor) {
        return available(investor, positionProfit(investor));
    }

    /** What is left for new orders and transfers out: a floating loss counts, a floating gain doesn't. */
    private static double available(Investor investor, double positionProfit) {
        return cash(investor) + Math.min(0, positionProfit) - margin(investor) - frozen(investor);
    }

    private static Object tradingAccount(AppServer.Call call, Investor investor) {
        JSONObject p = call.params;
        if (p.containsKey("exch_bal")) {
            return transfer(p, investor);
        }
        if (p.containsKey("query_type")) {
            List<JSONObject> rows = new ArrayList<>();
            for (int i = investor.transfers.size() - 1; i >= 0; i--) {
                JSONObject row = investor.transfers.get(i);
                if (!p.containsKey("serial_no") || row.getString("serial_no").equals(p.getString("serial_no"))) {
                    rows.add(row);
                }
            }
            JSONObject data = new JSONObject();
            data.put("query_value", page(rows, p));
            return AppServer.ok(data);
        }
        if (p.containsKey("oper_flag") && p.containsKey("access_way")) {
            JSONObject data = new JSONObject();
            data.put("time_info", "交易日 09:00-15:30");
            data.put("limit_info", "1".equals(p.getString("access_way")) ? "单笔转入不超过" + money(DEPOSIT_LIMIT) : "单笔转出不超过可取资金");
            data.put("max_bal", money("1".equals(p.getString("access_way")) ? DEPOSIT_LIMIT : Math.max(0, available(investor))));
            return AppServer.ok(data);
        }
        if (p.containsKey("oper_flag") && p.containsKey("days")) {
            JSONObject data = new JSONObject();
            data.put("total_in_bal", investor.deposit);
            data.put("total_out_bal", investor.withdraw);
            return AppServer.ok(data);
        }
        double margin = margin(investor);
        double profit = positionProfit(investor);
        double available = available(investor, profit);
        if (p.containsKey("acct_no")) {
            JSONObject data = new JSONObject();
            data.put("user_id", investor.userID);
            data.put("currency_id", "CNY");
            data.put("in_bal", money(investor.deposit));
            data.put("out_bal", money(investor.withdraw));
            data.put("exch_fare", money(investor.commission));
            data.put("posi_margin", money(margin));
            data.put("float_surplus", money(profit));
            data.put("curr_bal", money(cash(investor)));
            data.put("curr_can_use", money(available));
            data.put("curr_can_get", money(Math.max(0, available)));
            return AppServer.ok(data);
        }
        JSONObject data = new JSONObject();
        data.put("accountID", investor.investorID);
        data.put("tradingDay", tradingDay());
        data.put("currencyID", "CNY");
        // Always "0.00" in this stub, whereas a CTP-style account reports the balance carried over
        // from the last settlement.
        data.put("preBalance", "0.00");
        data.put("deposit", money(investor.deposit));
        data.put("withdraw", money(investor.withdraw));
        data.put("commission", money(investor.commission));
        data.put("closeProfit", money(investor.closeProfit));
        data.put("positionProfit", money(profit));
        data.put("currMargin", money(margin));
        data.put("exchangeMargin", money(margin));
        data.put("frozenCash", money(frozen(investor)));
        data.put("frozenMargin", "0.00");
        data.put("frozenCommission", "0.00");
        data.put("reserveBalance", money(cash(investor)));
        data.put("balance", money(cash(investor) + profit));
        data.put("available", money(available));
        data.put("withdrawQuota", money(Math.max(0, available)));
        return AppServer.ok(data);
    }

    /** A bank transfer: access_way 1 moves money in, 2 out (no more than the account can spare). */
    private static Object transfer(JSONObject p, Investor investor) {
        double amount;
        try {
            amount = Double.parseDouble(p.getString("exch_bal"));
        } catch (RuntimeException e) {
            return AppServer.fail(400, "转账金额不正确");
        }
        if (amount <= 0) {
            return AppServer.fail(400, "转账金额不正确");
        }
        // Only the presence of the fund password is checked here and its value is ignored, whereas
        // a real bank transfer verifies the password.
        if (p.getString("fund_pwd") == null || p.getString("fund_pwd").isEmpty()) {
            return AppServer.fail(400, "请输入资金密码");
        }
        boolean in = "1".equals(p.getString("access_way"));
        if (in && amount > DEPOSIT_LIMIT) {
            return AppServer.fail(400, "超过单笔转入限额");
        }
        if (!in && amount > available(investor) + 1e-9) {
            return AppServer.fail(400, "可取资金不足");
        }
        if (in) {
            investor.deposit += amount;
        } else {
            investor.withdraw += amount;
        }
        JSONObject row = new JSONObject();
        row.put("serial_no", next());
        row.put("access_way", in ? "1" : "2");
        row.put("exch_bal", money(amount));
        row.put("exch_date", tradingDay());
        row.put("o_date", new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new Date()));
        row.put("in_account_flag", "1");
        row.put("bk_rsp_code", "0000");
        row.put("bk_rsp_msg", "成功");
        investor.transfers.add(row);
        JSONObject data = new JSONObject();
        data.put("serial_no", row.getString("serial_no"));
        return AppServer.ok(data);
    }

    private static List<JSONObject> page(List<JSONObject> rows, JSONObject p) {
        int size = p.getIntValue("paginal_num") > 0 ? p.getIntValue("paginal_num") : rows.size();
        int page = Math.max(1, p.getIntValue("curr_page"));
        int from = Math.min(rows.size(), (page - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    // ---- positions and storage ----

    /** The positions summed by product and side (deferred) and, or only, the spot storage. */
    private static List<JSONObject> positions(Investor investor, boolean withDeferred) {
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        String today = tradingDay();
        if (withDeferred) {
            for (JSONObject lot : investor.lots) {
                String side = "0".equals(lot.getString("direction")) ? "2" : "3";
                JSONObject row = rows.computeIfAbsent(lot.getString("instrumentID") + side, k -> {
                    JSONObject r = new JSONObject();
                    r.put("instrumentID", lot.getString("instrumentID"));
                    r.put("posiDirection", side);
                    return r;
                });
                int volume = lot.getIntValue("volume");
                String key = today.equals(lot.getString("openDate")) ? "todayPosition" : "ydPosition";
                row.put(key, row.getIntValue(key) + volume);
                row.put("openCost", row.getDoubleValue("openCost") + lot.getDoubleValue("openPrice")
                        * product(lot.getString("instrumentID")).multiplier * volume);
                row.put("useMargin", row.getDoubleValue("useMargin") + lot.getDoubleValue("margin"));
                row.put("positionProfit", row.getDoubleValue("positionProfit") + lotProfit(lot));
            }
            for (JSONObject row : rows.values()) {
                row.put("position", String.valueOf(row.getIntValue("todayPosition")));
                row.put("ydPosition", String.valueOf(row.getIntValue("ydPosition")));
                row.put("todayPosition", String.valueOf(row.getIntValue("todayPosition")));
                int closing = closing(investor, row.getString("instrumentID"), "2".equals(row.getString("posiDirection")) ? "1" : "0");
                row.put("2".equals(row.getString("posiDirection")) ? "longFrozen" : "shortFrozen", String.valueOf(closing));
                // positionCost is the average open price (the app's 开仓均价), openCost the total.
                int volume = row.getIntValue("todayPosition") + row.getIntValue("ydPosition");
                row.put("positionCost", product(row.getString("instrumentID")).price(
                        row.getDoubleValue("openCost") / (volume * product(row.getString("instrumentID")).multiplier)));
                row.put("openCost", money(row.getDoubleValue("openCost")));
                row.put("useMargin", money(row.getDoubleValue("useMargin")));
                row.put("positionProfit", money(row.getDoubleValue("positionProfit")));
                row.put("settlementPrice", product(row.getString("instrumentID")).price(MARKET.last(product(row.getString("instrumentID")))));
                row.put("tradingDay", today);
            }
        }
        for (Map.Entry<String, Integer> entry : investor.storage.entrySet()) {
            if (entry.getValue() <= 0) {
                continue;
            }
            int frozen = closing(investor, entry.getKey(), "1") + pickedUp(investor, entry.getKey());
            JSONObject row = new JSONObject();
            row.put("instrumentID", entry.getKey());
            row.put("posiDirection", "2");
            row.put("position", String.valueOf(entry.getValue()));
            row.put("volume", String.valueOf(entry.getValue()));
            row.put("frozenVolume", String.valueOf(frozen));
            row.put("canUseVolume", String.valueOf(entry.getValue() - frozen));
            row.put("frozenMargin", money(frozenMargin(investor, entry.getKey())));
            row.put("positionCost", money(investor.storageCost.getOrDefault(entry.getKey(), 0.0)));
            row.put("tradingDay", today);
            rows.put(entry.getKey(), row);
        }
        return new ArrayList<>(rows.values());
    }

    /** The volume that waiting orders of the direction close (or, for spot, sell) of a product. */
    private static int closing(Investor investor, String instrumentID, String direction) {
        int volume = 0;
        for (JSONObject order : investor.orders) {
            if ("3".equals(order.getString("orderStatus")) && instrumentID.equals(order.getString("instrumentID"))
                    && direction.equals(order.getString("direction")) && !"0".equals(order.getString("combOffsetFlag"))) {
                volume += order.getIntValue("volumeTotal");
            }
        }
        return volume;
    }

    /** The margin that waiting opening orders of a product hold back (a spot buy: its whole amount). */
    private static double frozenMargin(Investor investor, String instrumentID) {
        double margin = 0;
        for (JSONObject order : investor.orders) {
            if ("3".equals(order.getString("orderStatus")) && instrumentID.equals(order.getString("instrumentID"))) {
                margin += order.getDoubleValue("frozenMargin");
            }
        }
        return margin;
    }

    /** The storage (in lots) held by the pick-up sheets not revoked; a sheet's app_amount is in grams. */
    private static int pickedUp(Investor investor, String instrumentID) {
        double grams = 0;
        for (JSONObject sheet : investor.sheets) {
            if (instrumentID.equals(sheet.getString("prod_code")) && !"2".equals(sheet.getString("stat"))) {
                grams += sheet.getDoubleValue("app_amount");
            }
        }
        return (int) Math.ceil(grams / cn.renmetix.ones.lib.enums.ProdCodeEnum.getEnumByProdCode(instrumentID).mTradingUnit);
    }

    private static Object positionDetail(AppServer.Call call, Investor investor) {
        JSONObject p = call.params;
        if (p.containsKey("alm_ds_list")) {
            return AppServer.ok(dayDetail(investor, p.getString("exch_date")));
        }
        if (p.containsKey("query_type")) {
            JSONObject data = new JSONObject();
            data.put("query_value", page(statements(investor), p));
            return AppServer.ok(data);
        }
        String flag = p.getString("oper_flag");
        if ("2".equals(flag)) {
            return pickUp(p, investor);
        }
        if ("3".equals(flag) && p.containsKey("local_sheet_no")) {
            for (JSONObject sheet : investor.sheets) {
                if (sheet.getString("local_sheet_no").equals(p.getString("local_sheet_no"))) {
                    if (!"1".equals(sheet.getString("stat"))) {
                        return AppServer.fail(400, "该提货单不能撤销");
                    }
                    sheet.put("stat", "2");
                    sheet.put("cancel_date", tradingDay());
                    return AppServer.ok(sheets(investor, null, null));
                }
            }
            return AppServer.fail(400, "提货单不存在");
        }
        if ("3".equals(flag)) {
            JSONObject data = new JSONObject();
            data.put("exch_date", tradingDay());
            data.put("last_exch_date", QuoteMarket.previousWeekday(LocalDate.parse(tradingDay(), DAY)).format(DAY));
            return AppServer.ok(data);
        }
        if ("1".equals(flag) && p.containsKey("start_date")) {
            return AppServer.ok(sheets(investor, p.getString("start_date"), p.getString("end_date")));
        }
        if ("1".equals(flag)) {
            JSONArray cities = new JSONArray();
            JSONArray stores = new JSONArray();
            for (String[] w : WAREHOUSES) {
                if (p.getString("stor_id") != null && !w[0].equals(p.getString("stor_id"))) {
                    continue;
                }
                JSONObject city = new JSONObject();
                city.put("city_code", w[2]);
                city.put("city_name", w[3]);
                city.put("all_stor_id", w[0]);
                city.put("stor_id_default", w[0]);
                cities.add(city);
                JSONObject store = new JSONObject();
                store.put("stor_id", w[0]);
                store.put("stor_name", w[1]);
                store.put("city_code", w[2]);
                store.put("addr", w[4]);
                store.put("is_take", "1");
                store.put("use_variety_type", p.getString("variety_type"));
                stores.add(store);
            }
            JSONObject data = new JSONObject();
            data.put("htm_code_list", cities);
            data.put("htm_stor_info", stores);
            return AppServer.ok(data);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject lot : investor.lots) {
            JSONObject row = new JSONObject(lot);
            row.put("volume", lot.getString("volume"));
            row.put("margin", money(lot.getDoubleValue("margin")));
            row.put("positionProfitByTrade", money(lotProfit(lot)));
            row.put("last", product(lot.getString("instrumentID")).price(MARKET.last(product(lot.getString("instrumentID")))));
            rows.add(row);
        }
        return AppServer.ok(rows);
    }

    // ---- pick-up ----

    private static Object pickUp(JSONObject p, Investor investor) {
        String prodCode = null;
        for (cn.renmetix.ones.lib.enums.ProdCodeEnum code : cn.renmetix.ones.lib.enums.ProdCodeEnum.values()) {
            if (!code.mProdCodeId.isEmpty() && code.mProdCodeId.equals(p.getString("variety_id"))) {
                prodCode = code.mProdCode;
            }
        }
        int amount;
        try {
            amount = Integer.parseInt(p.getString("app_amount"));
        } catch (RuntimeException e) {
            return AppServer.fail(400, "提货重量不正确");
        }
        if (prodCode == null || amount <= 0) {
            return AppServer.fail(400, "提货品种或重量不正确");
        }
        int held = investor.storage.getOrDefault(prodCode, 0);
        int gramsPerLot = cn.renmetix.ones.lib.enums.ProdCodeEnum.getEnumByProdCode(prodCode).mTradingUnit;
        if (amount > (held - closing(investor, prodCode, "1") - pickedUp(investor, prodCode)) * gramsPerLot) {
            return AppServer.fail(400, "可提库存不足");
        }
        if (p.getString("app_pwd") == null || p.getString("app_pwd").isEmpty()) {
            return AppServer.fail(400, "请设置提货密码");
        }
        JSONObject sheet = new JSONObject();
        sheet.put("local_sheet_no", next());
        sheet.put("sheet_no", sheet.getString("local_sheet_no"));
        sheet.put("acct_no", investor.investorID);
        sheet.put("cust_id", investor.investorID);
        sheet.put("variety_id", p.getString("variety_id"));
        sheet.put("prod_code", prodCode);
        sheet.put("app_amount", String.valueOf(amount));
        sheet.put("city_code", p.getString("city_code"));
        sheet.put("stor_id", p.getString("stor_id"));
        sheet.put("take_man", p.getString("take_man"));
        sheet.put("cert_type_id", p.getString("cert_type_id"));
        sheet.put("cert_num", p.getString("cert_num"));
        sheet.put("app_date", tradingDay());
        sheet.put("app_exch_date", tradingDay());
        sheet.put("app_time", new SimpleDateFormat("HH:mm:ss").format(new Date()));
        LocalDate end = LocalDate.parse(tradingDay(), DAY);
        for (int days = 0; days < PICK_UP_DAYS; ) {
            end = end.plusDays(1);
            days += end.getDayOfWeek().getValue() <= 5 ? 1 : 0;
        }
        sheet.put("app_start_date", tradingDay());
        sheet.put("app_end_date", end.format(DAY));
        sheet.put("stat", "1");
        investor.sheets.add(sheet);
        JSONObject data = new JSONObject();
        data.put("htm_take_sheet_detail", new JSONArray(java.util.Collections.singletonList(sheet)));
        return AppServer.ok(data);
    }

    private static JSONObject sheets(Investor investor, String start, String end) {
        JSONArray rows = new JSONArray();
        for (JSONObject sheet : investor.sheets) {
            String date = sheet.getString("app_date");
            if ((start == null || start.isEmpty() || date.compareTo(start) >= 0) && (end == null || end.isEmpty() || date.compareTo(end) <= 0)) {
                rows.add(sheet);
            }
        }
        JSONObject data = new JSONObject();
        data.put("htm_take_sheet_detail", rows);
        return data;
    }

    // ---- orders and trades ----

    private static Object insert(AppServer.Call call, Investor investor) {
        JSONObject p = call.params;
        QuoteMarket.Product product = product(p.getString("instrumentID"));
        if (product == null) {
            return AppServer.fail(400, "合约不存在");
        }
        String offset = p.getString("combOffsetFlag") == null ? "" : p.getString("combOffsetFlag");
        String direction = p.getString("direction");
        if (!"0".equals(direction) && !"1".equals(direction) || deferred(product) == offset.isEmpty()
                || !offset.isEmpty() && !"0".equals(offset) && !"1".equals(offset)) {
            return AppServer.fail(400, "买卖方向或开平标志不正确");
        }
        double price;
        int volume;
        try {
            price = Double.parseDouble(p.getString("limitPrice"));
            volume = Integer.parseInt(p.getString("volumeTotalOriginal"));
        } catch (RuntimeException e) {
            return AppServer.fail(400, "委托价格或数量不正确");
        }
        if (price <= 0 || volume <= 0) {
            return AppServer.fail(400, "委托价格或数量不正确");
        }
        double amount = price * product.multiplier * volume;
        double frozen = 0;
        double frozenMargin = 0;
        boolean closes = "1".equals(offset) || offset.isEmpty() && "1".equals(direction);
        if (closes) {
            int held;
            if (offset.isEmpty()) {
                held = investor.storage.getOrDefault(product.code, 0) - pickedUp(investor, product.code);
            } else {
                held = 0;
                for (JSONObject lot : investor.lots) {
                    if (product.code.equals(lot.getString("instrumentID")) && !direction.equals(lot.getString("direction"))) {
                        held += lot.getIntValue("volume");
                    }
                }
            }
            if (volume > held - closing(investor, product.code, direction)) {
                return AppServer.fail(400, offset.isEmpty() ? "可用库存不足" : "可平仓位不足");
            }
        } else {
            frozenMargin = offset.isEmpty() ? amount : amount * MARGIN_RATIO;
            frozen = frozenMargin + amount * COMMISSION_RATIO;
            if (frozen > available(investor) + 1e-9) {
                return AppServer.fail(400, "可用资金不足");
            }
        }
        JSONObject order = new JSONObject();
        String ref = next();
        order.put("orderRef", ref);
        order.put("orderSysID", ref);
        order.put("orderLocalID", ref);
        order.put("investorID", investor.investorID);
        order.put("instrumentID", product.code);
        order.put("exchangeID", "SGE");
        order.put("direction", direction);
        order.put("combOffsetFlag", offset);
        order.put("limitPrice", product.price(price));
        order.put("volumeTotalOriginal", String.valueOf(volume));
        order.put("volumeTotal", String.valueOf(volume));
        order.put("volumeTraded", "0");
        order.put("tradingDay", tradingDay());
        order.put("insertDate", tradingDay());
        order.put("insertTime", new SimpleDateFormat("HH:mm:ss").format(new Date()));
        order.put("orderStatus", "3");
        order.put("frozen", frozen);
        order.put("frozenMargin", frozenMargin);
        investor.orders.add(0, order);
        match(investor);
        JSONObject data = new JSONObject();
        data.put("orderRef", ref);
        return AppServer.ok(data);
    }

    private static Object cancel(AppServer.Call call, Investor investor) {
        for (JSONObject order : investor.orders) {
            if (order.getString("orderRef").equals(call.params.getString("orderRef"))
                    || order.getString("orderSysID").equals(call.params.getString("orderSysID"))) {
                if (!"3".equals(order.getString("orderStatus"))) {
                    return AppServer.fail(400, "该委托不可撤销");
                }
                order.put("orderStatus", "5");
                order.put("cancelTime", new SimpleDateFormat("HH:mm:ss").format(new Date()));
                return AppServer.ok(new JSONObject());
            }
        }
        return AppServer.fail(400, "委托不存在");
    }

    /** Fills each waiting order whose limit the last price has reached, at the last price. */
    private static void match(Investor investor) {
        for (int i = investor.orders.size() - 1; i >= 0; i--) {
            JSONObject order = investor.orders.get(i);
            if (!"3".equals(order.getString("orderStatus"))) {
                continue;
            }
            QuoteMarket.Product product = product(order.getString("instrumentID"));
            double last = MARKET.last(product);
            double limit = order.getDoubleValue("limitPrice");
            boolean buy = "0".equals(order.getString("direction"));
            if (buy ? limit >= last : limit <= last) {
                fill(investor, order, product, last);
            }
        }
    }

    /**
     * Fills the order's whole remaining volume in one trade, so no order is ever partly filled
     * here, unlike on an exchange, where an order can fill in several parts.
     */
    private static void fill(Investor investor, JSONObject order, QuoteMarket.Product product, double price) {
        int volume = order.getIntValue("volumeTotal");
        double amount = price * product.multiplier * volume;
        double fee = amount * COMMISSION_RATIO;
        String direction = order.getString("direction");
        String offset = order.getString("combOffsetFlag");
        String tradeID = next();
        double closeProfit = 0;
        investor.commission += fee;
        if (offset.isEmpty()) {
            int held = investor.storage.getOrDefault(product.code, 0);
            double cost = investor.storageCost.getOrDefault(product.code, 0.0);
            if ("0".equals(direction)) {
                investor.spotCash -= amount;
                investor.storage.put(product.code, held + volume);
                investor.storageCost.put(product.code, cost + amount);
            } else {
                investor.spotCash += amount;
                investor.storage.put(product.code, held - volume);
                investor.storageCost.put(product.code, held == volume ? 0 : cost * (held - volume) / held);
            }
        } else if ("0".equals(offset)) {
            JSONObject lot = new JSONObject();
            lot.put("tradeID", tradeID);
            lot.put("instrumentID", product.code);
            lot.put("exchangeID", "SGE");
            lot.put("investorID", investor.investorID);
            lot.put("direction", direction);
            lot.put("volume", String.valueOf(volume));
            lot.put("openPrice", product.price(price));
            lot.put("openDate", tradingDay());
            lot.put("tradingDay", tradingDay());
            lot.put("margin", amount * MARGIN_RATIO);
            lot.put("marginRateByMoney", String.valueOf(MARGIN_RATIO));
            investor.lots.add(lot);
        } else {
            int left = volume;
            for (Iterator<JSONObject> it = investor.lots.iterator(); it.hasNext() && left > 0; ) {
                JSONObject lot = it.next();
                if (!product.code.equals(lot.getString("instrumentID")) || direction.equals(lot.getString("direction"))) {
                    continue;
                }
                int held = lot.getIntValue("volume");
                int closed = Math.min(held, left);
                double move = (price - lot.getDoubleValue("openPrice")) * product.multiplier * closed;
                closeProfit += "0".equals(lot.getString("direction")) ? move : -move;
                left -= closed;
                if (closed == held) {
                    it.remove();
                } else {
                    lot.put("margin", lot.getDoubleValue("margin") * (held - closed) / held);
                    lot.put("volume", String.valueOf(held - closed));
                }
            }
        }
        investor.closeProfit += closeProfit;
        order.put("orderStatus", "0");
        order.put("volumeTraded", String.valueOf(volume));
        order.put("volumeTotal", "0");
        order.put("updateTime", new SimpleDateFormat("HH:mm:ss").format(new Date()));
        JSONObject trade = new JSONObject();
        trade.put("tradeID", tradeID);
        trade.put("orderRef", order.getString("orderRef"));
        trade.put("orderSysID", order.getString("orderSysID"));
        trade.put("investorID", investor.investorID);
        trade.put("instrumentID", product.code);
        trade.put("exchangeID", "SGE");
        trade.put("direction", direction);
        trade.put("offsetFlag", offset);
        trade.put("price", product.price(price));
        trade.put("volume", String.valueOf(volume));
        trade.put("tradingDay", tradingDay());
        trade.put("tradeDate", tradingDay());
        trade.put("tradeTime", new SimpleDateFormat("HH:mm:ss").format(new Date()));
        trade.put("amount", amount);
        trade.put("fee", fee);
        trade.put("closeProfit", closeProfit);
        investor.trades.add(0, trade);
    }

    private static Object trades(AppServer.Call call, Investor investor) {
        JSONObject p = call.params;
        if (!p.containsKey("start_date")) {
            return AppServer.ok(investor.trades);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject trade : investor.trades) {
            String date = trade.getString("tradeDate");
            if (date.compareTo(p.getString("start_date")) >= 0 && date.compareTo(p.getString("end_date")) <= 0) {
                JSONObject row = new JSONObject();
                row.put("exchDate", date);
                row.put("exchTime", trade.getString("tradeTime"));
                row.put("matchNo", trade.getString("tradeID"));
                row.put("order", trade.getString("orderRef"));
                row.put("localOrderNo", trade.getString("orderRef"));
                row.put("prodCode", trade.getString("instrumentID"));
                row.put("bs", "0".equals(trade.getString("direction")) ? "b" : "s");
                row.put("offsetFlag", trade.getString("offsetFlag"));
                row.put("exchType", exchType(trade.getString("offsetFlag"), trade.getString("direction")));
                row.put("matchPrice", trade.getString("price"));
                row.put("matchAmount", trade.getString("volume"));
                row.put("exchBal", money(trade.getDoubleValue("amount")));
                row.put("exchFare", money(trade.getDoubleValue("fee")));
                rows.add(row);
            }
        }
        JSONObject data = new JSONObject();
        data.put("query_value", page(rows, p));
        return AppServer.ok(data);
    }

    /** A fill's type code: spot buy 4011, sell 4012; open long 4041, short 4042; close long 4043, short 4044. */
    private static String exchType(String offset, String direction) {
        boolean buy = "0".equals(direction);
        if (offset.isEmpty()) {
            return buy ? "4011" : "4012";
        }
        return "0".equals(offset) ? (buy ? "4041" : "4042") : (buy ? "4044" : "4043");
    }

    // ---- instruments and rates ----

    private static Object instruments() {
        List<JSONObject> rows = new ArrayList<>();
        for (QuoteMarket.Product product : MARKET.products.values()) {
            if (product(product.code) == null) {
                continue;
            }
            JSONObject row = new JSONObject();
            row.put("instrumentID", product.code);
            row.put("exchangeInstID", product.code);
            row.put("instrumentName", product.name);
            row.put("exchangeID", "SGE");
            row.put("productClass", deferred(product) ? "2" : "1");
            row.put("volumeMultiple", BigDecimal.valueOf(product.multiplier).stripTrailingZeros().toPlainString());
            row.put("priceTick", BigDecimal.valueOf(product.tick).stripTrailingZeros().toPlainString());
            row.put("minLimitOrderVolume", "1");
            row.put("isTrading", "1");
            row.put("longMarginRatio", String.valueOf(deferred(product) ? MARGIN_RATIO : 1));
            row.put("shortMarginRatio", String.valueOf(deferred(product) ? MARGIN_RATIO : 1));
            rows.add(row);
        }
        return AppServer.ok(rows);
    }

    private static Object rates(Investor investor, boolean margin) {
        List<JSONObject> rows = new ArrayList<>();
        for (QuoteMarket.Product product : MARKET.products.values()) {
            if (product(product.code) == null) {
                continue;
            }
            JSONObject row = new JSONObject();
            row.put("investorID", investor.investorID);
            row.put("instrumentID", product.code);
            if (margin) {
                String ratio = String.valueOf(deferred(product) ? MARGIN_RATIO : 1);
                row.put("longMarginRatioByMoney", ratio);
                row.put("shortMarginRatioByMoney", ratio);
            } else {
                row.put("openRatioByMoney", String.valueOf(COMMISSION_RATIO));
                row.put("closeRatioByMoney", String.valueOf(COMMISSION_RATIO));
                row.put("closeTodayRatioByMoney", String.valueOf(COMMISSION_RATIO));
            }
            rows.add(row);
        }
        return AppServer.ok(rows);
    }

    // ---- day statements ----

    /**
     * One statement a trading day with transfers or trades, newest first: its realised profit is
     * that of its closing fills, and its fees are sent as the amounts they take off (negative).
     */
    private static List<JSONObject> statements(Investor investor) {
        TreeMap<String, double[]> days = new TreeMap<>();
        for (JSONObject row : investor.transfers) {
            double[] day = days.computeIfAbsent(row.getString("exch_date"), k -> new double[6]);
            day["1".equals(row.getString("access_way")) ? 0 : 1] += row.getDoubleValue("exch_bal");
        }
        for (JSONObject trade : investor.trades) {
            double[] day = days.computeIfAbsent(trade.getString("tradeDate"), k -> new double[6]);
            boolean buy = "0".equals(trade.getString("direction"));
            if (trade.getString("offsetFlag").isEmpty()) {
                day[buy ? 2 : 3] += trade.getDoubleValue("amount");
            }
            day[4] += trade.getDoubleValue("fee");
            day[5] += trade.getDoubleValue("closeProfit");
        }
        double balance = 0;
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> entry : days.entrySet()) {
            double[] d = entry.getValue();
            double last = balance;
            balance += d[0] - d[1] - d[2] + d[3] - d[4] + d[5];
            JSONObject row = new JSONObject();
            row.put("exch_date", entry.getKey());
            row.put("last_bal", money(last));
            row.put("in_bal", money(d[0]));
            row.put("out_bal", money(d[1]));
            row.put("real_buy", money(d[2]));
            row.put("real_sell", money(d[3]));
            row.put("real_exch_fare", money(-d[4]));
            row.put("cov_surplus", money(d[5]));
            row.put("mark_surplus", money(d[5]));
            row.put("curr_bal", money(balance));
            rows.add(0, row);
        }
        if (!rows.isEmpty() && rows.get(0).getString("exch_date").equals(tradingDay())) {
            JSONObject today = rows.get(0);
            today.put("curr_bal", money(cash(investor)));
            today.put("float_surplus", money(positionProfit(investor)));
            today.put("real_margin", money(margin(investor)));
            today.put("curr_can_use", money(available(investor)));
            today.put("curr_can_get", money(Math.max(0, available(investor))));
        }
        return rows;
    }

    /**
     * The lots of one product's long or short side that the day's fills opened, or closed: a close
     * sells a long position's lots and buys back a short one's.
     */
    private static int filled(Investor investor, String code, boolean longSide, boolean opened, String date) {
        int lots = 0;
        for (JSONObject trade : investor.trades) {
            String offset = trade.getString("offsetFlag");
            if (offset.isEmpty() || "0".equals(offset) != opened || !code.equals(trade.getString("instrumentID"))
                    || !date.equals(trade.getString("tradeDate"))) {
                continue;
            }
            if (opened == "0".equals(trade.getString("direction")) == longSide) {
                lots += trade.getIntValue("volume");
            }
        }
        return lots;
    }

    private static JSONObject dayDetail(Investor investor, String date) {
        JSONObject day = null;
        for (JSONObject row : statements(investor)) {
            if (row.getString("exch_date").equals(date)) {
                day = row;
            }
        }
        JSONObject data = new JSONObject();
        if (day == null) {
            return data;
        }
        JSONObject fund = new JSONObject();
        fund.put("lastBal", day.getString("last_bal"));
        fund.put("currBal", day.getString("curr_bal"));
        fund.put("currCanUse", day.getString("curr_can_use"));
        fund.put("margin", day.getString("real_margin"));
        data.put("AcctSettleFund", new JSONArray(java.util.Collections.singletonList(fund)));
        JSONObject detail = new JSONObject();
        detail.put("inBal", day.getString("in_bal"));
        detail.put("outBal", day.getString("out_bal"));
        detail.put("buyBal", day.getString("real_buy"));
        detail.put("sellBal", day.getString("real_sell"));
        detail.put("exchFare", day.getString("real_exch_fare"));
        detail.put("surplus", day.getString("cov_surplus"));
        data.put("AcctSettleFundDetail", new JSONArray(java.util.Collections.singletonList(detail)));
        JSONArray surplus = new JSONArray();
        JSONArray defer = new JSONArray();
        if (date.equals(tradingDay())) {
            for (JSONObject row : positions(investor, true)) {
                if (!row.containsKey("posiDirection") || row.containsKey("canUseVolume")) {
                    continue;
                }
                JSONObject s = new JSONObject();
                s.put("prodCode", row.getString("instrumentID"));
                s.put("marketSurplus", row.getString("positionProfit"));
                s.put("settlePrice", row.getString("settlementPrice"));
                surplus.add(s);
                boolean longSide = "2".equals(row.getString("posiDirection"));
                JSONObject d = new JSONObject();
                d.put("prodCode", row.getString("instrumentID"));
                d.put("longShort", longSide ? "l" : "s");
                d.put("lastAmt", row.getString("ydPosition"));
                d.put("currAmt", String.valueOf(Integer.parseInt(row.getString("position")) + Integer.parseInt(row.getString("ydPosition"))));
                d.put("openAmt", String.valueOf(filled(investor, d.getString("prodCode"), longSide, true, date)));
                d.put("covAmt", String.valueOf(filled(investor, d.getString("prodCode"), longSide, false, date)));
                defer.add(d);
            }
        }
        data.put("AcctSettleSurplus", surplus);
        data.put("AcctSettleDefer", defer);
        data.put("AcctSettleRisk", new JSONArray());
        return data;
    }
}
