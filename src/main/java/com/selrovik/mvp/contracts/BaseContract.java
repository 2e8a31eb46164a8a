/*
 * Base for the screen contracts, giving views progress bar control and presenters attach and
 * detach hooks.
 */
package com.selrovik.mvp.contracts;

public interface BaseContract {

    interface View {

        void showProgressBar();

        void hideProgressBar();
    }

    interface Presenter {

        void onViewAttached();
        void onViewDetached();
    }
}
