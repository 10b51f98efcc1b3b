// Part of the stand-in server (see AppServer): the futures broker's webgate (POST webgate/json) that
// HttpFuturesClient calls, with its accounts, sessions, orders, trades and positions kept in memory;
// orders fill at the last price of QuoteMarket's walk, the one the quote socket serves.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.AppServer.money;

/**
 * One path, webgate/json, for every request: the form fields exch_code (the operation), head, json
 * (the request, with the futures sessionId) and verify_code, base64(md5("exch_code=…&head=…&json=…
 * &check_code=0123456789")) over the json as the app built it, before the session was added to it.
 * Replies are {head, rsp_code, rsp_msg, data}: HJ0000 on success, SE0001 (no such session) or SE0002
 * (the session's minutes ran out since its last request) for a session that is no longer valid,
 * otherwise a failure code and message.
 * <p>
 * Accounts are opened at the broker, outside the app (the open-account screens hand over to the
 * broker's page), so here too: standin/futuresAccount opens one with an opening deposit and answers
 * its investor id. Login (FUserLogin) takes an opened investor id; the password comes RSA-encrypted
 * with the broker's public key (EncryptUtil), whose private half the stand-in doesn't have, so it
 * checks only that a password came encrypted for that 2048-bit key, not which one.
 * <p>
 * Each trading day starts unconfirmed: orders wait for the settlement of the day before to be
 * confirmed (FQrySettleC, FQrySettle, FSettleConfirm). An order is checked against the funds with
 * the margin and commission rates, fills at once at the last price when that price reaches its
 * limit (a market order always), otherwise waits, its margin or lots frozen, and fills at a later
 * request that finds the price there. At a new trading day the positions are marked to the last
 * price, the day's result goes into the balance and the settlement, and waiting orders are
 * cancelled.
 */
final class FuturesWebgate {

    /** Reply codes: success, the two session errors (ResultBean's SE codes), the refusals. */
    static final String SUCCESS = "HJ0000";
    static final String NO_SESSION = "SE0001";
    static final String SESSION_EXPIRED = "SE0002";
    static final String BAD_SIGN = "HJ2004";
    static final String LOGIN_REFUSED = "HJ3001";
    static final String NOT_CONFIRMED = "HJ3002";
    static final String NO_FUNDS = "HJ3003";
    static final String NO_POSITION = "HJ3004";
    static final String NOT_CANCELLABLE = "HJ3005";

    /** The broker's commission, by money, for opening and closing (today's lots too). */
    static final double COMMISSION_RATE = 0.0001;

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    /** The same walk as the quote socket's: its prices depend on the product and the moment only. */
    private static final QuoteMarket MARKET = new QuoteMarket(LocalDate.now(QuoteMarket.ZONE));

    /** investor id → account. */
    private static final Map<String, Account> ACCOUNTS = new LinkedHashMap<>();
    /** session id → session. */
    private static final Map<String, Session> SESSIONS = new HashMap<>();
    private static long sequence;

    /** A request kind: the data of its reply, from the account of the request's session. */
    private interface Service {
        Object answer(Account account, JSONObject request) throws QuoteServer.Refusal;
    }

    private static final Map<String, Service> SERVICES = new HashMap<>();

    static final class Session {
        final String investorID;
        final long validMillis;
        long lastUsed;

        Session(String investorID, long validMillis) {
            this.investorID = investorID;
            this.validMillis = validMillis;
            lastUsed = System.currentTimeMillis();
        }
    }

    static final class Position {
        final QuoteMarket.Product product;
        /** 2 long, 3 short. */
        final String direction;
        int today;
        int yesterday;
        int todayFrozen;
        int yesterdayFrozen;
        int openedToday;
        int closedToday;
        /** Lots × multiplier × the position's average price (its open price, or its last settlement). */
        double cost;
        /** Lots × multiplier × the open price. */
        double openCost;
        double margin;

        Position(QuoteMarket.Product product, String direction) {
            this.product = product;
            this.direction = direction;
        }

        int lots() {
            return today + yesterday;
        }

        double profit(double last) {
            double value = last * lots() * product.multiplier;
            return "2".equals(direction) ? value - cost : cost - value;
        }
    }

