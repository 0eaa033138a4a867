/*
 * Builds the ordered list of shoe filter groups, each a localized title plus items from
 * string-array resources. A caller first picks the moderator or default layout, which sets mDelta,
 * then appends more groups with addGroup. The position methods and getters then find groups by
 * index relative to mDelta. Groups accumulate in mGroups across calls, since nothing clears the
 * list.
 */
package com.valvanor.util;

import android.content.Context;

import com.valvanor.R;
import com.valvanor.rest.dto.shoe.FilterGroup;
import com.valvanor.rest.dto.shoe.TitleDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class FilterDataFactory {

    Context mContext;
    List<FilterGroup> mGroups = new ArrayList<>();
    /**
     * Index of the sort group: 1 when a moderator group comes before it, 0 otherwise; every other
     * position is an offset from it.
     */
    public int mDelta;


    @Inject
    FilterDataFactory(Context context) {
        mContext = context;
    }

    public List<FilterGroup> getGroups() {
        return mGroups;
    }

    /**
     * Despite its name, this overload chooses between the moderator layout and the default one.
     */
    public FilterDataFactory makeWithModerGroups(boolean isModerator) {
        if(isModerator) makeWithModerGroups();
        else makeDefaultGroups();
        return this;
    }

    public FilterDataFactory makeWithModerGroups() {
        mGroups.addAll(Arrays.asList(makeModeratorFilterGroup(),
                makeSortFilterGroup()));
        mDelta = 1;
        return this;
    }

    public FilterDataFactory makeDefaultGroups() {
        mGroups.addAll(Arrays.asList(makeSortFilterGroup()));
        mDelta = 0;
        return this;
    }

    FilterGroup makeModeratorFilterGroup() {
        return new FilterGroup(mContext.getString(R.string.moderator),
                makeFilterItemList(R.array.shoe_filter_moderator_values));
    }

    FilterGroup makeSortFilterGroup() {
        return new FilterGroup(mContext.getString(R.string.sort_by),
                makeFilterItemList(R.array.shoe_sort_values));
    }

    public FilterDataFactory addGroup(int title, List items) {
        mGroups.add(makeGroup(title, items));
        return this;
    }

    public FilterGroup makeGroup(int title, List items) {
        return new FilterGroup(mContext.getString(title), items);
    }

    List<TitleDto> makeFilterItemList(int arrayId) {
        TitleDto tmpTitle;
        List<TitleDto> filterItems = new ArrayList<>();
        for (String title : mContext.getResources().getStringArray(arrayId)) {
            tmpTitle = new TitleDto();
            tmpTitle.setId(-1);
            tmpTitle.setTitle(title);
            filterItems.add(tmpTitle);
        }
        return filterItems;
    }

    /**
     * With moderator groups mDelta is 1, so moderator is index 0, sort 1, type 2 and brand 3; with
     * the default layout this returns -1 and getModeratorGroup throws IndexOutOfBoundsException.
     */
    public int moderatorPosition() {
        return mDelta - 1;
    }

    public int sortingPosition() {
        return mDelta;
    }

    /**
     * Type and brand positions assume the type group and then the brand group were added with
     * addGroup right after the layout was made; otherwise these getters return a different group
     * or throw.
     */
    public int typePosition() {
        return mDelta + 1;
    }

    public int brandPosition() {
        return mDelta + 2;
    }

    public FilterGroup getModeratorGroup() {
        return mGroups.get(moderatorPosition());
    }

    public FilterGroup getSortingGroup() {
        return mGroups.get(sortingPosition());
    }

    public FilterGroup getTypeGroup() {
        return mGroups.get(typePosition());
    }

    public FilterGroup getBrandGroup() {
        return mGroups.get(brandPosition());
    }
}
