/*
 * Wraps any payload as the body's data field, fixed at construction.
 */
package com.selrovik.api.models.base;

/**
 * A plain request body: the payload travels as JSON under "data".
 */
public class Request<T> {
    private final T data;

    public Request(T data) {
        this.data = data;
    }
}
