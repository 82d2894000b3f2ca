// Stand-in for the app's conversion server (not to be had): a small working server on the JDK
// HttpServer speaking the app's HTTP API (version, ad, login by SMS code, user info, feedback, VIP plans,
// an always-unpaid billing stand-in, page count and the conversions). Results are served at /files/<name>.
package convertserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConvertServer {
    /** A user known to the server (made at the first login). Tests may change the fields. */
    public static final class User {
        public String telephone;
        public String vip = "0";
        public String vipUseNumber = "0";

        public User(String telephone) {
            this.telephone = telephone;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Object[] VIP_PLANS = {
            plan("1", "月度会员", "19.9", "39.9"),
            plan("2", "季度会员", "49.9", "99.9"),
            plan("3", "年度会员", "99.9", "299.9"),
    };

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final File filesDir;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final List<String[]> feedback = Collections.synchronizedList(new ArrayList<>());
    private volatile int latestVersionCode = Integer.getInteger("convertserver.latestVersion", 3);
    private volatile String latestAddress = System.getProperty("convertserver.latestAddress", "");
    private volatile String latestNotes = System.getProperty("convertserver.latestNotes", "");
    private volatile int editiongg = Integer.getInteger("convertserver.editiongg", 0);

    private ConvertServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        filesDir = Files.createTempDirectory("convertserver").toFile();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Binds 127.0.0.1:port (0 = any free port) and starts serving. */
    public static ConvertServer start(int port) throws IOException {
        return new ConvertServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        File[] files = filesDir.listFiles();
        if (files != null) for (File f : files) f.delete();
        filesDir.delete();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        ConvertServer s = start(port);
        System.out.println("ConvertServer listening on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- state for tests and configuration ----

    /** The user with this phone, or null when unknown. */
    public User user(String phone) {
        return phone == null ? null : users.get(phone);
    }

    /** Makes the user when unknown (as a login would) and returns it. */
    public User addUser(String phone) {
        return users.computeIfAbsent(phone, User::new);
    }

    /** The pending SMS code of this phone, or null. */
    public String code(String phone) {
        return phone == null ? null : codes.get(phone);
    }

    /** Feedback received so far, each {phone, content, contact}. */
    public List<String[]> feedback() {
        synchronized (feedback) {
            return new ArrayList<>(feedback);
        }
    }

    public void setLatestVersionCode(int code) {
        latestVersionCode = code;
    }

    public void setLatestAddress(String address) {
        latestAddress = address;
    }

    public void setLatestNotes(String notes) {
        latestNotes = notes;
    }

    public void setEditiongg(int value) {
        editiongg = value;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Object answer;
            try {
                answer = route(ex, path);
            } catch (Exception e) {
                answer = error(e.getMessage() == null ? e.toString() : e.getMessage());
            }
            byte[] json = GSON.toJson(answer == null ? error("未知接口") : answer).getBytes(StandardCharsets.UTF_8);
            send(ex, answer == null ? 404 : 200, "application/json; charset=utf-8", json);
        } catch (Exception e) {
            System.err.println("ConvertServer: " + e);
        }
    }

    private Object route(HttpExchange ex, String path) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> p = Multipart.parseForm(ex.getRequestURI().getRawQuery(), null);
        List<Multipart.Part> parts = new ArrayList<>();
        if (Multipart.isMultipart(type)) {
            parts = Multipart.parse(type, body);
            for (Multipart.Part part : parts) if (part.filename == null) p.put(part.name, part.text());
        } else if (body.length > 0) {
            Multipart.parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host) + "/files/";
        switch (path.replaceAll("/+$", "")) {
            case "/api/version": return version(p.get("versionCode"));
            case "/api/ad": return map("editiongg", editiongg);
            case "/api/sendCode": return sendCode(p.get("phone"));
            case "/api/login": return login(p.get("phone"), p.get("code"));
            case "/api/userInfo": return userInfo(p.get("phone"));
            case "/api/feedback": return feedback(p);
            case "/api/vipPlans": return map("code", 1, "datas", VIP_PLANS);
            case "/api/vipPay": return map("code", 0, "msg", "支付未完成");
            case "/api/pageCount": return pageCount(parts);
            case "/api/convert": return convert(p.get("type"), parts, base);
            default: return null;
        }
    }

    private Object version(String versionCode) {
        if (latestVersionCode > intOr(versionCode, 0)) {
            return map("code", "2", "address", latestAddress, "editionContent", latestNotes);
        }
        return map("code", "1");
    }

    private Object sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) return error("手机号码不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        // In this stub the code is only kept in memory and printed to standard output, where a
        // test or operator can read it, and nothing is sent by SMS.
        System.out.println("SMS code for " + phone + ": " + code);
        return map("code", 1, "msg", "验证码已发送");
    }

    private Object login(String phone, String code) {
        if (phone == null || code == null || code.isEmpty() || !code.equals(codes.get(phone))) return error("验证码错误");
        codes.remove(phone);
        addUser(phone);
        return map("code", 1, "msg", "登录成功");
    }

    private Object userInfo(String phone) {
        User u = user(phone);
        if (u == null) return error("用户不存在");
        return map("code", 1, "data", map("telephone", u.telephone, "vip", u.vip, "vipUseNumber", u.vipUseNumber));
    }

    private Object feedback(Map<String, String> p) {
        String content = p.get("content");
        if (content == null || content.trim().isEmpty()) return error("内容为空");
        feedback.add(new String[]{p.getOrDefault("phone", ""), content, p.getOrDefault("contact", "")});
        return map("code", 1, "msg", "提交成功");
    }

    private Object pageCount(List<Multipart.Part> parts) {
        try {
            int pages = Conversions.pageCount(firstFile(parts).data);
            return map("page", pages, "time", Math.max(1, pages * 2));
        } catch (Exception e) {
            return map("page", 0, "time", 0, "code", 0);
        }
    }

    private Object convert(String typeText, List<Multipart.Part> parts, String base) {
        int type = intOr(typeText, -1);
        String[] exts = {"zip", "docx", "txt", "pdf", "pdf", "pdf", "pdf"};
        if (type < 0 || type >= exts.length) return error("未知的转换类型");
        Multipart.Part first;
        try {
            first = firstFile(parts);
        } catch (IOException e) {
            return error(e.getMessage());
        }
        File out = resultFile(first.filename, exts[type]);
        try {
            switch (type) {
                case 0: Conversions.pdfToJpegZip(first.data, out); break;
                case 1: Conversions.pdfToDocx(first.data, out); break;
                case 2: Conversions.pdfToTxt(first.data, out); break;
                case 3: {
                    List<byte[]> images = new ArrayList<>();
                    for (Multipart.Part part : parts) if (part.filename != null) images.add(part.data);
                    Conversions.imagesToPdf(images, out);
                    break;
                }
                case 4: Conversions.wordToPdf(first.data, out); break;
                case 5: Conversions.slidesToPdf(first.data, out); break;
                default: Conversions.sheetsToPdf(first.data, out); break;
            }
        } catch (Throwable e) { // POI/PDFBox may throw errors on garbage too
            out.delete();
            return error("转换失败: " + (e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage()));
        }
        String key = type == 3 ? "pdfAddress" : "imgAddress";
        return map("code", 1, "datas", new Object[]{map(key, base + out.getName())});
    }

    private static Multipart.Part firstFile(List<Multipart.Part> parts) throws IOException {
        for (Multipart.Part part : parts) if (part.filename != null) return part;
        throw new IOException("没有上传文件");
    }

    /** <base name without extension>_<millis>.<ext>, unique in the files directory, safe in a URL path. */
    private synchronized File resultFile(String filename, String ext) {
        String name = filename == null ? "file" : filename.replaceAll(".*[/\\\\]", "");
        int dot = name.lastIndexOf('.');
        if (dot > 0) name = name.substring(0, dot);
        name = name.replaceAll("[\\s/\\\\?#%&+;:\"'<>|*\\p{Cntrl}]", "_");
        if (name.isEmpty()) name = "file";
        long millis = System.currentTimeMillis();
        File f;
        while ((f = new File(filesDir, name + "_" + millis + "." + ext)).exists()) millis++;
        try {
            f.createNewFile();
        } catch (IOException ignored) {
            // written by the conversion anyway
        }
        return f;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File f = new File(filesDir, name);
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".") || !f.isFile()) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = name.toLowerCase();
        String type = lower.endsWith(".pdf") ? "application/pdf" : lower.endsWith(".zip") ? "application/zip"
                : lower.endsWith(".txt") ? "text/plain; charset=utf-8"
                : lower.endsWith(".docx") ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static int intOr(String text, int fallback) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, Object> error(String msg) {
        return map("code", 0, "msg", msg);
    }

    private static Map<String, Object> plan(String id, String name, String price, String oldPrice) {
        return map("id", id, "meal_name", name, "sj_price", price, "ck_price", oldPrice);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
