/*
 * Builds the request URIs for the article-text, list and send endpoints by appending query
 * parameters to fixed base addresses. User-supplied values are percent-encoded with
 * android.net.Uri.encode. Each builder returns null when required inputs are null or the assembled
 * string fails java.net.URI parsing. ReadItLaterClient reads a null URI as "skip the request".
 */
package com.orange.cygnus.reading.readitlater;

import android.net.Uri;

import com.orange.cygnus.reading.utils.DateUtils;

import java.net.URI;
import java.net.URISyntaxException;

public class ReadItLaterUrls {
    
    public static URI buildArticleUri(final String url) {
        URI uri = null;
        
        if (url != null) {
            // This endpoint takes no api key or credentials; the reply format is always requested
            // as json.
            StringBuilder url_sb = new StringBuilder("http://text.readitlater.com/v3beta/iphone");
            
            url_sb.append('?');
            
            url_sb.append("format");
            url_sb.append('=');
            url_sb.append("json");
            
            url_sb.append('&');
            
            url_sb.append("url");
            url_sb.append('=');
            // Encoding keeps characters such as & or ? in the article address from splitting the
            // outer query.
            url_sb.append(Uri.encode(url));
            
            try {
                uri = new URI(url_sb.toString());
            } catch (URISyntaxException e) {
                e.printStackTrace();
                
                uri = null;
            }
        }
        
        return uri;
    }
    
    public static URI buildListUri(String apikey, String username, 
            String password, long since, int state, boolean tags) {
        URI uri = null;
        
        // All three values are required; if any is missing the URI is null instead of a partial
        // request.
        if (apikey == null || username == null || password == null) {
            return uri;
        }
        
        StringBuilder url_sb = new StringBuilder("https://readitlaterlist.com/v2/get");
        url_sb.append('?');

        url_sb.append("apikey");
        url_sb.append('=');
        url_sb.append(Uri.encode(apikey));

        url_sb.append('&');

        url_sb.append("username");
        url_sb.append('=');
        url_sb.append(Uri.encode(username));

        url_sb.append('&');

        url_sb.append("password");
        url_sb.append('=');
        url_sb.append(Uri.encode(password));

        // A since of 0 or less omits the filter and asks for the full list; positive values are
        // milliseconds converted to seconds.
        if (since > 0) {
            url_sb.append('&');

            url_sb.append("since");
            url_sb.append('=');
            url_sb.append(DateUtils.millisToSeconds(since));
        }

        // 3 means no state filter, 2 selects read items, anything else unread ones
        if (state != 3) {
            url_sb.append('&');

            url_sb.append("state");
            url_sb.append('=');

            String state_name = null;
            // Every value other than 2 and 3 maps to unread, e.g. 0, 1 or -1 all produce
            // state=unread.
            if (state == 2)
            {
                state_name = "read";
            } else {
                state_name = "unread";
            }

            url_sb.append(Uri.encode(state_name));
        }

        if (tags) {
            url_sb.append('&');

            url_sb.append("tags");
            url_sb.append('=');
            // The tags flag is sent as 1 only when true; false leaves the parameter out entirely.
            url_sb.append(1);
        }

        try {
            uri = new URI(url_sb.toString());
        } catch (URISyntaxException e) {
            e.printStackTrace();

            uri = null;
        }
        
        return uri;
    }
    
    public static URI buildSendUri(String apikey, String username, String password, 
            String option, String itemListString) {
        URI uri = null;
        
        if (apikey == null || username == null || password == null) {
            return uri;
        }
        
        StringBuilder url_sb = new StringBuilder("https://readitlaterlist.com/v2/send");
        
        url_sb.append('?');
        
        url_sb.append("apikey");
        url_sb.append('=');
        url_sb.append(Uri.encode(apikey));
        
        url_sb.append('&');
        
        url_sb.append("username");
        url_sb.append('=');
        url_sb.append(Uri.encode(username));
        
        url_sb.append('&');
        
        url_sb.append("password");
        url_sb.append('=');
        url_sb.append(Uri.encode(password));
        
        // The option string becomes the parameter name as given, while the JSON item list is
        // encoded as its value; if either is null only the credentials are sent.
        if (option != null && itemListString != null) {
        	url_sb.append('&');
            
            url_sb.append(option);
            url_sb.append('=');
            url_sb.append(Uri.encode(itemListString));
        }
        
        try {
            // Parsing failure is logged and reported to the caller as a null URI, the same signal
            // as missing credentials.
            uri = new URI(url_sb.toString());
        } catch (URISyntaxException e) {
            e.printStackTrace();
            
            uri = null;
        }
        
        return uri;
    }
    
}
