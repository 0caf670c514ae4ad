/*
 * Interface ViewType1FragmentBase casts its Hilt component to, calling it once to inject the
 * fragment.
 */
package com.mibeza.modules.dashboard.fragments.viewtype;

public interface ViewType1FragmentComponent {
   void injectViewType1Fragment(ViewType1Fragment fragment);
}
