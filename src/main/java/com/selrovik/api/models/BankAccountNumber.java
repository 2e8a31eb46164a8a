/*
 * Carries an account number and a status together with paging values (after, before, limit, page)
 * on top of the SystemId base. Every field is boxed or a string, so any of them can be left null
 * when not used.
 */
package com.selrovik.api.models;

public class BankAccountNumber extends SystemId {

    private String after;
    private String bankAccountNumber;
    private String before;
    /**
     * limit is a Double while page is an Integer; a null in either means the value was never set.
     */
    private Double limit;
    private Integer page;
    private String status;


    public String getAfter() {
        return after;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBefore() {
        return before;
    }

    public Double getLimit() {
        return limit;
    }

    public Integer getPage() {
        return page;
    }

    public String getStatus() {
        return status;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public void setLimit(Double limit) {
        this.limit = limit;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
