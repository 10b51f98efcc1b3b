// Stand-in for the quote server's market data (the quote feed behind the app's quote socket): the
// products it quotes (the gold, international and FX products of ProdCodeEnum and a few futures
// contracts), their markets and trading sessions, and each product's price path, worked out from
// the product and the date alone, so every reply about the same moment tells the same story.
package standin;

import cn.renmetix.ones.lib.enums.ProdCodeEnum;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SplittableRandom;

/**
 * The products and their price paths. A product's path is a seeded random walk around its base
 * price: each trading day (a weekday) closes at a level drawn from the day before (mean reverting
 * in log price), opens near the previous close, and runs between the two by minute within its
 * sessions; each minute is a bar that its ticks fill in (the first tick at the minute's open, one
 * at its high, one at its low, the last at its close). Days count from the walk's first day, so a
 * day's minutes, ticks, bars and quotes are the same whenever they are asked for; only the moment
 * decides how much of the current day is out.
 */
final class QuoteMarket {

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    /** The walk's first trading day (a Monday): older days have no prices. */
    static final LocalDate EPOCH = LocalDate.of(2015, 1, 5);

    /**
     * Where a session lies, counted from its trading day: the evening of the weekday before it,
     * the small hours after that evening, the trading day itself, or the small hours after it.
     */
    static final int EVENING = 0, AFTER_EVENING = 1, SAME_DAY = 2, NEXT_DAY = 3;

    /** Sessions as {open, close, where}, open and close in minutes of the day, in trading order. */
    static final int[][] SGE = {{1200, 1440, EVENING}, {0, 150, AFTER_EVENING}, {540, 690, SAME_DAY},
            {810, 930, SAME_DAY}};
    static final int[][] ROUND_THE_CLOCK = {{360, 1440, SAME_DAY}, {0, 360, NEXT_DAY}};
    static final int[][] NIGHT_TO_0230 = {{1260, 1440, EVENING}, {0, 150, AFTER_EVENING},
            {540, 615, SAME_DAY}, {630, 690, SAME_DAY}, {810, 900, SAME_DAY}};
    static final int[][] NIGHT_TO_2300 = {{1260, 1380, EVENING}, {540, 615, SAME_DAY},
            {630, 690, SAME_DAY}, {810, 900, SAME_DAY}};
    static final int[][] DAY_ONLY = {{540, 615, SAME_DAY}, {630, 690, SAME_DAY}, {810, 900, SAME_DAY}};
    static final int[][] INDEX_FUTURES = {{570, 690, SAME_DAY}, {780, 900, SAME_DAY}};

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
    private static final DateTimeFormatter HH_MM = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter HH_MM_SS = DateTimeFormatter.ofPattern("HH:mm:ss");
    /** Quote times go as HHmmss digits, as the detail screen reads them. */
    private static final DateTimeFormatter HHMMSS = DateTimeFormatter.ofPattern("HHmmss");

    /** A market category (9211): a futures exchange or one of the gold/FX markets. */
    static final class Market {
        final String code;
        final String name;
        final int sort;
        /** The sessions of its products; null for an exchange, whose varieties have their own. */
        final int[][] sessions;
        final List<Variety> varieties = new ArrayList<>();

        Market(String code, String name, int sort, int[][] sessions) {
            this.code = code;
            this.name = name;
            this.sort = sort;
            this.sessions = sessions;
        }
    }

    /** A futures variety (9212 product type): its contracts share the sessions and the walk's scale. */
    static final class Variety {
        final Market market;
        final String id;
        final String name;
        final int sort;
        final int[][] sessions;

        Variety(Market market, String id, String name, int sort, int[][] sessions) {
            this.market = market;
            this.id = id;
            this.name = name;
            this.sort = sort;
            this.sessions = sessions;
        }
    }

    /** A quoted product with the scale of its walk. */
    static final class Product {
        final String code;
        final String name;
        final String shortName;
        final Market market;
        /** The futures variety; null for the gold/FX products. */
        final Variety variety;
        final int decimals;
        final double tick;
        final double base;
        /** The standard deviation of a day's move, as a fraction of the price. */
        final double dailyVol;
        /** The lots of an average minute. */
        final int minuteVolume;
        /** The open interest the walk moves around; 0 when the product has none. */
        final int openInterest;
        /** The daily price limit as a fraction of the reference price; 0 when there is none. */
        final double limit;
        /** The price units in a lot (grams, kilograms, tonnes, index points...). */
        final double multiplier;
        /** The kilograms in a lot; 0 when the product isn't traded by weight. */
        final double lotKg;
        /** Whether the product settles daily (upDown counts from the last settlement). */
        final boolean settles;
        /** Whether it is its variety's main contract. */
        final boolean top;
        final int[][] sessions;
        /** The walk's daily log-price offsets and open interest offsets, by trading day. */
        final List<double[]> walk = new ArrayList<>();

