/*
 * Implements one LiveData observer class whose kind field `a` picks which of five handlers gets
 * each emitted value for the target held in `b`. Kind 0 forwards the value into a coroutine
 * channel. Kinds 1 to 3 and the default case each cast the value to a Resource and branch on its
 * status string ("SUCCESS", "ERROR" or "LOADING"). They build a subscription success dialog, the
 * home screen's continue-watching row and carousel, a continue-watching grid, or the country
 * spinner for email sign-up. Every handler writes its results into fields and views of its target,
 * so each new emission replaces what an earlier one set up.
 */
package androidx.lifecycle;

import android.app.Dialog;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mibeza.R;
import com.mibeza.ViewIds;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.databinding.ButtonTextBaseBinding;
import com.mibeza.databinding.HomeFragmentBinding;
import com.mibeza.databinding.ViewPagerSliderBinding;
import com.mibeza.databinding.ViewTypeHorizontalBinding;
import com.mibeza.exoplayer.ExoplayerDialogClickListener;
import com.mibeza.model.CarousalData;
import com.mibeza.model.ContinueWatching;
import com.mibeza.model.ContinueWatchingData;
import com.mibeza.model.ContinueWatchingResponse;
import com.mibeza.model.CountriesResponse;
import com.mibeza.model.GenericResponse;
import com.mibeza.model.HomeDataResponse;
import com.mibeza.modules.dashboard.activity.subscription.SubscriptionActivity;
import com.mibeza.modules.dashboard.adapter.CarouselPagerAdapter;
import com.mibeza.modules.dashboard.fragments.viewtype.PostingTimerTask;
import com.mibeza.modules.dashboard.fragments.viewtype.ViewType1Fragment;
import com.mibeza.modules.dashboard.fragments.viewtype.ViewType1PageListener;
import com.mibeza.modules.dashboard.fragments.watchlist.ContinueWatchingFragment;
import com.mibeza.modules.dashboard.fragments.watchlist.adapter.ContinueWatchingAdapter;
import com.mibeza.modules.login_register.email.register.CountrySelectListener;
import com.mibeza.modules.login_register.email.register.SignUpEmailActivity;
import com.mibeza.utils.Resource;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

public final class m implements Observer {
    // Selects which observer body runs for the target in b.
    public final int a;

    /**
     * The object the selected handler acts on; its runtime type must match `a`, since each case
     * casts it unchecked and a mismatch throws ClassCastException.
     */
    public final Object b;

