// Stand-in server for the app's backend: the HTTP side (POST /<method> with form, JSON or multipart; GET of images, uploads, pages, the apk).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer extends Community {

    private final HttpServer http;
    private final Path uploads = Files.createTempDirectory("stubserver-uploads");
    private final String base;

    /** Starts the server on the port (0 takes any free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("listening on " + s.base + "/");
    }

    private StubServer(int port) throws IOException {
        super(seed());
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        base = "http://127.0.0.1:" + getPort();
        on("api/upload", this::upload);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** data.json: the "stubserver.data" property, else stubs/server/data.json under the working directory or a parent of it. */
    private static String seed() throws IOException {
        Path p = Paths.get(System.getProperty("stubserver.data", "stubs/server/data.json")).toAbsolutePath();
        for (Path d = Paths.get("").toAbsolutePath(); !Files.exists(p) && d != null; d = d.getParent()) p = d.resolve("stubs/server/data.json");
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if ("GET".equals(x.getRequestMethod())) get(x, path);
            else send(x, 200, "application/json; charset=utf-8", call(path, x).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Runs a server method and wraps its answer as {code, msg, data, count}; empty lists go out as "". */
    private synchronized String call(String method, HttpExchange x) {
        JSONObject reply;
        try {
            Req r = params(x);
            H h = api.get(method);
            if (h == null) throw fail("未知接口：" + method);
            t("orders").forEach(this::due);
            Object data = h.run(r);
            if (data instanceof Collection && ((Collection<?>) data).isEmpty()) data = "";
            reply = o("code", "0", "msg", "成功", "data", data == null ? "" : data, "count", r.count);
        } catch (Fail f) {
            reply = o("code", f.code, "msg", f.getMessage(), "data", "", "count", 0);
        } catch (Exception e) {
            e.printStackTrace();
            reply = o("code", "1", "msg", "服务器错误：" + e, "data", "", "count", 0);
        }
        String json = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect);
        // Paths of served files become URLs of this server (also inside JSON text held in strings).
        return json.replaceAll("(\\\\?\")/(img|uploads|page|apk)/", "$1" + base + "/$2/");
    }

    private Req params(HttpExchange x) throws IOException {
        byte[] body = x.getRequestBody().readAllBytes();
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type")), text = new String(body, StandardCharsets.UTF_8);
        Map<String, String> p = new HashMap<>();
        form(x.getRequestURI().getRawQuery(), p);
        Req r = new Req(p);
        if (type.startsWith("multipart/")) multipart(body, type, r);
        else if (type.contains("json") || text.trim().startsWith("{")) JSON.parseObject(text).forEach((k, v) -> p.put(k, v == null ? "" : v.toString()));
        else form(text, p);
        r.u = byId("users", r.s("uid"));
        return r;
    }

    private static void form(String s, Map<String, String> p) {
        if (s != null) for (String kv : s.split("&"))
            if (!kv.isEmpty()) {
                int i = kv.indexOf('=');
                p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
    }

    private static String find(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    /** Parts "file" are kept as files; the others are parameters. The "data" part carries {uid, action}, AES-encrypted. */
    private void multipart(byte[] body, String type, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1), boundary = "--" + find(type, "boundary=\"?([^\";]+)");
        for (String part : all.split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), name = find(head, "[; ]name=\"([^\"]*)\""), file = find(head, "filename=\"([^\"]*)\"");
            byte[] value = part.substring(h + 4).replaceFirst("\r\n$", "").getBytes(StandardCharsets.ISO_8859_1);
            if (file != null) r.files.add(new Object[]{file, value});
            else if (name != null) r.p.put(name, new String(value, StandardCharsets.UTF_8));
        }
        if (!r.s("data").isEmpty()) {
            check(md5(r.s("clientid") + r.p.get("data") + r.s("random")).equalsIgnoreCase(r.s("sign"))
                    || md5(r.s("clientid") + r.s("data") + r.s("random")).equalsIgnoreCase(r.s("sign")), "签名错误");
            try {
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5("YOUR_CLIENT_PASSWORD").substring(0, 32).getBytes(), "AES"),
                        new IvParameterSpec(md5("YOUR_CLIENT_IV").substring(0, 16).getBytes()));
                JSON.parseObject(new String(c.doFinal(Base64.getMimeDecoder().decode(r.s("data"))), StandardCharsets.UTF_8))
                        .forEach((k, v) -> r.p.put(k, String.valueOf(v)));
            } catch (Exception e) {
                throw fail("数据无法解密");
            }
        }
    }

    static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** api/upload: keeps each file under the temp folder and answers {id, src} of the last one. */
    private Object upload(Req r) throws IOException {
        r.me();
        check(!r.files.isEmpty(), "请选择要上传的文件");
        JSONObject up = null;
        for (Object[] f : r.files) {
            String id = nid(), name = id + "_" + ((String) f[0]).replaceAll("[^\\w.-]", "_");
            Files.write(uploads.resolve(name), (byte[]) f[1]);
            up = add("uploads", o("id", id, "uid", r.uid(), "src", "/uploads/" + name));
        }
        return o("id", Integer.parseInt(up.getString("id")), "src", up.getString("src"));
    }

    private void get(HttpExchange x, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        if (path.startsWith("img/")) {
            // Every img/ path gets the same plain 240 by 240 PNG in one colour, whatever the name
            // asks for; only the hue changes, taken from the low eight bits of the name's hash, so
            // no stored picture is ever read.
            BufferedImage im = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
            for (int i = 0; i < 240; i++) for (int j = 0; j < 240; j++) im.setRGB(i, j, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(im, "png", out);
            send(x, 200, "image/png", out.toByteArray());
        } else if (path.startsWith("uploads/") && Files.exists(uploads.resolve(name)) && !name.contains("..")) {
            send(x, 200, Files.probeContentType(uploads.resolve(name)) == null ? "application/octet-stream" : Files.probeContentType(uploads.resolve(name)),
                    Files.readAllBytes(uploads.resolve(name)));
        } else if (path.startsWith("apk/")) {
            // The apk/ answer is a short UTF-8 text naming the configured version, sent with the
            // package content type; no package file is read, and the name after apk/ is ignored.
            send(x, 200, "application/vnd.android.package-archive", ("stand-in package " + db.getJSONObject("config").getString("version")).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("page/") && db.getJSONObject("config").getJSONObject("pages").containsKey(name)) {
            send(x, 200, "text/html; charset=utf-8", ("<html><body><p>" + db.getJSONObject("config").getJSONObject("pages").getString(name) + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        } else send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }
}
