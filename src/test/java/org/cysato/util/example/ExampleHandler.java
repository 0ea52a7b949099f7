/*
 * Sample handler whose @Path method serves /hello by reading the name parameter and returning a
 * one-entry greeting map.
 */
package org.cysato.util.example;

import java.util.Collections;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.cysato.util.exception.NoticeException;
import org.cysato.util.web.RequestResourceServlet.Path;

/**
 * 示例处理类: 每个 @Path 方法处理一个 url
 */
public class ExampleHandler {

    @Path("/hello")
    public Map<String, String> hello(HttpServletRequest request, HttpServletResponse response) {
        String name = request.getParameter("name");
        if (name == null) {
            // A missing name raises NoticeException with code 400; over HTTP this message comes
            // back in a body with code 500.
            throw new NoticeException("name is required", 400);
        }
        return Collections.singletonMap("greeting", "Hello, " + name);
    }
}
