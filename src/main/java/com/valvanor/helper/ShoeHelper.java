/*
 * Classifies a shoe DTO by comparing its status string with fixed values and its author id with
 * the session user's id, and picks a color resource for each status. The boolean checks return
 * false for a null DTO instead of reading it.
 */
package com.valvanor.helper;

import android.support.annotation.ColorRes;

import com.valvanor.R;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.dto.shoe.ShoeDto;

/**
 * Shoe helper
 */

public class ShoeHelper {

    /**
     * True only when the shoe's author id equals the id of the user held by the session singleton.
     */
    public static boolean isMy(final ShoeDto shoeDto) {
        return shoeDto != null && shoeDto.getAuthor().getId() == SessionContext.getInstance().getUser().getId();
    }

    public static boolean isFlagged(final ShoeDto shoeDto) {
        return shoeDto != null && "flagged".equals(shoeDto.getStatus());
    }

    public static boolean isDeclined(final ShoeDto shoeDto) {
        return shoeDto != null && "declined".equals(shoeDto.getStatus());
    }

    public static boolean isBanned(final ShoeDto shoeDto) {
        return shoeDto != null && "banned".equals(shoeDto.getStatus());
    }

    @ColorRes
    public static int getColorByStatus(final ShoeDto shoe) {
        @ColorRes
        int colorRes;
        // Statuses outside the four cases get secondary_text, and "banned" uses the same color as
        // "flagged", so the two look alike.
        switch (shoe.getStatus()) {
            case "approved":
                colorRes = R.color.shoe_approved;
                break;
            case "flagged":
                colorRes = R.color.shoe_flagged;
                break;
            case "declined":
                colorRes = R.color.shoe_declined;
                break;
            case "banned":
                colorRes = R.color.shoe_flagged;
                break;
            default:
                colorRes = R.color.secondary_text;
        }
        return colorRes;
    }
}
