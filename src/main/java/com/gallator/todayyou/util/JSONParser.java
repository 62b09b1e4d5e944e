/*
 * Sends one synchronous HTTP request on a new DefaultHttpClient and turns the response body into a
 * JSONObject. Every failure is folded into an empty object.
 */
package com.gallator.todayyou.util;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class JSONParser {

	/**
	 * Sends params form-encoded in the body for "POST", or after the URL for "GET", and parses the
	 * answer. When the request or the parsing fails the result is an empty JSONObject, so callers
	 * reading it get a JSONException.
	 */
	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpUriRequest request;
			// Any method string other than exactly "POST" is sent as a GET, lower-case "post"
			// included.
			if (method.equals("POST")) {
				HttpPost httpPost = new HttpPost(url);
				httpPost.setEntity(new UrlEncodedFormEntity(params));
				request = httpPost;
			} else {
				// format joins the params as percent-encoded k=v pairs separated by &, so ID=3
				// gives url?ID=3; an empty list leaves a bare ? at the end.
				request = new HttpGet(url + "?" + URLEncodedUtils.format(params, "utf-8"));
			}
			HttpEntity entity = httpClient.execute(request).getEntity();
			// The body is decoded as UTF-8; a body that is not a JSON object, such as an HTML
			// error page, throws JSONException, which is caught below.
			return new JSONObject(EntityUtils.toString(entity, "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			return new JSONObject();
		}
	}
}
