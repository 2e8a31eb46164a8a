// Stand-in for the OPPWA card checkout SDK (cannot be had here): how a transaction completes.
package com.oppwa.mobile.connect.provider;

public enum TransactionType {
    SYNC,
    ASYNC
}
