// A stand-in of the salon app's backend for local runs and tests: a small HTTP server on 127.0.0.1 that answers
// every path the app calls (see SalonApi), serves placeholder images, uploaded files, each user's QR code, the
// partner mall's package and a web page of the stores and fashion items at "/".
// Start: java stubserver.StubServer [port] (default 8080).
package stubserver;

import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {
    private static final Pattern QR = Pattern.compile("data/ewm/([^/]+)\\.(png|jpg)");
    /** The path of the partner mall's package that DownloadMallActivity asks the mall host for. */
    private static final String MALL_APK = "imtt.dd.qq.com/16891/8DDCC605407506B564CA467BE1322FF5.apk";
    private final HttpServer server;
    private final ExecutorService pool;
    private final SalonApi api;

    public StubServer(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            String seed = new String(Files.readAllBytes(Paths.get(System.getProperty("stubserver.seed", "stubs/server/seed.json"))),
                    StandardCharsets.UTF_8);
            api = new SalonApi(JsonParser.parseString(seed).getAsJsonObject());
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        System.out.println("Stub server running at http://127.0.0.1:" + s.port() + "/");
        System.out.flush();
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            decodeForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) parseMultipart(body, type, params, files);
            else if (body.length > 0) decodeForm(new String(body, StandardCharsets.UTF_8), params);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            System.out.println(ex.getRequestMethod() + " /" + path + " " + params.keySet() + (files.isEmpty() ? "" : " files " + files.keySet()));
            Matcher qr = QR.matcher(path);
            byte[] upload = path.startsWith("uploads/") ? api.upload(path) : null;
            String qrText = qr.matches() ? api.qrText(qr.group(1)) : null;
            if (path.isEmpty()) {
                send(ex, 200, "text/html; charset=utf-8", api.indexPage().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".php")) {
                String answer = api.answer(path, params, files, base);
                if (answer == null) send(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, (answer.startsWith("<") ? "text/html" : answer.startsWith("{") || answer.startsWith("[")
                        ? "application/json" : "text/plain") + "; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("images/")) {
                send(ex, 200, "image/png", placeholder(path));
            } else if (upload != null) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", upload);
            } else if (qrText != null) {
                send(ex, 200, "image/png", qrPng(qrText));
            } else if (path.equals(MALL_APK)) {
                send(ex, 200, "application/vnd.android.package-archive", mallPackage());
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static void decodeForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts go to params, file parts (those with a filename) to files, by field name. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> params, Map<String, byte[]> files) {
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (int at = raw.indexOf(boundary); at >= 0; ) {
            int start = at + boundary.length();
            if (raw.startsWith("--", start)) break;
            int next = raw.indexOf(boundary, start);
            if (next < 0) break;
            String part = raw.substring(start, next);
            int split = part.indexOf("\r\n\r\n");
            if (split > 0) {
                String head = part.substring(0, split);
                String data = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (name.find()) {
                    byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
                    if (head.contains("filename=")) files.put(name.group(1), bytes);
                    else params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    /** A plain coloured PNG (colour taken from the path), standing in for the named picture. */
    private static byte[] placeholder(String path) {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = new Color(0x404040 | (path.hashCode() & 0xBFBFBF));
        g.setColor(c);
        g.fillRect(0, 0, 240, 240);
        g.setColor(c.brighter());
        g.fillOval(60, 60, 120, 120);
        g.dispose();
        return png(img);
    }

    private static byte[] qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++)
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            return png(img);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The partner mall's package: a small archive standing in for it. */
    private static byte[] mallPackage() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("README.txt"));
                zip.write("Stand-in of the partner mall app package (stub server).\n".getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
