// Stand-in for Play Billing's SkuDetailsParams (the product ids and type asked for).
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    List<String> skus;
    String type;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skus) {
            params.skus = skus;
            return this;
        }

        public Builder setType(String type) {
            params.type = type;
            return this;
        }

        /**
         * There is no check here; Play Billing's build throws when the type or list is unset.
         */
        public SkuDetailsParams build() {
            return params;
        }
    }
}
