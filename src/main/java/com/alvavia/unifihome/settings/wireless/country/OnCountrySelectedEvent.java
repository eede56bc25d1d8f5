/*
 * Immutable event pairing the chosen Country with the CountriesDialogFragment that posted it. The
 * dialog is held by a direct reference, so a receiver that stores the event also keeps the dialog
 * alive.
 */
package com.alvavia.unifihome.settings.wireless.country;

/**
 * Posted on the bus when a country is picked. It carries the sending dialog so receivers can tell
 * which dialog it came from.
 */
public class OnCountrySelectedEvent {
    private final CountriesDialogFragment mDialogFragment;
    private final Country mCountry;

    public OnCountrySelectedEvent(CountriesDialogFragment dialogFragment, Country country) {
        mDialogFragment = dialogFragment;
        mCountry = country;
    }

    public CountriesDialogFragment getDialogFragment() {
        return mDialogFragment;
    }

    public Country getCountry() {
        return mCountry;
    }
}
