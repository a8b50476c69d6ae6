// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves: extra
// query parameters of a catalog request.
package com.brightcove.player.network;

import java.util.HashMap;
import java.util.Map;

public class HttpRequestConfig {
    private final Map<String, String> queryParameters;

    private HttpRequestConfig(Map<String, String> queryParameters) {
        this.queryParameters = queryParameters;
    }

    public Map<String, String> getQueryParameters() {
        return queryParameters;
    }

    public static class Builder {
        private final Map<String, String> queryParameters = new HashMap<>();

        public Builder addQueryParameter(String key, String value) {
            queryParameters.put(key, value);
            return this;
        }

        public HttpRequestConfig build() {
            return new HttpRequestConfig(new HashMap<>(queryParameters));
        }
    }
}
