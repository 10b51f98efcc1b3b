// Part of the stand-in server (see AppServer): the simulated-trading API of the app's back end (the
// gold sim game behind HttpSimClient), with each user's sim account kept in memory and its orders
// filled at the quote feed's prices (QuoteMarket).
package standin;

import cn.renmetix.ones.lib.config.GlobalConfig;
import cn.renmetix.ones.lib.enums.ProdCodeEnum;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static standin.AppServer.money;

/**
 * open/gold/v1/* under the sim host's path: the trading account, positions, today's orders and
 * trades, order entry and cancel, the instruments and the investor, and the deferred delivery
 * direction. A member (by the user token the app sends as "sessionID" in the body) has one sim
 * account, which starts with INITIAL_BALANCE. An order is a day order at a limit price: it fills
 * whole at the product's latest price as soon as that price is at or better than its limit (when it
 * is entered, or at a later call of its account), else it works until it is cancelled or its
 * trading day ends.
 */
final class SimTradeApi {

    /** The cash a new sim account starts with. */
    static final double INITIAL_BALANCE = 1_000_000;
    /** The margin taken for a position (and frozen for an opening order), of the contract value. */
    static final double MARGIN_RATIO = 0.1;
    /** The commission of a fill, of the contract value. */
    static final double COMMISSION_RATE = 0.0003;
    /** The most lots of one order. */
    static final int MAX_LOTS = 1000;
    /** The contracts of the sim game, which are also those with a deferred delivery direction. */
    private static final ProdCodeEnum[] CONTRACTS = {ProdCodeEnum.AU_TD, ProdCodeEnum.MAU_TD, ProdCodeEnum.AG_TD};

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    /** The same price paths as QuoteServer's: they are worked out from the product and the date. */
    private static final QuoteMarket MARKET = new QuoteMarket(LocalDate.now(QuoteMarket.ZONE));
    /** member → its sim account. */
    private static final Map<JSONObject, Account> ACCOUNTS = new IdentityHashMap<>();
    /** trading day + contract → {lots bought, lots sold} in all sim accounts. */
    private static final Map<String, long[]> DAY_LOTS = new HashMap<>();
    private static long orderSysIds;
    private static long tradeIds;

    /** A sim account: its funds, positions and the orders and trades of its trading day. */
    private static final class Account {
        final String investorID;
        final String openDate;
        LocalDate tradingDay;
        /** The funds at the start of the trading day. */
        double preBalance = INITIAL_BALANCE;
        double closeProfit;
        double commission;
        final List<Order> orders = new ArrayList<>();
        final List<JSONObject> trades = new ArrayList<>();
        /** contract + direction → position. */
        final Map<String, Position> positions = new LinkedHashMap<>();
        int orderRefs;

        Account(String investorID, String openDate) {
            this.investorID = investorID;
            this.openDate = openDate;
        }
    }

    private static final class Order {
        final QuoteMarket.Product product;
        final int unit;
        final boolean buy;
        final boolean open;
        final double limit;
        final int volume;
        final String orderRef;
        final String orderSysID;
        final String insertDate;
        final String insertTime;
        /** "3" working, "0" filled, "5" cancelled. */
        String status = "3";
        String updateTime;
        String cancelTime;

        Order(QuoteMarket.Product product, int unit, boolean buy, boolean open, double limit, int volume,
              String orderRef, String orderSysID, LocalDateTime now) {
            this.product = product;
            this.unit = unit;
            this.buy = buy;
            this.open = open;
            this.limit = limit;
            this.volume = volume;
            this.orderRef = orderRef;
            this.orderSysID = orderSysID;
            insertDate = now.format(DATE);
            insertTime = now.format(TIME);
            updateTime = insertTime;
        }

        boolean working() {
            return "3".equals(status);
        }

        /** The direction of the position it opens or closes: "0" long, "1" short. */
        String positionDirection() {
            return buy == open ? "0" : "1";
        }
    }

    private static final class Position {
        final QuoteMarket.Product product;
        final int unit;
        final String direction;
        final String openDate;
        int volume;
        /** The sum of the open prices of its lots. */
        double openPrices;
        String tradeID;

        Position(QuoteMarket.Product product, int unit, String direction, String openDate) {
            this.product = product;
            this.unit = unit;
            this.direction = direction;
            this.openDate = openDate;
        }

        double openPrice() {
            return openPrices / volume;
        }

        double profit(double price) {
            return (price - openPrice()) * volume * unit * ("0".equals(direction) ? 1 : -1);
        }
    }

    private SimTradeApi() {
    }

