/*
 * Fills a maintenance countdown. The view's response string is parsed with Gson into an Error, and
 * if it carries a remaining period, the days, hours, minutes and seconds are passed to the view as
 * strings. Nothing is subscribed, so detach has nothing to release.
 */
package com.selrovik.mvp.presenters;

import com.google.gson.Gson;
import com.selrovik.api.models.base.Error;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.MaintenanceContract;
import com.selrovik.utils.Tools;

public class MaintenancePresenter implements MaintenanceContract.Presenter {
    MaintenanceContract.View view;

    public MaintenancePresenter(MaintenanceContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewDetached() {
    }

    @Override
    public void onViewAttached() {
        Gson gson = AppMain.getGson();
        // Gson returns null for null or empty input, which the check below skips, while malformed
        // JSON throws JsonSyntaxException out of onViewAttached.
        Error error = gson.fromJson(view.response(), Error.class);

        if (!Tools.empty(error) && !Tools.empty(error.getRemainingPeriod())) {
            // Each unit is converted as-is with no zero padding, so 5 minutes becomes "5", not
            // "05".
            String days = String.valueOf(error.getRemainingPeriod().getNrOfDays());
            String hours = String.valueOf(error.getRemainingPeriod().getNrOfHours());
            String minutes = String.valueOf(error.getRemainingPeriod().getNrOfMinutes());
            String seconds = String.valueOf(error.getRemainingPeriod().getNrOfSeconds());

            view.setDays(days);
            view.setHours(hours);
            view.setMinutes(minutes);
            view.setSeconds(seconds);
        }
    }
}
