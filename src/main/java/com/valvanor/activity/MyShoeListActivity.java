/*
 * Screen titled My Shoes that hands a new MyShoeMainFragment to the inherited inflateFragment when
 * created.
 */
package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valvanor.R;

public class MyShoeListActivity extends BaseFragmentHolderActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.my_shoes);
        inflateFragment(MyShoeMainFragment.getInstance());
    }
}
