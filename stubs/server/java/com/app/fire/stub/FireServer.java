/*
 * Stand-in for the app's server (all the *.example hosts the app names, over http and https: its own, the
 * GPS-tracking vendor and the law site). Tests (or main) start it on 127.0.0.1; start() makes it the
 * JVM's HTTP/HTTPS proxy, so the app's own URLs reach it unchanged and it routes by path only.
 * Records come from stubs/server/data.json and live in memory; see README "Stand-ins (stubs/)".
 */
package com.app.fire.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

public class FireServer {

    private static final String DISPATCHER = "R95zktbCZbHcySTjghnLzn";
    private static final String PASS = "changeit";
    private static final Map<String, String> SMS = new ConcurrentHashMap<String, String>();
    private static FireServer instance;

    private JsonObject db;
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private long now;
    private final Random random = new Random();
    private ServerSocket server;
    private SSLContext tls;
    private int seq = 5000;

    /** Starts the stand-in once per JVM (class loader) and points the JVM's proxy and trust at it. */
    public static synchronized FireServer start() {
        if (instance == null) {
            try {
                FireServer s = new FireServer();
                s.listen(Integer.getInteger("fire.server.port", 0));
                instance = s;
            } catch (Exception e) {
                throw new IllegalStateException("FireServer did not start", e);
            }
        }
        String port = String.valueOf(instance.port());
        for (String p : new String[]{"http", "https"}) {
            System.setProperty(p + ".proxyHost", "127.0.0.1");
            System.setProperty(p + ".proxyPort", port);
        }
        System.clearProperty("http.nonProxyHosts");
        return instance;
    }

