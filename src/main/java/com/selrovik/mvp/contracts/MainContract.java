/*
 * Contract for a start screen. Its View does not extend BaseContract.View, so it has no progress
 * bar methods, only a PIN start and intro banners.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.IntroSlide;

import java.util.ArrayList;

public interface MainContract {

    interface View{
        void startPinActivity();
        void showBanners(ArrayList<IntroSlide> banners);
    }

    interface Presenter extends BaseContract.Presenter{
        void getWebPageContents();
    }
}