    static void register() {
        // The sim host's path, which every sim request path starts with.
        String base = URI.create(GlobalConfig.env.getHttpOneTradeSimHost()).getPath().substring(1) + "open/gold/v1/";
        AppServer.route(base + "qryTradingAccount", call -> withAccount(call, account -> AppServer.ok(funds(account))));
        AppServer.route(base + "qryInvestorPositionDetail", call -> withAccount(call, SimTradeApi::positions));
        AppServer.route(base + "qryOrder", call -> withAccount(call, account -> {
            JSONArray rows = new JSONArray();
            for (int i = account.orders.size() - 1; i >= 0; i--) {
                rows.add(orderRow(account, account.orders.get(i)));
            }
            return AppServer.ok(rows);
        }));
        AppServer.route(base + "qryTrade", call -> withAccount(call, account -> {
            JSONArray rows = new JSONArray();
            for (int i = account.trades.size() - 1; i >= 0; i--) {
                rows.add(account.trades.get(i));
            }
            return AppServer.ok(rows);
        }));
        AppServer.route(base + "orderInsert", call -> withAccount(call, account -> insert(account, call.params)));
        AppServer.route(base + "orderAction", call -> withAccount(call, account -> cancel(account, call.params)));
        AppServer.route(base + "qryInstrument", call -> withAccount(call, account -> instruments(call.params)));
        AppServer.route(base + "qryInstrumentCommissionRate", call -> withAccount(call, account -> investor(call, account)));
        AppServer.route(base + "qryInstrumentMarginRate", call -> withAccount(call, account -> investor(call, account)));
        AppServer.route(base + "getDeferDeliveryQuo", SimTradeApi::deliveryDirection);
    }

    /**
     * Answers with the sim account of the member whose token is the body's sessionID, first rolled
     * over to the current trading day and with its working orders matched; 401 without a member.
     */
    private static Object withAccount(AppServer.Call call, Function<Account, Object> answer) {
        JSONObject member = MemberApi.member(call.params.getString("sessionID"));
        if (member == null) {
            return AppServer.fail(401, "登录已失效，请重新登录");
        }
        LocalDate tradingDay = tradingDay();
        Account account = ACCOUNTS.computeIfAbsent(member, m -> new Account("9" + m.getString("uid"), tradingDay.format(DATE)));
        if (!tradingDay.equals(account.tradingDay)) {
            // A new trading day: the day's profit and commission go into the funds, and the day's
            // orders (day orders) and trades end.
            account.preBalance += account.closeProfit - account.commission;
            account.closeProfit = 0;
            account.commission = 0;
            account.orders.clear();
            account.trades.clear();
            account.tradingDay = tradingDay;
        }
        for (Order order : account.orders) {
            if (order.working()) {
                double last = MARKET.last(order.product);
                if (order.buy ? order.limit >= last : order.limit <= last) {
                    fill(account, order, last);
                }
            }
        }
        return answer.apply(account);
    }

    /** The Shanghai Gold Exchange's trading day at now (its evening session opens the next day). */
    private static LocalDate tradingDay() {
        return MARKET.point(MARKET.products.get(CONTRACTS[0].mProdCode), Instant.now()).day.date;
    }

