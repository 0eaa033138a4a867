/*
 * Turns a JSON primitive into a Date for Gson. Strings containing "T" go to a US-locale
 * yyyy-MM-dd'T'HH:mm:ss pattern, other strings go to DateHelper, and non-string primitives are
 * read as epoch seconds, so 1700000000 becomes Date(1700000000000). A ParseException from either
 * string parser yields the current time instead of an error.
 */
package com.valvanor.wendylive.player.data.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.valvanor.helper.DateHelper
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GsonDateDeSerializer : JsonDeserializer<Date> {

    internal var dateHelper: DateHelper = DateHelper()
    private val format1: DateFormat

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {

        val jsonPrimitive = json.asJsonPrimitive
        val j = jsonPrimitive.asString
        val date: Date


        date = if (jsonPrimitive.isString) {
            try {
                // Strings containing "T" use the date-time pattern with a T separator; all others go to DateHelper.
                if (j.contains("T")) format1.parse(j) else dateHelper.parse(j)
            } catch (e: ParseException) {
                // Only ParseException is caught. For example, "2021-05-01T10:00" has no seconds,
                // so format1 fails and the result is now.
                Date()
            }
        } else {
            // non-string values are Unix timestamps in seconds
            Date(jsonPrimitive.asLong * 1000)
        }

        return date
    }

    init {
        format1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    }

}
