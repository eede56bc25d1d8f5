/*
 * Shares one Jackson ObjectMapper that skips JSON keys with no matching property and handles
 * Kotlin classes through KotlinModule, so callers reuse it instead of configuring their own.
 */
package com.alvavia.unifihome.network.json;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

public class JsonHelper {
    private static final ObjectMapper mObjectMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .registerModule(new KotlinModule.Builder().build());

    public static ObjectMapper getObjectMapper() {
        return mObjectMapper;
    }
}
