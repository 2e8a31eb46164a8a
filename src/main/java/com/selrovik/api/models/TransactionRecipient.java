package com.selrovik.api.models;

/**
 * The recipient part of a Transaction reply; no caller reads its fields.
 */
public class TransactionRecipient {
}
