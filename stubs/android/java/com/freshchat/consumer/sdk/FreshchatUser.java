// Stand-in for the Freshchat chat SDK: the chat user's name and e-mail.
package com.freshchat.consumer.sdk;

public final class FreshchatUser {

    private String firstName;
    private String lastName;
    private String email;

    public FreshchatUser setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public FreshchatUser setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public FreshchatUser setEmail(String email) {
        this.email = email;
        return this;
    }
}
