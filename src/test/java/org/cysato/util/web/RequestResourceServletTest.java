/*
 * Runs the example server once on a free port for all tests and checks responses over real HTTP.
 * Handler results and errors come back as JSON with code, msg and data, while files in the static
 * folder are served raw.
 */
package org.cysato.util.web;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.cysato.util.example.ExampleServer;
import org.cysato.util.io.IOUtils;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RequestResourceServletTest {

    private static Server server;

    @BeforeAll
    static void start() throws Exception {
        server = ExampleServer.start(0);
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    private static HttpURLConnection get(String path) throws IOException {
        // The port is read from the connector because 0 was requested at startup.
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        return (HttpURLConnection) new URL("http://localhost:" + port + "/demo/api" + path).openConnection();
    }

    private static String body(String path) throws IOException {
        try (InputStream in = get(path).getInputStream()) {
            return IOUtils.toString(in);
        }
    }

    @Test
    void dispatchesToPathMethods() throws IOException {
        assertEquals("{\"code\":\"0\",\"msg\":\"SUCCESS\",\"data\":{\"greeting\":\"Hello, Tom\"}}", body("/hello?name=Tom"));
        assertEquals("{\"code\":\"500\",\"msg\":\"name is required\",\"data\":null}", body("/hello"));
        // An unmatched path is answered by the handler with a 404 message inside a code 500 body.
        assertEquals("{\"code\":\"500\",\"msg\":\"404 : /nope\",\"data\":null}", body("/nope"));
    }

    @Test
    void servesStaticFilesAndSendsFoldersToHandler() throws IOException {
        HttpURLConnection connection = get("/hello.txt");
        assertTrue(connection.getContentType().startsWith("text/plain"));
        try (InputStream in = connection.getInputStream()) {
            assertEquals("Hello from a static file.\n", IOUtils.toString(in));
        }
        // The bare servlet path is not served as a file and ends in the handler's 404 message for
        // /.
        assertEquals("{\"code\":\"500\",\"msg\":\"404 : /\",\"data\":null}", body(""));
    }
}
