/*
 * Contract for a countdown screen. The View takes days, hours, minutes and seconds as separate
 * strings and returns a response String.
 */
package com.selrovik.mvp.contracts;

public interface MaintenanceContract {

    interface View{
        void setDays(String days);

        void setHours(String hours);

        void setMinutes(String minutes);

        void setSeconds(String seconds);

        String response();

    }

    interface Presenter extends BaseContract.Presenter{

    }
}
