/*
 * Sends the form as a blocking POST through a new Apache DefaultHttpClient on each call, so
 * callers must stay off the main thread.
 */
package com.orange.browser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Posts forms to the browser's servers.
 */
class HttpHelper {
    /**
     * Posts values as a url-encoded form to url.
     */
    static void post(String url, Map<String, String> values) throws IOException {
        // The map's iteration order decides the order of fields in the body; an empty map posts an
        // empty form.
        List<NameValuePair> form = new ArrayList<>();
        for (Map.Entry<String, String> value : values.entrySet()) {
            form.add(new BasicNameValuePair(value.getKey(), value.getValue()));
        }
        HttpPost request = new HttpPost(url);
        request.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
        // The response body is read to its end and dropped. HTTP error statuses do not throw; only
        // I/O failures do.
        EntityUtils.consume(new DefaultHttpClient().execute(request).getEntity());
    }
}
