// Stand-in for PayU's socket verification library (billing, not served): reads a status answer into a map of its fields.
package com.payu.socketverification.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public final class ResponseParser {
    private ResponseParser() {
    }

    public static HashMap<String, String> parse(String response) {
        HashMap<String, String> fields = new HashMap<>();
        try {
            JSONObject json = new JSONObject(response);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fields.put(key, json.optString(key));
            }
        } catch (JSONException e) {
            fields.put("result", response);
        }
        return fields;
    }
}
