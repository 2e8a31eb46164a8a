package com.selrovik.api.models;

/**
 * The reply of a logout; a non-empty result means the server ended the session.
 */
public class LogoutResponse {
}
