/*
 * Dispatches each request to a method on a handler object, chosen by the method's @Path
 * annotation, and writes the outcome as a JSON Result. handler calls pathAnnotationHandler, which
 * adds a leading slash to both the URL and each annotation value. It then invokes the declared
 * method whose path equals the URL, passing the request and response. A returned value is wrapped
 * with code "0" and "SUCCESS". Any Throwable, including the "404" raised when no method matches,
 * is logged and sent as code "500" with its message.
 */
package org.cysato.util.web;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.cysato.util.Result;
import org.cysato.util.exception.NoticeException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RequestResourceServlet extends ResourceServlet {

    private static final Logger log = LoggerFactory.getLogger(RequestResourceServlet.class);

    /**
     * Jackson mapper shared by both response writers of this servlet.
     */
    private final ObjectMapper objectMapper = new ObjectMapper();

    /**
     * Object whose annotated methods serve requests; if null, every request succeeds with null
     * data.
     */
    private final Object handlerObject;

    public RequestResourceServlet(String urlPrefix, Object handlerObject) {
        super(urlPrefix);
        this.handlerObject = handlerObject;
    }

    public RequestResourceServlet(String urlPrefix, String staticResourcePath, Object handlerObject) {
        super(urlPrefix, staticResourcePath);
        this.handlerObject = handlerObject;
    }

    @Override
    protected void handler(String url, HttpServletRequest request, HttpServletResponse response) {

        // The outcome is held here so that exactly one JSON body is written after dispatch,
        // whether it succeeded or threw.
        Object data = null;
        Throwable throwable = null;
        try {
            data = pathAnnotationHandler(url, handlerObject, request, response);
        } catch (Throwable e) {
            // NoticeException is logged at info without a stack trace; anything else is logged at
            // error with the trace.
            if (e instanceof NoticeException) {
                log.info(e.getMessage());
            } else {
                log.error(e.getMessage(), e);
            }
            throwable = e;
        }

        // Set before getWriter is called, because the servlet API ignores the encoding once the
        // writer exists.
        response.setCharacterEncoding("UTF-8");
        try {
            if (throwable == null) {
                response(data, response);
            } else {
                responseError("500", throwable.getMessage(), response);
            }
        } catch (IOException e) {
            log.error(e.getMessage(), e);
        }

    }

    protected void response(Object data, HttpServletResponse response) throws IOException {
        Result result = new Result("0", "SUCCESS", data);
        // Closing the writer through try-with-resources commits the response.
        try (PrintWriter writer = response.getWriter()) {
            writer.write(objectMapper.writeValueAsString(result));
        }
    }

    protected void responseError(String errorCode, String msg, HttpServletResponse response) throws IOException {
        Result result = new Result(errorCode, msg, null);
        try (PrintWriter writer = response.getWriter()) {
            writer.write(objectMapper.writeValueAsString(result));
        }
    }


    protected Object pathAnnotationHandler(String url, Object handlerObject, HttpServletRequest request, HttpServletResponse response) throws Throwable {
        if (handlerObject == null) {
            return null;
        }
        // Normalizing both sides lets "a" and "/a" match, for example url "a" becomes "/a" and
        // matches @Path("a").
        if (!url.startsWith("/")) {
            url = "/" + url;
        }
        // Only methods declared on the handler's own class are searched, not inherited ones.
        Method[] methods = handlerObject.getClass().getDeclaredMethods();
        if (methods == null || methods.length == 0) {
            return null;
        }
        for (Method method : methods) {
            Path path = method.getAnnotation(Path.class);
            if (path == null) {
                continue;
            }
            String pathValue = path.value();
            if (!pathValue.startsWith("/")) {
                pathValue = "/" + pathValue;
            }
            if (url.equals(pathValue)) {
                // Lets private methods serve as handlers.
                method.setAccessible(true);
                try {
                    // The method must accept (request, response); otherwise invoke throws
                    // IllegalArgumentException, which is reported as "500". A void method yields
                    // null data.
                    return method.invoke(handlerObject, request, response);
                } catch (InvocationTargetException e) {
                    //InvocationTargetException 是被调用的方法内部抛出异常导致的
                    throw e.getCause();
                }
            }
        }
        // handler sends this as code "500" with the message "404 : /path".
        throw new RuntimeException("404 : " + url);
    }

    /**
     * Runtime retention is needed so getAnnotation can find the annotation on handler methods.
     */
    @Documented
    @Inherited
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Path {
        String value();
    }


}
