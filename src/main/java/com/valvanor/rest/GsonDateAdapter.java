/*
 * Converts Date fields to and from the API's text form with a fresh formatter on each call, using
 * US locale digits in the device time zone.
 */
package com.valvanor.rest;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.valvanor.util.DateUtils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads and writes the API's dates, "yyyy-MM-dd HH:mm:ss".
 */
public class GsonDateAdapter implements JsonDeserializer<Date>, JsonSerializer<Date> {

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String text = json.getAsString();
        // An empty string becomes a null Date instead of a parse error.
        if (text.isEmpty()) {
            return null;
        }
        try {
            // Example: "2018-03-05 14:30:00" is read as that local time. Text that does not match
            // the pattern from its start throws JsonParseException, which fails the whole parse.
            return format().parse(text);
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(format().format(src));
    }

    /**
     * SimpleDateFormat is not thread-safe, so each call makes its own instead of sharing one.
     */
    private static SimpleDateFormat format() {
        return new SimpleDateFormat(DateUtils.API_DATE_PATTERN, Locale.US);
    }
}
