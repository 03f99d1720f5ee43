/*
 * Static methods call a remote reading-list service over HTTP through Spring's RestTemplate and
 * return results as a fresh ReaditLaterResponse. Each network method builds its URI with
 * ReadItLaterUrls and sends the request. applyResponse then copies the status and rate-limit
 * headers into the response. Only when the status is 200 is the body parsed with Gson into
 * payload. A null context returns the untouched response, a null URI skips the request, and
 * transport or parse exceptions force success to false. The three network methods are static
 * synchronized, so calls to them run one at a time on the class lock.
 */
package com.orange.cygnus.reading.readitlater;

import android.content.Context;
import android.os.Build;

import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.orange.cygnus.reading.ResourceIds;

import java.net.URI;
import java.util.List;

public class ReadItLaterClient {

	/**
	 * Yields -1 whenever the header is absent or not a whole number, e.g. "12a" gives -1, so
	 * callers can tell "unknown" from a real count of 0.
	 */
	private static long parseLongHeader(org.springframework.http.HttpHeaders headers, String name) {
		long value = -1;
		
		try {
			value = Long.valueOf(headers.getFirst(name));
		} catch (NullPointerException e) {
		} catch (NumberFormatException e) {
		}
		
		return value;
	}
	
	public synchronized static ReaditLaterResponse getArticle(Context context,
			String url) {
		ReaditLaterResponse response = new ReaditLaterResponse();
		
		// Without a context no request is made; the caller gets a response holding only its
		// constructor defaults.
		if (context == null) {
			return response;
		}
		
		RestTemplate client = new RestTemplate(true);
		
		URI uri = ReadItLaterUrls.buildArticleUri(url);
		com.dailystudio.log.Logger.debug("url = %s", uri);
		
		if (uri != null) {
			try
			{
				org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
				headers.setContentType(org.springframework.http.MediaType.APPLICATION_JSON);
				headers.set("User-Agent", getUserAgent());
				
				org.springframework.http.HttpEntity requestBody = new org.springframework.http.HttpEntity(headers);
				
				// The POST carries headers only; the article address travels in the query built by
				// buildArticleUri.
				ResponseEntity<String> res = client.postForEntity(uri, requestBody, String.class);
				
				if (res != null) {
					applyResponse(response, res);
					
					if (response.success) {
						String body = res.getBody();
						if (body != null) {
						    // Removes empty-string "images" and "authors" entries before Gson sees
						    // them; only the form followed by a comma matches, so such a key in
						    // last position is left in place.
						    body = body.replace("\"images\":\"\",", "");
						    body = body.replace("\"authors\":\"\",", "");
							ReaditLaterArticle article = 
								new Gson().fromJson(body, ReaditLaterArticle.class);
							
							response.payload = article;	
						}
					}
				}
			} catch (RestClientException | JsonParseException e) {
				e.printStackTrace();
				
				// Also overrides a success already set by applyResponse, e.g. a 200 reply whose
				// body is malformed JSON ends as a failure.
				response.success = false;
			}
		}
		
		return response;
	}
	
	public synchronized static ReaditLaterResponse getListWithState(Context context,
			String username, String password, long since, int state, boolean tags) {
		ReaditLaterResponse response = new ReaditLaterResponse();
		
		if (context == null) {
			return response;
		}
		
		RestTemplate client = new RestTemplate(true);
		
		// A null key, username or password makes the builder return null, and the request is then
		// skipped.
		URI uri = ReadItLaterUrls.buildListUri(getApiKey(context), 
				username, password, since, state, tags);
		com.dailystudio.log.Logger.debug("url = %s", stripQuery(uri));
		
		if (uri != null) {
			try
			{
				ResponseEntity<String> res = client.getForEntity(uri, String.class);
				
				if (res != null) {
					applyResponse(response, res);
					
					if (response.success) {
						String body = res.getBody();
						if (body != null) {
							ReaditLaterList list = 
								new Gson().fromJson(body, ReaditLaterList.class);
							
							response.payload = list;	
						}
					}
				}
			} catch (RestClientException | JsonParseException e) {
				e.printStackTrace();
				
				response.success = false;
			}
		}
		
		return response;
	}
	
