// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// settings of one web API request.
package jp.melrovio.streaksplayer.streaks_api.settings;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EPGSettings {
    private final String baseUrl;
    private final String projectId;
    private final String mediaId;
    private final String apiKey;
    private final Map<String, String> parameters;

    private EPGSettings(Builder builder) {
        baseUrl = builder.baseUrl;
        projectId = builder.projectId;
        mediaId = builder.mediaId;
        apiKey = builder.apiKey;
        parameters = builder.parameters;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public static class Builder {
        private String baseUrl;
        private String projectId;
        private String mediaId;
        private String apiKey;
        private Map<String, String> parameters = new HashMap<>();

        public Builder(Context context) {
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder projectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder mediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder parameters(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public EPGSettings build() {
            return new EPGSettings(this);
        }
    }
}
