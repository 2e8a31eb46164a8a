package com.selrovik.api.models;

/**
 * The reply of a sign-up; a non-empty result means the user was added.
 */
public class AddUserResponse {
}
