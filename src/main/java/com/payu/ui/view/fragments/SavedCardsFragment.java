/*
 * Shows the user's saved cards, optionally in a manage mode, inside the checkout flow. The
 * arguments read in onCreate (card list, flags and entry point) must be set before onCreateView
 * runs. onCreateView binds the views and gets two view models: an activity-scoped
 * CheckoutViewModel shared with other screens, and a fragment-scoped SavedCardsViewModel seeded
 * with the cards. It then subscribes the views to that model's LiveData and attaches the card list
 * adapter. LayoutListener reads and writes this fragment's public fields to size the add-card
 * header. ImageLoader statics hold stored heights and any open snackbar or dialog, and they are
 * reset in onDestroy and onDestroyView.
 */
package com.payu.ui.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.ImageParam;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SavedCardOption;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.adapters.SavedCardsAdapter;
import com.payu.ui.model.models.NavigationEvent;
import com.payu.ui.model.utils.Analytics;
import com.payu.ui.model.utils.AnalyticsLogger;
import com.payu.ui.model.utils.ImageLoader;
import com.payu.ui.model.widgets.BottomSheetWidget;
import com.payu.ui.viewmodel.CheckoutViewModel;
import com.payu.ui.viewmodel.SavedCardsViewModel;
import com.payu.ui.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class SavedCardsFragment extends Fragment implements View.OnClickListener, BottomSheetWidget.BottomSheetListener, SavedCardsAdapter.AdapterListener {

    public static final int INITIAL_STATE = 0x0;
    public SavedCardsAdapter savedCardsAdapter;
    /**
     * Starts empty and is replaced by the argument list in onCreate when one is given; the same
     * list seeds the card view model and the adapter.
     */
    public ArrayList<PaymentMode> savedCards = new ArrayList<>();
    public RelativeLayout viewMoreLayout;
    public RelativeLayout manageOptionsLayout, addNewCardHeader, savedCardsHeaderLayout, siSummaryTitleLayout;
    public TextView manageText;
    public TextView viewMoreText, savedCardText, siSummaryTitle, accessSavedOptionText;
    public RelativeLayout transparentLayout;
    public CheckoutViewModel sharedViewModel;
    public RecyclerView savedCardsList;
    public SavedCardsViewModel savedCardsViewModel;
    /**
     * Default entry point when no initiated_from argument is passed; only "Cards" and "Sodexo" set
     * the add-card title and header flag.
     */
    public String initiatedFrom = "Cards";
    /**
     * Hides the add-card header and makes LayoutListener read ImageLoader.savedHeight instead of
     * savedHeightFallback.
     */
    public boolean shouldHideAddCard;
    /**
     * True for the copy opened from the Manage link; it puts the card view model into manage mode
     * and also hides the add-card header.
     */
    public boolean shouldShowManageCards;
    /**
     * Bottom sheet that the bankWidgetState observer and the sheet's No button dismiss when it is
     * set.
     */
    public BottomSheetWidget cardWidget;
    /**
     * Filled in by LayoutListener on its first layout pass, so the cardsLoaded observer can run
     * the height logic again.
     */
    public LayoutListener layoutListener;
    public Integer pendingHeight;
    /**
     * First non-zero measured height of the transparent layout, kept by LayoutListener across
     * layout passes.
     */
    public int cachedHeight;

    @Override
    public void onClick(final View v) {
        // A null view gives a null id, so the check below fails and the click is ignored.
        final Integer viewId = v == null ? null : v.getId();
        // Only the Manage link reacts, and only while the activity is alive; without a shared view
        // model or navigateEvent, nothing happens.
        if (viewId != null && viewId.equals(R.id.tvManage) && getActivity() != null && !getActivity().isFinishing()) {
            if (sharedViewModel != null && sharedViewModel.navigateEvent != null) {
                final NavigationEvent navigationEvent = new NavigationEvent();
                ArrayList<PaymentMode> savedCardsList = savedCardsViewModel == null ? null : savedCardsViewModel.savedCardsData;
                boolean shouldHide = shouldHideAddCard;
                // The manage screen is a fresh SavedCardsFragment fed with the view model's card
                // data and the current hide flag, with manage mode on. initiated_from is not
                // passed, so that screen falls back to "Cards".
                Fragment fragment = new SavedCardsFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("PayUSavedCards", savedCardsList);
                bundle.putBoolean("should_hide_add_card", shouldHide);
                bundle.putBoolean("should_show_manage_cards", true);
                fragment.setArguments(bundle);
                navigationEvent.fragment = fragment;

                final Context context = getActivity().getApplicationContext();
                final PaymentType paymentType;
                // The analytics page name is built from the first card's type. A null or empty
                // list or a null first entry gives a null type.
                if (null == savedCards || savedCards.isEmpty())
                    paymentType = null;
                else {
                    final PaymentMode paymentOption = savedCards.get(0);
                    paymentType = null == paymentOption ? null : paymentOption.getType();
                }

                final HashMap<String, Object> eventProperties = new HashMap<>();
                androidx.appcompat.view.g.b(System.currentTimeMillis(), AnalyticsLogger.lastEventTime, TimeUnit.MILLISECONDS,
                        eventProperties, "Time", 1000, "Time milliseconds");
                eventProperties.put("CTA type", "Action");
                // With a null type the page value reads "L2 null", because stringPlus turns a null
                // into that text.
                eventProperties.put("CTA page", kotlin.jvm.internal.Intrinsics.stringPlus("L2 ", paymentType));
                eventProperties.put("CTA name", "Manage Cards");
                Analytics.trackEvent(context, "Manage Card", eventProperties);
                // The shared lastEventTime is stamped only after this event is tracked, so the
                // next event that reads it sees the time of this click.
                AnalyticsLogger.lastEventTime = System.currentTimeMillis();
                // Navigation is posted last, after the analytics event, through the
                // activity-scoped model.
                sharedViewModel.navigateEvent.setValue(navigationEvent);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys here match the bundle built in onClick; missing booleans read as false.
        Bundle args = this.getArguments();
        if (args != null) {
            ArrayList<PaymentMode> arrayList = args.getParcelableArrayList("PayUSavedCards");
            shouldHideAddCard = args.getBoolean("should_hide_add_card");
            // initiatedFrom is overwritten only when the key is present; otherwise it keeps the
            // "Cards" default.
            if (args.get("initiated_from") != null)
                initiatedFrom = String.valueOf(args.getString("initiated_from"));
            shouldShowManageCards = args.getBoolean("should_show_manage_cards");
            // A missing list leaves the empty default in place, so savedCards is not null after
            // this method.
            if (arrayList != null) {
                savedCards = arrayList;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_card, viewGroup, false);
        savedCardsList = v == null ? null : v.findViewById(R.id.rcvSavedCards);
        transparentLayout = v == null ? null : v.findViewById(R.id.rvTransparent);
        viewMoreLayout = v == null ? null : v.findViewById(R.id.viewMoreCards);
        manageText = v == null ? null : v.findViewById(R.id.tvManage);
        viewMoreText = v == null ? null : v.findViewById(R.id.viewMoreCardsText);
        addNewCardHeader = v == null ? null : v.findViewById(R.id.rlHeaderAddNewCard);
        manageOptionsLayout = v == null ? null : v.findViewById(R.id.rlManageSavedOptions);
        savedCardsHeaderLayout = v == null ? null : v.findViewById(R.id.rlSavedCardsHeader);
        savedCardText = v == null ? null : v.findViewById(R.id.tvSavedCardTxt);
        siSummaryTitle = v.findViewById(R.id.tv_si_summary_title);
        siSummaryTitleLayout = v.findViewById(R.id.tv_si_summary_title_layout);
        accessSavedOptionText = v.findViewById(R.id.tvAccessSavedOption);
        RelativeLayout otherOptionLayout = v.findViewById(R.id.rlOtherOption);

        if (manageText != null) {
            manageText.setOnClickListener(this);
        }
        // Both view models are created only while the activity is alive. Otherwise both stay null,
        // and every observer block and the title setup below are skipped.
        if (!(getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) && getActivity() != null) {
            CheckoutViewModel checkoutViewModel = null;
            if (getActivity() != null) {
                // Scoping to the activity gives the same CheckoutViewModel instance that other
                // fragments of that activity see.
                checkoutViewModel = new ViewModelProvider(getActivity()).get(CheckoutViewModel.class);
            }

            if (checkoutViewModel != null) {
                sharedViewModel = checkoutViewModel;
            } else
                throw sneakyThrow(new Exception("Invalid Activity"));
            HashMap<String, Object> payuSavedCards = new HashMap<>();
            payuSavedCards.put("PayUSavedCards", savedCards);
            // Scoped to this fragment; the factory receives the application and a map holding the
            // card list under "PayUSavedCards".
            savedCardsViewModel = new ViewModelProvider(this, new ViewModelFactory(getActivity() == null ? null : getActivity().getApplication(), payuSavedCards)).get(SavedCardsViewModel.class);
            if (shouldShowManageCards && savedCardsViewModel != null) {
                // In manage mode the model is set up first, and then the busy, manage, SI-summary
                // and view-more flags are all set true. With busy true, the isBusy observer below
                // hides the saved-cards header.
                savedCardsViewModel.initManageCards();
                savedCardsViewModel.isBusy.setValue(true);
                savedCardsViewModel.isManageVisible.setValue(true);
                savedCardsViewModel.isSiSummaryVisible.setValue(true);
                savedCardsViewModel.isViewMoreVisible.setValue(true);
            }
        }

        if (transparentLayout != null) {
            ViewTreeObserver viewTreeObserver = transparentLayout.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // Each global layout of this tree calls LayoutListener, which sizes the add-card
                // header.
                viewTreeObserver.addOnGlobalLayoutListener(new LayoutListener(this));
            }
        }

        if (savedCardsViewModel != null && savedCardsViewModel.isBusy != null) {
            // All observers use the view lifecycle owner, so they stop when the view is destroyed
            // and receive the latest value once it starts. Here a busy model hides the saved-cards
            // header.
            savedCardsViewModel.isBusy.observe(getViewLifecycleOwner(), isBusy -> {
                if (savedCardsHeaderLayout != null) {
                    savedCardsHeaderLayout.setVisibility(isBusy ? View.GONE : View.VISIBLE);
                }
            });
        }
        if (savedCardsViewModel != null && savedCardsViewModel.isManageVisible != null) {
            // manageText is also driven by manageVisibility below; whichever of the two emits last
            // decides its visibility.
            savedCardsViewModel.isManageVisible.observe(getViewLifecycleOwner(), isVisible -> {
                if (manageText != null)
                    manageText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            });
        }
        if (savedCardsViewModel != null && savedCardsViewModel.isViewMoreVisible != null) {
            // viewMoreLayout is also driven by viewMoreVisibility below, so the later emission
            // wins.
            savedCardsViewModel.isViewMoreVisible.observe(getViewLifecycleOwner(), isVisible -> {
                if (viewMoreLayout != null)
                    viewMoreLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            });
        }
        if (savedCardsViewModel != null && savedCardsViewModel.isSiSummaryVisible != null) {
            savedCardsViewModel.isSiSummaryVisible.observe(getViewLifecycleOwner(), isVisible -> {
                if (siSummaryTitle != null)
                    siSummaryTitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            });
        }
        if (savedCardsViewModel != null && savedCardsViewModel.cardListState != null) {
            // LIMITED, INITIAL_STATE and FULL show the manage-options row, while REMOVE and FINAL
            // hide it. Every state sets the same saved-cards title, and a null state changes
            // nothing.
            savedCardsViewModel.cardListState.observe(getViewLifecycleOwner(), savedCardState -> {
                if (savedCardState != null) {
                    switch (savedCardState) {
                        case LIMITED:
                        case INITIAL_STATE:
                            savedCardText.setText(R.string.payu_saved_cards);
                            manageOptionsLayout.setVisibility(View.VISIBLE);
                            break;
                        case FULL:
                            savedCardText.setText(R.string.payu_saved_cards);
                            manageOptionsLayout.setVisibility(View.VISIBLE);
                            break;
                        case REMOVE:
                            savedCardText.setText(R.string.payu_saved_cards);
                            manageOptionsLayout.setVisibility(View.GONE);
                            break;
                        case FINAL:
                            savedCardText.setText(R.string.payu_saved_cards);
                            manageOptionsLayout.setVisibility(View.GONE);
                            break;
                    }
                }
            });
        }
        if (savedCardsViewModel != null && savedCardsViewModel.addCardVisibility != null) {
            // addCardVisibility and showAddCardHeader both set this header's visibility, and so
            // does the flag check near the end of this method.
            savedCardsViewModel.addCardVisibility.observe(getViewLifecycleOwner(), isVisible -> {
                if (addNewCardHeader != null)
                    addNewCardHeader.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            });
        }
        if (savedCardsViewModel != null && savedCardsViewModel.refreshEvent != null) {
            // Refresh, selection, delete and status events all redraw the whole list through
            // notifyDataSetChanged.
            savedCardsViewModel.refreshEvent.observe(getViewLifecycleOwner(), updateAdapter -> {
                if (savedCardsAdapter != null)
                    savedCardsAdapter.notifyDataSetChanged();
            });
        }
        if (savedCardsViewModel != null && savedCardsViewModel.selectedCard != null) {
            savedCardsViewModel.selectedCard.observe(getViewLifecycleOwner(), selectedIndex -> {
                if (savedCardsAdapter != null)
                    savedCardsAdapter.notifyDataSetChanged();
            });
        }
        if (savedCardsViewModel != null && savedCardsViewModel.siSummaryText != null) {
            savedCardsViewModel.siSummaryText.observe(getViewLifecycleOwner(), siSummaryText -> {
                if (siSummaryTitle != null)
                    siSummaryTitle.setText(siSummaryText);
            });
        }
        if (savedCardsViewModel != null && savedCardsViewModel.viewMoreVisibility != null) {
            savedCardsViewModel.viewMoreVisibility.observe(getViewLifecycleOwner(), isVisible -> {
                if (viewMoreLayout != null) {
                    viewMoreLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }
            });
        }
        if (savedCardsViewModel != null && savedCardsViewModel.manageVisibility != null) {
            savedCardsViewModel.manageVisibility.observe(getViewLifecycleOwner(), isVisible -> {
                if (manageText != null)
                    manageText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            });
        }
        if (savedCardsViewModel != null && savedCardsViewModel.bankWidgetState != null) {
            savedCardsViewModel.bankWidgetState.observe(getViewLifecycleOwner(), showBankWidget -> {
                // Only a true value dismisses the card bottom sheet, and only when one is set.
                if (showBankWidget && cardWidget != null) {
                    cardWidget.dismiss();
                }
            });
        }
        if (savedCardsViewModel != null && savedCardsViewModel.toastMessage != null) {
            savedCardsViewModel.toastMessage.observe(getViewLifecycleOwner(), ((s) -> {
                // Empty messages are skipped, and so are messages that arrive while the fragment
                // has no context.
                if (TextUtils.isEmpty(s) || getContext() == null) {
                    return;
                }

                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
            }));
        }
        if (savedCardsViewModel != null && savedCardsViewModel.cardsLoaded != null) {
            // Before the first layout pass, layoutListener is still null, so an early load does
            // nothing here; the layout pass itself then sizes the header.
            savedCardsViewModel.cardsLoaded.observe(getViewLifecycleOwner(), isLoaded -> {
                // re-measure so the add new card header gets its height
                if (isLoaded && layoutListener != null) {
                    layoutListener.onGlobalLayout();
                }
            });
        }
        if (savedCardsViewModel != null && savedCardsViewModel.deleteResult != null) {
            savedCardsViewModel.deleteResult.observe(getViewLifecycleOwner(), deleteResult -> {
                if (savedCardsAdapter != null)
                    savedCardsAdapter.notifyDataSetChanged();
            });
        }
        if (savedCardsViewModel != null && savedCardsViewModel.addCardTitle != null) {
            savedCardsViewModel.addCardTitle.observe(getViewLifecycleOwner(), addCardTitle -> {
                // The title goes into the header's first child, which is cast to TextView.
                if (!TextUtils.isEmpty(addCardTitle) && addNewCardHeader != null) {
                    ((TextView) addNewCardHeader.getChildAt(0)).setText(addCardTitle);
                }
            });
        }
        if (savedCardsViewModel != null && savedCardsViewModel.showAddCardHeader != null) {
            savedCardsViewModel.showAddCardHeader.observe(getViewLifecycleOwner(), show -> {
                if (addNewCardHeader != null) {
                    addNewCardHeader.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        }
        if (sharedViewModel != null && sharedViewModel.statusEvent != null) {
            sharedViewModel.statusEvent.observe(getViewLifecycleOwner(), event -> {
                // Events that arrive while the fragment is not added, or is detached, are ignored.
                if (!isAdded() || isDetached()) {
                    return;
                }

                if (savedCardsAdapter != null)
                    savedCardsAdapter.notifyDataSetChanged();
            });
        }

        if (savedCardsViewModel != null) {
            // The entry point picks the add-card title and the showAddCardHeader value. "Cards"
            // gives the regular title and shows the header, "Sodexo" gives the Sodexo title and
            // hides it, and any other value sets neither.
            if (kotlin.jvm.internal.Intrinsics.areEqual(initiatedFrom, "Cards")) {
                savedCardsViewModel.addCardTitle.setValue(savedCardsViewModel.appContext.getString(R.string.payu_add_new_card_small));
            }
            else if (kotlin.jvm.internal.Intrinsics.areEqual(initiatedFrom, "Sodexo")) {
                savedCardsViewModel.addCardTitle.setValue(savedCardsViewModel.appContext.getString(R.string.payu_add_new_sodexo_card_small));
            }

            if (kotlin.jvm.internal.Intrinsics.areEqual(initiatedFrom, "Cards")) {
               savedCardsViewModel.showAddCardHeader.setValue(true);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(initiatedFrom, "Sodexo")) {
                savedCardsViewModel.showAddCardHeader.setValue(false);
            }
        }

        if (viewMoreLayout != null) {
            viewMoreLayout.setOnClickListener(listener -> savedCardsViewModel.loadAllCards());
        }

        if (addNewCardHeader != null) {
            addNewCardHeader.setOnClickListener(
                    view -> sharedViewModel.onNavigate(new com.payu.ui.model.fragments.CheckoutFragment(), null));
        }

        // Hide mode and manage mode both hide the add-card header; otherwise it is shown. For
        // example, a fragment opened from Manage has manage mode on and so has no header.
        if (shouldHideAddCard || shouldShowManageCards) {
            if (addNewCardHeader != null)
                addNewCardHeader.setVisibility(View.GONE);
        } else if (addNewCardHeader != null)
            addNewCardHeader.setVisibility(View.VISIBLE);

        if (!(getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())) {
            if (savedCardsList != null) {
                savedCardsList.setLayoutManager(new LinearLayoutManager(getActivity()));
            }
            // The adapter starts with the saved cards. It exists only for a live activity, so until
            // then the notify calls in the observers above do nothing.
            savedCardsAdapter = new SavedCardsAdapter(getContext(), sharedViewModel, this, savedCards);
            if (savedCardsList != null) {
                savedCardsList.setAdapter(savedCardsAdapter);
            }
        }

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Zeroing the stored heights makes LayoutListener's height > 0 checks fail, so the next
        // saved-cards screen measures its own layout instead of reusing these values.
        ImageLoader.savedHeight = 0;
        ImageLoader.savedHeightFallback = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // close a snackbar or dialog that is still showing
        Snackbar snackbar = ImageLoader.snackbar;
        // The snackbar, its message and its action are cleared only when the snackbar is still
        // shown; a hidden one keeps its references.
        if (snackbar != null && snackbar.isShown()) {
            BaseTransientBottomBar currentSnackbar = ImageLoader.snackbar;
            if (currentSnackbar != null) {
                currentSnackbar.dismiss();
            }
            ImageLoader.snackbar = null;
            ImageLoader.snackbarMessage = null;
            ImageLoader.snackbarAction = null;
        }
        Dialog dialog = ImageLoader.activeDialog;
        // Likewise, the dialog reference is cleared only when the dialog was showing.
        if (dialog != null && dialog.isShowing()) {
            ImageLoader.activeDialog.dismiss();
            ImageLoader.activeDialog = null;
        }
    }

    @Override
    public void onSheetViewCreated(View view, BottomSheetWidget parent) {
        //Card view variables
        ImageView cardIcon = view.findViewById(R.id.ivCardIssuerIcon);
        TextView bankName = view.findViewById(R.id.tvBankName);
        TextView cardScheme = view.findViewById(R.id.tvCardScheme);
        TextView cardNumberTxt = view.findViewById(R.id.tvCardNumber);
        TextView addNew = view.findViewById(R.id.tvYes);
        Button addFastDeposit = view.findViewById(R.id.btnNo);
        RelativeLayout otherOptionLayout = view.findViewById(R.id.rlOtherOption);

        // The No button gets the configured primary color when the SDK instance, its API layer and
        // its config all exist; otherwise null is passed together with the one_payu_colorPrimary
        // resource. Its text color comes from the configured base text color in the same way.
        ImageLoader.applyTint(requireContext(), addFastDeposit, SdkUiInitializer.INSTANCE != null && SdkUiInitializer.INSTANCE.getApiLayer() != null && SdkUiInitializer.INSTANCE.getApiLayer().getConfig() != null ? SdkUiInitializer.INSTANCE.getApiLayer().getConfig().getPrimaryColor() : null, R.color.one_payu_colorPrimary);
        ImageLoader.applyTextColor(addFastDeposit, SdkUiInitializer.INSTANCE != null && SdkUiInitializer.INSTANCE.getApiLayer() != null && SdkUiInitializer.INSTANCE.getApiLayer().getConfig() != null ? SdkUiInitializer.INSTANCE.getApiLayer().getConfig().getBaseTextColor() : null);

        // Sheet content comes from the card held in savedCardsViewModel.savedCardOption. With no
        // model or no option, the views keep their layout defaults and no click listeners are set.
        if (savedCardsViewModel != null) {
            SavedCardOption savedCardOption = savedCardsViewModel.savedCardOption;
            if (savedCardOption != null) {
                String cardNumber = savedCardOption.getCardNumber();
                // Without a bin scheme, the number is shown unformatted.
                if (savedCardOption.getCardBinInfo() != null && savedCardOption.getCardBinInfo().getCardScheme() != null)
                    switch (savedCardOption.getCardBinInfo().getCardScheme()) {
                        case AMEX:
                            // AMEX numbers are grouped 4-6-5, so 123456789012345 becomes 1234
                            // 567890 12345.
                            cardNumber = (cardNumber == null ? null : cardNumber.substring(0, 4)) + ' '
                                    + (cardNumber == null ? null : cardNumber.substring(4, 10)) + ' '
                                    + (cardNumber == null ? null : cardNumber.substring(10));
                            break;
                        default:
                            if (cardNumber != null) {
                                // Every other scheme gets a space after each complete group of
                                // four that is not at the end. So 1234567890123456 becomes 1234
                                // 5678 9012 3456, and 123456789012345 becomes 1234 5678 9012 345.
                                cardNumber = Pattern.compile("....(?!$)").matcher(cardNumber).replaceAll("$0 ");
                            }
                            break;
                    }

                cardNumberTxt.setText(cardNumber);

                // The bank name is shown only when it has non-whitespace text; a blank name hides
                // the view.
                if (kotlin.text.StringsKt.trim((CharSequence) savedCardOption.getBankName()).toString().length() > 0) {
                    bankName.setText(savedCardOption.getBankName());
                } else {
                    bankName.setVisibility(View.GONE);
                }

                cardScheme.setText(savedCardOption.getCardBinInfo() != null && savedCardOption.getCardBinInfo().getCardType() != null ? savedCardOption.getCardBinInfo().getCardType().getTypeName() : null);
                cardScheme.setVisibility(View.VISIBLE);
                // The icon is requested through the API layer with the cards placeholder resource,
                // and ImageCallback places the returned bitmap.
                ImageParam imageParam = new ImageParam(savedCardOption, true, R.drawable.payu_cards_placeholder, null, 8, null);
                BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                if (apiLayer != null) {
                    apiLayer.getImageForPaymentOption(imageParam, new ImageCallback(cardIcon));
                }
                addNew.setOnClickListener(view1 -> {
                    parent.dismiss();
                    sharedViewModel.onNavigate(new PayUOtherOptionsFragment(), null);
                });

                addFastDeposit.setOnClickListener(view1 -> {
                    if (cardWidget != null)
                        cardWidget.dismiss();
                });
            }
        }
    }

    @Override
    public void onSheetDismissed() {

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
