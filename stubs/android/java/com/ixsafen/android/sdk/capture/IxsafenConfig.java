// Stand-in for the Ixsafen identity-document capture SDK: the steps and token of one capture flow.
package com.ixsafen.android.sdk.capture;

import android.content.Context;

import com.ixsafen.android.sdk.capture.model.NFCOptions;
import com.ixsafen.android.sdk.capture.ui.options.FlowStep;

public final class IxsafenConfig {

    final FlowStep[] flowSteps;
    final String sdkToken;
    private final NFCOptions nfcOptions;
    /**
     * Only flowSteps and sdkToken reach this stub's flow; exitWhenSentToBackground does nothing
     * here, whereas the SDK ends the flow once the app is backgrounded.
     */
    private final boolean exitWhenSentToBackground;

    private IxsafenConfig(Builder b) {
        flowSteps = b.flowSteps;
        sdkToken = b.sdkToken;
        nfcOptions = b.nfcOptions;
        exitWhenSentToBackground = b.exitWhenSentToBackground;
    }

    public static final class Builder {
        private FlowStep[] flowSteps;
        private String sdkToken;
        private NFCOptions nfcOptions;
        private boolean exitWhenSentToBackground;

        public Builder(Context context) {
        }

        public Builder withCustomFlow(FlowStep[] steps) {
            flowSteps = steps;
            return this;
        }

        public Builder withSDKToken(String token) {
            sdkToken = token;
            return this;
        }

        public Builder withNFC(NFCOptions options) {
            nfcOptions = options;
            return this;
        }

        public Builder exitWhenSentToBackground() {
            exitWhenSentToBackground = true;
            return this;
        }

        public IxsafenConfig build() {
            return new IxsafenConfig(this);
        }
    }
}
