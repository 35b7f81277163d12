/*
 * Serves a version file from an HttpServer bound to port 0 on the loopback address, so the system
 * picks a free port, and feeds its URL to Update.isUpdateAvailable with the local version 1.21.
 */
package de.bridalin.bokal.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Checks the published version file, served by a small HTTP server on the loopback address.
 */
public class VersionCheckTest {

    /**
     * The handler reads this field on every request, so each assignment changes what the next
     * check receives.
     */
    private String published;

    @Test
    public void publishedVersionIsCompared() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/version.csv", exchange -> {
            byte[] body = published.getBytes(StandardCharsets.UTF_8);
            // The length sent is the UTF-8 byte count, which the body written next matches.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/version.csv";
        try {
            // 1.22 above 1.21 reports an update, an equal version does not, and a row without its
            // second column also gives false.
            published = "CurrentVersion;Note\n1.22;x\n";
            assertTrue(Update.isUpdateAvailable(url, 1.21));
            published = "CurrentVersion;Note\n1.21;x\n";
            assertFalse(Update.isUpdateAvailable(url, 1.21));
            published = "CurrentVersion;Note\n1.22\n";
            assertFalse(Update.isUpdateAvailable(url, 1.21));
        } finally {
            server.stop(0);
        }
        // With the server stopped the URL is unreachable and the check returns false instead of
        // throwing; a null URL gives false as well.
        assertFalse(Update.isUpdateAvailable(url, 1.21));
        assertFalse(Update.isUpdateAvailable(null, 1.21));
    }
}
