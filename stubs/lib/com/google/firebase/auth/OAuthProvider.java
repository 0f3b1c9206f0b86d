// Stand-in for firebase-auth's OAuthProvider: no registry serves it; written from this project's callers.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A generic OAuth provider (e.g. "apple.com") with its scopes and custom parameters. */
public class OAuthProvider {
    private final String providerId;
    private final List<String> scopes;
    private final Map<String, String> customParameters;

    private OAuthProvider(String providerId, List<String> scopes, Map<String, String> customParameters) {
        this.providerId = providerId;
        this.scopes = scopes;
        this.customParameters = customParameters;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public String getProviderId() {
        return providerId;
    }

    public static class Builder {
        private final String providerId;
        private List<String> scopes = new ArrayList<>();
        private final Map<String, String> customParameters = new HashMap<>();

        private Builder(String providerId) {
            this.providerId = providerId;
        }

        public List<String> getScopes() {
            return scopes;
        }

        public void setScopes(List<String> scopes) {
            this.scopes = new ArrayList<>(scopes);
        }

        public Builder addCustomParameter(String key, String value) {
            customParameters.put(key, value);
            return this;
        }

        /**
         * Nothing in this stub reads the copied scopes or custom parameters; in Firebase they
         * shape the provider's web sign-in, which this stub's FirebaseAuth always fails.
         */
        public OAuthProvider build() {
            return new OAuthProvider(providerId, new ArrayList<>(scopes), new HashMap<>(customParameters));
        }
    }
}