    private static Object insert(Account account, JSONObject params) {
        String instrumentID = params.getString("instrumentID");
        ProdCodeEnum contract = contract(instrumentID);
        if (contract == null) {
            return AppServer.fail(400, "合约不存在: " + instrumentID);
        }
        String offset = params.getString("combOffsetFlag");
        String direction = params.getString("direction");
        if (!"0".equals(offset) && !"1".equals(offset) || !"0".equals(direction) && !"1".equals(direction)) {
            return AppServer.fail(400, "买卖方向或开平标志错误");
        }
        int volume;
        double limit;
        try {
            volume = Integer.parseInt(params.getString("volumeTotalOriginal").trim());
            limit = Double.parseDouble(params.getString("limitPrice").trim());
        } catch (RuntimeException e) {
            return AppServer.fail(400, "委托价格或数量错误");
        }
        if (volume < 1 || volume > MAX_LOTS) {
            return AppServer.fail(400, "委托数量须在1至" + MAX_LOTS + "手之间");
        }
        QuoteMarket.Product product = MARKET.products.get(instrumentID);
        Map<String, String> quote = MARKET.quote(product, Instant.now());
        double ticks = limit / product.tick;
        if (limit <= 0 || Math.abs(ticks - Math.rint(ticks)) > 1e-6) {
            return AppServer.fail(400, "委托价格须为最小变动价位" + product.price(product.tick) + "的整数倍");
        }
        if (limit > Double.parseDouble(quote.get("highLimit")) || limit < Double.parseDouble(quote.get("lowLimit"))) {
            return AppServer.fail(400, "委托价格超出涨跌停板");
        }
        boolean buy = "0".equals(direction);
        if ("0".equals(offset)) {
            double needed = (MARGIN_RATIO + COMMISSION_RATE) * limit * contract.mTradingUnit * volume;
            if (needed > Double.parseDouble(funds(account).getString("available"))) {
                return AppServer.fail(400, "可用资金不足");
            }
        } else {
            // A sell closes a long position, a buy a short one.
            Position position = account.positions.get(instrumentID + (buy ? "1" : "0"));
            int closable = position == null ? 0 : position.volume;
            for (Order other : account.orders) {
                if (other.working() && !other.open && other.product == product && other.buy == buy) {
                    closable -= other.volume;
                }
            }
            if (volume > closable) {
                return AppServer.fail(400, "可平仓数量不足");
            }
        }
        Order order = new Order(product, contract.mTradingUnit, buy, "0".equals(offset), limit, volume,
                String.valueOf(++account.orderRefs), String.valueOf(++orderSysIds), LocalDateTime.now(QuoteMarket.ZONE));
        account.orders.add(order);
        double last = Double.parseDouble(quote.get("last"));
        if (order.buy ? limit >= last : limit <= last) {
            fill(account, order, last);
        }
        JSONObject data = new JSONObject();
        data.put("orderRef", order.orderRef);
        return AppServer.ok(data);
    }

    /** Fills the whole order at price: the position, the funds and a trade. */
    private static void fill(Account account, Order order, double price) {
        LocalDateTime now = LocalDateTime.now(QuoteMarket.ZONE);
        String code = order.product.code;
        String tradeID = String.valueOf(++tradeIds);
        String key = code + order.positionDirection();
        account.commission += COMMISSION_RATE * price * order.unit * order.volume;
        if (order.open) {
            Position position = account.positions.computeIfAbsent(key,
                    k -> new Position(order.product, order.unit, order.positionDirection(), account.tradingDay.format(DATE)));
            position.volume += order.volume;
            position.openPrices += price * order.volume;
            position.tradeID = tradeID;
        } else {
            Position position = account.positions.get(key);
            double openPrice = position.openPrice();
            account.closeProfit += (price - openPrice) * order.volume * order.unit * ("0".equals(position.direction) ? 1 : -1);
            position.volume -= order.volume;
            position.openPrices -= openPrice * order.volume;
            if (position.volume == 0) {
                account.positions.remove(key);
            }
        }
        order.status = "0";
        order.updateTime = now.format(TIME);
        DAY_LOTS.computeIfAbsent(account.tradingDay.format(DATE) + code, k -> new long[2])[order.buy ? 0 : 1] += order.volume;

        JSONObject trade = new JSONObject();
        trade.put("tradeID", tradeID);
        trade.put("orderRef", order.orderRef);
        trade.put("orderSysID", order.orderSysID);
        trade.put("instrumentID", code);
        trade.put("exchangeID", "SGE");
        trade.put("investorID", account.investorID);
        trade.put("direction", order.buy ? "0" : "1");
        trade.put("offsetFlag", order.open ? "0" : "1");
        trade.put("hedgeFlag", "1");
        trade.put("price", order.product.price(price));
        trade.put("volume", String.valueOf(order.volume));
        trade.put("tradingDay", account.tradingDay.format(DATE));
        trade.put("tradeDate", now.format(DATE));
        trade.put("tradeTime", now.format(TIME));
        account.trades.add(trade);
    }

    private static Object cancel(Account account, JSONObject params) {
        String orderSysID = params.getString("orderSysID");
        String orderRef = params.getString("orderRef");
        for (Order order : account.orders) {
            if (orderSysID != null ? orderSysID.equals(order.orderSysID) : order.orderRef.equals(orderRef)) {
                if (!order.working()) {
                    return AppServer.fail(400, "报单已成交或已撤销，不能撤单");
                }
                order.status = "5";
                order.cancelTime = LocalDateTime.now(QuoteMarket.ZONE).format(TIME);
                order.updateTime = order.cancelTime;
                return AppServer.ok(new JSONObject());
            }
        }
        return AppServer.fail(400, "报单不存在");
    }

