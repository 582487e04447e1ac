/*
 * Sends form-encoded or multipart POST requests with HttpURLConnection and returns the result
 * through callbacks. A caller sets up an ApiRequest with its chained setters and calls execute.
 * execute resolves the URL, copies the settings and hands send to the shared thread pool. send
 * writes the body and reads the response as UTF-8 text, and the result or error is posted to the
 * main looper. resolve lets a system property send every request, and the image URLs AppUtilis
 * loads, to another server.
 */
package com.solrivik.app.helpers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP calls to the backend. Requests run on a small pool of background threads; the listeners
 * are called on the main thread.
 */
public class RestClient {

    /* when set (e.g. "http://127.0.0.1:8080"), replaces scheme, host and port of every URL */
    public static final String SERVER_PROPERTY = "api.server";

    private static final Pattern ORIGIN = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/?#]*");
    /**
     * Used for both the connect timeout and the read timeout: 30 seconds each.
     */
    private static final int TIMEOUT_MS = 30000;

    /**
     * At most four requests run at once, and further ones wait in the queue. The threads are
     * daemon threads, so they do not keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "RestClient");
        thread.setDaemon(true);
        return thread;
    });

    public interface ResponseListener {
        void onResponse(String tag, String response);
    }

    public interface ErrorListener {
        void onError(String tag, String error);
    }

    public static String resolve(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        // With the property unset or empty, the URL is returned unchanged.
        if (server == null || server.isEmpty()) {
            return url;
        }
        Matcher matcher = ORIGIN.matcher(url);
        // A URL without a scheme and host, such as a relative path, is returned unchanged.
        if (!matcher.find()) {
            return url;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + url.substring(matcher.end());
    }

    /**
     * Holds one request's settings. Each setter returns this so the calls can be chained, and
     * execute reads the settings.
     */
    public static class ApiRequest {

        private String url;
        private String method;
        private String tag;
        private Map<String, String> params;
        private Map<String, File> fileParams;
        private ResponseListener responseListener;
        private ErrorListener errorListener;

        /* the context is not needed; callers pass one (possibly null) */
        public ApiRequest(Context context) {
        }

        public ApiRequest setUrl(String url) {
            this.url = url;
            return this;
        }

        /* "POST" (form fields) or "MULTIPART" (form fields and files) */
        public ApiRequest setMethod(String method) {
            // Any value other than "MULTIPART" means form encoding. send always uses the HTTP
            // method POST.
            this.method = method;
            return this;
        }

        public ApiRequest setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /* a null File value is left out */
        public ApiRequest setFileParams(Map<String, File> fileParams) {
            this.fileParams = fileParams;
            return this;
        }

        public ApiRequest setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public ApiRequest setResponseListener(ResponseListener responseListener) {
            this.responseListener = responseListener;
            return this;
        }

        public ApiRequest setErrorListener(ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        /* onResponse gets the body for any HTTP status (null when there is none), onError an IOException's message */
        public void execute() {
            // The handler is bound to the main looper, so the callbacks run on the main thread
            // whichever thread calls execute.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            String target = resolve(url);
            boolean multipart = "MULTIPART".equals(method);
            // The settings are copied into locals at execute time, so setters called afterwards do
            // not affect this request. The maps themselves are shared, not copied.
            String requestTag = tag;
            Map<String, String> fields = params;
            Map<String, File> files = fileParams;
            ResponseListener onResponse = responseListener;
            ErrorListener onError = errorListener;
            EXECUTOR.execute(() -> {
                try {
                    String body = send(target, multipart, fields, files);
                    // The body is posted for any status, including error statuses.
                    mainHandler.post(() -> onResponse.onResponse(requestTag, body));
                } catch (IOException e) {
                    // Only an IOException reaches onError, and its message can be null.
                    String message = e.getMessage();
                    mainHandler.post(() -> onError.onError(requestTag, message));
                }
            });
        }
    }

    private static String send(String url, boolean multipart, Map<String, String> fields, Map<String, File> files) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (multipart) {
                // The boundary uses nanoTime so that it is unlikely to appear inside a part's
                // content.
                String boundary = "----RestClient" + System.nanoTime();
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                try (OutputStream out = connection.getOutputStream()) {
                    writeMultipart(out, boundary, fields, files);
                }
            } else {
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(formEncode(fields).getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // For a status of 400 or more the body comes from the error stream, so onResponse also
            // receives the server's error text.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            // The stream can be null when the response has no body, and then the result is null.
            if (in == null) {
                return null;
            }
            String body = readAll(in);
            // An empty body is also reported as null.
            return body.isEmpty() ? null : body;
        } finally {
            // disconnect runs in finally, so the connection is released on success and on failure.
            connection.disconnect();
        }
    }

    private static String formEncode(Map<String, String> fields) throws IOException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // Pairs are joined with &; for example, a="x y" and b="1&2" give a=x+y&b=1%262, in the
            // map's iteration order.
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(field.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        return builder.toString();
    }

    private static void writeMultipart(OutputStream out, String boundary, Map<String, String> fields, Map<String, File> files) throws IOException {
        // Each field becomes one part: a boundary line, a Content-Disposition header with the
        // field name, a blank line, the value and CRLF.
        for (Map.Entry<String, String> field : fields.entrySet()) {
            write(out, "--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"" + field.getKey() + "\"\r\n\r\n"
                    + field.getValue() + "\r\n");
        }
        if (files != null) {
            for (Map.Entry<String, File> part : files.entrySet()) {
                File file = part.getValue();
                if (file == null) {
                    continue;
                }
                // The content type is guessed from the file extension, for example .jpg gives
                // image/jpeg, and unknown extensions fall back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                write(out, "--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + part.getKey() + "\"; filename=\"" + file.getName() + "\"\r\n"
                        + "Content-Type: " + (type != null ? type : "application/octet-stream") + "\r\n\r\n");
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out);
                }
                // The CRLF ends the file's content before the next boundary line.
                write(out, "\r\n");
            }
        }
        // The closing boundary ends with "--", which marks the end of the body.
        write(out, "--" + boundary + "--\r\n");
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // try-with-resources closes the response stream once it has been read.
        try (InputStream input = in) {
            copy(input, buffer);
        }
        // The body is decoded as UTF-8 whatever charset the response declares.
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
        byte[] chunk = new byte[8192];
        int read;
        while ((read = in.read(chunk)) != -1) {
            out.write(chunk, 0, read);
        }
    }
}
