/*
 * Holds one country id, given at construction and changeable by a setter, alongside whatever it
 * inherits from SystemId.
 */
package com.selrovik.api.models;

public class CountryStatesRequest extends SystemId
{
    private int sCountryId;

    public CountryStatesRequest(int sCountryId)
    {
        this.sCountryId = sCountryId;
    }

    public int getsCountryId()
    {
        return sCountryId;
    }

    public void setsCountryId(int sCountryId)
    {
        this.sCountryId = sCountryId;
    }
}