    static final class Order {
        final QuoteMarket.Product product;
        final String orderSysID;
        final String localID;
        final String direction;
        final String offset;
        final String priceType;
        final String limitPrice;
        final boolean market;
        final double limit;
        final int lots;
        final String insertDate;
        final String insertTime;
        String status = "3";
        String statusMsg = "未成交";
        String cancelTime;
        int left;
        /** Of a waiting open: the margin and commission it holds back. */
        double frozenMargin;
        double frozenCommission;
        /** Of a close: the lots it takes from yesterday's and today's position. */
        int yesterdayLots;
        int todayLots;

        Order(QuoteMarket.Product product, String direction, String offset, String priceType, String limitPrice,
              boolean market, double limit, int lots) {
            this.product = product;
            this.direction = direction;
            this.offset = offset;
            this.priceType = priceType;
            this.limitPrice = limitPrice;
            this.market = market;
            this.limit = limit;
            this.lots = lots;
            left = lots;
            orderSysID = String.valueOf(++sequence);
            localID = String.format("%012d", sequence);
            LocalDateTime now = LocalDateTime.now(QuoteMarket.ZONE);
            insertDate = now.format(DATE);
            insertTime = now.format(TIME);
        }

        boolean open() {
            return "0".equals(offset);
        }

        boolean waiting() {
            return "3".equals(status);
        }

        /** The position it opens or closes: a buy opens a long and closes a short. */
        String positionDirection() {
            return "0".equals(direction) == open() ? "2" : "3";
        }
    }

    static final class Account {
        final String investorID;
        String tradingDay;
        double preBalance;
        double deposit;
        double withdraw;
        double closeProfit;
        double commission;
        /** The trading day whose settlement was confirmed, and when. */
        String confirmDate;
        String confirmTime;
        /** The settlement of the day before the trading day (of the opening, for a new account). */
        String settlement;
        final Map<String, Position> positions = new LinkedHashMap<>();
        final List<Order> orders = new ArrayList<>();
        final List<JSONObject> trades = new ArrayList<>();

        Account(String investorID, String tradingDay) {
            this.investorID = investorID;
            this.tradingDay = tradingDay;
        }
    }

    private FuturesWebgate() {
    }

    static void register() {
        SERVICES.put("FQrySettleC", FuturesWebgate::settleConfirmInfo);
        SERVICES.put("FQrySettle", (account, request) -> new JSONObject().fluentPut("content", account.settlement));
        SERVICES.put("FSettleConfirm", FuturesWebgate::confirmSettlement);
        SERVICES.put("FQryFund", (account, request) -> fund(account));
        SERVICES.put("FQryPosi", (account, request) -> list(positions(account)));
        SERVICES.put("FOrderInsert", FuturesWebgate::insert);
        SERVICES.put("FOrderAction", FuturesWebgate::cancel);
        SERVICES.put("FQryOrder", FuturesWebgate::orders);
        SERVICES.put("FQryTrade", FuturesWebgate::trades);
        SERVICES.put("FQryCommRate", (account, request) -> rates(request, FuturesWebgate::commissionRow));
        SERVICES.put("FQryMarginRate", (account, request) -> rates(request, FuturesWebgate::marginRow));
        SERVICES.put("FQryInstrument", (account, request) -> rates(request, FuturesWebgate::instrumentRow));
        AppServer.route("webgate/json", FuturesWebgate::webgate);
        AppServer.route("standin/futuresAccount", FuturesWebgate::openAccount);
    }

    // ---------------------------------------------------------------------------------------------
    // The gate

    private static Object webgate(AppServer.Call call) {
        String exchCode = call.params.getString("exch_code");
        String head = call.params.getString("head");
        String json = call.params.getString("json");
        String verifyCode = call.params.getString("verify_code");
        JSONObject replyHead = null;
        try {
            if (exchCode == null || head == null || json == null || verifyCode == null) {
                throw new QuoteServer.Refusal(QuoteServer.BAD_REQUEST, "缺少请求参数");
            }
            JSONObject request;
            try {
                replyHead = JSON.parseObject(head);
                request = JSON.parseObject(json);
            } catch (RuntimeException e) {
                request = null;
            }
            if (request == null) {
                throw new QuoteServer.Refusal(QuoteServer.BAD_REQUEST, "请求格式不正确");
            }
            if (!signed(exchCode, head, json, verifyCode, request.getString("sessionId"))) {
                throw new QuoteServer.Refusal(BAD_SIGN, "请求校验失败");
            }
            if ("FUserLogin".equals(exchCode)) {
                return reply(replyHead, login(request));
            }
            Service service = SERVICES.get(exchCode);
            if (service == null) {
                throw new QuoteServer.Refusal(QuoteServer.UNKNOWN_SERVICE, "不支持的交易码: " + exchCode);
            }
            Account account = sessionAccount(request.getString("sessionId"));
            catchUp(account);
            return reply(replyHead, service.answer(account, request));
        } catch (QuoteServer.Refusal refusal) {
            JSONObject reply = new JSONObject();
            reply.put("head", replyHead);
            reply.put("rsp_code", refusal.code);
            reply.put("rsp_msg", refusal.getMessage());
            return reply;
        }
    }

