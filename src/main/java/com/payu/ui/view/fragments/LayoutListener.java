/*
 * Keeps the saved-cards add-card header sized to a height published by the fragment's view model.
 * On each global layout of the fragment's transparent layout, it picks a height and pushes it into
 * the view model: a positive height stored in ImageLoader is used first, otherwise the layout is
 * measured. Once the view model exposes a layoutHeight LiveData, the listener subscribes a single
 * time and copies each emitted height into the header's layout params. It also stores itself on
 * the fragment, so the fragment can run it again when cards finish loading.
 */
package com.payu.ui.view.fragments;

import android.view.ViewTreeObserver;

import com.payu.ui.model.utils.ImageLoader;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        public final SavedCardsFragment fragment;

        private boolean heightObserverRegistered;

        public LayoutListener(SavedCardsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onGlobalLayout() {
            if (fragment.getContext() == null) {
                return;
            }

            // Exposing this instance lets the fragment's cardsLoaded observer call onGlobalLayout
            // again; until the first layout pass, that field stays null.
            fragment.layoutListener = this;

            if (fragment.shouldHideAddCard) {
                int height = ImageLoader.savedHeight;
                if (height > 0) {
                    if (fragment.savedCardsViewModel != null) {
                        fragment.savedCardsViewModel.setHeight(height);
                    }
                } else if (fragment.savedCardsViewModel != null) {
                    fragment.savedCardsViewModel.setHeight(fragment.transparentLayout != null ? fragment.transparentLayout.getMeasuredHeight() : null);
                }
            } else {
                int height = ImageLoader.savedHeightFallback;
                if (height > 0) {
                    if (fragment.savedCardsViewModel != null) {
                        fragment.savedCardsViewModel.setHeight(height);
                    }
                } else {
                    // Only the first non-zero measurement is kept and later passes reuse it. A
                    // zero result, from a layout that is not yet measured, is retried on the next
                    // pass.
                    if (fragment.cachedHeight == 0) {
                        fragment.cachedHeight = fragment.transparentLayout != null ? fragment.transparentLayout.getMeasuredHeight() : 0;
                    }

                    if (fragment.savedCardsViewModel != null) {
                        fragment.savedCardsViewModel.setHeight(fragment.cachedHeight);
                    }
                }
            }

            // Without this flag, every layout pass would add another observer to layoutHeight.
            if (!heightObserverRegistered && fragment.savedCardsViewModel != null && fragment.savedCardsViewModel.layoutHeight != null) {
                heightObserverRegistered = true;
                fragment.savedCardsViewModel.layoutHeight.observe(fragment, layoutHeight -> {
                    if (layoutHeight == null || fragment.addNewCardHeader == null) {
                        return;
                    }

                    fragment.addNewCardHeader.getLayoutParams().height = layoutHeight;
                    fragment.addNewCardHeader.requestLayout();
                });
            }
        }
    }
