// Stand-in for the quote server (行情服务器) that the app's quote layer (cn.renmetix.ones.quotation)
// talks to over a TCP socket: a loopback server that speaks the app's own message format (a 4-byte
// big-endian length, then a 44-byte text request head and an LFV body; replies a 52-byte head and
// an LFV body), answers the quote services from QuoteMarket's price paths and pushes 9414 quotes to
// the connections that registered for them. Started by the tests; the app reaches it through the
// "ones.local" setting of GlobalConfig (the quote socket is its port + 1).
package standin;

import cn.renmetix.ones.quotation.msg.MobileReqBody;
import cn.renmetix.ones.quotation.msg.MobileReqHead;
import cn.renmetix.ones.quotation.msg.MobileRspBody;
import cn.renmetix.ones.quotation.msg.MobileRspHead;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9201;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9202;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9203;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9205;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9208;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9210;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9212;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9214;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9401;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9402;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9403;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9201;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9202;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9203;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9205;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9207;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9208;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9209;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9210;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9211;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9212;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9213;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9214;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9401;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9403;

import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg;
import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Accepts the app's connections, one thread each, answers each request in its order, and once a
 * second pushes the registered quotes. A reply's head is the request's (MobileRspHead.init): its
 * exchange code, screen id and serial number come back, with result code 00000000 or, for a
 * request it can't serve, a failure code and rsp_msg.
 */
public final class QuoteServer {

    /** Result codes of a request it can't serve. */
    static final String UNKNOWN_PRODUCT = "HJ2001";
    static final String UNKNOWN_SERVICE = "HJ2002";
    static final String BAD_REQUEST = "HJ2003";

    /** A request it can't serve: the reply carries code and message. */
    static final class Refusal extends Exception {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A connection and its 9402 push registration. */
    static final class Connection {
        final Socket socket;
        final DataOutputStream out;
        final String session = UUID.randomUUID().toString().replace("-", "");
        /** The registering request's head (screen id in serviceId), its products and fields; null when none. */
        volatile MobileReqHead pushHead;
        volatile List<QuoteMarket.Product> pushProducts;
        volatile ArrayListMsg pushFields;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            socket.setTcpNoDelay(true);
            out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        }

        /** Sends one frame, its length and message flushed together. */
        synchronized void send(byte[] message) throws IOException {
            out.writeInt(message.length);
            out.write(message);
            out.flush();
        }
    }

    private static final QuoteMarket MARKET = new QuoteMarket(LocalDate.now(QuoteMarket.ZONE));
    private static final List<Connection> CONNECTIONS = new CopyOnWriteArrayList<>();
    private static ServerSocket server;

    private QuoteServer() {
    }

    /**
     * Starts the server once per process on host:port; when the port is already taken by this
     * server from an earlier start in the same process, it is left running.
     */
    public static synchronized void start(String host, int port) throws IOException {
        if (server != null) {
            return;
        }
        ServerSocket socket = new ServerSocket();
        try {
            socket.bind(new InetSocketAddress(host, port));
        } catch (BindException e) {
            socket.close();
            String local = System.getProperty("ones.local", "");
            if (local.equals(host + ":" + (port - 1))) {
                return;
            }
            throw e;
        }
        server = socket;
        daemon(QuoteServer::accept, "quote-accept").start();
        ScheduledExecutorService pusher = Executors.newSingleThreadScheduledExecutor(task -> daemon(task, "quote-push"));
        pusher.scheduleAtFixedRate(QuoteServer::push, 1, 1, TimeUnit.SECONDS);
    }

