// Stand-in for the ad SDK's AdRequest, which is not rebuilt here: it only carries the request agent.
package com.google.android.gms.ads;

public class AdRequest {
    final String requestAgent;

    private AdRequest(String requestAgent) {
        this.requestAgent = requestAgent;
    }

    public static class Builder {
        private String requestAgent;

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        /**
         * Keeps only the agent; the SDK's builder also carries keywords.
         */
        public AdRequest build() {
            return new AdRequest(requestAgent);
        }
    }
}
