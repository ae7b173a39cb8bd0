/*
 * Replacement API server for the app's backend (/PSAPAPI/api/...), which is not reachable here. A
 * small program on the JDK's HTTP server and Gson: it listens on 127.0.0.1, keeps its state in
 * memory, seeded from a data file (stubs/api-data.json), and does each endpoint's work for real.
 * Every answer is the app's envelope {Code, Message, Data}: Code "0000" with Message "成功" on
 * success, another Code with the Message the app shows on a refusal. A call that carries a
 * non-empty MemToken that no logged-in member holds answers HTTP 416 with the body
 * {"ErrCode":"416","ErrMsg":"MemToken無效"}.
 *
 * Run: java -cp ... apiserver.ApiServer [port] [data file]; port 0 takes any free one.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {
    private static final String PREFIX = "/PSAPAPI/api/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A refusal answered with HTTP 200 and a non-success Code. */
    static class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The 416 answer to an unknown MemToken. */
    static class InvalidToken extends RuntimeException {
    }

    /** One call: its body (or query parameters), and the member its MemToken names, if any. */
    public static class Call {
        public final String endpoint;
        public final JsonObject body;
        public final String memToken;
        final JsonObject member;

        Call(String endpoint, JsonObject body, String memToken, JsonObject member) {
            this.endpoint = endpoint;
            this.body = body;
            this.memToken = memToken;
            this.member = member;
        }

        String text(String key) {
            JsonElement value = body.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }

        JsonObject member() {
            if (member == null) throw new Refusal("9001", "請先登入會員");
            return member;
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    private final JsonObject data;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> xTokens = new HashMap<>();
    /** Every order accepted: the account, then productid and amount of each line. */
    public final List<String> orders = new CopyOnWriteArrayList<>();
    /** Every purchase registration stored, each the form that was sent with its DOCNO. */
    public final List<JsonObject> registrations = new CopyOnWriteArrayList<>();
    /** The accounts that joined each activity, by ActID. */
    private final Map<String, Set<String>> joins = new HashMap<>();
    /** Every call answered, in order, for whoever checks what the app sent. */
    public final List<Call> calls = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public ApiServer(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        if (data.has("registrations")) {
            for (JsonElement r : data.getAsJsonArray("registrations")) registrations.add(r.getAsJsonObject());
        }
        register();
    }

    private void register() {
        handlers.put("GetVersion", call -> {
            JsonObject answer = new JsonObject();
            boolean older = compareVersions(call.text("AppVersion"), data.get("version").getAsString()) < 0;
            answer.addProperty("UpdateStatus", older ? "1" : "0");
            answer.addProperty("UpdateMessage", older ? data.get("updateMessage").getAsString() : "");
            return answer;
        });
        handlers.put("AddPushToken", call -> null);
        handlers.put("Log", call -> null);
        handlers.put("CarouselList", call -> list(data.getAsJsonArray("carousel")));
        handlers.put("NewsList", call -> list(data.getAsJsonArray("news")));
        handlers.put("GetMsg", call -> list(data.getAsJsonArray("messages")));
        handlers.put("GetLBS", call -> list(data.getAsJsonArray("lbs")));
        handlers.put("getXToken", call -> {
            JsonObject member = call.member();
            String xToken = UUID.randomUUID().toString();
            xTokens.put(xToken, member.get("account").getAsString() + " " + call.text("TargetUrl"));
            JsonObject answer = new JsonObject();
            answer.addProperty("XToken", xToken);
            return answer;
        });
        handlers.put("LoginByPW", call -> {
            String account = call.text("LoginId");
            String password = call.text("PW");
            if (account.isEmpty() || password.isEmpty()) throw new Refusal("1001", "請輸入帳號及密碼");
            for (JsonElement m : data.getAsJsonArray("members")) {
                JsonObject member = m.getAsJsonObject();
                if (member.get("account").getAsString().equals(account) && member.get("password").getAsString().equals(password)) {
                    return session(member);
                }
            }
            throw new Refusal("1002", "帳號或密碼錯誤");
        });
        handlers.put("LoginBy3rd", call -> {
            String email = call.text("ID3rd");
            for (JsonElement m : data.getAsJsonArray("members")) {
                JsonObject member = m.getAsJsonObject();
                if (!email.isEmpty() && member.get("email").getAsString().equalsIgnoreCase(email)) {
                    return session(member);
                }
            }
            throw new Refusal("1003", "此" + call.text("PTKind") + "帳號尚未綁定會員，請先綁定");
        });
        handlers.put("Logout", call -> {
            sessions.remove(call.memToken);
            return null;
        });
        handlers.put("GetPiont", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("TotalPiont", String.valueOf(call.member().get("points").getAsInt()));
            return answer;
        });
        handlers.put("GetProducts", call -> {
            int from = number(call.text("point_from"), 0);
            int to = number(call.text("point_to"), Integer.MAX_VALUE);
            int record = number(call.text("record"), Integer.MAX_VALUE);
            JsonArray products = new JsonArray();
            for (JsonElement p : data.getAsJsonArray("products")) {
                int point = p.getAsJsonObject().get("point").getAsInt();
                if (point >= from && point <= to && products.size() < record) products.add(p);
            }
            return list(products);
        });
        handlers.put("Act", call -> {
            JsonObject current = activity(data.get("currentActID").getAsString());
            JsonObject answer = new JsonObject();
            for (String key : new String[]{"ActID", "ActTitle", "PublishUrl", "TitlePageImg"}) {
                answer.addProperty(key, current == null ? "" : current.get(key).getAsString());
            }
            return answer;
        });
        handlers.put("BtnMoreList", call -> list(data.getAsJsonArray("moreButtons")));
        handlers.put("OtherActList", call -> list(data.getAsJsonArray("otherActs")));
        handlers.put("GetActDetail", call -> {
            JsonObject activity = activity(call.text("ActID"));
            if (activity == null) throw new Refusal("2001", "查無此活動");
            JsonObject answer = activity.deepCopy();
            boolean joined = call.member != null && joined(call.text("ActID"), call.member.get("account").getAsString());
            answer.addProperty("chkAct", joined ? "1" : "0");
            return answer;
        });
        handlers.put("ActAddMem", call -> {
            JsonObject activity = activity(call.text("ActID"));
            if (activity == null) throw new Refusal("2001", "查無此活動");
            if (activity.get("IsOnline").getAsString().equals("0")) throw new Refusal("2002", "活動已結束");
            joins.computeIfAbsent(call.text("ActID"), id -> new HashSet<>()).add(call.member().get("account").getAsString());
            return null;
        });
        handlers.put("Order", call -> {
            JsonObject member = call.member();
            JsonArray lines = call.body.has("OrderList") ? call.body.getAsJsonArray("OrderList") : new JsonArray();
            if (lines.size() == 0) throw new Refusal("3001", "請選擇兌換商品");
            int total = 0;
            StringBuilder order = new StringBuilder(member.get("account").getAsString());
            for (JsonElement l : lines) {
                JsonObject line = l.getAsJsonObject();
                JsonObject product = find(data.getAsJsonArray("products"), "autoid", line.get("productid").getAsString());
                int amount = number(line.get("amount").getAsString(), 0);
                if (product == null) throw new Refusal("3002", "查無此商品");
                if (amount < 1 || amount > product.get("maxorderamount").getAsInt()) {
                    throw new Refusal("3003", product.get("productname").getAsString() + " 的數量超過可兌換上限");
                }
                total += amount * product.get("point").getAsInt();
                order.append(' ').append(product.get("autoid").getAsString()).append('x').append(amount);
            }
            int points = member.get("points").getAsInt();
            if (total > points) throw new Refusal("3004", "點數不足，需要 " + total + " 點，目前剩餘 " + points + " 點");
            member.addProperty("points", points - total);
            orders.add(order.toString());
            return null;
        });
        handlers.put("RaActKind", call -> list(data.getAsJsonArray("onlineKinds")));
        handlers.put("RaAct", call -> {
            JsonArray acts = new JsonArray();
            for (JsonElement a : data.getAsJsonArray("onlineActs")) {
                JsonObject act = a.getAsJsonObject().deepCopy();
                act.remove("models");
                acts.add(act);
            }
            return list(acts);
        });
        handlers.put("RaActData", call -> {
            JsonObject act = onlineAct(call.text("DITEM")).deepCopy();
            act.remove("models");
            act.remove("oActBtns");
            return act;
        });
        handlers.put("RaActCity", call -> list(data.getAsJsonArray("cities")));
        handlers.put("RaActDistrict", call -> {
            JsonArray districts = new JsonArray();
            for (JsonElement d : data.getAsJsonArray("districts")) {
                if (d.getAsJsonObject().get("CITY1").getAsString().equals(call.text("City"))) districts.add(d);
            }
            return list(districts);
        });
        handlers.put("RaActChkModel", call -> model(onlineAct(call.text("DITEM")), call.text("GNO"), call.text("VERICODE")));
        handlers.put("RaActAdd", call -> {
            JsonObject act = onlineAct(call.text("DITEM"));
            JsonArray models = call.body.has("models") ? call.body.getAsJsonArray("models") : new JsonArray();
            if (models.size() == 0) throw new Refusal("4003", "請登錄至少一項產品");
            for (JsonElement m : models) {
                model(act, m.getAsJsonObject().get("GNO").getAsString(), m.getAsJsonObject().get("VERICODE").getAsString());
            }
            JsonObject registration = call.body.deepCopy();
            registration.addProperty("DOCNO", String.format("R%05d", registrations.size() + 1));
            registration.addProperty("COND", "審核中");
            registration.addProperty("DSP", "");
            registrations.add(registration);
            JsonObject answer = new JsonObject();
            if (act.has("FollowUrl")) {
                answer.addProperty("Url", act.get("FollowUrl").getAsString());
                answer.addProperty("SToken", UUID.randomUUID().toString());
            }
            return answer;
        });
        handlers.put("RaActQuery", call -> {
            JsonArray found = new JsonArray();
            for (JsonObject r : registrations) {
                if (r.get("DITEM").getAsString().equals(call.text("DITEM")) && r.get("CNAME").getAsString().equals(call.text("CNAME"))
                        && r.get("MOBILE").getAsString().equals(call.text("MOBILE"))) {
                    JsonObject act = onlineAct(call.text("DITEM"));
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"DITEM", "CNAME", "DOCNO", "IDNO", "COND", "DSP"}) row.add(key, r.get(key));
                    for (String key : new String[]{"ActTitle", "ImgUrl"}) row.add(key, act.get(key));
                    row.addProperty("ActShowSW", "1");
                    row.addProperty("EditSW", "1");
                    List<String> models = new ArrayList<>();
                    for (JsonElement m : r.getAsJsonArray("models")) models.add(m.getAsJsonObject().get("MODEL").getAsString());
                    row.addProperty("ModelList", String.join("、", models));
                    found.add(row);
                }
            }
            if (found.size() == 0) throw new Refusal("5001", "查無登錄資料");
            return list(found);
        });
        handlers.put("RaActQueryEdit", call -> {
            JsonObject r = registration(call.text("DOCNO"));
            if (r.get("DITEM").getAsString().equals(call.text("DITEM"))
                    && findModel(r.getAsJsonArray("models"), call.text("GNO"), call.text("VERICODE")) != null) {
                return r;
            }
            throw new Refusal("5002", "產品序號或驗證碼錯誤");
        });
        handlers.put("RaActEdit", call -> {
            JsonObject r = registration(call.text("DOCNO"));
            for (Map.Entry<String, JsonElement> field : call.body.entrySet()) r.add(field.getKey(), field.getValue());
            r.addProperty("COND", "審核中");
            r.addProperty("DSP", "");
            return null;
        });
        handlers.put("WTBFZipCode", call -> list(data.getAsJsonArray("regions")));
        handlers.put("WTBFList", call -> {
            String postalCode = call.text("postalcode");
            JsonArray stores = new JsonArray();
            for (JsonElement s : data.getAsJsonArray("stores")) {
                JsonObject store = s.getAsJsonObject().deepCopy();
                String code = store.remove("PostalCode").getAsString();
                if (postalCode.isEmpty() || postalCode.equals(code)) stores.add(store);
            }
            return list(stores);
        });
    }

    /** The stored registration with this DOCNO. */
    public JsonObject registration(String docNo) {
        JsonObject r = find(registrations, "DOCNO", docNo);
        if (r == null) throw new Refusal("5003", "查無此登錄編號");
        return r;
    }

    private JsonObject onlineAct(String actGuid) {
        JsonObject act = find(data.getAsJsonArray("onlineActs"), "ActGUID", actGuid);
        if (act == null) throw new Refusal("4001", "查無此登錄活動");
        return act;
    }

    /** The model that a serial number and its check code name in this activity. */
    private static JsonObject model(JsonObject act, String serial, String code) {
        JsonObject model = findModel(act.getAsJsonArray("models"), serial, code);
        if (model == null) throw new Refusal("4002", "產品序號或驗證碼錯誤");
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"Model", "ModId", "oGuar"}) answer.add(key, model.get(key));
        return answer;
    }

    /** The first model with this serial number (GNO) and check code (VERICODE), in any case; or null. */
    private static JsonObject findModel(JsonArray models, String serial, String code) {
        for (JsonElement m : models) {
            JsonObject model = m.getAsJsonObject();
            if (model.get("GNO").getAsString().equalsIgnoreCase(serial) && model.get("VERICODE").getAsString().equalsIgnoreCase(code)) {
                return model;
            }
        }
        return null;
    }

    /** The first item whose key holds this value, or null. */
    private static JsonObject find(Iterable<? extends JsonElement> items, String key, String value) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) return item.getAsJsonObject();
        }
        return null;
    }

    private JsonObject activity(String actId) {
        return find(data.getAsJsonArray("activities"), "ActID", actId);
    }

    /** Whether the member with this account has joined the activity. */
    public boolean joined(String actId, String account) {
        return joins.getOrDefault(actId, new HashSet<>()).contains(account);
    }

    private JsonObject session(JsonObject member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, member);
        JsonObject answer = new JsonObject();
        answer.addProperty("Token", token);
        answer.addProperty("Name", member.get("name").getAsString());
        return answer;
    }

    static JsonObject list(JsonArray items) {
        JsonObject answer = new JsonObject();
        answer.add("List", items == null ? new JsonArray() : items);
        return answer;
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? number(x[i], 0) : 0, i < y.length ? number(y[i], 0) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** The member a logged-in session's token names, for whoever checks the server's state. */
    public JsonObject memberOfToken(String token) {
        return sessions.get(token);
    }

    /** An XToken issued to the member with this account for this target url, or null. */
    public String xTokenIssuedFor(String account, String targetUrl) {
        for (Map.Entry<String, String> issued : xTokens.entrySet()) {
            if (issued.getValue().equals(account + " " + targetUrl)) return issued.getKey();
        }
        return null;
    }

    public JsonObject data() {
        return data;
    }

    /** The AppFuncIDs of the Log calls received, in order. */
    public List<Integer> logCodes() {
        List<Integer> codes = new ArrayList<>();
        for (Call call : calls) {
            if (call.endpoint.equals("Log")) codes.add(call.body.get("AppFuncID").getAsInt());
        }
        return codes;
    }

    public ApiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PREFIX, this::serve);
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring(PREFIX.length());
        JsonObject body = new JsonObject();
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement parsed = JsonParser.parseReader(reader);
            if (parsed.isJsonObject()) body = parsed.getAsJsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                body.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        String memToken = exchange.getRequestHeaders().getFirst("MemToken");
        memToken = memToken == null ? "" : memToken;
        Handler handler = handlers.get(endpoint);
        int status = 200;
        String answer;
        try {
            if (handler == null) {
                status = 404;
                throw new Refusal("404", "無此功能: " + endpoint);
            }
            boolean open = endpoint.equals("GetVersion") || endpoint.startsWith("LoginBy") || endpoint.equals("Logout");
            if (!open && !memToken.isEmpty() && !sessions.containsKey(memToken)) throw new InvalidToken();
            Call call = new Call(endpoint, body, memToken, sessions.get(memToken));
            calls.add(call);
            Object result = handler.handle(call);
            answer = envelope("0000", "成功", result);
        } catch (InvalidToken e) {
            status = 416;
            answer = "{\"ErrCode\":\"416\",\"ErrMsg\":\"MemToken無效\"}";
        } catch (Refusal e) {
            answer = envelope(e.code, e.getMessage(), null);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String envelope(String code, String message, Object result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Code", code);
        answer.addProperty("Message", message);
        answer.add("Data", GSON.toJsonTree(result));
        return GSON.toJson(answer);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/api-data.json");
        ApiServer server = new ApiServer(dataFile).start(port);
        System.out.println("API server on " + server.url());
    }
}