    @Override
    public final void onChanged(Object obj) {
        // Kinds 0 to 3 are matched explicitly; every other value of `a` falls to the sign-up
        // country handler in default.
        switch (this.a) {
            case 0:
                ((kotlinx.coroutines.channels.SendChannel) this.b).offer(obj);
                return;
            case 1:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.b;
                Resource resource = (Resource) obj;
                int noErrorCode = SubscriptionActivity.NO_ERROR_CODE;
                String status = resource.status;
                // The status strings are compared with equals on `status`, so a Resource whose
                // status is null throws here. The same holds in every Resource case.
                boolean equals = status.equals("SUCCESS");
                if (!equals) {
                    if (status.equals("ERROR")) {
                        subscriptionActivity.showToast(resource.message);
                        return;
                    } else {
                        status.equals("LOADING");
                        return;
                    }
                }
                GenericResponse genericResponse = (GenericResponse) resource.data;
                // A missing response body leaves `data` null, and the subtitle below is then set
                // to null text.
                String data = genericResponse != null ? genericResponse.getData() : null;
                Dialog dialog = new Dialog(subscriptionActivity, android.R.style.Theme_Translucent_NoTitleBar);
                // The inflated binding is stored on the activity, so each success emission
                // replaces the previously stored binding with the one for the new dialog.
                subscriptionActivity.contentBinding = (ButtonTextBaseBinding) androidx.databinding.DataBindingUtil.inflate(subscriptionActivity.getLayoutInflater(), R.layout.subscription_sucuss_dialog, null, false);
                dialog.setContentView(subscriptionActivity.contentBinding.getRoot());
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                // 17 is Gravity.CENTER, which centres the dialog window on screen.
                attributes.gravity = 17;
                dialog.getWindow().setAttributes(attributes);
                dialog.setCanceledOnTouchOutside(true);
                ButtonTextBaseBinding buttonTextBaseBinding = subscriptionActivity.contentBinding;
                buttonTextBaseBinding.tvSubTitle.setText(data);
                // The continue button's listener is given this dialog and the activity, so its
                // handling can reach both.
                subscriptionActivity.contentBinding.btnContinue.setOnClickListener(new ExoplayerDialogClickListener(dialog, subscriptionActivity, 1));
                dialog.show();
                return;
            case 2:
                ViewType1Fragment viewType1Fragment = (ViewType1Fragment) this.b;
                Resource resource2 = (Resource) obj;
                int noValue = ViewType1Fragment.NO_VALUE;
                String status2 = resource2.status;
                boolean equals2 = status2.equals("SUCCESS");
                if (!equals2) {
                    if (status2.equals("ERROR")) {
                        String message = resource2.message;
                        if (message != null) {
                            // The duration 1 is Toast.LENGTH_LONG; an error with a null message
                            // shows nothing.
                            Toast.makeText(viewType1Fragment.requireContext(), message, 1).show();
                            return;
                        }
                        return;
                    }
                    if (status2.equals("LOADING")) {
                        // The cached-view lookup can return null, for example when the fragment's
                        // view is not available, so the spinner is only shown if it is found. 0 is
                        // View.VISIBLE.
                        ProgressBar loadingProgressBar = (ProgressBar) viewType1Fragment._$_findCachedViewById(ViewIds.progress_bar);
                        if (loadingProgressBar != null) {
                            loadingProgressBar.setVisibility(0);
                            return;
                        }
                        return;
                    }
                    return;
                }
                HomeDataResponse homeDataResponse = (HomeDataResponse) resource2.data;
                // On success the spinner is hidden (8 is View.GONE) before any of the response's
                // content is applied.
                ProgressBar progressBar = (ProgressBar) viewType1Fragment._$_findCachedViewById(ViewIds.progress_bar);
                if (progressBar != null) {
                    progressBar.setVisibility(8);
                }
                // The continue-watching views are changed only when the list is non-null; a null
                // list leaves them as an earlier emission left them.
                if (homeDataResponse != null && homeDataResponse.getContinue_watching() != null) {
                    List<ContinueWatching> continue_watching = homeDataResponse.getContinue_watching();
                    // With an empty list the row, its "view all" button and its heading are all
                    // hidden.
                    if (continue_watching == null || continue_watching.isEmpty()) {
                        HomeFragmentBinding homeFragmentBinding = viewType1Fragment.binding;
                        if (homeFragmentBinding != null && homeFragmentBinding.continueWatchingList != null) {
                            homeFragmentBinding.continueWatchingList.setVisibility(8);
                        }
                        HomeFragmentBinding homeFragmentBinding2 = viewType1Fragment.binding;
                        if (homeFragmentBinding2 != null && homeFragmentBinding2.viewAllButton != null) {
                            homeFragmentBinding2.viewAllButton.setVisibility(8);
                        }
                        HomeFragmentBinding homeFragmentBinding3 = viewType1Fragment.binding;
                        if (homeFragmentBinding3 != null && homeFragmentBinding3.continueWatchingHeading != null) {
                            homeFragmentBinding3.continueWatchingHeading.setVisibility(8);
                        }
                    } else {
                        // The "view all" button is shown only for three or more items. For one or
                        // two items this branch does not hide it, so it keeps whatever visibility
                        // it had before.
                        if (continue_watching.size() >= 3) {
                            HomeFragmentBinding homeFragmentBinding4 = viewType1Fragment.binding;
                            if (homeFragmentBinding4 != null && homeFragmentBinding4.viewAllButton != null) {
                                homeFragmentBinding4.viewAllButton.setVisibility(0);
                            }
                        }
                        HomeFragmentBinding homeFragmentBinding5 = viewType1Fragment.binding;
                        if (homeFragmentBinding5 != null && homeFragmentBinding5.continueWatchingList != null) {
                            homeFragmentBinding5.continueWatchingList.setVisibility(0);
                        }
                        HomeFragmentBinding homeFragmentBinding6 = viewType1Fragment.binding;
                        if (homeFragmentBinding6 != null && homeFragmentBinding6.continueWatchingHeading != null) {
                            homeFragmentBinding6.continueWatchingHeading.setVisibility(0);
                        }
                        // Orientation 0 is HORIZONTAL, which gives a single sideways-scrolling
                        // row.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(viewType1Fragment.getContext(), 0, false);
                        HomeFragmentBinding homeFragmentBinding7 = viewType1Fragment.binding;
                        if (homeFragmentBinding7 != null && homeFragmentBinding7.continueWatchingList != null) {
                            homeFragmentBinding7.continueWatchingList.setLayoutManager(linearLayoutManager);
                        }
                        HomeFragmentBinding homeFragmentBinding8 = viewType1Fragment.binding;
                        if (homeFragmentBinding8 != null && homeFragmentBinding8.continueWatchingList != null) {
                            // A new adapter is created on every emission, so the row always shows
                            // the latest list rather than merging it with the previous one.
                            homeFragmentBinding8.continueWatchingList.setAdapter(new com.mibeza.modules.dashboard.adapter.ContinueWatchingAdapter(viewType1Fragment.requireActivity(), continue_watching, viewType1Fragment.getRepository()));
                        }
                    }
                }
                // The carousel section runs only when the carousel list is non-null and the
                // fragment's binding exists.
                if (homeDataResponse != null && homeDataResponse.getCarousal_data() != null) {
                    List<CarousalData> carousal_data = homeDataResponse.getCarousal_data();
                    HomeFragmentBinding homeFragmentBinding9 = viewType1Fragment.binding;
                    if (homeFragmentBinding9 != null) {
                        // An empty carousel hides the whole slider; returning here skips creating
                        // the adapter and the timer.
                        if (carousal_data.isEmpty()) {
                            homeFragmentBinding9.sliderBinding.rootLayout.setVisibility(8);
                            return;
                        }
                        HomeFragmentBinding homeFragmentBinding10 = viewType1Fragment.binding;
                        ViewPagerSliderBinding sliderBinding;
                        View rootLayout = null;
                        if (homeFragmentBinding10 != null && (sliderBinding = homeFragmentBinding10.sliderBinding) != null) {
                            rootLayout = sliderBinding.rootLayout;
                        }
                        if (rootLayout != null) {
                            rootLayout.setVisibility(0);
                        }
                        // The screen density converts dp to pixels for the indicator radius; for
                        // example, density 2.0 gives 4 × 2.0 = 8 px.
                        float density = viewType1Fragment.getResources().getDisplayMetrics().density;
                        CarouselPagerAdapter carouselPagerAdapter = new CarouselPagerAdapter(viewType1Fragment.requireActivity(), carousal_data, viewType1Fragment.getRepository());
                        HomeFragmentBinding homeFragmentBinding12 = viewType1Fragment.binding;
                        ViewPagerSliderBinding sliderBinding2;
                        ViewPager viewPager;
                        if (homeFragmentBinding12 != null && (sliderBinding2 = homeFragmentBinding12.sliderBinding) != null && (viewPager = sliderBinding2.viewPager) != null) {
                            viewPager.setAdapter(carouselPagerAdapter);
                        }
                        HomeFragmentBinding homeFragmentBinding13 = viewType1Fragment.binding;
                        ViewPagerSliderBinding sliderBinding3;
                        CirclePageIndicator pagerIndicator = null;
                        if (!(homeFragmentBinding13 == null || (sliderBinding3 = homeFragmentBinding13.sliderBinding) == null)) {
                            pagerIndicator = sliderBinding3.indicator;
                        }
                        if (pagerIndicator != null) {
                            // The indicator is attached to the pager found by the view id
                            // viewpagerSlider, not through the slider binding that received the
                            // adapter above.
                            pagerIndicator.setViewPager((ViewPager) viewType1Fragment._$_findCachedViewById(ViewIds.viewpagerSlider));
                        }
                        HomeFragmentBinding homeFragmentBinding14 = viewType1Fragment.binding;
                        ViewPagerSliderBinding sliderBinding4;
                        CirclePageIndicator radiusIndicator = null;
                        if (!(homeFragmentBinding14 == null || (sliderBinding4 = homeFragmentBinding14.sliderBinding) == null)) {
                            radiusIndicator = sliderBinding4.indicator;
                        }
                        if (radiusIndicator != null) {
                            radiusIndicator.setRadius(4 * density);
                        }
                        // pageIndex is set to the number of carousel items; for example, 5 items
                        // give pageIndex = 5.
                        viewType1Fragment.pageIndex = carousal_data.size();
                        // new Handler() binds to the Looper of the current thread, and the timer
                        // task below is given this handler together with the page advancer.
                        Handler handler = new Handler();
                        androidx.core.content.res.g pageAdvancer = new androidx.core.content.res.g(viewType1Fragment, homeFragmentBinding9, 5);
                        // Any earlier timer is cancelled first, so repeated success emissions do
                        // not leave several timers advancing the carousel at once.
                        if (viewType1Fragment.carouselTimer != null) {
                            viewType1Fragment.carouselTimer.cancel();
                        }
                        viewType1Fragment.carouselTimer = new Timer();
                        // The first run happens after 10 000 ms and later runs repeat every 10 000
                        // ms.
                        viewType1Fragment.carouselTimer.schedule(new PostingTimerTask(handler, pageAdvancer), 10000L, 10000L);
                        HomeFragmentBinding homeFragmentBinding15 = viewType1Fragment.binding;
                        ViewPagerSliderBinding sliderBinding5;
                        CirclePageIndicator listenerIndicator = null;
                        if (!(homeFragmentBinding15 == null || (sliderBinding5 = homeFragmentBinding15.sliderBinding) == null)) {
                            listenerIndicator = sliderBinding5.indicator;
                        }
                        if (listenerIndicator != null) {
                            // The page-change listener is set on the indicator, not on the pager,
                            // and it receives the fragment.
                            listenerIndicator.setOnPageChangeListener(new ViewType1PageListener(viewType1Fragment));
                        }
                    }
                }
                return;
            case 3:
                ContinueWatchingFragment continueWatchingFragment = (ContinueWatchingFragment) this.b;
                Resource resource3 = (Resource) obj;
                int defaultIndex = ContinueWatchingFragment.DEFAULT_INDEX;
                String status3 = resource3.status;
                boolean equals3 = status3.equals("SUCCESS");
                if (equals3) {
                    ContinueWatchingResponse continueWatchingResponse = (ContinueWatchingResponse) resource3.data;
                    // On success the circular spinner is hidden before the response is checked, so
                    // a null body still clears it.
                    ProgressBar progressBar2 = (ProgressBar) continueWatchingFragment.getCachedView(ViewIds.progress_circular);
                    if (progressBar2 != null) {
                        progressBar2.setVisibility(8);
                    }
                    if (continueWatchingResponse != null) {
                        continueWatchingResponse.getContinueData().size();
                        // A list with fewer than one item, meaning an empty list, shows
                        // categoryName; a non-empty list hides it.
                        if (continueWatchingResponse.getContinueData().size() < 1) {
                            ViewTypeHorizontalBinding viewTypeHorizontalBinding = continueWatchingFragment.binding;
                            (viewTypeHorizontalBinding == null ? null : viewTypeHorizontalBinding).categoryName.setVisibility(0);
                        } else {
                            ViewTypeHorizontalBinding viewTypeHorizontalBinding2 = continueWatchingFragment.binding;
                            (viewTypeHorizontalBinding2 == null ? null : viewTypeHorizontalBinding2).categoryName.setVisibility(8);
                        }
                        DisplayMetrics displayMetrics = continueWatchingFragment.getResources().getDisplayMetrics();
                        int widthPixels = displayMetrics.widthPixels;
                        int heightPixels = displayMetrics.heightPixels;
                        float screenDensity = displayMetrics.density;
                        // The columns depend on the smaller screen side in dp. For example, 1080 ×
                        // 1920 px at density 3.0 gives min(360, 640) = 360 dp, so 2 columns. 2048
                        // × 1536 px at density 2.0 gives min(1024, 768) = 768 dp, which is above
                        // 720, so 3 columns.
                        GridLayoutManager gridLayoutManager = Math.min(((float) widthPixels) / screenDensity, ((float) heightPixels) / screenDensity) > 720.0f ? new GridLayoutManager(continueWatchingFragment.requireContext(), 3) : new GridLayoutManager(continueWatchingFragment.requireContext(), 2);
                        // Orientation 1 is VERTICAL, so the grid scrolls down with 2 or 3 items
                        // per row.
                        gridLayoutManager.setOrientation(1);
                        ViewTypeHorizontalBinding viewTypeHorizontalBinding3 = continueWatchingFragment.binding;
                        if (viewTypeHorizontalBinding3 == null) {
                            viewTypeHorizontalBinding3 = null;
                        }
                        if (viewTypeHorizontalBinding3 != null && viewTypeHorizontalBinding3.horizontalList != null) {
                            viewTypeHorizontalBinding3.horizontalList.setLayoutManager(gridLayoutManager);
                        }
                        FragmentActivity requireActivity = continueWatchingFragment.requireActivity();
                        List<ContinueWatchingData> continueData = continueWatchingResponse.getContinueData();
                        PreferenceStore preferenceStore = continueWatchingFragment.repository;
                        if (preferenceStore == null) {
                            preferenceStore = null;
                        }
                        // The new adapter is kept in the fragment's adapter field, replacing any
                        // earlier one, and it is given the fragment, the response's data list and
                        // the repository.
                        continueWatchingFragment.adapter = new ContinueWatchingAdapter(requireActivity, continueWatchingFragment, continueData, preferenceStore);
                        RecyclerView recyclerView = (RecyclerView) continueWatchingFragment.getCachedView(ViewIds.rvContinueWatching);
                        ContinueWatchingAdapter continueWatchingAdapter = continueWatchingFragment.adapter;
                        recyclerView.setAdapter(continueWatchingAdapter);
                        return;
                    }
                    return;
                } else if (status3.equals("ERROR")) {
                    ProgressBar errorProgressBar = (ProgressBar) continueWatchingFragment.getCachedView(ViewIds.progress_circular);
                    if (errorProgressBar != null) {
                        errorProgressBar.setVisibility(8);
                    }
                    continueWatchingFragment.showToast(resource3.message);
                    return;
                } else {
                    if (status3.equals("LOADING")) {
                        ProgressBar loadingProgressBar2 = (ProgressBar) continueWatchingFragment.getCachedView(ViewIds.progress_circular);
                        if (loadingProgressBar2 != null) {
                            loadingProgressBar2.setVisibility(0);
                        }
                    }
                    return;
                }
            default:
                SignUpEmailActivity signUpEmailActivity = (SignUpEmailActivity) this.b;
                Resource resource4 = (Resource) obj;
                int initialState = SignUpEmailActivity.initialState;
                if (resource4.status.equals("SUCCESS")) {
                    CountriesResponse countriesResponse = (CountriesResponse) resource4.data;
                    // Both lists are recreated on each success, so a second emission does not
                    // append a duplicate set of countries.
                    signUpEmailActivity.countryNames = new ArrayList<>();
                    signUpEmailActivity.countryCodes = new ArrayList<>();
                    // A placeholder entry goes in at index 0 of both lists, so spinner position p
                    // maps to country data index p − 1. For example, position 3 is the data entry
                    // at index 2.
                    signUpEmailActivity.countryCodes.add("N/A");
                    signUpEmailActivity.countryNames.add("No Country Selected");
                    int countryCount = 0;
                    // A null response or null data leaves the count at 0, so the spinner offers
                    // only the placeholder.
                    if (countriesResponse != null && countriesResponse.getData() != null) {
                        countryCount = countriesResponse.getData().size();
                    }
                    for (int index = 0; index < countryCount; index++) {
                        // addAll of a singleton list adds exactly one element. Adding one name and
                        // one code per data entry keeps the two lists the same length and aligned
                        // by index.
                        signUpEmailActivity.countryNames.addAll(Collections.singletonList(countriesResponse.getData().get(index).getCountry()));
                        signUpEmailActivity.countryCodes.addAll(Collections.singletonList(countriesResponse.getData().get(index).getCode()));
                    }
                    ArrayList<String> arrayList = signUpEmailActivity.countryNames;
                    // The adapter shows countryNames, and countryCodes stays a parallel list on
                    // the activity.
                    signUpEmailActivity.countryAdapter = new ArrayAdapter<>(signUpEmailActivity, R.layout.spinner_item, arrayList);
                    signUpEmailActivity.countryAdapter.setDropDownViewResource(R.layout.layout_single_choice);
                    signUpEmailActivity.binding.countrySpinner.setAdapter(signUpEmailActivity.countryAdapter);
                    // The selection listener is given the whole response as well as the activity.
                    signUpEmailActivity.binding.countrySpinner.setOnItemSelectedListener(new CountrySelectListener(signUpEmailActivity, countriesResponse));
                    return;
                } else if (resource4.status.equals("ERROR")) {
                    signUpEmailActivity.showToast(resource4.message);
                    return;
                } else {
                    resource4.status.equals("LOADING");
                    return;
                }
        }
    }

    /**
     * `target` must be the object type that the chosen `kind` casts it to in onChanged.
     */
    public m(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }
}