    public static synchronized String smsCode(String phone) {
        return SMS.get(phone);
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0) System.setProperty("fire.server.port", args[0]);
        System.out.println("FireServer on 127.0.0.1:" + start().port());
        Thread.currentThread().join();
    }

    private int open;
    private long lastChange;

    private synchronized void busy(int delta) {
        open += delta;
        lastChange = System.currentTimeMillis();
    }

    /** Whether no request is open and none came or ended in the last ms milliseconds. */
    public synchronized boolean quietFor(long ms) {
        return open == 0 && System.currentTimeMillis() - lastChange >= ms;
    }

    public int port() {
        return server.getLocalPort();
    }

    public synchronized void stop() {
        try {
            server.close();
        } catch (Exception ignored) {
        }
        if (instance == this) instance = null;
    }

    private FireServer() throws Exception {
        load();
    }

    /** Reloads the records from the data file, dropping every change made since. */
    public synchronized void reset() throws Exception {
        load();
    }

    private void load() throws Exception {
        File data = new File(System.getProperty("fire.server.data", "stubs/server/data.json"));
        InputStreamReader r = new InputStreamReader(new FileInputStream(data), StandardCharsets.UTF_8);
        db = JsonParser.parseReader(r).getAsJsonObject();
        r.close();
        now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> e : db.entrySet()) {
            if (e.getValue().isJsonArray()) for (JsonElement x : e.getValue().getAsJsonArray()) relTimes(x.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("files").entrySet()) {
            files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
        }
    }

    /** created/startTime/showTime below 10^11 are offsets from the time the records were (re)loaded. */
    private void relTimes(JsonObject o) {
        for (String k : new String[]{"created", "startTime", "showTime"}) {
            if (o.has(k) && o.get(k).isJsonPrimitive() && Math.abs(o.get(k).getAsLong()) < 100000000000L) {
                o.addProperty(k, now + o.get(k).getAsLong());
            }
        }
    }

    // ---------------------------------------------------------------- transport

    private void listen(int port) throws Exception {
        tls = tlsContext();
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(new Runnable() {
            public void run() {
                while (!server.isClosed()) {
                    try {
                        final Socket s = server.accept();
                        busy(1);
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    serve(s);
                                } finally {
                                    busy(-1);
                                }
                            }
                        }).start();
                    } catch (Exception ignored) {
                    }
                }
            }
        }, "FireServer");
        t.setDaemon(true);
        t.start();
    }

    /** A self-signed certificate for the app's https hosts made with the JDK's keytool into target/, trusted by this JVM. */
    private SSLContext tlsContext() throws Exception {
        warmUpJsse();
        File ks = new File(System.getProperty("fire.server.keystore", "target/fire-server.p12"));
        if (!ks.exists()) {
            ks.getAbsoluteFile().getParentFile().mkdirs();
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "fire", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=login.example", "-ext", "SAN=dns:login.example,dns:*.example,dns:*.app.example,dns:*.fireapp.example,dns:*.lawapi.example,"
                            + "dns:*.service.example,dns:localhost,ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", ks.getPath(), "-storepass", PASS, "-keypass", PASS)
                    .redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        FileInputStream in = new FileInputStream(ks);
        keys.load(in, PASS.toCharArray());
        in.close();
        Certificate cert = keys.getCertificate("fire");
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("fire", cert);
        File ts = new File(ks.getParentFile(), "fire-trust.p12");
        FileOutputStream out = new FileOutputStream(ts);
        trust.store(out, PASS.toCharArray());
        out.close();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASS.toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext server = SSLContext.getInstance("TLS");
        server.init(kmf.getKeyManagers(), null, null);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), null);
        // Unlike the JDK default, which trusts the CA certificates bundled with the runtime, the
        // default context, HttpsURLConnection and the trust-store properties now trust only this
        // self-signed certificate.
        SSLContext.setDefault(client);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
        System.setProperty("javax.net.ssl.trustStore", ts.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return server;
    }

    /**
     * Robolectric puts Conscrypt first among the security providers, and the JDK's TLS classes fail to
     * initialise through it (binary-field EC curves); so they are initialised once with it set aside.
     */
    private static void warmUpJsse() throws Exception {
        Provider[] all = Security.getProviders();
        int at = -1;
        for (int i = 0; i < all.length; i++) if (all[i].getName().toLowerCase().contains("conscrypt")) at = i;
        if (at >= 0) Security.removeProvider(all[at].getName());
        try {
            SSLContext c = SSLContext.getInstance("TLS", "SunJSSE");
            c.init(null, null, null);
            c.getSocketFactory().createSocket().close();
        } finally {
            if (at >= 0) Security.insertProviderAt(all[at], at + 1);
        }
    }

    private void serve(Socket s) {
        try {
            InputStream in = s.getInputStream();
            String line = readLine(in);
            if (line == null || line.isEmpty()) return;
            Map<String, String> headers = new HashMap<String, String>();
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                int c = h.indexOf(':');
                if (c > 0) headers.put(h.substring(0, c).trim().toLowerCase(), h.substring(c + 1).trim());
            }
            String[] rl = line.split(" ");
            if ("CONNECT".equals(rl[0])) {
                OutputStream o = s.getOutputStream();
                o.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                o.flush();
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, rl[1].split(":")[0], s.getPort(), true);
                ssl.setUseClientMode(false);
                serve(ssl);
                return;
            }
            byte[] body = readBody(in, headers);
            Req req = new Req(rl[0], rl[1], headers.get("content-type"), body);
            Object[] resp;
            synchronized (this) {
                resp = route(req);
            }
            byte[] b = resp[2] instanceof byte[] ? (byte[]) resp[2] : String.valueOf(resp[2]).getBytes(StandardCharsets.UTF_8);
            OutputStream o = s.getOutputStream();
            o.write(("HTTP/1.1 " + resp[0] + (Integer.valueOf(200).equals(resp[0]) ? " OK" : " Not Found") + "\r\nContent-Type: " + resp[1]
                    + "\r\nContent-Length: " + b.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            o.write(b);
            o.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                s.close();
            } catch (Exception ignored) {
            }
        }
    }

    private static String readLine(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') if (c != '\r') b.write(c);
        if (c == -1 && b.size() == 0) return null;
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); n > 0; n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                b.write(in.readNBytes(n));
                readLine(in);
            }
            readLine(in);
        } else if (headers.containsKey("content-length")) {
            b.write(in.readNBytes(Integer.parseInt(headers.get("content-length"))));
        }
        return b.toByteArray();
    }

    /** One request: path, lenient params (query + form or multipart fields) and uploaded files. */
    static class Req {
        final String method, path;
        final Map<String, String> p = new HashMap<String, String>();
        final List<byte[]> files = new ArrayList<byte[]>();

        Req(String method, String target, String type, byte[] body) {
            this.method = method;
            int h = target.indexOf("://");
            if (h >= 0) target = target.indexOf('/', h + 3) < 0 ? "/" : target.substring(target.indexOf('/', h + 3));
            int q = target.indexOf('?');
            path = q < 0 ? target : target.substring(0, q);
            if (q >= 0) form(target.substring(q + 1));
            if (type != null && type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0 && (type == null || type.contains("urlencoded"))) {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void form(String s) {
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) continue;
                int e = kv.indexOf('=');
                p.put(dec(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : dec(kv.substring(e + 1)));
            }
        }

        private static String dec(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int e = part.indexOf("\r\n\r\n");
                if (e < 0) continue;
                String head = part.substring(0, e);
                byte[] content = part.substring(e + 4, Math.max(e + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (head.contains("filename=") || head.toLowerCase().contains("content-type:")) files.add(content);
                else if (m.find()) p.put(m.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }

        String get(String k) {
            String v = p.get(k);
            return v == null || "null".equals(v) ? "" : v.trim();
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(get(k));
            } catch (Exception e) {
                return def;
            }
        }
    }

    // ---------------------------------------------------------------- routing

    private Object[] route(Req r) {
        String path = r.path;
        if (path.startsWith("/img/") || path.startsWith("/video/") || path.startsWith("/download/")) {
            String key = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\..*$", "");
            byte[] b = files.containsKey(key) ? files.get(key) : files.get("f1");
            return new Object[]{200, path.startsWith("/img/") ? "image/png" : "application/octet-stream", b};
        }
        if (path.startsWith("/open/") || path.equals("/") || path.equals("/index.html")) {
            return new Object[]{200, "text/html;charset=UTF-8", page(r)};
        }
        String json = api(r);
        if (json == null) return new Object[]{404, "application/json;charset=UTF-8", env(404, "未知接口", new JsonObject())};
        return new Object[]{200, "application/json;charset=UTF-8", json};
    }

    private String api(Req r) {
        String path = r.path;
        if (path.startsWith("/api/user/") || path.startsWith("/api/userSet/") || path.startsWith("/api/userSnap/")
                || path.equals("/upload.htm")) return person(path, r);
        if (path.startsWith("/api/index/") || path.startsWith("/api/news/") || path.startsWith("/api/collect/")
                || path.startsWith("/api/exam/") || path.startsWith("/api/myNew3/appVersion")) return content(path, r);
        if (path.startsWith("/api/myNew2/") || path.equals("/api/myNew3/typeOrgNUM2.htm") || path.equals("/api/myNew3/getOrgCarByName.htm")
                || path.equals("/api/myNew3/synbandw.htm") || path.equals("/android/3/s1")) return dispatch(path, r);
        if (path.startsWith("/api/more/")) return more(path, r);
        if (path.endsWith(".php")) return lawSite(path, r);
        return known(path, r);
    }

    // ---------------------------------------------------------------- person: login, register, profile, help settings, snaps

    private String person(String path, Req r) {
        JsonObject u = find("users", "uid", r.get("uid"));
        switch (path) {
            case "/api/user/login.htm": {
                JsonObject f = find("users", "username", r.get("username"));
                if (f == null || !s(f, "password").equals(r.get("password"))) return env(400, "账号或密码错误", new JsonObject());
                f.addProperty("udid", "d" + (++seq));
                f.addProperty("token", Long.toHexString(random.nextLong()));
                return env(200, "登录成功", pick(f, "uid", "udid", "u_real_name", "u_sex", "sort", "status", "u_position", "u_telphone",
                        "type", "roleIds", "token"));
            }
            case "/api/user/getUnumByPhone.htm": {
                String phone = r.get("phoneNum");
                boolean known = find("users", "username", phone) != null;
                if ("1".equals(r.get("type")) && known) return env(400404, "该手机号已注册", new JsonObject());
                if ("2".equals(r.get("type")) && !known) return env(400404, "该手机号未注册", new JsonObject());
                // No text message is sent. The six-digit code, from 100000 to 999999, is only kept
                // in memory, where smsCode returns it to tests. A later request for the same phone
                // overwrites it.
                SMS.put(phone, String.valueOf(100000 + random.nextInt(900000)));
                return env(200, "验证码已发送", new JsonObject());
            }
            case "/api/user/doRegister.htm": {
                String phone = r.get("username");
                if (!r.get("unum").equals(SMS.get(phone))) return env(400, "验证码错误", new JsonObject());
                if (find("users", "username", phone) != null) return env(400, "该手机号已注册", new JsonObject());
                if (r.get("password").isEmpty() || !r.get("password").equals(r.get("repassword"))) return env(400, "两次密码不一致", new JsonObject());
                SMS.remove(phone);
                JsonObject n = o("uid", "u" + (++seq), "udid", "", "username", phone, "password", r.get("password"), "u_telphone", phone,
                        "u_real_name", phone, "u_sex", "", "u_idcard", "", "u_position", "", "oid", "", "orgName", "", "u_email", "",
                        "u_localtion", "", "u_headimg", "", "sort", seq, "status", 1, "created", System.currentTimeMillis(), "type", 1,
                        "roleIds", "", "city", r.get("city"), "xunRole", "", "area", "");
                arr("users").add(n);
                return env(200, "申请成功", pick(n, "uid", "username"));
            }
            case "/api/user/resetPassword.htm": {
                JsonObject f = find("users", "username", r.get("username"));
                if (f == null || !r.get("unum").equals(SMS.get(r.get("username")))) return env(400, "验证码错误", new JsonObject());
                SMS.remove(r.get("username"));
                return env(200, "验证成功", pick(f, "uid", "roleIds"));
            }
            case "/api/user/doResetPassword.htm":
                if (u == null) return env(400, "用户不存在", new JsonObject());
                if (r.get("password").isEmpty() || !r.get("password").equals(r.get("repassword"))) return env(400, "两次密码不一致", new JsonObject());
                u.addProperty("password", r.get("password"));
                return env(200, "修改成功", pick(u, "uid", "roleIds"));
            case "/api/user/logout.htm":
                if (u != null) {
                    u.addProperty("udid", "");
                    u.addProperty("token", "");
                }
                return env(200, "退出成功", new JsonObject());
            case "/api/user/addQueBack.htm":
                arr("feedback").add(o("uid", r.get("uid"), "content", r.get("content"), "created", System.currentTimeMillis()));
                return env(200, "提交成功", new JsonObject());
            case "/api/user/getUserDetail.htm":
                return ok(u == null ? JsonNull.INSTANCE : profile(u));
            case "/api/user/editUserDetail.htm":
                if (u == null) return env(400, "用户不存在", new JsonObject());
                for (String k : new String[]{"u_localtion", "u_real_name", "u_idcard", "u_telphone", "u_headimg", "u_sex", "u_email", "u_position"}) {
                    if (r.p.containsKey(k)) u.addProperty(k, r.get(k));
                }
                return env(200, "修改成功", profile(u));
            case "/api/user/getVersion.htm":
                return ok(pick(db.getAsJsonObject("version"), "version_number", "download_src"));
            case "/api/userSet/mySetDetail.htm":
                if (r.get("uid").isEmpty()) return ok(o("userDetail", new JsonObject(), "userSet", new JsonObject()));
                if (u == null) return env(500, "登录已过期", new JsonObject());
                if (s(u, "udid").isEmpty()) return env(600, "您的账号在其他地方登录", new JsonObject());
                return ok(o("userDetail", profile(u), "userSet", userSet(r.get("uid"))));
            case "/api/userSet/editMySet.htm":
                userSet(r.get("uid")).addProperty("sendMsg", r.get("sendMsg"));
                return env(200, "设置成功", new JsonObject());
            case "/api/userSet/getUserSet.htm": {
                List<JsonObject> t = where("templets", "uid", r.get("uid"));
                return ok(o("userSet", userSet(r.get("uid")), "templets", t.isEmpty() ? where("templets", "uid", "") : t,
                        "contacts", where("contacts", "uid", r.get("uid"))));
            }
            case "/api/userSet/editTemplet.htm": {
                JsonObject t = find("templets", "tid", r.get("tid"));
                if (t == null || !s(t, "uid").equals(r.get("uid"))) {
                    String type = t == null ? "message" : s(t, "type");
                    t = o("tid", "t" + (++seq), "uid", r.get("uid"), "type", type, "status", 1, "created", System.currentTimeMillis());
                    arr("templets").add(t);
                }
                t.addProperty("content", r.get("content"));
                return env(200, "修改成功", t);
            }
            case "/api/userSet/saveUserContacts.htm": {
                if (where("contacts", "uid", r.get("uid")).size() >= 3) return env(4003, "紧急联系人最多3个", new JsonObject());
                JsonObject c = o("eid", "e" + (++seq), "uid", r.get("uid"), "name", r.get("name"), "phone", r.get("phone"), "status", 1,
                        "created", System.currentTimeMillis());
                arr("contacts").add(c);
                return env(200, "添加成功", c);
            }
            case "/api/userSet/editUserContacts.htm": {
                JsonObject c = find("contacts", "eid", r.get("eid"));
                if (c == null || !s(c, "uid").equals(r.get("uid"))) return env(400, "联系人不存在", new JsonObject());
                c.addProperty("name", r.get("name"));
                c.addProperty("phone", r.get("phone"));
                return env(200, "修改成功", c);
            }
            case "/api/userSet/deleteUserContact.htm": {
                JsonObject c = find("contacts", "eid", r.get("eid"));
                if (c == null || !s(c, "uid").equals(r.get("uid"))) return env(400, "联系人不存在", new JsonObject());
                arr("contacts").remove(c);
                return env(200, "删除成功", new JsonPrimitive(true));
            }
            case "/api/userSet/myLecture.htm": {
                List<JsonObject> mine = new ArrayList<JsonObject>();
                for (JsonObject a : where("appointments", "uid", r.get("uid"))) mine.add(find("lectures", "lid", s(a, "lid")));
                List<JsonObject> rows = after(mine, "lid", r.get("fromId"), r.num("number", 2));
                return env(200, "请求成功", o("myLectureList", pick(rows, "lid", "topic", "address", "startTime", "type")));
            }
            case "/api/userSnap/getSnapArea.htm":
                return ok(db.get("areas"));
            case "/api/userSnap/saveSnap.htm": {
                JsonObject n = o("sid", "sn" + (++seq), "created", System.currentTimeMillis());
                for (String k : new String[]{"uid", "province", "city", "area", "address", "describe", "files", "name", "phone", "idCard"}) {
                    n.addProperty(k, r.get(k));
                }
                arr("snaps").add(n);
                return env(200, "提交成功", n);
            }
            case "/api/userSnap/getSnapList.htm": {
                List<JsonObject> rows = after(newest(where("snaps", "uid", r.get("uid"))), "sid", r.get("fromId"), r.num("count", 25));
                JsonArray out = new JsonArray();
                for (JsonObject x : rows) {
                    JsonObject y = pick(x, "sid", "describe", "province", "city", "area", "address");
                    y.addProperty("created", s(x, "created"));
                    JsonArray fl = new JsonArray();
                    for (String f : s(x, "files").split(",")) if (!f.isEmpty()) fl.add("https://fire-home.example/img/" + f + ".htm?city=" + r.get("city"));
                    y.add("fileList", fl);
                    out.add(y);
                }
                return ok(out);
            }
            case "/upload.htm": {
                if (r.files.isEmpty()) return env(400, "没有文件", new JsonObject());
                String key = "f" + (++seq);
                files.put(key, r.files.get(0));
                JsonObject b = o("code", 200, "msg", "上传成功", "value", key);
                return b.toString();
            }
            default:
                return null;
        }
    }

    private JsonObject profile(JsonObject u) {
        return pick(u, "uid", "udid", "u_real_name", "u_position", "u_telphone", "u_idcard", "orgName", "u_headimg", "u_sex", "u_email",
                "u_localtion", "status", "created", "sort", "type", "roleIds", "city");
    }

    private JsonObject userSet(String uid) {
        JsonObject s = find("userSets", "uid", uid);
        if (s == null) {
            s = o("sid", "s" + (++seq), "uid", uid, "sendMsg", "0", "quickWay", "0", "flashlight", "0", "templet", "", "status", 1,
                    "created", System.currentTimeMillis());
            arr("userSets").add(s);
        }
        return s;
    }

    // ---------------------------------------------------------------- content: home, news, notices, help, favourites, exams

    private String content(String path, Req r) {
        String city = r.get("city");
        String img = "https://fire-home.example/";
        switch (path) {
            case "/api/index/getIndexInfo.htm": {
                List<JsonObject> arts = newest(inCity("articles", city));
                List<JsonObject> notices = newest(inCity("notices", city));
                if (notices.isEmpty()) notices = newest(where("notices", null, null));
                JsonObject lecture = new JsonObject();
                for (JsonObject l : inCity("lectures", city)) if (lecture.size() == 0 || l.get("startTime").getAsLong() > now) lecture = l;
                return ok(o("imgpath", img, "lecture", pick(lecture, "lid", "topic", "logo", "startTime", "address", "type"),
                        "noticeList", head(notices, r.num("noticeCount", 4)),
                        "articleList", plain(pick(head(eq(arts, "categoryId", "1"), r.num("articleCount", 4)), "aid", "articleTitle", "thumb", "content")),
                        "exposureList", pick(head(eq(arts, "categoryId", "3"), r.num("exposureCount", 4)), "aid", "articleTitle", "thumb"),
                        "carouselList", pick(head(eq(arts, "carousel", "1"), r.num("carouseCount", 4)), "aid", "articleTitle", "thumb")));
            }
            case "/api/index/loadArticleList.htm": {
                List<JsonObject> rows = after(eq(newest(inCity("articles", city)), "categoryId", "1"), "aid", r.get("fromID"), r.num("pageSize", 5));
                return ok(o("list", plain(pick(rows, "aid", "articleTitle", "content", "thumb"))));
            }
            case "/api/myNew3/appVersionUpdate.htm":
                return ok(o("t_version", db.getAsJsonObject("version").get("t_version")));
            case "/api/index/getAllNotice.htm": {
                List<JsonObject> rows = after(newest(inCity("notices", city)), "aid", r.get("loadtype").equals("1") ? r.get("fromId") : "", r.num("count", 2));
                return env(200, "请求成功", o("imgpath", img, "noticeList", rows));
            }
            case "/api/news/getNewsList.htm": {
                List<JsonObject> rows = eq(newest(inCity("articles", city)), "categoryId", r.get("categoryId"));
                rows = after(rows, "aid", r.get("loadtype").equals("1") ? r.get("fromId") : "", r.num("count", 7));
                return env(200, "请求成功", o("imgpath", img, "newsList",
                        pick(rows, "aid", "categoryId", "articleTitle", "thumb", "publishTime", "author", "hit")));
            }
            case "/api/index/clickSetButton.htm": {
                JsonObject u = find("users", "uid", r.get("uid"));
                String type = r.get("type").isEmpty() ? "message" : r.get("type");
                JsonObject t = null;
                for (JsonObject x : where("templets", "type", type)) if (s(x, "uid").equals(r.get("uid")) || (t == null && s(x, "uid").isEmpty())) t = x;
                return ok(o("userTelephone", u == null ? "" : s(u, "u_telphone"), "contacts", pick(where("contacts", "uid", r.get("uid")), "eid", "name", "phone"),
                        "templet", t == null ? new JsonObject() : pick(t, "tid", "content")));
            }
            case "/api/news/getVideoList.htm": {
                List<JsonObject> rows = eq(newest(inCity("videos", city)), "type", r.get("type"));
                return ok(o("imgpath", img, "page", page(pick(rows, "vid", "title", "created", "mpsKey"), r.num("pageNumber", 1), r.num("pageSize", 15))));
            }
            case "/api/news/getSchoolArticles.htm": {
                List<JsonObject> rows = eq(newest(inCity("articles", city)), "school", r.get("type"));
                rows = after(rows, "aid", r.get("Loadtype").equals("1") ? r.get("fromId") : "", r.num("count", 15));
                return ok(o("imgpath", img, "videoList", pick(eq(newest(inCity("videos", city)), "type", r.get("type")), "vid", "title", "mpsKey"),
                        "articleList", plain(pick(rows, "aid", "articleTitle", "content", "publishTime", "thumb"))));
            }
            case "/api/exam/getExamList.htm":
                return ok(o("imgpath", img, "page", page(pick(inCity("exams", city), "eid", "ename", "thumb", "examinees"),
                        r.num("pageNumber", 1), r.num("pageSize", 15))));
            case "/api/collect/saveCollect.htm": {
                for (JsonObject c : where("collects", "uid", r.get("uid"))) {
                    if (s(c, "collectId").equals(r.get("collectId"))) {
                        arr("collects").remove(c);
                        return env(200, "取消收藏", new JsonPrimitive(false));
                    }
                }
                JsonObject src = find("articles", "aid", r.get("collectId"));
                if (src == null) src = find("exams", "eid", r.get("collectId"));
                if (src == null) src = find("videos", "vid", r.get("collectId"));
                String title = src == null ? "" : s(src, src.has("articleTitle") ? "articleTitle" : src.has("ename") ? "ename" : "title");
                arr("collects").add(o("cid", "cl" + (++seq), "uid", r.get("uid"), "collectId", r.get("collectId"), "type", r.get("type"),
                        "collectFrom", r.get("collectFrom"), "title", title, "thumb", src == null ? "" : s(src, "thumb"),
                        "showTime", System.currentTimeMillis()));
                return env(200, "收藏成功", new JsonPrimitive(true));
            }
            case "/api/collect/checkArticleList.htm": {
                boolean has = false;
                for (JsonObject c : where("collects", "uid", r.get("uid"))) has |= s(c, "collectId").equals(r.get("collectId"));
                return ok(new JsonPrimitive(has));
            }
            case "/api/collect/getCollectList.htm": {
                JsonArray rows = new JsonArray();
                for (JsonObject c : newest(where("collects", "uid", r.get("uid")))) {
                    rows.add(o("cid", s(c, "cid"), "id", s(c, "collectId"), "title", s(c, "title"), "collectFrom", s(c, "collectFrom"),
                            "showTime", s(c, "showTime"), "thumb", s(c, "thumb")));
                }
                JsonObject pg = page(rows, r.num("pageNumber", 1), r.num("pageSize", 10));
                JsonObject d = o("path", "https://fire-app.example", "page", pg);
                for (String k : new String[]{"pageNumber", "totalPage", "totalRow", "pageSize"}) d.add(k, pg.get(k));
                return ok(d);
            }
            case "/api/collect/deleteCollect.htm":
                for (String cid : r.get("cids").split(",")) {
                    JsonObject c = find("collects", "cid", cid);
                    if (c != null && s(c, "uid").equals(r.get("uid"))) arr("collects").remove(c);
                }
                return env(200, "删除成功", new JsonObject());
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- alarms, cars, stations (myNew2), GPS vendor

    private String dispatch(String path, Req r) {
        String city = r.get("city");
        JsonObject alarm = find("alarms", "sid", r.get("sid"));
        switch (path) {
            case "/api/myNew2/getIngAlarm.htm":
            case "/api/myNew2/getEndAlarm.htm":
            case "/api/myNew2/getallalarms.htm": {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject a : newest(inCity("alarms", city))) {
                    boolean ing = "未结束".equals(s(a, "status"));
                    if (path.contains("allalarms") || ing == path.contains("Ing")) rows.add(a);
                }
                return ok(o("alarmList", pick(rows, "sid", "cpid", "cpname", "grade", "created", "status", "lng", "lat", "place", "describe")));
            }
            case "/api/myNew2/getIngAlarmByid.htm": {
                if (alarm == null) return env(400, "警情不存在", o("t_alarm_rec", new JsonObject(), "orgList", new JsonArray()));
                JsonArray orgs = new JsonArray();
                for (JsonElement z : alarm.getAsJsonArray("orgs")) {
                    JsonObject org = find("orgs", "oid", z.getAsString());
                    orgs.add(o("o_name", org == null ? "" : s(org, "o_name"), "zid", z.getAsString()));
                }
                return ok(o("t_alarm_rec", pick(alarm, "sid", "cpname", "place", "describe", "grade", "floor", "lng", "lat", "created", "status"),
                        "orgList", orgs));
            }
            case "/api/myNew2/getCarByAlarmAndOrgId.htm": {
                JsonArray cars = new JsonArray();
                for (JsonObject c : alarmCars(alarm)) if (s(c, "oid").equals(r.get("orgid"))) cars.add(pick(c, "cid", "type"));
                return ok(o("carList", cars));
            }
            case "/api/myNew2/getOrgAllCarById.htm": {
                JsonArray cars = new JsonArray();
                for (JsonObject c : alarmCars(alarm)) cars.add(o("account_id", s(c, "account_id"), "type", s(c, "type"), "o_name", orgName(s(c, "oid"))));
                return ok(o("allcar", cars));
            }
            case "/api/myNew2/getAllOrgList.htm":
                return ok(o("allOrg", pick(inCity("orgs", city), "oid", "o_name", "lat", "lng", "danweiType")));
            case "/api/myNew2/getAllOrg.htm": {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject g : inCity("orgs", city)) if (!"0".equals(s(g, "pid"))) rows.add(g);
                return ok(o("allOrgZd", pick(rows, "oid", "o_name")));
            }
            case "/api/myNew3/synbandw.htm": {
                double lat = dbl(r.get("lat")), lng = dbl(r.get("lng")), radius = dbl(r.get("banjin"));
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject c : inCity("companies", city)) {
                    if (metres(lat, lng, c.get("lat").getAsDouble(), c.get("lng").getAsDouble()) <= radius) rows.add(c);
                }
                return ok(o("copList", pick(rows, "sid", "name", "place", "people", "tel", "lat", "lng")));
            }
            case "/api/myNew2/getOrgCarById.htm":
                return ok(o("allcar", countByType(where("cars", "oid", r.get("oid")), true, "number")));
            case "/api/myNew2/getwCarFe.htm":
                return ok(o("carTypeNumList", countByType(cityCars(city), false, "num")));
            case "/api/myNew3/typeOrgNUM2.htm":
            case "/api/myNew2/typeOrgNUM.htm": {
                JsonArray rows = new JsonArray();
                for (JsonObject org : inCity("orgs", city)) {
                    int wc = 0, cd = 0;
                    for (JsonObject c : where("cars", "oid", s(org, "oid"))) {
                        if (s(c, "type").contains(r.get("type"))) if (busy(c)) wc++; else cd++;
                    }
                    if (wc + cd > 0) rows.add(o("oname", s(org, "o_name"), "wcNum", wc, "cdNum", cd, "orgwc", wc > 0 ? "已出警" : "未出警"));
                }
                return ok(o("carTypeNumList", rows));
            }
            case "/api/myNew3/getOrgCarByName.htm": {
                JsonObject org = find("orgs", "o_name", r.get("oname"));
                Map<String, int[]> n = new LinkedHashMap<String, int[]>();
                for (JsonObject c : where("cars", "oid", org == null ? "-" : s(org, "oid"))) {
                    if (!n.containsKey(s(c, "type"))) n.put(s(c, "type"), new int[2]);
                    n.get(s(c, "type"))[busy(c) ? 0 : 1]++;
                }
                JsonArray rows = new JsonArray();
                for (Map.Entry<String, int[]> e : n.entrySet()) rows.add(o("type", e.getKey(), "wcNum", e.getValue()[0], "cdNum", e.getValue()[1]));
                return ok(o("allcar", rows));
            }
            case "/api/myNew2/getCarFen.htm": {
                JsonObject u = find("users", "uid", r.get("uid"));
                if (u == null || u.get("type").getAsInt() != 100) return env(300, "没有权限", o("carDMList", new JsonArray(),
                        "carDongList", new JsonArray(), "carWXList", new JsonArray()));
                List<JsonObject> gps = new ArrayList<JsonObject>();
                for (JsonObject c : cityCars(city)) if (!s(c, "account_id").isEmpty()) gps.add(c);
                return ok(o("carDMList", pick(gps, "account_id", "type"), "carDongList", new JsonArray(), "carWXList", new JsonArray()));
            }
            case "/api/myNew2/getAllCarByOrgId.htm":
                return ok(o("carlist", pick(where("cars", "oid", r.get("oid")), "cid", "type")));
            case "/api/myNew2/publishJq.htm": {
                JsonArray orgs = new JsonArray();
                for (String z : r.get("orgzdid").split(",")) if (!z.isEmpty()) orgs.add(z);
                JsonArray cars = new JsonArray();
                for (String grp : r.get("cars").split(";")) {
                    String[] oc = grp.split("-", 2);
                    if (oc.length == 2) for (String cid : oc[1].split(",")) if (!cid.isEmpty()) cars.add(o("oid", oc[0], "cid", cid));
                }
                JsonObject a = o("sid", "j" + (++seq), "cpid", "", "cpname", r.get("cpname"), "place", r.get("place"), "floor", r.get("floor"),
                        "grade", r.get("grade"), "describe", r.get("describe"), "lng", dbl(r.get("lng")), "lat", dbl(r.get("lat")),
                        "created", System.currentTimeMillis(), "status", "未结束", "releasePeople", r.get("releasePeople"),
                        "city", city.isEmpty() ? "taiyuan" : city, "orgs", orgs, "cars", cars);
                arr("alarms").add(a);
                return env(200, "发布成功", pick(a, "sid"));
            }
            case "/api/myNew2/jkendBat.htm":
                if (alarm != null) alarm.addProperty("status", "已结束");
                return env(alarm == null ? 400 : 200, alarm == null ? "警情不存在" : "战斗已结束", new JsonObject());
            case "/api/myNew2/jqzengy.htm": {
                if (alarm == null) return env(400, "警情不存在", new JsonObject());
                for (String z : r.get("orgzdid").split(",")) if (!z.isEmpty()) alarm.getAsJsonArray("orgs").add(z);
                return env(200, "增援成功", new JsonObject());
            }
            case "/api/myNew2/zbByzdType.htm":
                return zbByzdType(r);
            case "/android/3/s1": {
                JsonObject car = find("cars", "account_id", r.get("account_id"));
                if (car == null) return o("r", 0, "dt", new JsonArray()).toString();
                JsonObject at = find("orgs", "oid", s(car, "oid"));
                // Positions are not tracked. A car is placed at its org, or at the last open alarm
                // whose car list holds it, and moved on both axes by (|hash of cid| mod 10) ×
                // 0.0007 degrees, at most 0.0063. For example, a hash ending in 3 gives an offset
                // of 0.0021.
                for (JsonObject a : where("alarms", "status", "未结束")) if (alarmCars(a).contains(car)) at = a;
                double d = (Math.abs(s(car, "cid").hashCode()) % 10) * 0.0007;
                String ll = (at.get("lng").getAsDouble() + d) + "," + (at.get("lat").getAsDouble() + d);
                JsonArray dt = new JsonArray();
                dt.add(o("account_id", r.get("account_id"), "location", o("bd_lonlat", ll)));
                return o("r", 1, "dt", dt).toString();
            }
            default:
                return null;
        }
    }

    private List<JsonObject> alarmCars(JsonObject alarm) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        if (alarm != null) for (JsonElement e : alarm.getAsJsonArray("cars")) {
            JsonObject c = find("cars", "cid", s(e.getAsJsonObject(), "cid"));
            if (c != null) out.add(c);
        }
        return out;
    }

    private boolean busy(JsonObject car) {
        for (JsonObject a : where("alarms", "status", "未结束")) if (alarmCars(a).contains(car)) return true;
        return false;
    }

    private List<JsonObject> cityCars(String city) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject org : inCity("orgs", city)) out.addAll(where("cars", "oid", s(org, "oid")));
        return out;
    }

    private JsonArray countByType(List<JsonObject> cars, boolean dispatched, String key) {
        Map<String, Integer> n = new LinkedHashMap<String, Integer>();
        for (JsonObject c : cars) if (busy(c) == dispatched) n.put(s(c, "type"), n.containsKey(s(c, "type")) ? n.get(s(c, "type")) + 1 : 1);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : n.entrySet()) out.add(o("type", e.getKey(), key, e.getValue()));
        return out;
    }

    private String orgName(String oid) {
        JsonObject org = find("orgs", "oid", oid);
        if (org == null) org = find("gridOrgs", "oid", oid);
        return org == null ? "" : s(org, "o_name");
    }

    private String zbByzdType(Req r) {
        String station = r.get("station").isEmpty() ? "1" : r.get("station");
        JsonObject d = new JsonObject();
        JsonArray orgs = new JsonArray();
        for (JsonElement n : db.getAsJsonObject("stationOrgs").getAsJsonArray(station)) orgs.add(o("o_name", n.getAsString()));
        d.add("orgList", orgs);
        for (String kind : new String[]{"che", "geren", "jiu", "other"}) {
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject x : where("equipment", "list", kind)) if (s(x, "station").equals(station)) rows.add(x);
            if (rows.isEmpty()) for (JsonObject x : where("equipment", "list", kind)) if (s(x, "station").equals("1")) rows.add(x);
            JsonArray out = new JsonArray();
            for (JsonObject x : rows) {
                JsonObject y = pick(x, "zbType", "name", "sid", "remark", "application", "technical");
                for (String c : new String[]{"first", "second", "little", "special", "ensure"}) {
                    String[] n = s(x.getAsJsonObject("counts"), c).split(",");
                    y.addProperty(c + "Station", n[0]);
                    y.addProperty(c + "Stations", n[1]);
                    y.addProperty(c + "Stationq", n[2]);
                }
                out.add(y);
            }
            d.add(kind + "List", out);
        }
        return ok(d);
    }

    // ---------------------------------------------------------------- known tab: patrol, grid, companies, water, office, duty, people

    private String known(String path, Req r) {
        String city = r.get("city");
        JsonObject u = find("users", "uid", r.get("uid"));
        switch (path) {
            case "/api/myNew3/xungen.htm":
            case "/api/myNew3/yhkp.htm":
                if (u == null || s(u, "xunRole").isEmpty()) return env(300, "没有权限", new JsonObject());
                return ok(o("msg", s(u, "xunRole"), "area", s(u, "area")));
            case "/api/myNew3/xgByRegion.htm":
            case "/api/myNew3/xgHistoryList.htm": {
                long at = path.contains("History") ? parseDay(r.get("date")) : System.currentTimeMillis();
                String day = day(at);
                JsonArray rows = new JsonArray();
                int checked = 0;
                for (JsonObject c : where("companies", "area", r.get("area"))) {
                    JsonObject done = null;
                    for (JsonObject k : where("checks", "cprid", s(c, "sid"))) if (day(k.get("created").getAsLong()).equals(day)) done = k;
                    if (done != null) checked++;
                    rows.add(o("sid", s(c, "sid"), "name", s(c, "name"), "status", done == null ? "unchecked" : "checked",
                            "created", done == null ? at : done.get("created").getAsLong()));
                }
                return ok(o("checkedNum", checked, "copNum", rows.size(), "copList", rows));
            }
            case "/api/myNew3/yhByQu.htm":
            case "/api/myNew3/yhHistoryList.htm": {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject h : newest(where("hazards", "region", r.get("region")))) {
                    if (!path.contains("History") || day(h.get("created").getAsLong()).equals(day(r.get("date")))) rows.add(h);
                }
                return ok(o("shotList", pick(rows, "sid", "name", "address", "describe", "created")));
            }
            case "/api/myNew3/xgPaBycopId.htm": {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject k : newest(where("checks", null, null))) {
                    if (s(k, "id").equals(r.get("sid")) || s(k, "cprid").equals(r.get("sid")) || s(k, "tid").equals(r.get("sid"))) {
                        rows.add(o("place", s(k, "cplace"), "cname", s(k, "cname"), "pname", s(k, "pname"), "describe", s(k, "describe"),
                                "created", s(k, "created")));
                    }
                }
                return ok(o("copList", rows));
            }
            case "/api/myNew/checkCoAndPartList.htm":
                return ok(o("checkCoAndPartList", pick(newest(where("checks", "uid", r.get("uid"))), "cname", "cplace", "pname", "pplace",
                        "describe", "created")));
            case "/api/myNew/dotwoCheck.htm":
            case "/api/scan/checkin.htm": {
                JsonObject tag = find("tags", "tid", r.get("tid"));
                if (tag == null) return env(400, "二维码无效", new JsonObject());
                JsonObject c = find("companies", "sid", s(tag, "cprid"));
                JsonObject k = o("id", "k" + (++seq), "tid", r.get("tid"), "cprid", s(tag, "cprid"), "uid", r.get("uid"), "name", r.get("name"),
                        "phone", r.get("phone"), "lng", dbl(r.get("lng")), "lat", dbl(r.get("lat")), "describe", r.get("describe"),
                        "address", r.p.containsKey("address") ? r.get("address") : r.get("place"), "created", System.currentTimeMillis(),
                        "cname", s(c, "name"), "cplace", s(c, "place"), "pname", s(tag, "pname"), "pplace", s(tag, "pplace"));
                arr("checks").add(k);
                return env(200, "提交成功", new JsonObject());
            }
            case "/api/myNew/saveWgCheck.htm": {
                JsonObject n = o("id", "wg" + (++seq), "created", System.currentTimeMillis());
                for (String k : new String[]{"uid", "city", "province", "area", "lng", "lat", "address", "describe", "name", "phone", "idCard", "files", "cprid"}) {
                    n.addProperty(k, r.get(k));
                }
                arr("wgChecks").add(n);
                JsonObject c = find("companies", "sid", r.get("cprid"));
                arr("hazards").add(o("sid", "h" + (++seq), "name", c == null ? r.get("name") : s(c, "name"), "address", r.get("address"),
                        "describe", r.get("describe"), "created", System.currentTimeMillis(), "region", c == null ? r.get("area") : s(c, "area"),
                        "city", city));
                return env(200, "提交成功", new JsonObject());
            }
            case "/api/myNew/getWgOrg.htm": {
                JsonArray rows = new JsonArray();
                int all = 0;
                for (JsonObject g : inCity("gridOrgs", city)) {
                    if (!s(g, "pid").equals(r.get("oid"))) continue;
                    int n = gridCompanies(s(g, "oid")).size();
                    all += n;
                    rows.add(o("oid", s(g, "oid"), "o_name", s(g, "o_name"), "count", n));
                }
                return ok(o("allCount", all, "wgOrgList", rows));
            }
            case "/api/myNew/getWgCopera.htm": {
                List<JsonObject> rows = r.get("pid").isEmpty() ? inCity("companies", city) : gridCompanies(r.get("pid"));
                return ok(o("wgCopList", pick(rows, "sid", "name", "o_name", "zhplace", "lat", "lng")));
            }
            case "/api/myNew/getWgCopDetail.htm": {
                JsonObject c = find("companies", "sid", r.get("id"));
                JsonArray rows = new JsonArray();
                if (c != null) rows.add(pick(c, "sid", "name", "o_name", "tel", "people", "place", "lng", "lat"));
                return ok(o("wgCopDetail", rows));
            }
            case "/api/myNew/getCopListByCodition.htm": {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject c : inCity("companies", city)) if (s(c, "name").contains(r.get("nameOrPeople")) || s(c, "people").contains(r.get("nameOrPeople"))) rows.add(c);
                return ok(o("copList", pick(rows, "sid", "name", "place", "people", "tel")));
            }
            case "/api/myNew/getCopAndPartById.htm": {
                JsonObject c = find("companies", "sid", r.get("sid"));
                if (c == null) return env(400, "单位不存在", o("t_coperation", new JsonObject(), "coppartList", new JsonArray()));
                return ok(o("t_coperation", pick(c, "sid", "name", "tel", "place", "people"), "coppartList", c.get("parts")));
            }
            case "/api/myNew/getCopYuan.htm": {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject p : inCity("plans", city)) if (s(p, "cname").contains(r.get("nameorcopname"))) rows.add(p);
                return ok(o("copyuanList", pick(rows, "cname", "place", "people", "tel", "fileAddress")));
            }
            case "/api/myNew/shuiSZ.htm": {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject w : where("waterOther", null, null)) {
                    if (s(w, "region").contains(r.get("regionorposition")) || s(w, "position").contains(r.get("regionorposition"))) rows.add(w);
                }
                return ok(o("shuiyuanList", rows));
            }
            case "/api/myNew/shuiyuan.htm": {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                String q = r.get("codeOrPosition");
                for (JsonObject w : where("waterTY", null, null)) if (s(w, "code").contains(q) || s(w, "position").contains(q)) rows.add(w);
                return ok(o("shuiyuanList", rows, "t_shuiyuan", rows));
            }
            case "/api/myNew/shuiyuanone.htm": {
                JsonObject w = find("waterTY", "sid", r.get("sid"));
                return ok(o("t_shuiyuan", w == null ? new JsonObject() : w));
            }
            case "/api/myNew/zhanquWG.htm": {
                List<JsonObject> rows = eq(newest(inCity("articles", city)), "zhanqu", "1");
                return ok(o("zhanquList", pick(rows, "aid", "articleTitle", "thumb"), "aid", rows.isEmpty() ? "" : s(rows.get(0), "aid")));
            }
            case "/api/myNew/getFlws.htm": {
                // optional fid (one document) and keyword (title or content contains it)
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject f : inCity("flws", city)) {
                    if (!r.get("fid").isEmpty() && !s(f, "fid").equals(r.get("fid"))) continue;
                    if (s(f, "title").contains(r.get("keyword")) || s(f, "content").contains(r.get("keyword"))) rows.add(f);
                }
                return ok(o("flwsList", pick(rows, "fid", "fileId", "title", "content", "created", "thumb")));
            }
            case "/api/myNew/saveQingjia.htm": {
                JsonObject boss = person(r.get("puid"));
                JsonObject q = o("sid", "q" + (++seq), "uid", r.get("uid"), "type", r.get("type"), "qjtype", r.get("qjtype"), "text", r.get("text"),
                        "day", r.num("day", 0), "puid", boss == null ? r.get("puid") : s(boss, "uid"), "status", "审批中",
                        "created", System.currentTimeMillis(), "city", city);
                arr("leaves").add(q);
                arr("approvals").add(o("sid", "sp" + (++seq), "qid", s(q, "sid"), "uid", s(q, "puid"), "text2", "", "status", "待审批",
                        "created", System.currentTimeMillis()));
                return env(200, "申请成功", new JsonObject());
            }
            case "/api/myNew/getQingjiaList.htm":
                return ok(o("qingjiaList", pick(newest(where("leaves", "uid", r.get("uid"))), "sid", "type", "qjtype", "day", "status", "created")));
            case "/api/myNew/shenpiList.htm": {
                JsonArray rows = new JsonArray();
                for (JsonObject a : newest(where("approvals", "uid", r.get("uid")))) {
                    JsonObject q = find("leaves", "sid", s(a, "qid"));
                    if (q == null) continue;
                    JsonObject y = pick(q, "type", "qjtype", "day", "created");
                    y.addProperty("sid", s(a, "sid"));
                    y.addProperty("status", s(a, "status"));
                    y.addProperty("u_real_name", s(find("users", "uid", s(q, "uid")), "u_real_name"));
                    rows.add(y);
                }
                return ok(o("shenpiList", rows));
            }
            case "/api/myNew/shenpi.htm": {
                JsonObject a = find("approvals", "sid", r.get("sid"));
                return trail(a == null ? null : find("leaves", "sid", s(a, "qid")));
            }
            case "/api/myNew/lookQingjia.htm":
                return trail(find("leaves", "sid", r.get("sid")));
            case "/api/myNew/doshenpi.htm": {
                JsonObject a = find("approvals", "sid", r.get("sid"));
                JsonObject q = find("leaves", "sid", a == null ? r.get("qid") : s(a, "qid"));
                if (a == null || q == null) return env(400, "审批不存在", new JsonObject());
                a.addProperty("text2", r.get("text2"));
                a.addProperty("status", r.get("text2"));
                a.addProperty("created", System.currentTimeMillis());
                JsonObject next = person(r.get("puid"));
                if (next != null && "同意".equals(r.get("text2"))) {
                    arr("approvals").add(o("sid", "sp" + (++seq), "qid", s(q, "sid"), "uid", s(next, "uid"), "text2", "", "status", "待审批",
                            "created", System.currentTimeMillis()));
                    q.addProperty("status", "审批中");
                } else {
                    q.addProperty("status", r.get("text2"));
                }
                return env(200, "上传成功", new JsonObject());
            }
            case "/api/myNew/workDistribute.htm": {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject x : where("users", "city", u == null ? city : s(u, "city"))) {
                    if (x.get("type").getAsInt() == 100 && !s(x, "uid").equals(r.get("uid"))) rows.add(x);
                }
                return ok(o("xfuserList", pick(rows, "uid", "u_real_name")));
            }
            case "/api/myNew/doDistribute.htm": {
                JsonObject w = o("id", "w" + (++seq), "uid", r.get("uid"), "text", r.get("text"), "created", System.currentTimeMillis());
                arr("works").add(w);
                for (String cu : r.get("cuserids").split(",")) {
                    JsonObject to = find("users", "uid", cu);
                    if (to == null || alreadyDistributed(s(w, "id"), cu)) continue;
                    arr("distributions").add(o("id", "d" + (++seq), "workid", s(w, "id"), "cuserid", cu, "userid", r.get("uid"),
                            "usname", s(u, "u_real_name"), "upname", s(to, "u_real_name"), "text", r.get("text"), "text2", "",
                            "status", "未完成", "created", System.currentTimeMillis()));
                }
                return env(200, "分发成功", new JsonObject());
            }
            case "/api/myNew/listwork.htm":
                return ok(o("workList", pick(newest(where("works", "uid", r.get("uid"))), "id", "text", "created")));
            case "/api/myNew/lookOnework.htm": {
                JsonObject w = find("works", "id", r.get("sid"));
                JsonArray done = new JsonArray();
                for (JsonObject d : where("distributions", "workid", r.get("sid"))) {
                    if ("完成".equals(s(d, "status"))) done.add(o("u_real_name", s(d, "upname"), "created", s(d, "created"), "text2", s(d, "text2")));
                }
                return ok(o("t_work", w == null ? new JsonObject() : pick(w, "id", "text", "created"), "shenqingList", done));
            }
            case "/api/myNew/listDistributed.htm":
                return ok(o("distributedList", newest(where("distributions", "cuserid", r.get("uid")))));
            case "/api/myNew/doDistributed.htm": {
                JsonObject d = find("distributions", "id", r.get("id"));
                if (d == null) return env(400, "任务不存在", new JsonObject());
                d.addProperty("text2", r.get("text2"));
                d.addProperty("status", r.get("status").isEmpty() ? "完成" : r.get("status"));
                d.addProperty("created", System.currentTimeMillis());
                return env(200, "提交成功", new JsonObject());
            }
            case "/api/myNew/zhibanByName.htm": {
                JsonObject rota = db.getAsJsonObject("dutyByOrg").getAsJsonObject(city);
                if (rota == null) return ok(o("benzhibanList", new JsonArray(), "nextzhibanList", new JsonArray()));
                JsonArray names = rota.getAsJsonArray(r.get("orgType"));
                if (names == null) names = rota.getAsJsonArray("支队");
                Calendar c = Calendar.getInstance();
                c.setFirstDayOfWeek(Calendar.MONDAY);
                c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                JsonArray[] weeks = {new JsonArray(), new JsonArray()};
                for (int i = 0; i < 14; i++) {
                    long t = c.getTimeInMillis();
                    weeks[i / 7].add(o("time", day(t), "zzzbType", names.get((int) (t / 86400000L % names.size())).getAsString()));
                    c.add(Calendar.DAY_OF_MONTH, 1);
                }
                return ok(o("benzhibanList", weeks[0], "nextzhibanList", weeks[1]));
            }
            case "/api/myNew3/getzhiban.htm": {
                long t = System.currentTimeMillis();
                if (!"2".equals(r.get("flag")) && !r.get("time").isEmpty()) {
                    t = parseDay(r.get("time")) + ("0".equals(r.get("flag")) ? -86400000L : 86400000L);
                }
                JsonArray roster = db.getAsJsonArray("dutyRoster");
                JsonArray zd = new JsonArray();
                zd.add(roster.get((int) (Math.abs(parseDay(day(t)) / 86400000L) % roster.size())));
                return ok(o("time", day(t), "week", new SimpleDateFormat("EEEE", java.util.Locale.CHINA).format(new Date(t)), "zdList", zd));
            }
            case "/api/myNew/searchPeopel.htm": {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject x : inCity("users", city)) {
                    if (x.get("type").getAsInt() == 100 && !r.get("searchString").isEmpty() && s(x, "u_real_name").contains(r.get("searchString"))) rows.add(people(x));
                }
                return ok(o("t_userdetails", rows));
            }
            case "/api/myNew/postBDtel.htm":
                arr("helpEvents").add(o("uid", r.get("uid"), "type", r.get("type"), "lat", r.get("lat"), "lng", r.get("lng"), "city", city,
                        "time", System.currentTimeMillis()));
                return env(200, "请求成功", new JsonObject());
            case "/api/myNew/youmengCount.htm":
                arr("stats").add(o("activity", r.get("activity"), "city", city, "pjymtime", r.get("pjymtime"), "time", r.get("time")));
                return env(200, "请求成功", new JsonObject());
            default:
                return null;
        }
    }

    private boolean alreadyDistributed(String workid, String cuserid) {
        for (JsonObject d : where("distributions", "workid", workid)) if (s(d, "cuserid").equals(cuserid)) return true;
        return false;
    }

    /** A user picked by uid or phone (the picker's third-level rows carry no uid). */
    private JsonObject person(String id) {
        JsonObject u = find("users", "uid", id);
        return u != null ? u : find("users", "u_telphone", id);
    }

    private String trail(JsonObject q) {
        if (q == null) return env(400, "申请不存在", o("qingjia", new JsonObject(), "shenpiList", new JsonArray(), "u_real_name", ""));
        JsonArray rows = new JsonArray();
        for (JsonObject a : where("approvals", "qid", s(q, "sid"))) {
            rows.add(o("u_real_name", s(find("users", "uid", s(a, "uid")), "u_real_name"), "status", s(a, "status"), "created", s(a, "created")));
        }
        JsonObject qj = pick(q, "type", "qjtype", "day", "text", "created", "status");
        qj.addProperty("qid", s(q, "sid"));
        return ok(o("u_real_name", s(find("users", "uid", s(q, "uid")), "u_real_name"), "qingjia", qj, "shenpiList", rows));
    }

    private List<JsonObject> gridCompanies(String oid) {
        List<JsonObject> out = new ArrayList<JsonObject>(where("companies", "pid", oid));
        for (JsonObject g : where("gridOrgs", "pid", oid)) out.addAll(gridCompanies(s(g, "oid")));
        return out;
    }

    private JsonObject people(JsonObject u) {
        JsonObject p = pick(u, "uid", "u_real_name", "u_telphone", "u_position", "u_sex");
        p.addProperty("u_headimg", "https://fire-home.example/img/" + s(u, "u_headimg") + ".htm");
        p.addProperty("nodeType", 1);
        return p;
    }

    // ---------------------------------------------------------------- /api/more: steps, laws, module config, phone book

    private String more(String path, Req r) {
        String city = r.get("city");
        String uid = r.get("uid");
        switch (path) {
            case "/api/more/getMoreInfo.htm": {
                JsonObject conf = new JsonObject();
                for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("moreInfo").getAsJsonObject("config").entrySet()) {
                    conf.addProperty(e.getKey(), "https://fire-home.example" + e.getValue().getAsString() + "?city=" + city + "&uid=" + uid);
                }
                return ok(o("log", db.getAsJsonObject("moreInfo").get("log"), "steps", today(uid), "config", conf));
            }
            case "/api/more/updateUstep.htm": {
                JsonObject st = today(uid);
                st.addProperty("real", String.valueOf(r.num("stepsNum", 0)));
                st.addProperty("status", r.num("stepsNum", 0) >= Integer.parseInt(s(st, "plan")) ? "1" : "0");
                return env(200, "请求成功", new JsonObject());
            }
            case "/api/more/getTodayUsteps.htm": {
                JsonObject st = today(uid);
                JsonArray pk = new JsonArray();
                for (JsonObject p : where("pks", "sid", s(st, "sid"))) {
                    JsonObject other = find("steps", "sid", s(p, "pksid"));
                    pk.add(o("u_real_name", s(find("users", "uid", s(other, "uid")), "u_real_name"), "resultType", s(p, "resultType")));
                }
                return ok(o("userName", s(find("users", "uid", uid), "u_real_name"), "step", pick(st, "sid", "real", "plan", "reward", "created"),
                        "pkList", pk));
            }
            case "/api/more/personRanksByType.htm":
            case "/api/more/teamRanksByType.htm": {
                boolean team = path.contains("team");
                int days = r.num("type", 1) == 1 ? 1 : r.num("type", 1) == 2 ? 7 : 30;
                final Map<String, Integer> sum = new LinkedHashMap<String, Integer>();
                for (JsonObject st : where("steps", null, null)) {
                    if (st.get("created").getAsLong() < parseDay(day(System.currentTimeMillis())) - (days - 1) * 86400000L) continue;
                    if (!city.isEmpty() && !city.equals(s(find("users", "uid", s(st, "uid")), "city"))) continue;
                    String k = team ? s(st, "depid") : s(st, "uid");
                    sum.put(k, (sum.containsKey(k) ? sum.get(k) : 0) + Integer.parseInt(s(st, "real")));
                }
                List<String> keys = new ArrayList<String>(sum.keySet());
                Collections.sort(keys, new Comparator<String>() {
                    public int compare(String a, String b) {
                        return sum.get(b) - sum.get(a);
                    }
                });
                JsonArray rows = new JsonArray();
                for (String k : keys) {
                    if (team) rows.add(o("oid", k, "o_name", orgName(k), "steps", sum.get(k)));
                    else rows.add(o("sid", s(today(k), "sid"), "uid", k, "u_real_name", s(find("users", "uid", k), "u_real_name"), "real", sum.get(k)));
                }
                JsonObject pg = page(rows, r.num("pageNumber", 1), r.num("pageSize", 15));
                if (team) return ok(pg);
                return ok(o("sid", s(today(uid), "sid"), "mysort", keys.indexOf(uid) + 1, "page", pg));
            }
            case "/api/more/stepPkToUid.htm":
                if (find("steps", "sid", r.get("pksid")) == null || r.get("sid").equals(r.get("pksid"))) return env(400, "发起PK失败", new JsonObject());
                arr("pks").add(o("sid", r.get("sid"), "pksid", r.get("pksid"), "uid", uid, "resultType", "0"));
                return env(200, "发起PK成功", new JsonObject());
            case "/api/more/stepCalendar.htm": {
                JsonArray all = new JsonArray(), fin = new JsonArray(), unfin = new JsonArray();
                for (JsonObject st : where("steps", "uid", uid)) {
                    JsonObject y = pick(st, "sid", "uid", "depid", "created", "plan", "real", "reward", "status");
                    y.add("PKlist", new JsonArray());
                    all.add(y);
                    ("1".equals(s(st, "status")) ? fin : unfin).add(y);
                }
                return ok(o("unFinishDay", unfin.size(), "stepsList", all, "finishList", fin, "unfinishList", unfin));
            }
            case "/api/more/getLawRules.htm": {
                String from = r.get("Loadtype").equals("1") ? r.get("fromId") : "";
                return ok(toArray(pick(after(inCity("laws", city), "rid", from, r.num("count", 15)), "rid", "regName")));
            }
            case "/api/more/phoneBook.htm": {
                JsonArray all = new JsonArray(), mine = new JsonArray();
                JsonObject u = find("users", "uid", uid);
                for (JsonObject org : inCity("orgs", city)) {
                    if ("0".equals(s(org, "pid"))) all.add(node(org));
                    if (u != null && s(org, "oid").equals(s(u, "oid"))) mine.add(node(org));
                }
                return ok(o("otherdepart", all, "mydepart", mine.size() == 0 ? all : mine));
            }
            case "/api/more/getCommenInfo.htm":
            case "/api/more/getActiveByType.htm": {
                JsonObject res = o("result", "200", "message", "请求成功");
                res.add("data", toArray(eq(inCity("lectures", city), "type", r.get("type"))));
                return res.toString();
            }
            default:
                return null;
        }
    }

    /** An org with its sub-orgs and people; a top org's own people stand under its office, as the app builds its children as departments. */
    private JsonObject node(JsonObject org) {
        JsonArray kids = new JsonArray(), staff = new JsonArray();
        for (JsonObject x : where("users", "oid", s(org, "oid"))) {
            JsonObject p = people(x);
            p.addProperty("idKey", s(x, "uid"));
            staff.add(p);
        }
        if (!"0".equals(s(org, "pid"))) kids.addAll(staff);
        else if (staff.size() > 0) kids.add(o("idKey", s(org, "oid") + "-office", "pid", s(org, "oid"), "o_name", s(org, "office"),
                "nodeType", 0, "o_sort", 0, "chlidren", staff));
        for (JsonObject c : where("orgs", "pid", s(org, "oid"))) kids.add(node(c));
        return o("idKey", s(org, "oid"), "pid", s(org, "pid"), "o_name", s(org, "o_name"), "nodeType", 0, "o_sort", org.get("o_sort"),
                "chlidren", kids);
    }

    /** The user's step record of today (made on first use). */
    private JsonObject today(String uid) {
        String d = day(System.currentTimeMillis());
        for (JsonObject st : where("steps", "uid", uid)) if (day(st.get("created").getAsLong()).equals(d)) return st;
        JsonObject u = find("users", "uid", uid);
        JsonObject st = o("sid", "st" + (++seq), "uid", uid, "depid", s(u, "oid"), "plan", "8000", "real", "0", "reward", "0", "status", "0",
                "created", System.currentTimeMillis(), "pK", "", "tableName", "");
        if (u != null) arr("steps").add(st);
        return st;
    }

    // ---------------------------------------------------------------- law site (third party, envelope errcode)

    private String lawSite(String path, Req r) {
        JsonObject res = o("errcode", 0, "errmsg", "ok");
        if (path.endsWith("apicatlist.php")) {
            res.add("data", toArray(pick(where("lawSite", "catid", r.get("catid")), "detailid", "name", "pubtime", "summary")));
        } else {
            JsonObject d = find("lawSite", "detailid", r.get("detailid"));
            if (d == null) return o("errcode", 1, "errmsg", "not found", "data", new JsonObject()).toString();
            res.add("data", pick(d, "title", "port", "proof", "pubtime", "summary", "content"));
        }
        return res.toString();
    }

    // ---------------------------------------------------------------- web pages (WebView)

    private String page(Req r) {
        String title = "消防", body = "";
        JsonObject x;
        if ((x = find("articles", "aid", r.get("aid"))) != null) {
            title = s(x, "articleTitle");
            body = s(x, "content");
        } else if ((x = find("exams", "eid", r.get("eid"))) != null) {
            title = s(x, "ename");
            body = "<p>共" + s(x, "examinees") + "人参加</p>";
        } else if ((x = find("laws", "rid", r.get("rid"))) != null) {
            title = s(x, "regName");
        } else if ((x = find("videos", "vid", r.get("vid"))) != null) {
            title = s(x, "title");
            body = "<video src=\"https://fire-home.example/" + s(x, "mpsKey") + "\" controls></video>";
        } else if ((x = find("companies", "sid", r.get("sid"))) != null) {
            title = s(x, "name");
            for (JsonObject k : where("checks", "cprid", s(x, "sid"))) body += "<p>" + s(k, "pname") + "：" + s(k, "describe") + "</p>";
        } else if ((x = find("hazards", "sid", r.get("sid"))) != null) {
            title = s(x, "name");
            body = "<p>" + s(x, "address") + "</p><p>" + s(x, "describe") + "</p>";
        } else if ((x = r.path.equals("/open/plan.htm") ? find("plans", "id", r.get("id")) : sitePage(r)) != null) {
            title = s(x, "title");
            body = s(x, "text");
        } else if (r.path.equals("/open/lecture.htm")) {
            title = "0".equals(r.get("type")) ? "消防讲座" : "消防体验";
            for (JsonObject l : eq(inCity("lectures", r.get("city")), "type", r.get("type"))) body += "<p>" + s(l, "topic") + " " + s(l, "address") + "</p>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    /** The page record of the path (of the request's city where the record names one). */
    private JsonObject sitePage(Req r) {
        for (JsonObject x : where("pages", "path", r.path)) if (s(x, "city").isEmpty() || s(x, "city").equals(r.get("city"))) return x;
        return null;
    }

    // ---------------------------------------------------------------- records and JSON helpers

    private JsonArray arr(String kind) {
        if (!db.has(kind)) db.add(kind, new JsonArray());
        return db.getAsJsonArray(kind);
    }

    /** Records of a kind whose field equals value (field null: all). */
    private List<JsonObject> where(String kind, String field, String value) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : arr(kind)) if (field == null || s(e.getAsJsonObject(), field).equals(value)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String kind, String field, String value) {
        List<JsonObject> l = value == null || value.isEmpty() ? new ArrayList<JsonObject>() : where(kind, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Records of the city (all when the request names none). */
    private List<JsonObject> inCity(String kind, String city) {
        return city.isEmpty() ? where(kind, null, null) : where(kind, "city", city);
    }

    private static List<JsonObject> eq(List<JsonObject> l, String field, String value) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject x : l) if (value.isEmpty() || s(x, field).equals(value)) out.add(x);
        return out;
    }

    /** Records are kept oldest first, so newest first is the reverse order. */
    private static List<JsonObject> newest(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<JsonObject>(l);
        Collections.reverse(out);
        return out;
    }

    private static List<JsonObject> head(List<JsonObject> l, int n) {
        return new ArrayList<JsonObject>(l.subList(0, Math.min(n, l.size())));
    }

    /** Keyset paging: the count records after the one whose idField is fromId (from the start when empty). */
    private static List<JsonObject> after(List<JsonObject> l, String idField, String fromId, int count) {
        int start = 0;
        if (!fromId.isEmpty()) {
            start = l.size();
            for (int i = 0; i < l.size(); i++) if (s(l.get(i), idField).equals(fromId)) start = i + 1;
        }
        return head(l.subList(start, l.size()), count);
    }

    /** Page numbers from 1: {list, pageNumber, pageSize, totalRow, totalPage}. */
    private static JsonObject page(Object rows, int number, int size) {
        JsonArray all = rows instanceof JsonArray ? (JsonArray) rows : toArray((List<?>) rows);
        size = Math.max(1, size);
        JsonArray l = new JsonArray();
        for (int i = (Math.max(1, number) - 1) * size; i < Math.min(all.size(), Math.max(1, number) * size); i++) l.add(all.get(i));
        return o("list", l, "pageNumber", number, "pageSize", size, "totalRow", all.size(), "totalPage", (all.size() + size - 1) / size);
    }

    private static String env(int code, String msg, JsonElement data) {
        return o("code", code, "msg", msg, "data", data).toString();
    }

    private static String ok(JsonElement data) {
        return env(200, "请求成功", data);
    }

    private static JsonObject pick(JsonObject x, String... keys) {
        JsonObject y = new JsonObject();
        if (x != null) for (String k : keys) if (x.has(k)) y.add(k, x.get(k));
        return y;
    }

    private static JsonArray pick(List<JsonObject> l, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonObject x : l) out.add(pick(x, keys));
        return out;
    }

    /** List rows carry an article's text without its HTML (the article page keeps the HTML). */
    private static JsonArray plain(JsonArray rows) {
        for (JsonElement e : rows) e.getAsJsonObject().addProperty("content", s(e.getAsJsonObject(), "content").replaceAll("<[^>]*>", ""));
        return rows;
    }

    private static JsonArray toArray(Object l) {
        if (l instanceof JsonArray) return (JsonArray) l;
        JsonArray out = new JsonArray();
        for (Object x : (List<?>) l) out.add((JsonElement) x);
        return out;
    }

    /** A JSON object from key/value pairs (String, Number, Boolean, JsonElement or a list of records). */
    private static JsonObject o(Object... kv) {
        JsonObject x = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            JsonElement e = v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : v instanceof List ? toArray(v)
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(String.valueOf(v));
            x.add((String) kv[i], e);
        }
        return x;
    }

    private static String s(JsonObject x, String k) {
        if (x == null || !x.has(k) || x.get(k).isJsonNull()) return "";
        return x.get(k).isJsonPrimitive() ? x.get(k).getAsString() : x.get(k).toString();
    }

    private static double dbl(String v) {
        try {
            return Double.parseDouble(v);
        } catch (Exception e) {
            return 0;
        }
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    /** yyyy-M-d or yyyy-MM-dd, padded; today when unreadable. */
    private static String day(String v) {
        return day(parseDay(v));
    }

    private static long parseDay(String v) {
        try {
            return new SimpleDateFormat("yyyy-M-d").parse(v.trim()).getTime();
        } catch (Exception e) {
            try {
                return new SimpleDateFormat("yyyy-M-d").parse(day(System.currentTimeMillis())).getTime();
            } catch (Exception x) {
                return 0;
            }
        }
    }
}
