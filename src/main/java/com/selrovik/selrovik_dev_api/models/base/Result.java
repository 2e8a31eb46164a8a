/*
 * Wraps a reply's element list; getResult returns the stored list itself, not a copy.
 */
package com.selrovik.selrovik_dev_api.models.base;

import java.util.ArrayList;

/**
 * The "payload" of a plain reply: its elements under "result".
 */
public class Result<T> {
    private ArrayList<T> result;

    public ArrayList<T> getResult() {
        return result;
    }
}
