/*
 * Shows the user's shoe screen: a pager of shoe lists filtered by request type, or an empty-state
 * view when the user has none. On start it reads a stored flag, and only when that flag is not
 * true does it ask the server for a one-item shoe list to learn whether any shoe exists. It stores
 * that answer and switches between the empty and content views. The options menu opens the
 * add-shoe photo screen, and page changes are reported to the analytics helper. The bound views
 * are filled in onCreateView, so they exist before onViewCreated and onStart use them.
 */
package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.Preferences;
import com.valvanor.R;
import com.valvanor.fragment.MyShoeListFragment;
import com.valvanor.fragment.ProgressFragment;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.rest.dto.shoe.ShoeListResponseDto;
import com.valvanor.rest.request.shoe.GetMyShoeListRequest;
import com.valvanor.rest.request.shoe.MyShoeRequestType;
import com.valvanor.rest.response.BaseResponseListener;

public class MyShoeMainFragment extends ProgressFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.llEmpty)
    View llEmpty;

    @BindView(R.id.llContent)
    View llContent;

    public static MyShoeMainFragment getInstance() {
        return new MyShoeMainFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the host never calls onCreateOptionsMenu or onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_my_shoe, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The create item starts the add-shoe photo screen with request code 1; every other item
        // falls through to the default handling.
        if(item.getItemId() == R.id.MenuCreate){
            ActivityLauncher.showAddShoePhotoActivityForResult(getActivity(), 1);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_shoe, container, false);
        // Fills the @BindView fields from the inflated layout; setUpControls, which runs from
        // onViewCreated, and updateControls rely on them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpControls();
    }

    @Override
    public void onStart() {
        super.onStart();

        // A stored true flag skips the network call entirely. A false or unset flag triggers the
        // one-item request on every start until a response contains a shoe.
        if(Preferences.hasMyShoes(getContext())){
            updateControls(true);
        } else {
            executeGetMyShoeRequest();
        }
    }

    private void setUpControls() {
        // The child fragment manager is used because the list pages are nested inside this
        // fragment.
        viewPager.setAdapter(new MyShoePageAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // The tab strip is wired to the pager but kept hidden; with getCount returning 1 only the
        // All list is paged.
        tabLayout.setVisibility(View.GONE);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                // Positions map to All, Approved and Declined in the same order as getItem and
                // getPageTitle; any other position reports nothing.
                switch (position) {
                    case 0:
                        MixpanelHelper.trackEvent("ListViewed", "type",
                                "MyShoe-ALL");
                        break;
                    case 1:
                        MixpanelHelper.trackEvent("ListViewed", "type",
                                "MyShoe-APPROVED");
                        break;
                    case 2:
                        MixpanelHelper.trackEvent("ListViewed", "type",
                                "MyShoe-DECLINED");
                        break;
                }
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is added after the adapter is set, so the first page's view is reported
        // here directly.
        MixpanelHelper.trackEvent("ListViewed", "type", "MyShoe-ALL");
    }

    private void updateControls(boolean hasMyShoes){
        // The two views always take opposite states: true shows the content and hides the empty
        // view, false does the reverse.
        llEmpty.setVisibility(hasMyShoes ? View.GONE : View.VISIBLE);
        llContent.setVisibility(hasMyShoes ? View.VISIBLE : View.GONE);
    }

    private void executeGetMyShoeRequest() {
        // Each callback below calls hideProgress once to balance this call.
        showProgress(true);

        GetMyShoeListRequest request = new GetMyShoeListRequest(MyShoeRequestType.ALL);
        // Only whether the returned list is empty is used, so a single item is enough to answer.
        request.setCount(1);
        getSpiceManager().execute(request, new BaseResponseListener<ShoeListResponseDto>() {
            @Override
            public void onRequestSuccess(ShoeListResponseDto shoeListResponseDto) {
                isLoading = false;
                hideProgress();

                // A reply holding one shoe gives size 1 > 0, so the flag is stored as true and
                // later starts skip this request.
                boolean hasMyShoes = shoeListResponseDto.getData().getShoes().size() > 0;
                Preferences.setHasMyShoes(getContext(), hasMyShoes);

                updateControls(hasMyShoes);
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                hideProgress();
                // On failure the flag and the view visibility are left unchanged, so the next
                // start sends the request again.
                showErrorMessage(MyShoeMainFragment.this);

                isLoading = false;
            }
        });
    }

    /**
     * Each position builds a new list fragment for its request type; a position outside 0–2 yields
     * null.
     */
    private class MyShoePageAdapter extends FragmentPagerAdapter {

        public MyShoePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public Fragment getItem(int position) {
            MyShoeListFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = MyShoeListFragment.getInstance(MyShoeRequestType.ALL);
                    break;
                case 1:
                    fragment = MyShoeListFragment.getInstance(MyShoeRequestType.APPROVED);
                    break;
                case 2:
                    fragment = MyShoeListFragment.getInstance(MyShoeRequestType.DECLINED);
                    break;
            }
            return fragment;
        }

        @Override public int getCount() {
            return 1;
        }

        /**
         * Titles follow the same position order as getItem.
         */
        @Override public CharSequence getPageTitle(int position) {
            CharSequence title = null;

            switch (position) {
                case 0:
                    title = "All";
                    break;
                case 1:
                    title = "Approved";
                    break;
                case 2:
                    title = "Declined";
                    break;
            }

            return title;
        }
    }
}
