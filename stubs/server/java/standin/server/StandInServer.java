/*
 * The stand-in for the app's backend, which can't be had here (see README). It binds 127.0.0.1:80 (http)
 * and 127.0.0.1:443 (https) once per JVM; the hosts file in stubs/server points every host name the app
 * calls at this machine, so requests arrive here whatever their host and are answered by path.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    private static StandInServer instance;

    private final Backend backend;
    private volatile boolean down;

    private StandInServer(Backend backend) {
        this.backend = backend;
    }

    /** Starts the server on first use; later calls return the running one. */
    public static synchronized StandInServer start() {
        if (instance == null) {
            try {
                Backend backend = new Backend(new File(System.getProperty("server.seed", "stubs/server/seed.json")),
                        new File(System.getProperty("server.files", "stubs/server/files")));
                StandInServer server = new StandInServer(backend);
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
                http.createContext("/", server::handle);
                http.setExecutor(Executors.newCachedThreadPool());
                http.start();
                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
                https.createContext("/", server::handle);
                https.setExecutor(Executors.newCachedThreadPool());
                https.start();
                instance = server;
            } catch (Exception e) {
                throw new IllegalStateException("the stand-in server could not start", e);
            }
        }
        return instance;
    }

    public Backend backend() {
        return backend;
    }

    /** For tests and tries: while down, the server answers every request with 503, as one out of service. */
    public void setDown(boolean down) {
        this.down = down;
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("server.keystore", "target/test-tls/server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) {
        try {
            if (down) {
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
                return;
            }
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> files = new LinkedHashMap<>();
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params, files);
            }
            Backend.Request request = new Backend.Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    params, files, exchange.getRequestHeaders().getFirst("tokenCode"));
            Backend.Response response = backend.handle(request);
            exchange.getResponseHeaders().set("Content-Type", response.contentType);
            exchange.sendResponseHeaders(response.status, response.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The parts of a multipart form: fields into params, files (parts with a file name) into files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (headers.contains("filename=")) {
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws Exception {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