    private static JSONObject reply(JSONObject head, Object data) {
        JSONObject reply = new JSONObject();
        reply.put("head", head);
        reply.put("rsp_code", SUCCESS);
        reply.put("rsp_msg", "成功");
        reply.put("data", data);
        return reply;
    }

    /**
     * Whether verifyCode signs the json as sent or, when the app added the session to it
     * (FuturesAccountManager.addFuturesSessionId puts it last), the json before that: that one
     * rewrites the json with org.json, which writes "/" as "\/" where the signed text has "/".
     */
    static boolean signed(String exchCode, String head, String json, String verifyCode, String sessionId) {
        if (verifyCode.equals(sign(exchCode, head, json))) {
            return true;
        }
        if (sessionId == null) {
            return false;
        }
        String member = "\"sessionId\":" + JSON.toJSONString(sessionId);
        String before = null;
        if (json.equals("{" + member + "}")) {
            before = "{}";
        } else if (json.endsWith("," + member + "}")) {
            before = json.substring(0, json.length() - member.length() - 2) + "}";
        }
        return before != null && (verifyCode.equals(sign(exchCode, head, before))
                || verifyCode.equals(sign(exchCode, head, before.replace("\\/", "/"))));
    }

    static String sign(String exchCode, String head, String json) {
        String text = "exch_code=" + exchCode + "&head=" + head + "&json=" + json + "&check_code=0123456789";
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(md5);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Account sessionAccount(String sessionId) throws QuoteServer.Refusal {
        Session session = sessionId == null ? null : SESSIONS.get(sessionId);
        if (session == null) {
            throw new QuoteServer.Refusal(NO_SESSION, "会话不存在，请重新登录");
        }
        long now = System.currentTimeMillis();
        if (now - session.lastUsed > session.validMillis) {
            SESSIONS.remove(sessionId);
            throw new QuoteServer.Refusal(SESSION_EXPIRED, "会话已超时，请重新登录");
        }
        session.lastUsed = now;
        return ACCOUNTS.get(session.investorID);
    }

    // ---------------------------------------------------------------------------------------------
    // Accounts and sessions

    private static Object openAccount(AppServer.Call call) {
        double deposit = number(call.params.getString("deposit"));
        if (!(deposit > 0)) {
            return fail(QuoteServer.BAD_REQUEST, "开户入金须大于0");
        }
        Account account = new Account(String.valueOf(10000001 + ACCOUNTS.size()), tradingDay());
        account.deposit = deposit;
        account.settlement = statement(account, "开户");
        ACCOUNTS.put(account.investorID, account);
        JSONObject data = new JSONObject();
        data.put("investorID", account.investorID);
        data.put("tradingDay", account.tradingDay);
        return reply(null, data);
    }

    private static JSONObject fail(String code, String message) {
        JSONObject reply = new JSONObject();
        reply.put("rsp_code", code);
        reply.put("rsp_msg", message);
        return reply;
    }

    private static Object login(JSONObject request) throws QuoteServer.Refusal {
        Account account = ACCOUNTS.get(request.getString("investorID"));
        if (account == null || !encrypted(request.getString("password"))) {
            throw new QuoteServer.Refusal(LOGIN_REFUSED, "CTP:不合法的登录");
        }
        int minutes;
        try {
            minutes = Integer.parseInt(request.getString("sessionValidMinute"));
        } catch (NumberFormatException e) {
            throw new QuoteServer.Refusal(QuoteServer.BAD_REQUEST, "登录有效时间不正确");
        }
        catchUp(account);
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(sessionId, new Session(account.investorID, minutes * 60_000L));
        JSONObject data = new JSONObject();
        data.put("sessionId", sessionId);
        data.put("tradingDay", account.tradingDay);
        return data;
    }

    /** Whether the password came RSA-encrypted for a 2048-bit key, in base64. */
    private static boolean encrypted(String password) {
        try {
            int length = password == null ? 0 : Base64.getDecoder().decode(password).length;
            return length > 0 && length % 256 == 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Settlement

    /** The trading day at now: a weekday, the next one from 18:00 on, when the night session belongs to it. */
    static String tradingDay() {
        LocalDateTime now = LocalDateTime.now(QuoteMarket.ZONE);
        LocalDate day = now.getHour() >= 18 ? now.toLocalDate().plusDays(1) : now.toLocalDate();
        // Only weekends are skipped. A public holiday, on which the exchanges don't trade, still
        // counts as a trading day here. From 18:00 on a Friday the trading day is the Monday
        // after, since Saturday and Sunday are stepped over.
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            day = day.plusDays(1);
        }
        return day.format(DATE);
    }

    /** Brings an account to now: a new trading day settles the last one, then waiting orders are matched. */
    private static void catchUp(Account account) {
        String day = tradingDay();
        if (!day.equals(account.tradingDay)) {
            settle(account, day);
        }
        // A waiting order is matched only when a request for its account arrives, against the
        // price at that moment. An exchange matches it as soon as the market reaches its limit, so
        // a price that touches the limit and moves away between two requests fills nothing here.
        for (Order order : account.orders) {
            if (order.waiting()) {
                match(account, order, MARKET.last(order.product));
            }
        }
    }

    private static void settle(Account account, String day) {
        for (Order order : account.orders) {
            if (order.waiting()) {
                withdrawOrder(account, order, "日终撤单");
            }
        }
        account.settlement = statement(account, "结算");
        account.preBalance = balance(account);
        account.deposit = account.withdraw = account.closeProfit = account.commission = 0;
        for (Position position : account.positions.values()) {
            position.yesterday += position.today;
            position.today = position.openedToday = position.closedToday = 0;
            // The new day's cost comes from the walk's last price. An exchange's daily settlement
            // uses its settlement price, an average over the day, so the average price and the
            // day's result here can differ from a broker's statement.
            position.cost = MARKET.last(position.product) * position.lots() * position.product.multiplier;
        }
        account.orders.clear();
        account.trades.clear();
        account.tradingDay = day;
        account.confirmDate = account.confirmTime = null;
    }

    private static String statement(Account account, String title) {
        StringBuilder text = new StringBuilder();
        text.append("交易结算单（").append(title).append("）\n");
        text.append("交易日：").append(account.tradingDay).append("\n");
        text.append("投资者：").append(account.investorID).append("\n\n");
        text.append("上日结存：").append(money(account.preBalance)).append("\n");
        text.append("出入金：").append(money(account.deposit - account.withdraw)).append("\n");
        text.append("平仓盈亏：").append(money(account.closeProfit)).append("\n");
        text.append("持仓盈亏：").append(money(positionProfit(account))).append("\n");
        text.append("手续费：").append(money(account.commission)).append("\n");
        text.append("当日结存：").append(money(balance(account))).append("\n");
        text.append("保证金占用：").append(money(margin(account))).append("\n");
        text.append("可用资金：").append(money(available(account))).append("\n");
        text.append("\n成交记录：").append(account.trades.isEmpty() ? "无" : "").append("\n");
        for (JSONObject trade : account.trades) {
            text.append(trade.getString("tradeTime")).append(' ').append(trade.getString("instrumentID"))
                    .append(' ').append("0".equals(trade.getString("direction")) ? "买" : "卖")
                    .append("0".equals(trade.getString("offsetFlag")) ? "开" : "平").append(' ')
                    .append(trade.getString("price")).append(" × ").append(trade.getString("volume")).append("手\n");
        }
        text.append("\n持仓：").append(account.positions.isEmpty() ? "无" : "").append("\n");
        for (Position position : account.positions.values()) {
            text.append(position.product.code).append(' ').append("2".equals(position.direction) ? "多" : "空")
                    .append(' ').append(position.lots()).append("手 均价 ")
                    .append(position.product.price(average(position.cost, position))).append("\n");
        }
        return text.toString();
    }

    private static Object settleConfirmInfo(Account account, JSONObject request) {
        JSONObject data = new JSONObject();
        data.put("investorID", account.investorID);
        boolean confirmed = account.tradingDay.equals(account.confirmDate);
        data.put("confirmDate", confirmed ? account.confirmDate : "");
        data.put("confirmTime", confirmed ? account.confirmTime : "");
        return data;
    }

    private static Object confirmSettlement(Account account, JSONObject request) {
        account.confirmDate = account.tradingDay;
        account.confirmTime = LocalDateTime.now(QuoteMarket.ZONE).format(TIME);
        return settleConfirmInfo(account, request);
    }

    // ---------------------------------------------------------------------------------------------
    // Funds and positions

    private static double positionProfit(Account account) {
        double profit = 0;
        for (Position position : account.positions.values()) {
            profit += position.profit(MARKET.last(position.product));
        }
        return profit;
    }

    private static double margin(Account account) {
        double margin = 0;
        for (Position position : account.positions.values()) {
            margin += position.margin;
        }
        return margin;
    }

    private static double balance(Account account) {
        return account.preBalance + account.deposit - account.withdraw + account.closeProfit
                + positionProfit(account) - account.commission;
    }

    /** The balance less margins and what waiting orders hold back; a position's gain isn't available. */
    private static double available(Account account) {
        double frozen = 0;
        for (Order order : account.orders) {
            if (order.waiting()) {
                frozen += order.frozenMargin + order.frozenCommission;
            }
        }
        return balance(account) - Math.max(positionProfit(account), 0) - margin(account) - frozen;
    }

    private static JSONObject fund(Account account) {
        double frozenMargin = 0;
        double frozenCommission = 0;
        for (Order order : account.orders) {
            if (order.waiting()) {
                frozenMargin += order.frozenMargin;
                frozenCommission += order.frozenCommission;
            }
        }
        double available = available(account);
        JSONObject fund = new JSONObject();
        fund.put("tradingDay", account.tradingDay);
        fund.put("currencyID", "CNY");
        fund.put("preBalance", money(account.preBalance));
        fund.put("deposit", money(account.deposit));
        fund.put("withdraw", money(account.withdraw));
        fund.put("closeProfit", money(account.closeProfit));
        fund.put("positionProfit", money(positionProfit(account)));
        fund.put("commission", money(account.commission));
        fund.put("balance", money(balance(account)));
        fund.put("currMargin", money(margin(account)));
        fund.put("exchangeMargin", money(margin(account)));
        fund.put("frozenMargin", money(frozenMargin));
        fund.put("frozenCommission", money(frozenCommission));
        fund.put("frozenCash", money(0));
        fund.put("available", money(available));
        fund.put("withdrawQuota", money(Math.max(available, 0)));
        return fund;
    }

    private static JSONArray positions(Account account) {
        JSONArray rows = new JSONArray();
        for (Position position : account.positions.values()) {
            QuoteMarket.Product product = position.product;
            JSONObject row = new JSONObject();
            row.put("instrumentID", product.code);
            row.put("posiDirection", position.direction);
            row.put("hedgeFlag", "1");
            row.put("position", String.valueOf(position.lots()));
            row.put("todayPosition", String.valueOf(position.today));
            row.put("ydPosition", String.valueOf(position.yesterday));
            row.put("todayPositionFrozen", String.valueOf(position.todayFrozen));
            row.put("ydPositionFrozen", String.valueOf(position.yesterdayFrozen));
            row.put("hasCloseTodayPosi", closesByDay(product) ? "1" : "0");
            row.put("openAmount", String.valueOf(position.openedToday));
            row.put("closeAmount", String.valueOf(position.closedToday));
            row.put("positionCost", money(position.cost));
            row.put("openPositionCost", money(position.openCost));
            row.put("positionAverage", product.price(average(position.cost, position)));
            row.put("openPositionAverage", product.price(average(position.openCost, position)));
            row.put("positionProfit", money(position.profit(MARKET.last(product))));
            rows.add(row);
        }
        return rows;
    }

    private static double average(double cost, Position position) {
        return position.lots() == 0 ? 0 : cost / (position.lots() * position.product.multiplier);
    }

    /** The exchanges that close today's and yesterday's lots apart (平今/平昨): SHFE and INE. */
    private static boolean closesByDay(QuoteMarket.Product product) {
        return "SHFE".equals(product.market.code) || "INE".equals(product.market.code);
    }

    private static JSONObject list(JSONArray rows) {
        return new JSONObject().fluentPut("list", rows);
    }

    // ---------------------------------------------------------------------------------------------
    // Orders

    private static Object insert(Account account, JSONObject request) throws QuoteServer.Refusal {
        QuoteMarket.Product product = futures(request.getString("instrumentID"));
        String exchangeID = request.getString("exchangeID");
        if (exchangeID != null && !exchangeID.isEmpty() && !exchangeID.equals(product.market.code)) {
            throw new QuoteServer.Refusal(QuoteServer.BAD_REQUEST, "交易所代码不符: " + exchangeID);
        }
        String direction = request.getString("direction");
        String offset = request.getString("combOffsetFlag");
        int lots = (int) number(request.getString("volumeTotalOriginal"));
        if (!"0".equals(direction) && !"1".equals(direction)
                || !"0".equals(offset) && !"1".equals(offset) && !"3".equals(offset) && !"4".equals(offset)
                || !(lots > 0) || lots != number(request.getString("volumeTotalOriginal"))) {
            throw new QuoteServer.Refusal(QuoteServer.BAD_REQUEST, "报单参数不正确");
        }
        if (!account.tradingDay.equals(account.confirmDate)) {
            throw new QuoteServer.Refusal(NOT_CONFIRMED, "CTP:结算结果未确认");
        }
        // Any price type but a limit price ("2", the default) takes the market.
        String priceType = request.getString("orderPriceType");
        boolean market = priceType != null && !priceType.isEmpty() && !"2".equals(priceType);
        double limit = number(request.getString("limitPrice"));
        // Any positive limit is taken. The exchanges refuse a price that isn't a multiple of the
        // tick or lies beyond the day's price limits, and neither check is made here.
        if (!market && !(limit > 0)) {
            throw new QuoteServer.Refusal(QuoteServer.BAD_REQUEST, "委托价格不正确");
        }
        // Orders are taken at any hour of the trading day, whereas an exchange refuses them
        // outside its trading sessions.
        double last = MARKET.last(product);
        Order order = new Order(product, direction, offset, market ? "1" : "2",
                request.getString("limitPrice"), market, limit, lots);
        if (order.open()) {
            double value = (market ? last : limit) * lots * product.multiplier;
            order.frozenMargin = value * marginRate(product);
            order.frozenCommission = value * COMMISSION_RATE;
            if (available(account) < order.frozenMargin + order.frozenCommission) {
                throw new QuoteServer.Refusal(NO_FUNDS, "CTP:可用资金不足");
            }
        } else {
            freezeLots(account.positions.get(product.code + order.positionDirection()), order);
        }
        account.orders.add(order);
        match(account, order, last);
        // timeCondition 1 (FAK, FOK): what doesn't fill at once is cancelled.
        if (order.waiting() && "1".equals(request.getString("timeCondition"))) {
            withdrawOrder(account, order, "未成交已撤单");
        }
        return new JSONObject().fluentPut("local_order_no", order.localID);
    }

    /** Holds back the lots a close takes, of SHFE and INE by its flag (3 today's, else yesterday's). */
    private static void freezeLots(Position position, Order order) throws QuoteServer.Refusal {
        int today = position == null ? 0 : position.today - position.todayFrozen;
        int yesterday = position == null ? 0 : position.yesterday - position.yesterdayFrozen;
        if (closesByDay(order.product)) {
            if ("3".equals(order.offset)) {
                order.todayLots = order.lots;
            } else {
                order.yesterdayLots = order.lots;
            }
        } else {
            order.yesterdayLots = Math.min(order.lots, yesterday);
            order.todayLots = order.lots - order.yesterdayLots;
        }
        if (order.todayLots > today || order.yesterdayLots > yesterday) {
            throw new QuoteServer.Refusal(NO_POSITION, "CTP:可平仓位不足");
        }
        position.todayFrozen += order.todayLots;
        position.yesterdayFrozen += order.yesterdayLots;
    }

    /** Fills a waiting order at the last price when that reaches its limit. */
    private static void match(Account account, Order order, double last) {
        boolean buy = "0".equals(order.direction);
        // An exchange fills against resting orders, often in parts and at their prices. Here the
        // whole order fills in one trade at the last price. For example, a buy limited at 3500
        // with the last at 3480 fills all its lots at once at 3480, and the order ends with left
        // 0.
        if (!order.market && (buy ? last > order.limit : last < order.limit)) {
            return;
        }
        QuoteMarket.Product product = order.product;
        double value = last * order.lots * product.multiplier;
        String key = product.code + order.positionDirection();
        Position position = account.positions.get(key);
        if (order.open()) {
            if (position == null) {
                position = new Position(product, order.positionDirection());
                account.positions.put(key, position);
            }
            position.today += order.lots;
            position.openedToday += order.lots;
            position.cost += value;
            position.openCost += value;
            position.margin += value * marginRate(product);
        } else {
            int lots = position.lots();
            double cost = position.cost * order.lots / lots;
            account.closeProfit += "2".equals(position.direction) ? value - cost : cost - value;
            position.cost -= cost;
            position.openCost -= position.openCost * order.lots / lots;
            position.margin -= position.margin * order.lots / lots;
            position.today -= order.todayLots;
            position.yesterday -= order.yesterdayLots;
            position.todayFrozen -= order.todayLots;
            position.yesterdayFrozen -= order.yesterdayLots;
            position.closedToday += order.lots;
            if (position.lots() == 0) {
                account.positions.remove(key);
            }
        }
        account.commission += value * COMMISSION_RATE;
        order.status = "0";
        order.statusMsg = "全部成交";
        order.left = 0;

        LocalDateTime now = LocalDateTime.now(QuoteMarket.ZONE);
        JSONObject trade = new JSONObject();
        trade.put("tradeID", String.valueOf(++sequence));
        trade.put("orderSysID", order.orderSysID);
        trade.put("orderLocalID", order.localID);
        trade.put("investorID", account.investorID);
        trade.put("userID", account.investorID);
        trade.put("instrumentID", product.code);
        trade.put("exchangeInstID", product.code);
        trade.put("exchangeID", product.market.code);
        trade.put("direction", order.direction);
        trade.put("offsetFlag", order.offset);
        trade.put("hedgeFlag", "1");
        trade.put("price", product.price(last));
        trade.put("volume", String.valueOf(order.lots));
        trade.put("tradeDate", now.format(DATE));
        trade.put("tradeTime", now.format(TIME));
        trade.put("tradeType", "0");
        trade.put("priceSource", "0");
        trade.put("tradingDay", account.tradingDay);
        trade.put("sequenceNo", String.valueOf(account.trades.size() + 1));
        account.trades.add(trade);
    }

    private static Object cancel(Account account, JSONObject request) throws QuoteServer.Refusal {
        String orderSysID = request.getString("orderSysID");
        for (Order order : account.orders) {
            if (order.orderSysID.equals(orderSysID)) {
                if (!order.waiting()) {
                    throw new QuoteServer.Refusal(NOT_CANCELLABLE, "CTP:报单已全部成交或已撤销，不能再撤");
                }
                withdrawOrder(account, order, "已撤单");
                return new JSONObject().fluentPut("orderSysID", orderSysID);
            }
        }
        throw new QuoteServer.Refusal(NOT_CANCELLABLE, "CTP:撤单找不到相应报单");
    }

    /** Cancels a waiting order: its frozen margin goes with it, a close's lots are freed. */
    private static void withdrawOrder(Account account, Order order, String message) {
        if (!order.open()) {
            Position position = account.positions.get(order.product.code + order.positionDirection());
            position.todayFrozen -= order.todayLots;
            position.yesterdayFrozen -= order.yesterdayLots;
        }
        order.status = "5";
        order.statusMsg = message;
        order.cancelTime = LocalDateTime.now(QuoteMarket.ZONE).format(TIME);
    }

    private static Object orders(Account account, JSONObject request) {
        String instrumentID = request.getString("instrumentID");
        JSONArray rows = new JSONArray();
        for (Order order : account.orders) {
            if (instrumentID != null && !instrumentID.isEmpty() && !instrumentID.equals(order.product.code)) {
                continue;
            }
            JSONObject row = new JSONObject();
            row.put("instrumentID", order.product.code);
            row.put("investorID", account.investorID);
            row.put("userID", account.investorID);
            row.put("direction", order.direction);
            row.put("combOffsetFlag", order.offset);
            row.put("limitPrice", order.market ? order.product.price(0) : order.product.price(order.limit));
            row.put("orderType", order.priceType);
            row.put("volumeTotalOriginal", String.valueOf(order.lots));
            row.put("volumeTotal", String.valueOf(order.left));
            row.put("orderLocalID", order.localID);
            row.put("orderSysID", order.orderSysID);
            row.put("tradingDay", account.tradingDay);
            row.put("insertDate", order.insertDate);
            row.put("insertTime", order.insertTime);
            row.put("orderStatus", order.status);
            row.put("cancelTime", order.cancelTime);
            row.put("statusMsg", order.statusMsg);
            rows.add(row);
        }
        return list(rows);
    }

    private static Object trades(Account account, JSONObject request) {
        String instrumentID = request.getString("instrumentID");
        JSONArray rows = new JSONArray();
        for (JSONObject trade : account.trades) {
            if (instrumentID == null || instrumentID.isEmpty() || instrumentID.equals(trade.getString("instrumentID"))) {
                rows.add(trade);
            }
        }
        return list(rows);
    }

    // ---------------------------------------------------------------------------------------------
    // Contracts and rates

    private interface Row {
        JSONObject of(QuoteMarket.Product product);
    }

    /** The rows of the asked contract, or of every futures contract when none is asked. */
    private static JSONObject rates(JSONObject request, Row row) {
        String instrumentID = request.getString("instrumentID");
        JSONArray rows = new JSONArray();
        for (QuoteMarket.Product product : MARKET.products.values()) {
            if (product.variety != null
                    && (instrumentID == null || instrumentID.isEmpty() || instrumentID.equals(product.code))) {
                rows.add(row.of(product));
            }
        }
        return list(rows);
    }

    /** The broker's margin rate: the exchange's, at least the daily limit, plus 2%. */
    static double marginRate(QuoteMarket.Product product) {
        return BigDecimal.valueOf(product.limit + 0.02).setScale(4, RoundingMode.HALF_UP).doubleValue();
    }

    private static JSONObject marginRow(QuoteMarket.Product product) {
        String rate = ratio(marginRate(product));
        JSONObject row = new JSONObject();
        row.put("instrumentID", product.code);
        row.put("longMarginRatioByMoney", rate);
        row.put("shortMarginRatioByMoney", rate);
        row.put("longMarginRatioByVolume", "0");
        row.put("shortMarginRatioByVolume", "0");
        return row;
    }

    private static JSONObject commissionRow(QuoteMarket.Product product) {
        String rate = ratio(COMMISSION_RATE);
        JSONObject row = new JSONObject();
        row.put("instrumentID", product.code);
        row.put("openRatioByMoney", rate);
        row.put("closeRatioByMoney", rate);
        row.put("closeTodayRatioByMoney", rate);
        row.put("openRatioByVolume", "0");
        row.put("closeRatioByVolume", "0");
        row.put("closeTodayRatioByVolume", "0");
        return row;
    }

    private static JSONObject instrumentRow(QuoteMarket.Product product) {
        String digits = product.code.substring(product.variety.id.length());
        int month = Integer.parseInt(digits.substring(digits.length() - 2));
        int wanted = Integer.parseInt(digits.substring(0, digits.length() - 2));
        // The year is written with its last two digits (one on CZCE): the first such year from now.
        int modulus = digits.length() == 4 ? 100 : 10;
        int year = LocalDate.now(QuoteMarket.ZONE).getYear();
        while (year % modulus != wanted) {
            year++;
        }
        JSONObject row = new JSONObject();
        row.put("instrumentID", product.code);
        row.put("instrumentName", product.name);
        row.put("exchangeID", product.market.code);
        row.put("exchangeInstID", product.code);
        row.put("productID", product.variety.id);
        row.put("productClass", "1");
        row.put("deliveryYear", String.valueOf(year));
        row.put("deliveryMonth", String.valueOf(month));
        row.put("priceTick", product.price(product.tick));
        row.put("volumeMultiple", BigDecimal.valueOf(product.multiplier).stripTrailingZeros().toPlainString());
        row.put("longMarginRatio", ratio(marginRate(product)));
        row.put("shortMarginRatio", ratio(marginRate(product)));
        row.put("isTrading", "1");
        return row;
    }

    private static QuoteMarket.Product futures(String code) throws QuoteServer.Refusal {
        QuoteMarket.Product product = code == null ? null : MARKET.products.get(code);
        if (product == null || product.variety == null) {
            throw new QuoteServer.Refusal(QuoteServer.UNKNOWN_PRODUCT, "合约不存在: " + code);
        }
        return product;
    }

    private static double number(String text) {
        try {
            return text == null ? Double.NaN : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static String ratio(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
