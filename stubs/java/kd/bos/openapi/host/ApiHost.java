// Stand-in for the host platform: the start. Loads a data file into the in-memory store and serves the
// POST routes of the plug-in's @ApiController classes at http://127.0.0.1:<port>/kapi/v2/<app>/<route>.
package kd.bos.openapi.host;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiMapping;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.bos.openapi.service.context.ServiceApiContext;
import kd.bos.orm.DataStore;

import org.apache.commons.io.IOUtils;

public class ApiHost {
    private static final String PLUGIN_PACKAGE = "kd.scmc.pm.webapi";

    /** args: the data file and the port. */
    public static void main(String[] args) throws Exception {
        DataStore.load(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8));
        HttpServer server = start(Integer.parseInt(args[1]));
        System.out.println("serving http://127.0.0.1:" + server.getAddress().getPort() + "/kapi/v2/");
    }

    public static HttpServer start(int port) throws IOException, ReflectiveOperationException, URISyntaxException {
        Map<String, Method> routes = new HashMap<>();
        for (URL root : Collections.list(ApiHost.class.getClassLoader().getResources(PLUGIN_PACKAGE.replace('.', '/')))) {
            addRoutes(new File(root.toURI()), PLUGIN_PACKAGE, routes);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/kapi/v2/", exchange -> serve(exchange, routes));
        server.start();
        return server;
    }

    private static void addRoutes(File folder, String packageName, Map<String, Method> routes) throws ClassNotFoundException {
        for (File file : folder.listFiles()) {
            String name = file.getName();
            if (file.isDirectory()) {
                addRoutes(file, packageName + "." + name, routes);
            } else if (name.endsWith(".class") && !name.contains("$")) {
                Class<?> type = Class.forName(packageName + "." + name.substring(0, name.length() - 6));
                ApiController controller = type.getAnnotation(ApiController.class);
                if (controller == null) {
                    continue;
                }
                ApiMapping mapping = type.getAnnotation(ApiMapping.class);
                String prefix = "/kapi/v2/" + controller.value() + "/" + (mapping == null ? "" : trim(mapping.value()) + "/");
                for (Method method : type.getMethods()) {
                    ApiPostMapping post = method.getAnnotation(ApiPostMapping.class);
                    if (post != null) {
                        routes.put(prefix + trim(post.value()), method);
                    }
                }
            }
        }
    }

    private static String trim(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    private static void serve(HttpExchange exchange, Map<String, Method> routes) throws IOException {
        Method method = routes.get(exchange.getRequestURI().getPath());
        int status;
        Object reply;
        if (method == null || !"POST".equals(exchange.getRequestMethod())) {
            status = 404;
            reply = CustomApiResult.fail("404", "no POST route " + exchange.getRequestURI().getPath());
        } else {
            ServiceApiContext.getResponse().setHttpStatus(200);
            try {
                String body = IOUtils.toString(exchange.getRequestBody(), StandardCharsets.UTF_8);
                reply = invoke(method, body.trim().isEmpty() ? new JSONObject() : JSON.parseObject(body));
                status = ServiceApiContext.getResponse().getHttpStatus();
            } catch (InvocationTargetException e) {
                status = 500;
                reply = CustomApiResult.fail("500", String.valueOf(e.getCause()));
            } catch (RuntimeException | ReflectiveOperationException e) {
                status = 400;
                reply = CustomApiResult.fail("400", String.valueOf(e));
            }
        }
        byte[] out = JSON.toJSONString(reply, SerializerFeature.WriteDateUseDateFormat).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** Calls the controller method with the body's values, by parameter name, each converted to the parameter's type. */
    private static Object invoke(Method method, JSONObject body) throws ReflectiveOperationException {
        Parameter[] parameters = method.getParameters();
        Object[] args = new Object[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            Object value = body.get(parameters[i].getName());
            args[i] = value == null ? null : JSON.parseObject(JSON.toJSONString(value), parameters[i].getParameterizedType());
        }
        return method.invoke(method.getDeclaringClass().getConstructor().newInstance(), args);
    }
}
