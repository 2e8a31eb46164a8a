// Stand-in for the Freshchat chat SDK: thrown when a call comes before the SDK allows it.
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {

    public MethodNotAllowedException(String message) {
        super(message);
    }
}
