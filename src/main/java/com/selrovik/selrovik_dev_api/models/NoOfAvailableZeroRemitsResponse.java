package com.selrovik.selrovik_dev_api.models;

import java.util.ArrayList;

public class NoOfAvailableZeroRemitsResponse {
	/**
	 * Reads as 0 when the response omits the key.
	 */
	private int availableZeroCommRemits;
	/**
	 * Null, not an empty list, when the response omits this key.
	 */
	private ArrayList<Integer> eligiblePayingCountries;

	public int getAvailableZeroCommRemits() {
		return availableZeroCommRemits;
	}

	public ArrayList<Integer> getEligiblePayingCountries() {
		return eligiblePayingCountries;
	}

	public void setAvailableZeroCommRemits(int availableZeroCommRemits) {
		this.availableZeroCommRemits = availableZeroCommRemits;
	}

	public void setEligiblePayingCountries(ArrayList<Integer> eligiblePayingCountries) {
		this.eligiblePayingCountries = eligiblePayingCountries;
	}
}
