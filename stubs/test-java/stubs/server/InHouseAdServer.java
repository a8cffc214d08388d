// Stands in for the in-house ad server: on 127.0.0.1 it answers GET /topapps4 with the app list
// in stubs/data/topapps4.json (relative to the working directory, the project root) and
// GET /icon.png with a solid square icon. "{host}" in the list becomes this server's host:port.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import javax.imageio.ImageIO;

public class InHouseAdServer {
  public static final String APPS_FILE = "stubs/data/topapps4.json";

  // Port 0 takes any free port: read it back from getAddress().getPort().
  public static HttpServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/topapps4", exchange -> {
      String json = new String(Files.readAllBytes(Paths.get(APPS_FILE)), StandardCharsets.UTF_8);
      send(exchange, "application/json", json.replace("{host}", exchange.getRequestHeaders().getFirst("Host")).getBytes(StandardCharsets.UTF_8));
    });
    server.createContext("/icon.png", exchange -> send(exchange, "image/png", icon()));
    server.start();
    return server;
  }

  public static void stop(HttpServer server) {
    server.stop(0);
  }

  static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
    try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
  }

  static byte[] icon() throws IOException {
    BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
    int[] pixels = new int[96 * 96];
    Arrays.fill(pixels, 0x3F7FBF);
    image.setRGB(0, 0, 96, 96, pixels, 0, 96);
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ImageIO.write(image, "png", bytes);
    return bytes.toByteArray();
  }
}
