// Replacement for the app's backend (api.carhail.example and push.ride.example), which can't be had here:
// OkHttp's MockWebServer with a Dispatcher that does the work on in-memory state. Tests and the start command
// run it and point the app's hosts at it through the JVM's proxy properties (the hosts in the code stay).
package com.quaralix.jiajiaclient.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class Backend {

    /** Success code of the envelope {"code","msg","data"}. */
    public static final int OK = 200;
    static final String API = "http://api.carhail.example/lscx-passenger";
    static final String SMS = "http://api.carhail.example/lscx-sms";
    static final String PUSH = "http://push.ride.example/socket/passenger/";

    /** MockWebServer's own log, held so that its level stays set. */
    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Route> routes = new HashMap<>();
    /** Open order sockets by user id. */
    final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();

    public final Store store = new Store();
    public final Orders orders = new Orders(this);
    public final CityRides rides = new CityRides(this);
    public final OldRides oldRides = new OldRides(this);
    public final Intercity intercity = new Intercity(this);
    public final Coupons coupons = new Coupons(this);
    public final Invoices invoices = new Invoices(this);
    public final Accounts accounts = new Accounts(this);
    public final Content content = new Content(this);
    public final Geo geo = new Geo(this);
    public final CustomerService customerService = new CustomerService(this);
    public final OldAccounts oldAccounts = new OldAccounts(this);

    /** Starts the server on a free local port and points the app's hosts at it. */
    public static Backend start() throws IOException {
        QUIET.setLevel(Level.WARNING);
        Backend backend = new Backend();
        backend.server.setDispatcher(backend.new Router());
        backend.server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.server.getPort()));
        return backend;
    }

    public void shutdown() throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    /** Registers the handler of a URL (the whole URL the app asks for, without its query). */
    void route(String url, Route route) {
        routes.put(url, route);
    }

    /** Whether the user's order socket (service.OrderService) is open. */
    public boolean online(String userId) {
        return sockets.containsKey(userId);
    }

    /** Sends {"data": data} to the user's order socket, when it is open. */
    public void push(String userId, Object data) {
        WebSocket socket = sockets.get(userId);
        if (socket != null) {
            JSONObject frame = new JSONObject();
            frame.put("data", data);
            socket.send(frame.toJSONString());
        }
    }

    static String envelope(int code, String msg, Object data) {
        JSONObject body = new JSONObject(true);
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return JSON.toJSONString(body, SerializerFeature.WriteMapNullValue);
    }

    private class Router extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            // Through a proxy the request line holds the whole URL: "POST http://host/path HTTP/1.1".
            String url = request.getRequestLine().split(" ")[1];
            int query = url.indexOf('?');
            if (query >= 0) url = url.substring(0, query);
            if (url.startsWith(PUSH)) {
                return socket(url.substring(PUSH.length()));
            }
            Route route = routes.get(url);
            String prefix = url;
            while (route == null && prefix.lastIndexOf('/') > 8) {
                // a path that ends with an id: ".../ReturnMsg/15" is served by ".../ReturnMsg/"
                prefix = prefix.substring(0, prefix.lastIndexOf('/'));
                route = routes.get(prefix + "/");
            }
            if (route == null) {
                return new MockResponse().setResponseCode(404).setBody("no such page: " + url);
            }
            Exchange exchange = new Exchange(Backend.this, request, url);
            try {
                Object data = route.handle(exchange);
                if (data instanceof MockResponse) return (MockResponse) data;
                return json(envelope(OK, "操作成功", data));
            } catch (ApiError e) {
                return json(envelope(e.code, e.getMessage(), e.data));
            }
        }

        private MockResponse socket(final String userId) {
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    sockets.put(userId, webSocket);
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    // heartbeats (newsType 0) are answered with a heartbeat
                    JSONObject message = JSON.parseObject(text);
                    if (message.getIntValue("newsType") == 0) {
                        JSONObject beat = new JSONObject();
                        beat.put("newsType", 0);
                        push(userId, beat);
                    }
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    sockets.remove(userId, webSocket);
                    webSocket.close(1000, null);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    sockets.remove(userId, webSocket);
                }
            });
        }

        private MockResponse json(String body) {
            return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(body);
        }
    }
}
