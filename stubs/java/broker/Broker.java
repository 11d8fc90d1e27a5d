// The stand-in for the app's backend server (the broker): a small HTTP server on 127.0.0.1 that
// answers the app's commands from in-memory state (Store). It is no part of the app itself.
package broker;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONObject;

/**
 * POST /Broker takes the app's envelope {"CertCode":"1","QrCode":Base64(inner)}, with inner
 * {"COMMAND":id,"TERM":{...},"REQUEST":{...}}, dispatches on COMMAND and answers
 * {"Code":"0","QrCode":Base64(reply)} (see Reply). POST /ImG takes image uploads. GET /img/...
 * serves uploaded images (img/up/idx.png) and a solid placeholder for any other path.
 */
public final class Broker {
    /** Each area's commands: one line per group. */
    private static final List<Consumer<Map<String, Command>>> GROUPS = List.of(
            StartCommands::register,
            LockCommands::register,
            AccountCommands::register,
            MissionCommands::register,
            ActionCommands::register,
            CashCommands::register,
            BoxCommands::register,
            DeliveryCommands::register,
            LandCommands::register,
            SocialCommands::register,
            MainCommands::register);

    private static final Pattern UPLOADED = Pattern.compile("/img/up/(\\d+)\\.png");

    public final Store store;
    private final HttpServer server;
    private final Map<String, Command> commands = new HashMap<>();

    private Broker(HttpServer server) throws Exception {
        this.server = server;
        this.store = new Store(url());
        GROUPS.forEach(group -> group.accept(commands));
        server.createContext("/Broker", this::envelope);
        server.createContext("/ImG", this::upload);
        server.createContext("/img/", this::image);
        server.start();
    }

    /** Starts a broker on 127.0.0.1; port 0 takes a free port. */
    public static Broker start(int port) throws Exception {
        return new Broker(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
    }

    /** The address the app is pointed at (broker.url); it appends "Broker" and "ImG". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        Broker broker = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println(broker.url());
        Thread.currentThread().join();
    }

    private void envelope(HttpExchange exchange) throws IOException {
        String reply;
        try {
            JSONObject outer = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // android.util.Base64 DEFAULT breaks lines every 76 characters.
            byte[] inner = Base64.getMimeDecoder().decode(outer.getString("QrCode"));
            reply = dispatch(new JSONObject(new String(inner, StandardCharsets.UTF_8))).toString();
        } catch (Exception e) {
            reply = failure(e);
        }
        // Code must be a JSON string (BaseRequest.parseResponse casts it to String).
        String body = "{\"Code\":\"0\",\"QrCode\":\""
                + Base64.getEncoder().encodeToString(reply.getBytes(StandardCharsets.UTF_8)) + "\"}";
        send(exchange, "application/json; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject dispatch(JSONObject inner) throws Exception {
        String id = inner.optString("COMMAND");
        Command command = commands.get(id);
        if (command == null) {
            return Reply.fail("1", "unknown command: " + id);
        }
        JSONObject term = inner.has("TERM") ? inner.getJSONObject("TERM") : new JSONObject();
        JSONObject request = inner.has("REQUEST") ? inner.getJSONObject("REQUEST") : new JSONObject();
        synchronized (store) {
            String device = Store.deviceKey(term);
            return command.handle(new Call(id, term, request, store, device, store.userOf(device)));
        }
    }

    /**
     * Image upload (ImageUploader): form fields user_id, COMMAND, index (optional) and the file
     * part "content". The reply is plain JSON, no envelope, with the new img_idx. With COMMAND
     * PROF the image becomes the profile picture (profil) of the account user_id.
     */
    private void upload(HttpExchange exchange) throws IOException {
        String reply;
        try {
            Multipart form = new Multipart(exchange.getRequestBody().readAllBytes(),
                    exchange.getRequestHeaders().getFirst("Content-Type"));
            synchronized (store) {
                JSONObject account = store.account(form.fields.get("user_id"));
                if (form.file == null || form.file.length == 0) {
                    reply = Reply.fail("1", "没有图片").toString();
                } else if ("PROF".equals(form.fields.get("COMMAND")) && account == null) {
                    reply = Reply.fail("1", "用户不存在").toString();
                } else {
                    int index = store.addImage(form.file);
                    if ("PROF".equals(form.fields.get("COMMAND"))) {
                        account.put("profil", "img/up/" + index + ".png");
                    }
                    reply = Reply.with(Reply.ok(), "img_idx", String.valueOf(index)).toString();
                }
            }
        } catch (Exception e) {
            reply = failure(e);
        }
        send(exchange, "application/json; charset=UTF-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher uploaded = UPLOADED.matcher(path);
        byte[] bytes = uploaded.matches() ? store.image(Integer.parseInt(uploaded.group(1))) : null;
        if (bytes == null) {
            // A solid square, its colour taken from the path so that different images differ.
            BufferedImage square = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int colour = java.awt.Color.HSBtoRGB((path.hashCode() & 0xff) / 256f, 0.6f, 0.85f);
            for (int i = 0; i < 64 * 64; i++) {
                square.setRGB(i % 64, i / 64, colour);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(square, "png", png);
            bytes = png.toByteArray();
        }
        send(exchange, "image/png", bytes);
    }

    private static String failure(Exception e) {
        return Reply.fail("1", e.getMessage() != null ? e.getMessage() : e.toString()).toString();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