    /**
     * The funds: balance = funds at the day's start + close profit - commission + position profit
     * (at the latest prices); available = balance - position margin - what working orders freeze.
     */
    private static JSONObject funds(Account account) {
        double positionProfit = 0;
        double currMargin = 0;
        for (Position position : account.positions.values()) {
            positionProfit += position.profit(MARKET.last(position.product));
            currMargin += MARGIN_RATIO * position.openPrices * position.unit;
        }
        double frozenMargin = 0;
        double frozenCommission = 0;
        for (Order order : account.orders) {
            if (order.working()) {
                double value = order.limit * order.unit * order.volume;
                frozenMargin += order.open ? MARGIN_RATIO * value : 0;
                frozenCommission += COMMISSION_RATE * value;
            }
        }
        double balance = account.preBalance + account.closeProfit - account.commission + positionProfit;
        double available = balance - currMargin - frozenMargin - frozenCommission;

        JSONObject funds = new JSONObject();
        funds.put("accountID", account.investorID);
        funds.put("currencyID", "CNY");
        funds.put("tradingDay", account.tradingDay.format(DATE));
        funds.put("preBalance", money(account.preBalance));
        funds.put("closeProfit", money(account.closeProfit));
        funds.put("positionProfit", money(positionProfit));
        funds.put("commission", money(account.commission));
        funds.put("currMargin", money(currMargin));
        funds.put("frozenMargin", money(frozenMargin));
        funds.put("frozenCommission", money(frozenCommission));
        funds.put("frozenCash", money(frozenMargin + frozenCommission));
        funds.put("balance", money(balance));
        funds.put("available", money(available));
        return funds;
    }

    private static Object positions(Account account) {
        JSONArray rows = new JSONArray();
        for (Position position : account.positions.values()) {
            int closing = 0;
            for (Order order : account.orders) {
                if (order.working() && !order.open && order.product == position.product
                        && order.positionDirection().equals(position.direction)) {
                    closing += order.volume;
                }
            }
            JSONObject row = new JSONObject();
            row.put("instrumentID", position.product.code);
            row.put("exchangeID", "SGE");
            row.put("investorID", account.investorID);
            row.put("direction", position.direction);
            row.put("hedgeFlag", "1");
            row.put("tradeID", position.tradeID);
            row.put("openDate", position.openDate);
            row.put("tradingDay", account.tradingDay.format(DATE));
            row.put("volume", String.valueOf(position.volume));
            row.put("canVolume", String.valueOf(position.volume - closing));
            row.put("openPrice", position.product.price(position.openPrice()));
            row.put("margin", money(MARGIN_RATIO * position.openPrices * position.unit));
            row.put("positionProfitByTrade", money(position.profit(MARKET.last(position.product))));
            rows.add(row);
        }
        return AppServer.ok(rows);
    }

    private static JSONObject orderRow(Account account, Order order) {
        JSONObject row = new JSONObject();
        row.put("instrumentID", order.product.code);
        row.put("exchangeID", "SGE");
        row.put("investorID", account.investorID);
        row.put("orderRef", order.orderRef);
        row.put("orderSysID", order.orderSysID);
        row.put("direction", order.buy ? "0" : "1");
        row.put("combOffsetFlag", order.open ? "0" : "1");
        row.put("limitPrice", order.product.price(order.limit));
        row.put("volumeTotalOriginal", String.valueOf(order.volume));
        boolean filled = "0".equals(order.status);
        row.put("volumeTraded", String.valueOf(filled ? order.volume : 0));
        row.put("volumeTotal", String.valueOf(filled ? 0 : order.volume));
        row.put("orderStatus", order.status);
        row.put("statusMsg", filled ? "全部成交" : order.working() ? "未成交" : "已撤单");
        row.put("tradingDay", account.tradingDay.format(DATE));
        row.put("insertDate", order.insertDate);
        row.put("insertTime", order.insertTime);
        row.put("updateTime", order.updateTime);
        row.put("cancelTime", order.cancelTime);
        return row;
    }

    /** The sim contracts (or the one asked for) with their trading terms. */
    private static Object instruments(JSONObject params) {
        String asked = params.getString("instrumentID");
        JSONArray rows = new JSONArray();
        for (ProdCodeEnum contract : CONTRACTS) {
            if (asked != null && !asked.isEmpty() && !asked.equals(contract.mProdCode)) {
                continue;
            }
            QuoteMarket.Product product = MARKET.products.get(contract.mProdCode);
            JSONObject row = new JSONObject();
            row.put("exchangeID", "SGE");
            row.put("instrumentID", contract.mProdCode);
            row.put("exchangeInstID", contract.mProdCode);
            row.put("instrumentName", contract.mProdCodeName);
            row.put("volumeMultiple", String.valueOf(contract.mTradingUnit));
            row.put("priceTick", product.price(product.tick));
            row.put("minLimitOrderVolume", "1");
            row.put("maxLimitOrderVolume", String.valueOf(MAX_LOTS));
            row.put("longMarginRatio", String.valueOf(MARGIN_RATIO));
            row.put("shortMarginRatio", String.valueOf(MARGIN_RATIO));
            row.put("isTrading", "2".equals(MARKET.quote(product, Instant.now()).get("tradeState")) ? "1" : "0");
            rows.add(row);
        }
        return AppServer.ok(rows);
    }

