/*
 * Helpers for JSON parsing and for turning a shoe flag into display text. The deserializer turns a
 * permissions object into a map, while flaggedReason and declinedBy build strings from a ShoeFlag
 * that may be null and return an empty string when data is missing.
 */
package com.valvanor.util;

import com.annimon.stream.Optional;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.valvanor.rest.dto.UserDto;
import com.valvanor.rest.dto.shoe.ShoeFlag;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class JsonUtils {

    public static JsonDeserializer<HashMap<String, Boolean>> providePermissionsSerializer() {
        return (src, typeOfSrc, context) -> {
            HashMap<String, Boolean> realList = new HashMap<>();
            TypeToken<Map<String, Boolean>> token =
                    new TypeToken<Map<String, Boolean>>() {
                    };
            Type type = token.getType();
            // A fresh Gson parses the element as a generic map, which Gson returns as
            // LinkedTreeMap; copying it into a HashMap gives callers the declared type.
            LinkedTreeMap<String, Boolean> cacheMap = new Gson().fromJson(src, type);
            realList.putAll(cacheMap);
            return realList;
        };
    }


    public static String flaggedReason(ShoeFlag flag) {
        // A flag type's title takes priority over the free-text description, and that description
        // may itself be null.
        if (flag == null)
            return "";
        else if (flag.getFlagType() != null)
            return flag.getFlagType().getTitle();
        else
            return flag.getFlagDescription();
    }

    public static String declinedBy(ShoeFlag flag) {
        UserDto userDto = Optional.ofNullable(flag)
                .map(ShoeFlag::getAuthor)
                .orElse(null);
        // The result is empty unless the flag, its author and both names are non-null; otherwise
        // it is "by " followed by the first name, a space and the last name.
        return userDto != null && userDto.getFirstName() != null && userDto.getLastName() != null ?
                "by ".concat(userDto.getFirstName())
                        .concat(" ")
                        .concat(userDto.getLastName()) : "";
    }
}
