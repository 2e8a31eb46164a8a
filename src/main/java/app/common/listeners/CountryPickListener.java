/*
 * A single-method callback that lets a country list hand the pick back to whatever holds it.
 */
package app.common.listeners;

/**
 * Told which country of a country list was picked, by its position in the full, unfiltered list.
 */
public interface CountryPickListener {

    void onCountryPicked(int position);
}