        Product(String code, String name, String shortName, Market market, Variety variety, int decimals,
                double tick, double base, double dailyVol, int minuteVolume, int openInterest, double limit,
                double multiplier, double lotKg, boolean settles, boolean top) {
            this.code = code;
            this.name = name;
            this.shortName = shortName;
            this.market = market;
            this.variety = variety;
            this.decimals = decimals;
            this.tick = tick;
            this.base = base;
            this.dailyVol = dailyVol;
            this.minuteVolume = minuteVolume;
            this.openInterest = openInterest;
            this.limit = limit;
            this.multiplier = multiplier;
            this.lotKg = lotKg;
            this.settles = settles;
            this.top = top;
            this.sessions = variety != null ? variety.sessions : market.sessions;
        }

        String price(double value) {
            return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
        }

        /** The nearest price on the tick. */
        double round(double value) {
            return BigDecimal.valueOf(Math.round(value / tick)).multiply(BigDecimal.valueOf(tick)).doubleValue();
        }
    }

    /** One trading day of a product: its minutes as bars. */
    static final class Day {
        final Product product;
        final LocalDate date;
        final LocalDateTime[] start;
        final double[] open;
        final double[] high;
        final double[] low;
        final double[] close;
        final int[] volume;
        /** The ticks of each minute. */
        final int[] ticks;
        /** Sums over the minutes before each index (length + 1): volume, volume × typical price, ticks. */
        final long[] volumeBefore;
        final double[] amountBefore;
        final long[] ticksBefore;
        final double lastClose;
        /** The previous day's settlement price (its volume-weighted average); lastClose if none. */
        double lastSettle;
        final long lastPosi;
        final long posi;

        Day(Product product, LocalDate date, int minutes, double lastClose, long lastPosi, long posi) {
            this.product = product;
            this.date = date;
            start = new LocalDateTime[minutes];
            open = new double[minutes];
            high = new double[minutes];
            low = new double[minutes];
            close = new double[minutes];
            volume = new int[minutes];
            ticks = new int[minutes];
            volumeBefore = new long[minutes + 1];
            amountBefore = new double[minutes + 1];
            ticksBefore = new long[minutes + 1];
            this.lastClose = lastClose;
            lastSettle = lastClose;
            this.lastPosi = lastPosi;
            this.posi = posi;
        }

        int minutes() {
            return start.length;
        }

        /** The day's settlement price: its volume-weighted average. */
        double settle() {
            return product.round(amountBefore[minutes()] / volumeBefore[minutes()]);
        }

        /** The open interest once volume lots of the day have traded. */
        long posiAfter(long volume) {
            return lastPosi + Math.round((double) (posi - lastPosi) * volume / volumeBefore[minutes()]);
        }
    }

    /** The ticks of one minute. */
    static final class Ticks {
        final int[] second;
        final double[] price;
        final int[] volume;
        /** Whether the buyer took the ask (an outside trade). */
        final boolean[] buy;

        Ticks(int count) {
            second = new int[count];
            price = new double[count];
            volume = new int[count];
            buy = new boolean[count];
        }
    }

    /** A moment of a product's walk: the day, its latest minute and how many of its ticks are out. */
    static final class Point {
        final Day day;
        final int minute;
        final int ticks;
        /** Whether the moment is inside a session. */
        final boolean trading;

        Point(Day day, int minute, int ticks, boolean trading) {
            this.day = day;
            this.minute = minute;
            this.ticks = ticks;
            this.trading = trading;
        }

        boolean closed() {
            return !trading && minute == day.minutes() - 1;
        }
    }

    /** A K-line bar. */
    static final class Bar {
        String date;
        double open;
        double high;
        double low;
        double close;
        long volume;
        double amount;
    }

    final Map<String, Market> markets = new LinkedHashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    /** The recommended products (9213). */
    final List<Product> recommended = new ArrayList<>();

