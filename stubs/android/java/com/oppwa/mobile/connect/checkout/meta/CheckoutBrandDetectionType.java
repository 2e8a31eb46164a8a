// Stand-in for the OPPWA card checkout SDK (cannot be had here): how the card brand is detected.
package com.oppwa.mobile.connect.checkout.meta;

public enum CheckoutBrandDetectionType {
    REGEX
}
