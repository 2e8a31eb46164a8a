/*
 * Holds an address search: the raw address text, a flag for whether autocomplete is on, and a
 * chosen Address object. It adds these to whatever the SystemId base class carries. The fields are
 * read and written only through the accessors below.
 */
package com.selrovik.api.models;

public class AddressSearch extends SystemId {

    private String address;
    private Boolean enableAddressAutoComplete;
    private Address selectedAddress;

    /**
     * The flag arrives as a primitive boolean and is boxed, so this constructor never leaves it
     * null; only the no-argument constructor or the setter can.
     */
    public AddressSearch(String address, boolean enableAddressAutoComplete, Address selectedAddress) {
        this.address = address;
        this.enableAddressAutoComplete = enableAddressAutoComplete;
        this.selectedAddress = selectedAddress;
    }

    public String getAddress() {
        return address;
    }

    public Boolean getEnableAddressAutoComplete() {
        return enableAddressAutoComplete;
    }

    public Address getSelectedAddress() {
        return selectedAddress;
    }

    /**
     * Returns the same field as getEnableAddressAutoComplete, so both give null while the flag is
     * unset.
     */
    public Boolean isEnableAddressAutoComplete() {
        return enableAddressAutoComplete;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEnableAddressAutoComplete(Boolean enableAddressAutoComplete) {
        this.enableAddressAutoComplete = enableAddressAutoComplete;
    }

    public void setSelectedAddress(Address selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public AddressSearch() {
    }
}
