// Stand-in for the salon's server, which cannot be had here: serves the API of API.md on
// 127.0.0.1, computing its answers from stubs/server/salon.json and in-memory state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class SalonServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    private static Salon salon;

    public static synchronized void start() {
        if (server != null) return;
        System.setProperty("java.awt.headless", "true");
        String base = System.getProperty("salon.server", "http://127.0.0.1:18080/");
        if (!base.endsWith("/")) base += "/";
        try {
            if (salon == null) salon = Salon.load(Paths.get(System.getProperty("salon.data", "stubs/server/salon.json")), base);
            int port = URI.create(base).getPort();
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port < 0 ? 80 : port), 0);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "salon-stub");
                t.setDaemon(true);
                return t;
            }));
            s.createContext("/", SalonServer::handle);
            // The dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("The salon stand-in cannot start on " + base, e);
        }
    }

    /** Takes the server off the network, as an outage would, until the next start(); its data stays. */
    public static synchronized void stop() {
        server.stop(0);
        server = null;
    }

    /** The suggestions received so far. */
    public static synchronized java.util.List<java.util.Map<String, String>> suggestions() {
        return salon.suggestions;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Salon stand-in on " + System.getProperty("salon.server", "http://127.0.0.1:18080/"));
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            List<String> p = new ArrayList<>();
            for (String x : ex.getRequestURI().getPath().split("/")) if (!x.isEmpty()) p.add(x);
            Object out = route(p, form(ex));
            if (out == null) send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            else if (out instanceof byte[]) send(ex, 200, "image/png", (byte[]) out);
            else if (out instanceof String) send(ex, 200, (((String) out).startsWith("<") ? "text/html" : "text/plain")
                    + "; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Object route(List<String> p, Map<String, String> f) throws IOException {
        int n = p.size();
        String a = n > 0 ? p.get(0) : "", b = n > 1 ? p.get(1) : "";
        if (a.equals("pages") && n == 2) return salon.pages.get(b);
        if (a.equals("photos") && n == 2 && b.endsWith(".png")) {
            String id = b.substring(0, b.length() - 4);
            return salon.provider(id) == null ? null : png(id);
        }
        switch (a + "/" + b) {
            case "api/add_lastminute_appt": return n == 4 ? salon.addLastMinute(p.get(2), p.get(3), f) : null;
            case "api/appt_list": return n <= 3 ? salon.apptList(n == 3 ? p.get(2) : "") : null;
            case "api/confirm_appt": return n == 5 ? salon.confirmAppt(p.get(2), p.get(3), p.get(4)) : null;
            default:
        }
        if (n < 2 || n > 3) return null;
        switch (a + "/" + b) {
            case "api/contact_us": return salon.contactUs();
            case "api/hours": return salon.hours();
            case "api/contact_form": return salon.contactForm(f);
            case "api/lastminute_appts": return salon.lastMinuteList();
            case "api/slc_appts": return salon.slcAppts(f);
            case "api/categories": return salon.categories();
            case "api/services": return salon.servicesOf(f);
            case "api/providers": return salon.providersOf(f);
            case "api/available_appts": return salon.availableAppts(f);
            case "api/book_appt": return salon.bookAppt(f);
            case "wsuserlogin/login": return salon.login(f);
            case "wsuserlogin/change_password": return salon.changePassword(f);
            case "online_booking_api/get_client_relations_by_slcid": return salon.relations(f);
            case "online_booking_api/services": return salon.obServices();
            case "online_booking_api/available_slots": return salon.availableSlots(f);
            case "online_booking_api/confirm_appointment": return salon.confirmAppointment(f);
            default: return null;
        }
    }

    /** Query and form-encoded body fields, UTF-8. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String kv : ((q == null ? "" : q) + "&" + body).split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            f.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return f;
    }

    private static byte[] png(String id) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((id.hashCode() & 0xff) / 255f, 0.4f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        return o.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }
}
