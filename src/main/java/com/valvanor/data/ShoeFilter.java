package com.valvanor.data;

import java.io.Serializable;

/**
 * A serializable filter whose four criteria are nullable Integers, where null means the criterion
 * is not applied. setModerator returns this so it can be chained. isDefault checks only sorting,
 * type and brand, so a filter with only a moderator set still counts as default.
 */
public class ShoeFilter implements Serializable {

    private Integer moderator;
    private Integer sorting;
    private Integer type;
    private Integer brand;

    public Integer getModerator() {
        return moderator;
    }

    public ShoeFilter setModerator(Integer moderator) {
        this.moderator = moderator;
        return this;
    }

    public Integer getSorting() {
        return sorting;
    }

    public void setSorting(int sorting) {
        this.sorting = sorting;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        // The value -1 clears the criterion, so setType(-1) leaves type null and the filter no
        // longer restricts by type.
        this.type = (type == -1) ? null : type;
    }

    public Integer getBrand() {
        return brand;
    }

    public void setBrand(Integer brand) {
        // Same rule as setType: a brand of -1 is stored as null, meaning no brand filter.
        this.brand = (brand == -1) ? null : brand;
    }

    public boolean isDefault() {
        return sorting == null
                && type == null
                && brand == null;
    }
}