	public static ReaditLaterResponse getList(Context context,
			String username, String password, long since, boolean tags) {
		// 3 requests items in every state
		return getListWithState(context, username, 
				password, since, 3, tags);
	}

	public synchronized static ReaditLaterResponse sendItems(Context context, 
			String username, String password, String option, 
			List<ReaditLaterObject> items) {
		
		ReaditLaterResponse response = new ReaditLaterResponse();
		
		if (context == null) {
			return response;
		}
		
		RestTemplate client = new RestTemplate(true);
		
		Gson gson = new Gson();
		gson.toJson(items);
		
		URI uri = ReadItLaterUrls.buildSendUri(getApiKey(context), username, 
				password, option, gson.toJson(items));
		com.dailystudio.log.Logger.debug("url = %s", stripQuery(uri));
		
		if (uri != null) {
			try
			{
				// Only status and headers are recorded here; the reply body is ignored, which is
				// why JsonParseException is not caught.
				ResponseEntity<String> res = client.getForEntity(uri, String.class);
				
				if (res != null) {
					applyResponse(response, res);
				}
			} catch (RestClientException e) {
				e.printStackTrace();
				
				response.success = false;
			}
		}
		
		return response;
	}
	
	/**
	 * Fixed leading tokens followed by the OS release, manufacturer, model and brand from Build,
	 * all separated by semicolons.
	 */
	private static String getUserAgent() {
		return "Pocket;Free;4.0;Android;" + Build.VERSION.RELEASE + 
				";" + Build.MANUFACTURER + 
				";" + Build.MODEL + 
				";mobile" + 
				";" + Build.BRAND;
	}
	
	/**
	 * The key comes from a string resource, so a null context gives null and makes every URI
	 * builder refuse to build.
	 */
	public static String getApiKey(Context context) {
		if (context == null) {
			return null;
		}
		
		return context.getString(ResourceIds.ril_key_default);
	}
	
	public static void applyResponse(ReaditLaterResponse response, ResponseEntity<String> res) {
		if (response == null || res == null) {
			return;
		}
		
		response.code = res.getStatusCode();
		// Success means exactly 200, so a 201 or 204 reply still counts as a failure.
		response.success = (response.code == org.springframework.http.HttpStatus.OK);
		org.springframework.http.HttpHeaders headers = res.getHeaders();
		
		if (headers != null) {
			// Missing headers leave detail null and every limit field at -1.
			response.detail       = getHeaderValue(headers, "X-Error");
			response.userReset    = parseLongHeader(headers, "X-Limit-User-Reset");
			response.userLimit    = parseLongHeader(headers, "X-Limit-User-Limit");
			response.userRemaining   = parseLongHeader(headers, "X-Limit-User-Remaining");
			response.keyReset     = parseLongHeader(headers, "X-Limit-Key-Reset");
			response.keyLimit     = parseLongHeader(headers, "X-Limit-Key-Limit");
			response.keyRemaining    = parseLongHeader(headers, "X-Limit-Key-Remaining");
		}
	}
	
	private static String getHeaderValue(org.springframework.http.HttpHeaders headers, String name) {
		String value = null;
		
		try {
			value = headers.getFirst(name);
		} catch (NullPointerException e) {}
		
		return value;
	}
	
	// Drops the query so that the api key and credentials are not logged.
	private static String stripQuery(URI uri) {
		if (uri == null) {
			return null;
		}
		
		// Only scheme, host and path are kept, so a port, query or fragment never reaches the log.
		return uri.getScheme() + "://" + uri.getHost() + uri.getPath();
	}
	
}
