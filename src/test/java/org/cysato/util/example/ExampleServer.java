/*
 * Starts an embedded Jetty server that hosts RequestResourceServlet with the sample handler, and
 * prints URLs to try. start builds the server and returns it already running. main adds port
 * parsing from the first argument and then blocks until the server stops.
 */
package org.cysato.util.example;

import java.net.InetSocketAddress;

import org.cysato.util.web.RequestResourceServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * 示例: 在内嵌 Jetty 中运行 RequestResourceServlet
 * mvn -q test-compile exec:java [-Dexec.args=PORT]
 */
public class ExampleServer {

    public static void main(String[] args) throws Exception {
        // Falls back to port 8080 when no argument is given; a non-numeric argument throws
        // NumberFormatException.
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        // Reads the bound port from the first connector, so a requested port of 0 still prints the
        // real one.
        String base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/demo/api";
        System.out.println("Try: " + base + "/hello?name=Tom  " + base + "/hello  " + base + "/hello.txt");
        server.join();
    }

    /**
     * 在 localhost 的 port 端口启动, /demo/api/* 交给 RequestResourceServlet
     * @param port 端口, 0 为任一空闲端口
     * @return 已启动的 server
     */
    public static Server start(int port) throws Exception {
        Server server = new Server(new InetSocketAddress("localhost", port));
        ServletContextHandler context = new ServletContextHandler();
        context.setContextPath("/demo");
        // The servlet prefix /api matches the mapping, so /demo/api/hello reaches the handler as
        // /hello, and static files resolve under the static classpath folder.
        context.addServlet(new ServletHolder(new RequestResourceServlet("/api", "static", new ExampleHandler())), "/api/*");
        server.setHandler(context);
        server.start();
        return server;
    }
}