    /** The investor of the sim account. */
    private static Object investor(AppServer.Call call, Account account) {
        JSONObject member = MemberApi.member(call.params.getString("sessionID"));
        JSONObject investor = new JSONObject();
        investor.put("investorID", account.investorID);
        investor.put("investorName", member.getString("nickName"));
        investor.put("mobile", member.getString("mobile"));
        investor.put("openDate", account.openDate);
        investor.put("isActive", true);
        return AppServer.ok(investor);
    }

    /**
     * The deferred delivery direction of each closed trading day and contract, newest first, paged
     * by lastId (rows after it) and limit, within startDay..endDay (yyyyMMdd, either may be null).
     * bidLot and askLot are the day's lots bought and sold: the market's (the volume of its rising
     * and of its falling minutes) and the sim accounts'; the neutral lots fill the smaller side up
     * to the larger (midaskLot when more was bought, midbidLot when more was sold). Needs no login.
     */
    private static Object deliveryDirection(AppServer.Call call) {
        List<ProdCodeEnum> asked = new ArrayList<>();
        JSONArray ids = call.params.getJSONArray("instrumentIds");
        for (ProdCodeEnum contract : CONTRACTS) {
            if (ids == null || ids.contains(contract.mProdCode)) {
                asked.add(contract);
            }
        }
        Integer lastId = call.params.getInteger("lastId");
        Integer limit = call.params.getInteger("limit");
        String startDay = call.params.getString("startDay");
        String endDay = call.params.getString("endDay");
        QuoteMarket.Point now = MARKET.point(MARKET.products.get(CONTRACTS[0].mProdCode), Instant.now());
        LocalDate day = now.closed() ? now.day.date : QuoteMarket.previousWeekday(now.day.date);

        JSONArray rows = new JSONArray();
        for (; !day.isBefore(QuoteMarket.EPOCH) && (limit == null || rows.size() < limit); day = QuoteMarket.previousWeekday(day)) {
            String date = day.format(DATE);
            if (startDay != null && date.compareTo(startDay) < 0) {
                break;
            }
            if (endDay != null && date.compareTo(endDay) > 0) {
                continue;
            }
            long days = ChronoUnit.DAYS.between(QuoteMarket.EPOCH, day);
            long index = days / 7 * 5 + Math.min(days % 7, 5);
            for (ProdCodeEnum contract : asked) {
                int id = (int) (index * CONTRACTS.length + CONTRACTS.length - 1 - indexOf(contract));
                if (lastId != null && id >= lastId || limit != null && rows.size() >= limit) {
                    continue;
                }
                QuoteMarket.Day market = MARKET.day(MARKET.products.get(contract.mProdCode), day);
                long bid = 0;
                long ask = 0;
                for (int minute = 0; minute < market.minutes(); minute++) {
                    if (market.close[minute] > market.open[minute]) {
                        bid += market.volume[minute];
                    } else if (market.close[minute] < market.open[minute]) {
                        ask += market.volume[minute];
                    } else {
                        bid += (market.volume[minute] + 1) / 2;
                        ask += market.volume[minute] / 2;
                    }
                }
                long[] sim = DAY_LOTS.getOrDefault(date + contract.mProdCode, new long[2]);
                bid += sim[0];
                ask += sim[1];
                JSONObject row = new JSONObject();
                row.put("id", id);
                row.put("tradingDay", date);
                row.put("instrumentId", contract.mProdCode);
                row.put("bidLot", bid);
                row.put("askLot", ask);
                row.put("midbidLot", Math.max(0, ask - bid));
                row.put("midaskLot", Math.max(0, bid - ask));
                rows.add(row);
            }
        }
        return AppServer.ok(rows);
    }

    private static ProdCodeEnum contract(String code) {
        int index = indexOf(code);
        return index < 0 ? null : CONTRACTS[index];
    }

    private static int indexOf(Object contract) {
        for (int i = 0; i < CONTRACTS.length; i++) {
            if (CONTRACTS[i] == contract || CONTRACTS[i].mProdCode.equals(contract)) {
                return i;
            }
        }
        return -1;
    }

}
