/*
 * Obtains an auth token in one of two ways, picked by which constructor ran. With a social network
 * name and options, the service's getSocialToken does the work. With a URL, downloadUrl issues a
 * GET carrying any WebView cookies for that host, and Gson maps the JSON body to TokenResponseDto.
 * getCookies reads the url field, so it only works in the URL mode.
 */
package com.valvanor.rest.request;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import com.google.gson.Gson;
import com.valvanor.rest.ValvaNorService;
import com.valvanor.rest.dto.TokenResponseDto;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.apache.commons.io.IOUtils;

public class GetSocialTokenRequest extends BaseRequest<TokenResponseDto> {
	private String social;
	private HashMap<String, String> options;
	private String url;

	public GetSocialTokenRequest(String social, HashMap<String, String> options) {
		super(TokenResponseDto.class);
		this.social = social;
		this.options = options;
	}

	public GetSocialTokenRequest(String url) {
		super(TokenResponseDto.class);
		this.url = url;
	}

	@Override
	public TokenResponseDto loadDataFromNetwork() throws Exception {
		TokenResponseDto tokenResponseDto;

		// url stays null after the social/options constructor, which selects the service call; the
		// service is cast to ValvaNorService for it.
		if (url == null) {
			tokenResponseDto = ((ValvaNorService) getService()).getSocialToken(social, options);
		} else {
			String response = downloadUrl(url);
			Gson gson = new Gson();
			tokenResponseDto = gson.fromJson(response, TokenResponseDto.class);
		}

		return tokenResponseDto;
	}

	private String downloadUrl(String myurl) throws IOException {
		InputStream is = null;

		try {
			URL url = new URL(myurl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();

			conn.setRequestProperty("Accept", "application/json");
			conn.setRequestProperty("Content-Type", "application/json");
			String cookies = getCookies();
			// The Cookie header is added only when the cookie manager returns something non-empty
			// for the host.
			if (!TextUtils.isEmpty(cookies))
				conn.setRequestProperty("Cookie", cookies);

			// Reads give up after 10 seconds without data and connecting after 15 seconds.
			conn.setReadTimeout(10000 /* milliseconds */);
			conn.setConnectTimeout(15000 /* milliseconds */);
			conn.setRequestMethod("GET");

			conn.connect();
			// The status code is only logged; for error statuses HttpURLConnection's
			// getInputStream throws IOException, which the catch below logs and rethrows.
			int response = conn.getResponseCode();
			Log.d("GetSocialTokenRequest", "The response is: " + response);
			is = conn.getInputStream();

			// The whole body is read as UTF-8 text before any parsing.
			String contentAsString = IOUtils.toString(is, "UTF-8");
			return contentAsString;

		} catch (Exception ex) {
			Log.e("GetSocialTokenRequest", "downloading url error", ex);
			throw ex;
		} finally {
			if (is != null) {
				is.close();
			}
		}
	}

	private String getCookies() throws MalformedURLException {
		URL tmpUrl = new URL(url);

		CookieManager cookieManager = CookieManager.getInstance();

		// Cookies are looked up by the host name of url alone, not by the full URL with its path.
		String cookies = cookieManager.getCookie(tmpUrl.getHost());

		return cookies;
	}
}
