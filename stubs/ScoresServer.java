/*
 * Stand-in for the game's scores server, which is not part of this project and cannot be reached
 * from here. It listens on 127.0.0.1 only and answers GET /highscores/viewscores.php with the
 * text of the file given at start, read anew for each request.
 *
 * Run: java stubs/ScoresServer.java PORT FILE
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ScoresServer {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Path file = Paths.get(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/highscores/viewscores.php", exchange -> {
            byte[] body = new byte[0];
            int status = 404;
            if (exchange.getRequestURI().getPath().equals("/highscores/viewscores.php"))
                status = exchange.getRequestMethod().equals("GET") ? 200 : 405;
            if (status == 200)
                body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
            exchange.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Scores stand-in on http://127.0.0.1:" + port + "/highscores/viewscores.php");
    }
}
