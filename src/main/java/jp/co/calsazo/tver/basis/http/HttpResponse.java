/*
 * Holds a response's status, headers and either a text body or a binary body, and offers static
 * helpers that read these from an HttpURLConnection. parseHeader lowercases header names and joins
 * repeated values with commas. parseTextBody reads the success or error stream in the declared
 * charset, while parseBinaryBody reads raw bytes only for a 2xx status. Status checks delegate to
 * the ranges in HttpStatusCode.
 */
package jp.co.calsazo.tver.basis.http;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.co.calsazo.tver.basis.base.DataResponse;

/**
 * HTTPレスポンスを表すベースとなるクラス
 */
public class HttpResponse extends DataResponse {
	private static final String TAG = HttpResponse.class.getSimpleName();

	protected String textBody;
	protected byte[] binaryBody;
	protected int httpStatus;
	protected Map<String, String> headers;


	/**
	 * Private, so each public constructor sets at most one of the two bodies and leaves the other
	 * null.
	 */
	private HttpResponse(int httpStatus, Map<String, String> headers, String textBody, byte[] binaryBody) {
		this.httpStatus = httpStatus;
		this.headers = headers;
		this.textBody = textBody;
		this.binaryBody = binaryBody;
	}

	public HttpResponse(int httpStatus, Map<String, String> headers, String body) {
		this(httpStatus, headers, body, null);
	}

	public HttpResponse(int httpStatus, Map<String, String> headers, byte[] body) {
		this(httpStatus, headers, null, body);
	}

	public HttpResponse(int httpStatus, Map<String, String> headers) {
		this(httpStatus, headers, null, null);
	}

	public int getHttpStatus() {
		return httpStatus;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public String getTextBody() {
		return textBody;
	}

	public byte[] getBinaryBody() {
		return binaryBody;
	}

	public String getContentType() {
		// Relies on parseHeader having stored lowercase keys; a map built elsewhere with a
		// differently cased name returns null here.
		return headers.get(HttpHeader.CONTENT_TYPE);
	}

	public boolean isHttpSuccess() {
		return HttpStatusCode.isSuccess(httpStatus);
	}

	public boolean isHttpClientError() {
		return HttpStatusCode.isClientError(httpStatus);
	}

	public boolean isHttpServerError() {
		return HttpStatusCode.isServerError(httpStatus);
	}

	@Override
	public String toString() {
		return String.format(Locale.US, "HttpResponse: { httpStatus: %d, headers: %s, body: %s }", httpStatus, headers.toString(), textBody);
	}

    public static Map<String, String> parseHeader(HttpURLConnection connection) throws IOException {
        Map<String, List<String>> responseList = connection.getHeaderFields();
        Map<String, String> headers = new HashMap<>();

        for (String key : responseList.keySet()) {
            // HttpURLConnection reports the status line under a null key, so skipping null keeps
            // only real header fields.
            if (key == null) {
                continue;
            }

            List<String> value = responseList.get(key);
            // Example: two Set-Cookie values "a=1" and "b=2" are stored as "set-cookie" →
            // "a=1,b=2".
            headers.put(key.toLowerCase(), TextUtils.join(HttpHeader.DELIMITER_COMMA, value.toArray()));
        }

    	return headers;
    }

    public static String parseTextBody(HttpURLConnection connection) throws IOException {
    	InputStream in;
        // For an error status the body is read from the error stream, so the text of a 4xx or 5xx
        // reply is still returned; a null stream yields "".
        if (HttpStatusCode.isSuccess(connection.getResponseCode())) {
        	in = connection.getInputStream();
        } else {
        	in = connection.getErrorStream();
        }

        if (in == null) {
        	return "";
        }

        String encoding = null;
        String contentType = connection.getContentType();
        if (contentType != null) {
        	// Example: 'application/json; charset="UTF-8"' yields UTF-8 after trimming and
        	// stripping quotes. If several charset parameters appear, the last one wins.
        	for (String param : contentType.split(";")) {
        		param = param.trim();
        		if (param.toLowerCase(Locale.US).startsWith("charset=")) {
        			encoding = param.substring("charset=".length()).replace("\"", "").trim();
        		}
        	}
        }

        // Without a charset in the Content-Type header, the body is decoded as UTF-8.
        if (encoding == null || encoding.isEmpty()) {
        	encoding = HttpHeader.DEFAULT_ENCODING;
        }

        BufferedReader reader = new BufferedReader(new InputStreamReader(in, encoding));
        String line;
        StringBuilder responseBuilder = new StringBuilder();

        // readLine drops line terminators, so a multi-line body comes back with its lines joined
        // and no newlines between them.
        while ((line = reader.readLine()) != null) {
            responseBuilder.append(line);
        }

        return responseBuilder.toString();
    }

	public static byte[] parseBinaryBody(HttpURLConnection connection) throws IOException {
		// For a non-2xx status this returns null instead of reading the error stream's bytes.
		if (!HttpStatusCode.isSuccess(connection.getResponseCode())) {
			return null;
		}

		InputStream in = connection.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		// Copies the stream in 1 KB chunks until read returns -1 at end of stream.
		byte[] buf = new byte[1024];
		int length;

		while ((length = in.read(buf, 0, buf.length)) != -1) {
			out.write(buf, 0, length);
		}

		out.flush();

		return out.toByteArray();
	}
}