    private static Thread daemon(Runnable task, String name) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        return thread;
    }

    private static void accept() {
        while (true) {
            try {
                Connection connection = new Connection(server.accept());
                CONNECTIONS.add(connection);
                daemon(() -> serve(connection), "quote-connection").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void serve(Connection connection) {
        try (Socket socket = connection.socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                byte[] message = new byte[in.readInt()];
                in.readFully(message);
                connection.send(answer(connection, message));
            }
        } catch (IOException e) {
            // The app closed the connection, or it broke.
        } finally {
            CONNECTIONS.remove(connection);
        }
    }

    /** The reply to one request. */
    private static byte[] answer(Connection connection, byte[] message) {
        MobileReqHead head = new MobileReqHead();
        MobileRspHead reply = new MobileRspHead();
        MobileRspBody body;
        try {
            head.parse(message);
            reply.init(head);
            body = body(connection, head);
        } catch (Refusal e) {
            reply.resultCode = e.code;
            body = new MobileRspBody();
            body.rsp_msg = e.getMessage();
        } catch (Exception e) {
            reply.resultCode = BAD_REQUEST;
            body = new MobileRspBody();
            body.rsp_msg = "报文解析失败: " + e;
        }
        try {
            reply.body = body.toBytes();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return reply.toBytes();
    }

    private static MobileRspBody body(Connection connection, MobileReqHead head) throws Exception {
        Instant now = Instant.now();
        switch (head.messageType) {
            case "9401": {
                MobileReq9401 req = parse(new MobileReq9401(), head);
                MobileRsp9401 rsp = new MobileRsp9401();
                rsp.sessionID = connection.session;
                rsp.ver_no = req.ver_no;
                rsp.alm_server_list.add(server.getInetAddress().getHostAddress() + ":" + server.getLocalPort());
                rsp.alm_prod_code_list.addAll(MARKET.products.keySet());
                return rsp;
            }
            case "9402": {
                MobileReq9402 req = parse(new MobileReq9402(), head);
                connection.pushHead = null;
                if (req.prod_code != null && !req.prod_code.trim().isEmpty()) {
                    connection.pushProducts = products(req.prod_code);
                    connection.pushFields = req.alm_view_field;
                    connection.pushHead = head;
                }
                return new MobileRspBody();
            }
            case "9403": {
                MobileRsp9403 rsp = new MobileRsp9403();
                rsp.test_msg = parse(new MobileReq9403(), head).test_msg;
                return rsp;
            }
            case "9201": {
                MobileReq9201 req = parse(new MobileReq9201(), head);
                QuoteMarket.Product product = product(req.m_cCode);
                List<Hashtable<String, String>> rows = MARKET.kLine(product, now, req.m_cPeriod, req.m_nPeriodNum,
                        req.m_lBeginPosition, req.m_nDay / Math.max(req.m_nPeriodNum, 1), req.m_lPageBegin);
                if (rows == null) {
                    throw new Refusal(BAD_REQUEST, "不支持的K线周期: " + req.m_cPeriod + "×" + req.m_nPeriodNum);
                }
                MobileRsp9201 rsp = new MobileRsp9201();
                addRows(rsp.hlm_result, rows);
                rsp.m_nSize = rows.size();
                rsp.close = MARKET.point(product, now).day.lastClose;
                return rsp;
            }
            case "9202": {
                MobileReq9202 req = parse(new MobileReq9202(), head);
                QuoteMarket.Point point = MARKET.point(product(req.m_cCode), now);
                MobileRsp9202 rsp = new MobileRsp9202();
                addRows(rsp.hlm_result, MARKET.minutes(point, req.m_lBeginPosition));
                rsp.m_nHisLen = rsp.hlm_result.size();
                rsp.lastSettle = reference(point.day);
                rsp.open = point.day.open[0];
                return rsp;
            }
            case "9214": {
                MobileReq9214 req = parse(new MobileReq9214(), head);
                QuoteMarket.Product product = product(req.m_cCode);
                if (req.m_IPos < 0) {
                    throw new Refusal(BAD_REQUEST, "分时日期位置无效: " + req.m_IPos);
                }
                // Position 0 is the trading day before the current one.
                LocalDate date = MARKET.point(product, now).day.date;
                for (int back = 0; back <= req.m_IPos; back++) {
                    date = QuoteMarket.previousWeekday(date);
                }
                if (date.isBefore(QuoteMarket.EPOCH)) {
                    throw new Refusal(BAD_REQUEST, "没有更早的分时: " + req.m_IPos);
                }
                QuoteMarket.Day day = MARKET.day(product, date);
                MobileRsp9214 rsp = new MobileRsp9214();
                rsp.date = Integer.parseInt(date.format(DateTimeFormatter.BASIC_ISO_DATE));
                rsp.m_cCode = product.code;
                rsp.lastSettle = reference(day);
                addRows(rsp.hlm_result, MARKET.minutes(MARKET.end(day), 0));
                rsp.m_nHisLen = rsp.hlm_result.size();
                return rsp;
            }
            case "9203": {
                MobileReq9203 req = parse(new MobileReq9203(), head);
                MobileRsp9203 rsp = new MobileRsp9203();
                addRows(rsp.htm_quotation_info, quotes(products(req.prod_code), req.alm_view_field, now));
                return rsp;
            }
            case "9205": {
                MobileReq9205 req = parse(new MobileReq9205(), head);
                MobileRsp9205 rsp = new MobileRsp9205();
                addRows(rsp.hlm_result, MARKET.ticks(MARKET.point(product(req.m_cCode), now), req.m_count));
                return rsp;
            }
            case "9207": {
                MobileRsp9207 rsp = new MobileRsp9207();
                addRows(rsp.hlm_24832, sessions(MARKET.markets.get("24832").sessions));
                addRows(rsp.hlm_25344, sessions(MARKET.markets.get("25344").sessions));
                addRows(rsp.hlm_33024, sessions(MARKET.markets.get("33024").sessions));
                return rsp;
            }
            case "9208": {
                MobileReq9208 req = parse(new MobileReq9208(), head);
                QuoteMarket.Market market = MARKET.markets.get(req.m_usMarketCode);
                int[][] sessions = market == null ? null : market.sessions;
                for (QuoteMarket.Variety variety : market == null ? new ArrayList<QuoteMarket.Variety>()
                        : market.varieties) {
                    if (variety.id.equals(req.m_usMarketType)) {
                        sessions = variety.sessions;
                    }
                }
                if (sessions == null) {
                    throw new Refusal(UNKNOWN_PRODUCT, "没有这个市场的交易时段: " + req.m_usMarketCode + "/"
                            + req.m_usMarketType);
                }
                MobileRsp9208 rsp = new MobileRsp9208();
                addRows(rsp.hlm_result, sessions(sessions));
                return rsp;
            }
            case "9209": {
                MobileRsp9209 rsp = new MobileRsp9209();
                for (QuoteMarket.Product product : MARKET.products.values()) {
                    if (product.variety != null) {
                        Hashtable<String, String> row = new Hashtable<>();
                        row.put("instID", product.code);
                        row.put("name", product.name);
                        row.put("alternativeName", product.shortName);
                        row.put("accuracy", String.valueOf(product.decimals));
                        row.put("marketCode", product.market.code);
                        row.put("marketType", product.variety.id);
                        row.put("varietiesCode", product.variety.id);
                        row.put("top", product.top ? "1" : "0");
                        rsp.hlm_prod_code.add(row);
                    }
                }
                return rsp;
            }
            case "9210": {
                MobileReq9210 req = parse(new MobileReq9210(), head);
                MobileRsp9210 rsp = new MobileRsp9210();
                for (Object code : req.alm_prod_code == null ? new ArrayListMsg() : req.alm_prod_code) {
                    if (MARKET.products.containsKey(String.valueOf(code))) {
                        rsp.alm_prod_code.add(code);
                    }
                }
                return rsp;
            }
            case "9211": {
                MobileRsp9211 rsp = new MobileRsp9211();
                for (QuoteMarket.Market market : MARKET.markets.values()) {
                    Hashtable<String, String> row = new Hashtable<>();
                    row.put("market_code", market.code);
                    row.put("market_short_name", market.name);
                    row.put("sort", String.valueOf(market.sort));
                    rsp.htm_result.add(row);
                }
                return rsp;
            }
            case "9212": {
                MobileReq9212 req = parse(new MobileReq9212(), head);
                QuoteMarket.Market market = MARKET.markets.get(req.m_usMarketCode);
                if (market == null) {
                    throw new Refusal(UNKNOWN_PRODUCT, "没有这个市场: " + req.m_usMarketCode);
                }
                MobileRsp9212 rsp = new MobileRsp9212();
                for (QuoteMarket.Variety variety : market.varieties) {
                    Hashtable<String, String> row = new Hashtable<>();
                    row.put("id", variety.id);
                    row.put("name", variety.name);
                    row.put("sort", String.valueOf(variety.sort));
                    rsp.hlm_result.add(row);
                }
                return rsp;
            }
            case "9213": {
                MobileRsp9213 rsp = new MobileRsp9213();
                for (QuoteMarket.Product product : MARKET.recommended) {
                    Hashtable<String, String> row = new Hashtable<>();
                    row.put("m_cCode", product.code);
                    row.put("m_usMarketCode", product.market.code);
                    if (product.variety != null) {
                        row.put("name", product.name);
                        row.put("shortName", product.shortName);
                        row.put("accuracy", String.valueOf(product.decimals));
                        row.put("m_usMarketType", product.variety.id);
                        row.put("varietiesCode", product.variety.id);
                    }
                    rsp.hlm_result.add(row);
                }
                return rsp;
            }
            default:
                throw new Refusal(UNKNOWN_SERVICE, "不支持的交易码: " + head.messageType);
        }
    }

    private static <T extends MobileReqBody> T parse(T body, MobileReqHead head) throws Exception {
        body.parse(head.body);
        return body;
    }

    /** Pushes each registered connection the current quotes of its products (9414). */
    private static void push() {
        Instant now = Instant.now();
        for (Connection connection : CONNECTIONS) {
            MobileReqHead registration = connection.pushHead;
            if (registration == null) {
                continue;
            }
            try {
                MobileRspHead head = new MobileRspHead();
                head.init(registration);
                head.sourceSystem = "";
                head.messageType = "9414";
                MobileRsp9203 body = new MobileRsp9203();
                addRows(body.htm_quotation_info, quotes(connection.pushProducts, connection.pushFields, now));
                head.body = body.toBytes();
                connection.send(head.toBytes());
            } catch (Exception e) {
                // The connection's own thread sees the broken socket and drops it.
            }
        }
    }

    private static QuoteMarket.Product product(String code) throws Refusal {
        QuoteMarket.Product product = MARKET.products.get(code);
        if (product == null) {
            throw new Refusal(UNKNOWN_PRODUCT, "商品代码不存在: " + code);
        }
        return product;
    }

    /** The known products of a comma-separated list; a list without any is refused. */
    private static List<QuoteMarket.Product> products(String codes) throws Refusal {
        List<QuoteMarket.Product> products = new ArrayList<>();
        for (String code : codes == null ? new String[0] : codes.split(",")) {
            QuoteMarket.Product product = MARKET.products.get(code.trim());
            if (product != null) {
                products.add(product);
            }
        }
        if (products.isEmpty()) {
            throw new Refusal(UNKNOWN_PRODUCT, "商品代码不存在: " + codes);
        }
        return products;
    }

    /** The quote rows of products with the asked fields (all of them when none are asked). */
    private static HashtableMsg quotes(List<QuoteMarket.Product> products, ArrayListMsg fields, Instant now) {
        HashtableMsg rows = new HashtableMsg();
        for (QuoteMarket.Product product : products) {
            Hashtable<String, String> quote = MARKET.quote(product, now);
            if (fields != null && !fields.isEmpty()) {
                quote.keySet().retainAll(Arrays.asList(fields.toStringArray()));
            }
            rows.add(quote);
        }
        return rows;
    }

    private static HashtableMsg sessions(int[][] sessions) {
        HashtableMsg rows = new HashtableMsg();
        for (int[] session : sessions) {
            Hashtable<String, String> row = new Hashtable<>();
            row.put("m_nOpenTime", String.valueOf(session[0]));
            row.put("m_nCloseTime", String.valueOf(session[1]));
            rows.add(row);
        }
        return rows;
    }

    /** The price a day's change counts from: the last settlement, or the last close. */
    private static double reference(QuoteMarket.Day day) {
        return day.product.settles ? day.lastSettle : day.lastClose;
    }

    private static void addRows(HashtableMsg table, Iterable<Hashtable<String, String>> rows) {
        for (Hashtable<String, String> row : rows) {
            table.add(row);
        }
    }

    private static void addRows(HashtableMsg table, HashtableMsg rows) {
        for (int i = 0; i < rows.size(); i++) {
            table.add(rows.get(i));
        }
    }
}
