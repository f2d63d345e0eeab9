// Part of the replacement backend (see Backend): one request as the handlers read it.
package com.quaralix.jiajiaclient.backend;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

class Exchange {
    final Backend backend;
    final RecordedRequest request;
    /** The whole URL, without its query. */
    final String url;
    final Map<String, String> params = new HashMap<>();
    /** Multipart file parts by name. */
    final Map<String, byte[]> files = new HashMap<>();

    Exchange(Backend backend, RecordedRequest request, String url) {
        this.backend = backend;
        this.request = request;
        this.url = url;
        String type = request.getHeader("Content-Type");
        byte[] body = request.getBody().readByteArray();
        if (type != null && type.startsWith("multipart/")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else {
            readForm(new String(body, StandardCharsets.UTF_8));
        }
        String line = request.getRequestLine().split(" ")[1];
        if (line.contains("?")) readForm(line.substring(line.indexOf('?') + 1));
    }

    private void readForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, value);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void readMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            int at = headers.indexOf("name=\"");
            if (at < 0) continue;
            String name = headers.substring(at + 6, headers.indexOf('"', at + 6));
            if (headers.contains("filename=")) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The last part of the path (an id that the app puts in the URL). */
    String pathId() {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** A parameter that must be there, else the refusal a server gives. */
    String required(String name) throws ApiError {
        String value = param(name);
        if (value.isEmpty()) throw new ApiError(400, "缺少参数" + name);
        return value;
    }

    int intParam(String name, int otherwise) {
        try {
            return Integer.parseInt(param(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    double doubleParam(String name) {
        try {
            return Double.parseDouble(param(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The logged-in user of the Authorization token, or a 401 refusal. */
    Store.User user() throws ApiError {
        Store.User user = backend.store.byToken(request.getHeader("Authorization"));
        if (user == null) throw new ApiError(401, "登录已失效，请重新登录");
        return user;
    }
}
