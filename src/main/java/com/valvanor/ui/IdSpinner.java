/*
 * A spinner whose adapter items are TitleDto objects. Each constructor calls init, which installs
 * one item-selected listener. On each selection that listener casts the chosen item to TitleDto
 * and passes its id to the OnSelectListener. setSelectListener only swaps that callback.
 */
package com.valvanor.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.valvanor.rest.dto.shoe.TitleDto;

@Deprecated
public class IdSpinner<T> extends AppCompatSpinner {
    /**
     * Must be set before the first selection fires, because onItemSelected calls it without a null
     * check.
     */
    OnSelectListener mSelectListener;

    public IdSpinner(Context context) {
        super(context);

        init();
    }

    public IdSpinner(Context context, int mode) {
        super(context, mode);

        init();
    }

    public IdSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public IdSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    void init() {
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter must hold TitleDto items, or this cast throws ClassCastException.
                TitleDto titleDto = (TitleDto) getAdapter().getItem(position);
                mSelectListener.onSelected(titleDto.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public IdSpinner setSelectListener(@NonNull OnSelectListener selectListener) {
        mSelectListener = selectListener;

        return this;
    }

    public interface OnSelectListener {
        void onSelected(int id);
    }
}
