// Stand-in for the question host that MainQuizFragment loads image questions from, which cannot be had here.
package cdn;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * 在本机起一个 HTTP 服务，按请求的路径返回 stubs/cdn 下的文件（如 /chengyu/img/2001.jpg），没有的返回 404。
 * 把 http.proxyHost、http.proxyPort 指向它，应用里题目主机的地址不用改。
 */
public class CdnServer {

    /**
     * 在本机的空闲端口启动，返回端口
     */
    public static int start() throws IOException {
        File root = new File("stubs/cdn");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server.getAddress().getPort();
    }
}
