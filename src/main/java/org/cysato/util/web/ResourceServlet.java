/*
 * Routes each request either to a classpath static file or to the subclass's handler. service
 * strips the context path and then urlPrefix from the request URI, and asks staticResource for a
 * matching classpath entry under staticResourcePath. A match is streamed to the response with a
 * MIME type looked up from the servlet context; otherwise the stripped url goes to handler. Both
 * fields are fixed at construction and shared by every request.
 */
package org.cysato.util.web;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.cysato.util.io.IOUtils;

/**
 * 去掉 urlPrefix 后, 类路径 staticResourcePath 下有该文件时返回该静态文件, 否则交给 handler 处理
 */
public abstract class ResourceServlet extends HttpServlet {

    private final String urlPrefix;

    private final String staticResourcePath;

    /**
     * Without a static path, staticResource always returns null, so every request reaches handler.
     */
    public ResourceServlet(String urlPrefix) {
        this(urlPrefix, null);
    }

    public ResourceServlet(String urlPrefix, String staticResourcePath) {
        this.urlPrefix = urlPrefix;
        this.staticResourcePath = staticResourcePath;
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // Example: context /demo and URI /demo/api/hello.txt give /api/hello.txt, and prefix /api
        // then leaves /hello.txt.
        String url = request.getRequestURI().substring(request.getContextPath().length());
        // A url not starting with urlPrefix is kept whole rather than rejected.
        if (urlPrefix != null && url.startsWith(urlPrefix)) {
            url = url.substring(urlPrefix.length());
        }
        URL resource = staticResource(url);
        if (resource == null) {
            handler(url, request, response);
            return;
        }
        // No content type is set when the container does not know the extension.
        String contentType = getServletContext().getMimeType(url);
        if (contentType != null) {
            response.setContentType(contentType);
        }
        try (InputStream in = resource.openStream()) {
            IOUtils.copy(in, response.getOutputStream());
        }
    }

    /**
     * 查找 url 对应的静态文件
     * @param url 去掉 urlPrefix 后的 url
     * @return 文件, 没有静态目录, 没有该文件或是目录时返回 null
     */
    private URL staticResource(String url) {
        // Empty or slash-ending urls are treated as folders and skipped, so a bare prefix request
        // goes to handler.
        if (staticResourcePath == null || url.isEmpty() || url.endsWith("/")) {
            return null;
        }
        // Plain concatenation: a path of static plus /hello.txt looks up static/hello.txt.
        URL resource = getClass().getClassLoader().getResource(staticResourcePath + url);
        try {
            // Only file-protocol resources are checked for being directories; resources under
            // other protocols are returned without this check.
            if (resource != null && "file".equals(resource.getProtocol()) && new File(resource.toURI()).isDirectory()) {
                return null;
            }
        } catch (URISyntaxException e) {
            return null;
        }
        return resource;
    }

    /**
     * 处理非静态文件的请求
     * @param url 去掉 urlPrefix 后的 url
     * @param request request
     * @param response response
     */
    protected abstract void handler(String url, HttpServletRequest request, HttpServletResponse response);
}
