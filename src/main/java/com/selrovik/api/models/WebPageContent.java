/*
 * Describes one entry of a content page: country, title, body text, payment type, location, phone
 * number, email and sending country id, plus lists of support numbers and banners. Every field is
 * plain storage with a getter and a setter. None of them checks or converts its value.
 */
package com.selrovik.api.models;

import java.util.ArrayList;

public class WebPageContent {

    private String countryName;

    private String pageTitle;

    private String pageContent;

    private String paymentType;

    private String location;

    private String number;

    private String email;

    /**
     * This is an int, so an entry whose JSON lacks this key reads as 0 rather than null, and 0
     * cannot be told apart from a sent 0.
     */
    private int sendingCountryId;

    /**
     * Left null rather than empty when the JSON omits it, so callers must check before iterating.
     * The same holds for banners below.
     */
    private ArrayList<SupportNumber> supportNumbers;

    private ArrayList<Banner> banners;

    public String getCountryName() {
        return countryName;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getPageContent() {
        return pageContent;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getLocation() {
        return location;
    }

    public String getNumber() {
        return number;
    }

    public String getEmail() {
        return email;
    }

    public int getSendingCountryId() {
        return sendingCountryId;
    }

    public ArrayList<SupportNumber> getSupportNumbers() {
        return supportNumbers;
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setPageContent(String pageContent) {
        this.pageContent = pageContent;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSendingCountryId(int sendingCountryId) {
        this.sendingCountryId = sendingCountryId;
    }

    public void setSupportNumbers(ArrayList<SupportNumber> supportNumbers) {
        this.supportNumbers = supportNumbers;
    }

    public void setBanners(ArrayList<Banner> banners) {
        this.banners = banners;
    }
}