    private final Map<String, Day> days = new LinkedHashMap<String, Day>(128, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Day> eldest) {
            return size() > 64;
        }
    };
    /** Completed days as {open, high, low, close, volume, amount}. */
    private final Map<String, double[]> summaries = new HashMap<>();

    /**
     * The products as of today: the futures contracts are the next two months' of each variety,
     * the nearer one the main contract.
     */
    QuoteMarket(LocalDate today) {
        Market td = market("24832", "上海黄金延期", 1, SGE);
        Market spot = market("24833", "上海黄金现货", 2, SGE);
        Market world = market("25344", "国际贵金属", 3, ROUND_THE_CLOCK);
        Market fx = market("33024", "外汇", 4, ROUND_THE_CLOCK);
        Market special = market("253441", "特色数据", 5, ROUND_THE_CLOCK);

        gold(ProdCodeEnum.AU_TD, td, 760, 0.01, 40, 200000, 0.07);
        gold(ProdCodeEnum.MAU_TD, td, 760, 0.01, 20, 60000, 0.07);
        gold(ProdCodeEnum.AG_TD, td, 8200, 0.018, 600, 3000000, 0.07);
        gold(ProdCodeEnum.AU_TN1, td, 765, 0.01, 2, 3000, 0.07);
        gold(ProdCodeEnum.AU_TN2, td, 768, 0.01, 2, 3000, 0.07);
        gold(ProdCodeEnum.PGC30G, spot, 790, 0.01, 1, 0, 0.07);
        gold(ProdCodeEnum.AU100G, spot, 762, 0.01, 3, 0, 0.07);
        gold(ProdCodeEnum.AU9999, spot, 759, 0.01, 10, 0, 0.07);
        gold(ProdCodeEnum.AU9995, spot, 758, 0.01, 2, 0, 0.07);
        gold(ProdCodeEnum.AU995, spot, 756, 0.01, 1, 0, 0.07);
        gold(ProdCodeEnum.IAU9999, spot, 759, 0.01, 2, 0, 0.07);
        gold(ProdCodeEnum.IAU995, spot, 756, 0.01, 1, 0, 0.07);
        gold(ProdCodeEnum.IAU100G, spot, 762, 0.01, 1, 0, 0.07);
        gold(ProdCodeEnum.AU50G, spot, 763, 0.01, 1, 0, 0.07);
        gold(ProdCodeEnum.AG9999, spot, 8180, 0.018, 2, 0, 0.07);
        gold(ProdCodeEnum.AG999, spot, 8160, 0.018, 1, 0, 0.07);
        gold(ProdCodeEnum.Pt9995, spot, 240, 0.015, 2, 0, 0.07);
        gold(ProdCodeEnum.I5120, world, 3300, 0.01, 30, 0, 0);
        gold(ProdCodeEnum.I5121, world, 33.5, 0.018, 30, 0, 0);
        gold(ProdCodeEnum.I5122, world, 1000, 0.015, 20, 0, 0);
        gold(ProdCodeEnum.I5123, world, 980, 0.018, 20, 0, 0);
        gold(ProdCodeEnum.I5200, special, 98.5, 0.008, 10, 0, 0);
        gold(ProdCodeEnum.USD, fx, 100.5, 0.004, 30, 0, 0);
        gold(ProdCodeEnum.USDCNH, fx, 7.2, 0.002, 30, 0, 0);
        gold(ProdCodeEnum.USDCNY, fx, 7.19, 0.0015, 30, 0, 0);
        gold(ProdCodeEnum.EURUSD, fx, 1.12, 0.004, 30, 0, 0);
        gold(ProdCodeEnum.GBPUSD, fx, 1.32, 0.004, 30, 0, 0);
        gold(ProdCodeEnum.AUDUSD, fx, 0.66, 0.005, 30, 0, 0);
        gold(ProdCodeEnum.USDHKD, fx, 7.8, 0.0003, 30, 0, 0);
        gold(ProdCodeEnum.USDCAD, fx, 1.38, 0.004, 30, 0, 0);
        gold(ProdCodeEnum.USDJPY, fx, 145, 0.006, 30, 0, 0);
        gold(ProdCodeEnum.USDCHF, fx, 0.82, 0.005, 30, 0, 0);

        Market shfe = market("SHFE", "上期所", 6, null);
        Market ine = market("INE", "能源中心", 7, null);
        Market dce = market("DCE", "大商所", 8, null);
        Market czce = market("CZCE", "郑商所", 9, null);
        Market cffex = market("CFFEX", "中金所", 10, null);
        Market gfex = market("GFEX", "广期所", 11, null);
        futures(today, new Variety(shfe, "au", "沪金", 1, NIGHT_TO_0230), 2, 0.02, 760, 0.01, 300, 200000, 0.08, 1000);
        futures(today, new Variety(shfe, "ag", "沪银", 2, NIGHT_TO_0230), 0, 1, 8200, 0.018, 1500, 600000, 0.09, 15);
        futures(today, new Variety(ine, "sc", "原油", 1, NIGHT_TO_0230), 1, 0.1, 520, 0.02, 200, 60000, 0.1, 1000);
        futures(today, new Variety(dce, "i", "铁矿石", 1, NIGHT_TO_2300), 1, 0.5, 780, 0.018, 400, 500000, 0.11, 100);
        futures(today, new Variety(czce, "SR", "白糖", 1, NIGHT_TO_2300), 0, 1, 5900, 0.01, 300, 400000, 0.07, 10);
        futures(today, new Variety(cffex, "IF", "沪深300股指", 1, INDEX_FUTURES), 1, 0.2, 3900, 0.012, 200, 250000, 0.1, 300);
        futures(today, new Variety(gfex, "si", "工业硅", 1, DAY_ONLY), 0, 5, 9000, 0.02, 200, 300000, 0.09, 5);

        for (String code : new String[]{"Au(T+D)", "mAu(T+D)", "Ag(T+D)", "I5120", "I5121"}) {
            recommended.add(products.get(code));
        }
        for (Product product : products.values()) {
            if (product.top && ("SHFE".equals(product.market.code) || "INE".equals(product.market.code))) {
                recommended.add(product);
            }
        }
    }

    private Market market(String code, String name, int sort, int[][] sessions) {
        Market market = new Market(code, name, sort, sessions);
        markets.put(code, market);
        return market;
    }

    private void gold(ProdCodeEnum code, Market market, double base, double dailyVol, int minuteVolume,
                      int openInterest, double limit) {
        boolean silver = code.mProdCode.startsWith("Ag");
        // Silver is priced by the kilogram, the rest by the gram; Ag(T+D) counts its lot in kilograms.
        double lotKg = market.code.startsWith("2483")
                ? (code == ProdCodeEnum.AG_TD ? 1 : code.mTradingUnit / 1000.0) : 0;
        double multiplier = lotKg == 0 ? 1 : silver ? lotKg : code.mTradingUnit;
        products.put(code.mProdCode, new Product(code.mProdCode, code.mProdCodeName, code.mProdAlternativeName,
                market, null, code.mExact, Double.parseDouble(Float.toString(code.mMinVariablePrice)), base, dailyVol, minuteVolume, openInterest,
                limit, multiplier, lotKg, "24832".equals(market.code), false));
    }

    private void futures(LocalDate today, Variety variety, int decimals, double tick, double base,
                         double dailyVol, int minuteVolume, int openInterest, double limit, double multiplier) {
        variety.market.varieties.add(variety);
        for (int ahead = 1; ahead <= 2; ahead++) {
            YearMonth month = YearMonth.from(today).plusMonths(ahead);
            String yyMM = month.format(DateTimeFormatter.ofPattern("yyMM"));
            // Zhengzhou writes the year with one digit.
            String code = variety.id + ("CZCE".equals(variety.market.code) ? yyMM.substring(1) : yyMM);
            products.put(code, new Product(code, variety.name + code.substring(variety.id.length()), code,
                    variety.market, variety, decimals, tick, base, dailyVol, minuteVolume, openInterest, limit,
                    multiplier, 0, true, ahead == 1));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Trading days

    static LocalDate previousWeekday(LocalDate date) {
        LocalDate day = date.minusDays(1);
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            day = day.minusDays(1);
        }
        return day;
    }

    private static int dayIndex(LocalDate date) {
        long days = ChronoUnit.DAYS.between(EPOCH, date);
        return (int) (days / 7 * 5 + Math.min(days % 7, 5));
    }

    private static LocalDateTime sessionStart(LocalDate day, int[] session) {
        LocalDate date;
        switch (session[2]) {
            case EVENING:
                date = previousWeekday(day);
                break;
            case AFTER_EVENING:
                date = previousWeekday(day).plusDays(1);
                break;
            case NEXT_DAY:
                date = day.plusDays(1);
                break;
            default:
                date = day;
        }
        return date.atStartOfDay().plusMinutes(session[0]);
    }

    /** The trading day a product is in at now: the latest one that has opened. */
    private static LocalDate tradingDay(Product product, LocalDateTime now) {
        LocalDate day = now.toLocalDate().plusDays(3);
        while (true) {
            if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY
                    && !sessionStart(day, product.sessions[0]).isAfter(now)) {
                return day;
            }
            day = day.minusDays(1);
        }
    }

    private static LocalDateTime now(Instant instant) {
        return LocalDateTime.ofInstant(instant, ZONE);
    }

    // ---------------------------------------------------------------------------------------------
    // The walk

    private static long seed(Product product, int day, int minute) {
        return product.code.hashCode() * 0x9E3779B97F4A7C15L ^ day * 0xC2B2AE3D27D4EB4FL
                ^ (minute + 2) * 0x165667B19E3779F9L;
    }

    /** The walk's offsets of a trading day: {log price from the base, log open interest}. */
    private double[] walk(Product product, int index) {
        while (product.walk.size() <= index) {
            int day = product.walk.size();
            double[] before = day == 0 ? new double[2] : product.walk.get(day - 1);
            SplittableRandom random = new SplittableRandom(seed(product, day, -2));
            product.walk.add(new double[]{0.995 * before[0] + product.dailyVol * random.nextGaussian(),
                    0.97 * before[1] + 0.02 * random.nextGaussian()});
        }
        return product.walk.get(index);
    }

    private double closeOf(Product product, int index) {
        return index < 0 ? product.round(product.base)
                : product.round(product.base * Math.exp(walk(product, index)[0]));
    }

    private long posiOf(Product product, int index) {
        return index < 0 || product.openInterest == 0 ? product.openInterest
                : Math.round(product.openInterest * Math.exp(walk(product, index)[1]));
    }

    /** A trading day of a product (a weekday from the walk's first day on). */
    synchronized Day day(Product product, LocalDate date) {
        String key = product.code + date;
        Day day = days.get(key);
        if (day == null) {
            day = build(product, date);
            if (product.settles && date.isAfter(EPOCH)) {
                double[] before = summary(product, previousWeekday(date));
                day.lastSettle = product.round(before[5] / before[4]);
            }
            days.put(key, day);
        }
        return day;
    }

    /** The minutes of a trading day. */
    private Day build(Product product, LocalDate date) {
        int index = dayIndex(date);
        double lastClose = closeOf(product, index - 1);
        int minutes = 0;
        for (int[] session : product.sessions) {
            minutes += session[1] - session[0];
        }
        Day day = new Day(product, date, minutes, lastClose, posiOf(product, index - 1), posiOf(product, index));
        int at = 0;
        for (int[] session : product.sessions) {
            LocalDateTime start = sessionStart(date, session);
            for (int minute = 0; minute < session[1] - session[0]; minute++) {
                day.start[at++] = start.plusMinutes(minute);
            }
        }

        // The day runs from its open to its close along a Brownian bridge of the minutes.
        SplittableRandom random = new SplittableRandom(seed(product, index, -1));
        double open = product.round(lastClose * Math.exp(0.15 * product.dailyVol * random.nextGaussian()));
        double target = closeOf(product, index);
        double sigma = 0.9 * product.dailyVol * lastClose / Math.sqrt(minutes);
        double[] walk = new double[minutes + 1];
        for (int minute = 1; minute <= minutes; minute++) {
            walk[minute] = walk[minute - 1] + sigma * random.nextGaussian();
        }
        double before = open;
        for (int minute = 0; minute < minutes; minute++) {
            double share = (minute + 1.0) / minutes;
            double close = minute == minutes - 1 ? target
                    : product.round(open + (target - open) * share + walk[minute + 1] - share * walk[minutes]);
            close = Math.max(close, product.tick);
            double wick = 0.5 * sigma;
            day.open[minute] = before;
            day.close[minute] = close;
            day.high[minute] = product.round(Math.max(before, close) + wick * Math.abs(random.nextGaussian()));
            day.low[minute] = Math.max(product.tick,
                    product.round(Math.min(before, close) - wick * Math.abs(random.nextGaussian())));
            day.volume[minute] = Math.max(4, (int) Math.round(product.minuteVolume * (0.4 + 1.2 * random.nextDouble())));
            day.ticks[minute] = Math.min(day.volume[minute], 4 + random.nextInt(7));
            day.volumeBefore[minute + 1] = day.volumeBefore[minute] + day.volume[minute];
            day.amountBefore[minute + 1] = day.amountBefore[minute] + day.volume[minute] * (day.open[minute]
                    + day.high[minute] + day.low[minute] + day.close[minute]) / 4;
            day.ticksBefore[minute + 1] = day.ticksBefore[minute] + day.ticks[minute];
            before = close;
        }
        return day;
    }

    /** A completed day as {open, high, low, close, volume, amount}. */
    private double[] summary(Product product, LocalDate date) {
        String key = product.code + date;
        double[] summary = summaries.get(key);
        if (summary == null) {
            Day day = days.containsKey(key) ? days.get(key) : build(product, date);
            Bar bar = new Bar();
            add(bar, day, 0, day.minutes() - 1, day.ticks[day.minutes() - 1]);
            summary = new double[]{bar.open, bar.high, bar.low, bar.close, bar.volume, bar.amount};
            summaries.put(key, summary);
        }
        return summary;
    }

    /** The ticks of a minute; they sum up to its bar. */
    Ticks ticks(Day day, int minute) {
        Product product = day.product;
        SplittableRandom random = new SplittableRandom(seed(product, dayIndex(day.date), minute));
        int count = day.ticks[minute];
        Ticks ticks = new Ticks(count);
        int[] seconds = new int[59];
        for (int i = 0; i < seconds.length; i++) {
            seconds[i] = i + 1;
        }
        for (int i = 1; i < count; i++) {
            int pick = i - 1 + random.nextInt(seconds.length - i + 1);
            int second = seconds[pick];
            seconds[pick] = seconds[i - 1];
            seconds[i - 1] = second;
        }
        Arrays.sort(seconds, 0, count - 1);
        int high = 1 + random.nextInt(count - 2);
        int low = 1 + (high + random.nextInt(count - 3)) % (count - 2);
        int left = day.volume[minute] - count;
        for (int i = 0; i < count; i++) {
            ticks.second[i] = i == 0 ? 0 : seconds[i - 1];
            ticks.price[i] = i == 0 ? day.open[minute] : i == count - 1 ? day.close[minute]
                    : i == high ? day.high[minute] : i == low ? day.low[minute]
                    : product.round(day.low[minute] + (day.high[minute] - day.low[minute]) * random.nextDouble());
            int extra = i == count - 1 ? left : random.nextInt(left + 1) / 2;
            ticks.volume[i] = 1 + extra;
            left -= extra;
            double previous = i == 0 ? day.open[minute] : ticks.price[i - 1];
            ticks.buy[i] = ticks.price[i] > previous || ticks.price[i] == previous && random.nextBoolean();
        }
        return ticks;
    }

    /** Where a product's walk stands at now. */
    Point point(Product product, Instant instant) {
        LocalDateTime now = now(instant);
        Day day = day(product, tradingDay(product, now));
        int minute = day.minutes() - 1;
        while (day.start[minute].isAfter(now)) {
            minute--;
        }
        long second = ChronoUnit.SECONDS.between(day.start[minute], now);
        if (second >= 60) {
            return new Point(day, minute, day.ticks[minute], false);
        }
        Ticks ticks = ticks(day, minute);
        int out = 0;
        while (out < ticks.second.length && ticks.second[out] <= second) {
            out++;
        }
        return new Point(day, minute, out, true);
    }

    /** Adds minutes first..last of a day to a bar, of the last minute only its first ticks. */
    private void add(Bar bar, Day day, int first, int last, int lastTicks) {
        for (int minute = first; minute <= last; minute++) {
            double open = day.open[minute];
            double high = day.high[minute];
            double low = day.low[minute];
            double close = day.close[minute];
            long volume = day.volume[minute];
            if (minute == last && lastTicks < day.ticks[minute]) {
                Ticks ticks = ticks(day, minute);
                high = low = close = open;
                volume = 0;
                for (int i = 0; i < lastTicks; i++) {
                    high = Math.max(high, ticks.price[i]);
                    low = Math.min(low, ticks.price[i]);
                    close = ticks.price[i];
                    volume += ticks.volume[i];
                }
            }
            if (bar.volume == 0) {
                bar.open = open;
                bar.high = high;
                bar.low = low;
            }
            bar.high = Math.max(bar.high, high);
            bar.low = Math.min(bar.low, low);
            bar.close = close;
            bar.volume += volume;
            bar.amount += volume * (open + high + low + close) / 4;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Replies

    /** A product's minutes (9202, 9214) from the first index to the moment's, as the chart reads them. */
    List<Hashtable<String, String>> minutes(Point point, int first) {
        Day day = point.day;
        List<Hashtable<String, String>> rows = new ArrayList<>();
        for (int minute = Math.max(first, 0); minute <= point.minute; minute++) {
            Bar bar = new Bar();
            add(bar, day, minute, minute, minute == point.minute ? point.ticks : day.ticks[minute]);
            Hashtable<String, String> row = new Hashtable<>();
            row.put("m_lTime", day.start[minute].format(HH_MM));
            row.put("m_lNewPrice", day.product.price(bar.close));
            row.put("m_lAvgPrice", day.product.price((day.amountBefore[minute] + bar.amount)
                    / (day.volumeBefore[minute] + bar.volume)));
            row.put("m_lTotal", String.valueOf(bar.volume));
            rows.add(row);
        }
        return rows;
    }

    /** The point at the end of a completed day. */
    Point end(Day day) {
        return new Point(day, day.minutes() - 1, day.ticks[day.minutes() - 1], false);
    }

    /** The latest count ticks of the moment's day (9205), oldest first. */
    List<Hashtable<String, String>> ticks(Point point, int count) {
        Day day = point.day;
        Product product = day.product;
        List<Hashtable<String, String>> rows = new ArrayList<>();
        for (int minute = point.minute; minute >= 0 && rows.size() < count; minute--) {
            Ticks ticks = ticks(day, minute);
            int out = minute == point.minute ? point.ticks : ticks.second.length;
            long volume = day.volumeBefore[minute];
            for (int i = 0; i < out; i++) {
                volume += ticks.volume[i];
            }
            for (int i = out - 1; i >= 0 && rows.size() < count; i--) {
                Hashtable<String, String> row = new Hashtable<>();
                LocalDateTime time = day.start[minute].plusSeconds(ticks.second[i]);
                row.put("m_nTime", time.format(HH_MM));
                row.put("m_nSTime", time.format(HH_MM_SS));
                row.put("m_lNewPrice", product.price(ticks.price[i]));
                row.put("m_lCurrent", String.valueOf(ticks.volume[i]));
                row.put("m_lBuyPrice", product.price(ticks.buy[i] ? ticks.price[i] - product.tick : ticks.price[i]));
                row.put("m_lSellPrice", product.price(ticks.buy[i] ? ticks.price[i] : ticks.price[i] + product.tick));
                if (product.openInterest > 0) {
                    long added = day.posiAfter(volume) - day.posiAfter(volume - ticks.volume[i]);
                    int nature = nature(ticks.volume[i], added, ticks.buy[i]);
                    row.put("AddVol", String.valueOf(added));
                    row.put("KaiPingValue", String.valueOf(nature));
                    row.put("KaiPingName", NATURES[nature - 1]);
                }
                rows.add(0, row);
                volume -= ticks.volume[i];
            }
        }
        return rows;
    }

    private static final String[] NATURES = {"双开", "双平", "多开", "空开", "多平", "空平", "多换", "空换"};

    /** The nature of a trade (1 to 8, as NATURES) from its lots, the open interest it added and its side. */
    private static int nature(int volume, long added, boolean buy) {
        if (added >= volume) {
            return 1;
        } else if (added <= -volume) {
            return 2;
        } else if (added > 0) {
            return buy ? 3 : 4;
        } else if (added < 0) {
            return buy ? 6 : 5;
        }
        return buy ? 7 : 8;
    }

    /**
     * A product's K-line rows (9201), oldest first, each with its up/down from the bar before:
     * period 192 counts one-minute bars, 48 five-minute bars and 16 days, and periodNum of them
     * make a bar (7 and 30 days a week and a month). The newest bar, the one still forming, is
     * position 0: the rows are the bars from position begin back to begin + count - 1, or, with
     * count 0, those dated from pageBegin on. Null for a period it doesn't know.
     */
    synchronized List<Hashtable<String, String>> kLine(Product product, Instant instant, int period, int periodNum,
                                                      int begin, int count, String pageBegin) {
        int span = period == 192 ? periodNum : period == 48 ? 5 * periodNum : period == 16 ? 0 : -1;
        if (span < 0 || periodNum <= 0) {
            return null;
        }
        Point point = point(product, instant);
        List<Bar> newestFirst = new ArrayList<>();
        String groupKey = null;
        for (LocalDate date = point.day.date; !date.isBefore(EPOCH) && !enough(newestFirst, begin, count, pageBegin);
             date = previousWeekday(date)) {
            boolean current = date.equals(point.day.date);
            if (span > 0) {
                Day day = current ? point.day : day(product, date);
                int last = current ? point.minute : day.minutes() - 1;
                for (int first = last / span * span; first >= 0; first -= span) {
                    Bar bar = new Bar();
                    bar.date = day.start[first].format(MINUTE);
                    int end = Math.min(first + span - 1, last);
                    add(bar, day, first, end, end == last && current ? point.ticks : day.ticks[end]);
                    newestFirst.add(bar);
                }
                continue;
            }
            Bar day = new Bar();
            if (current) {
                add(day, point.day, 0, point.minute, point.ticks);
            } else {
                double[] summary = summary(product, date);
                day.open = summary[0];
                day.high = summary[1];
                day.low = summary[2];
                day.close = summary[3];
                day.volume = (long) summary[4];
                day.amount = summary[5];
            }
            // A week's or a month's bar is dated by its first day, so the forming one keeps its date.
            day.date = date.format(DATE);
            String key = periodNum >= 30 ? YearMonth.from(date).toString()
                    : periodNum >= 7 ? date.with(DayOfWeek.MONDAY).toString() : day.date;
            if (key.equals(groupKey)) {
                Bar later = newestFirst.get(newestFirst.size() - 1);
                later.date = day.date;
                later.open = day.open;
                later.high = Math.max(later.high, day.high);
                later.low = Math.min(later.low, day.low);
                later.volume += day.volume;
                later.amount += day.amount;
            } else {
                newestFirst.add(day);
                groupKey = key;
            }
        }
        List<Hashtable<String, String>> rows = new ArrayList<>();
        for (int i = 0; i < newestFirst.size(); i++) {
            Bar bar = newestFirst.get(i);
            if (count > 0 ? i >= begin && i < begin + count
                    : pageBegin != null && bar.date.compareTo(pageBegin) >= 0) {
                rows.add(0, row(product, bar, i + 1 < newestFirst.size() ? newestFirst.get(i + 1) : null));
            }
        }
        return rows;
    }

    /** Whether enough bars are out: one past the wanted ones, so the oldest wanted is whole and has one before it. */
    private static boolean enough(List<Bar> newestFirst, int begin, int count, String pageBegin) {
        int size = newestFirst.size();
        if (count > 0) {
            return size > begin + count + 1;
        }
        return pageBegin == null || size > 1 && newestFirst.get(size - 2).date.compareTo(pageBegin) < 0;
    }

    /** A K-line row as the chart reads it, its up/down from the bar before. */
    private static Hashtable<String, String> row(Product product, Bar bar, Bar before) {
        Hashtable<String, String> row = new Hashtable<>();
        row.put("m_lDate", bar.date);
        row.put("m_lOpenPrice", product.price(bar.open));
        row.put("m_lMaxPrice", product.price(bar.high));
        row.put("m_lMinPrice", product.price(bar.low));
        row.put("m_lClosePrice", product.price(bar.close));
        row.put("m_lTotal", String.valueOf(bar.volume));
        // In ten thousand yuan, so a month's turnover still fits an int.
        row.put("m_lMoney", String.valueOf(Math.round(bar.amount * product.multiplier / 10000)));
        double reference = before != null ? before.close : bar.open;
        row.put("m_lUpdown", product.price(bar.close - reference));
        row.put("m_lUpdownRate", percent((bar.close - reference) / reference));
        return row;
    }

    private static String percent(double fraction) {
        return BigDecimal.valueOf(fraction * 100).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A product's last price now. */
    double last(Product product) {
        return Double.parseDouble(quote(product, Instant.now()).get("last"));
    }

    /**
     * A product's quote at a moment (9203, 9414), keyed by MarketEntity's field names: the day so
     * far, the latest tick and five levels of bids and asks around it.
     */
    Hashtable<String, String> quote(Product product, Instant instant) {
        Point point = point(product, instant);
        Day day = point.day;
        Bar bar = new Bar();
        add(bar, day, 0, point.minute, point.ticks);
        Ticks ticks = ticks(day, point.minute);
        int tick = point.ticks - 1;
        long sequence = day.ticksBefore[point.minute] + point.ticks;
        long buyVolume = 0;
        for (int minute = 0; minute <= point.minute; minute++) {
            Ticks each = minute == point.minute ? ticks : ticks(day, minute);
            for (int i = 0; i < (minute == point.minute ? tick + 1 : each.volume.length); i++) {
                buyVolume += each.buy[i] ? each.volume[i] : 0;
            }
        }
        double reference = product.settles ? day.lastSettle : day.lastClose;
        double last = ticks.price[tick];
        double bid = ticks.buy[tick] ? last - product.tick : last;

        Hashtable<String, String> quote = new Hashtable<>();
        quote.put("instID", product.code);
        quote.put("name", product.name);
        quote.put("last", product.price(last));
        quote.put("upDown", product.price(last - reference));
        quote.put("upDownRate", percent((last - reference) / reference));
        quote.put("lastClose", product.price(day.lastClose));
        quote.put("lastSettle", product.price(day.lastSettle));
        quote.put("open", product.price(bar.open));
        quote.put("high", product.price(bar.high));
        quote.put("low", product.price(bar.low));
        quote.put("volume", String.valueOf(bar.volume));
        // FuturesTradeStatusEnum: 2 trading, 1 between sessions, 6 closed.
        quote.put("tradeState", point.trading ? "2" : point.closed() ? "6" : "1");
        quote.put("quoteDate", day.date.format(DATE));
        quote.put("quoteTime", day.start[point.minute].plusSeconds(ticks.second[tick]).format(HHMMSS));
        quote.put("sequenceNo", String.valueOf(sequence));
        quote.put("accuracy", String.valueOf(product.decimals));
        quote.put("highLimit", product.limit > 0 ? product.price(product.round(reference * (1 + product.limit))) : "0");
        quote.put("lowLimit", product.limit > 0 ? product.price(product.round(reference * (1 - product.limit))) : "0");
        SplittableRandom lots = new SplittableRandom(seed(product, dayIndex(day.date), -3) ^ sequence);
        for (int level = 1; level <= 5; level++) {
            quote.put("bid" + level, product.price(bid - (level - 1) * product.tick));
            quote.put("bidLot" + level, String.valueOf(1 + lots.nextInt(product.minuteVolume * 2)));
            quote.put("ask" + level, product.price(bid + level * product.tick));
            quote.put("askLot" + level, String.valueOf(1 + lots.nextInt(product.minuteVolume * 2)));
        }
        quote.put("settle", point.closed() && product.settles ? product.price(day.settle()) : "0");
        quote.put("average", product.price(bar.amount / bar.volume));
        quote.put("turnOver", String.valueOf(Math.round(bar.amount * product.multiplier)));
        quote.put("weight", BigDecimal.valueOf(bar.volume * product.lotKg).setScale(3, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString());
        quote.put("inSide", String.valueOf(bar.volume - buyVolume));
        quote.put("outSide", String.valueOf(buyVolume));
        quote.put("Posi", String.valueOf(product.openInterest > 0 ? day.posiAfter(bar.volume) : 0));
        quote.put("lastPosi", String.valueOf(day.lastPosi));
        return quote;
    }
}
