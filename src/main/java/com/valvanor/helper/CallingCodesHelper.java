/*
 * Loads the list of international calling codes once from a bundled raw JSON resource and answers
 * position lookups into that list. The constructor parses the file with the app's shared Gson
 * instance. The lookup methods then search the same list that getCallingCodes hands out, so an
 * index from them lines up with that list.
 */
package com.valvanor.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.valvanor.R;
import com.valvanor.rest.ValvaNorNetworkService;
import com.valvanor.rest.dto.CallingCodeDto;
import com.valvanor.rest.dto.CallingCodeListDto;
import com.valvanor.rest.dto.CallingCodeListResponseDto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class CallingCodesHelper {
    /**
     * Filled only by init(), so its order is the order in the JSON file, and every position
     * returned below is an index into this list.
     */
    ArrayList<CallingCodeDto> mCallingCodes = new ArrayList<>();
    private Context mContext;

    public CallingCodesHelper(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        // Clearing first means a repeated init() replaces the list rather than appending a second
        // copy.
        mCallingCodes.clear();
        Gson gson = ValvaNorNetworkService.getGson();
        InputStream is = mContext.getResources().openRawResource(R.raw.calling_codes);
        try (Reader rd = new BufferedReader(new InputStreamReader(is))) {
            CallingCodeListResponseDto callingCodeListResponseDto = gson.fromJson(rd, CallingCodeListResponseDto.class);
            // The response wraps its payload in getData(), which is cast to CallingCodeListDto
            // before its calling codes are copied into the list.
            mCallingCodes.addAll(((CallingCodeListDto) callingCodeListResponseDto.getData()).getCallingCodes());
        } catch (IOException ignored) {
            // Only close() declares IOException here; the parsed data is already stored.
        }
    }

    public int getPosition(String countryCode) {
        // indexOf matches through CallingCodeDto.equals against a DTO built from the code alone,
        // and returns -1 when nothing matches.
        return mCallingCodes.indexOf(new CallingCodeDto(countryCode));
    }

    /**
     * This can also be -1 if "US" is not in the loaded list.
     */
    public int getDefaultPosition() {
        return mCallingCodes.indexOf(new CallingCodeDto("US"));
    }

    /**
     * For example, an unknown code gives -1 from getPosition, so the position of "US" is returned
     * instead.
     */
    public int getPositionOrDefault(String countryCode) {
        int selectedPos = getPosition(countryCode);
        if (selectedPos < 0) {
            selectedPos = getDefaultPosition();
        }
        return selectedPos;
    }

    /**
     * Returns the live field rather than a copy, so callers see and share the same list.
     */
    public List<CallingCodeDto> getCallingCodes() {
        return mCallingCodes;
    }
}
