/*
 * Carries the inputs for an amount-and-fees calculation, on top of what it inherits from SystemId:
 * a send amount, a direction string, an optional promotion code, remittance type and subtype ids,
 * a user id, and pairs of country ids and Currency values prefixed s and p. It has only plain
 * getters and setters and checks nothing, so every value reaches whoever reads it exactly as it
 * was set.
 */
package com.selrovik.api.models;

import com.selrovik.selrovik_dev_api.models.Currency;

public class CalculateAmountAndFeesRequest extends SystemId
{
    /**
     * Held as a double, so an amount such as 0.1 is a binary approximation. Unset numeric fields
     * default to 0, and the string and Currency fields default to null.
     */
    private double amount;
    private String direction;
    private String ormPromotionCode;
    private int remittanceSubTypeId;
    private int remittanceTypeId;
    private int userId;
    /**
     * The p-prefixed and s-prefixed sides each keep a country id and a Currency separately;
     * nothing here ties a country to its currency.
     */
    private int pBranchId;
    private int pCountryId;
    private Currency pCurrency;
    private int sCountryId;
    private Currency sCurrency;

    public double getAmount()
    {
        return amount;
    }

    public String getDirection()
    {
        return direction;
    }

    public String getOrmPromotionCode()
    {
        return ormPromotionCode;
    }

    public int getRemittanceSubTypeId()
    {
        return remittanceSubTypeId;
    }

    public int getRemittanceTypeId()
    {
        return remittanceTypeId;
    }

    public int getUserId()
    {
        return userId;
    }

    public int getpBranchId()
    {
        return pBranchId;
    }

    public int getpCountryId()
    {
        return pCountryId;
    }

    public Currency getpCurrency()
    {
        return pCurrency;
    }

    public int getsCountryId()
    {
        return sCountryId;
    }

    public Currency getsCurrency()
    {
        return sCurrency;
    }

    public void setAmount(double amount)
    {
        this.amount = amount;
    }

    public void setDirection(String direction)
    {
        this.direction = direction;
    }

    public void setOrmPromotionCode(String ormPromotionCode)
    {
        this.ormPromotionCode = ormPromotionCode;
    }

    public void setRemittanceSubTypeId(int remittanceSubTypeId)
    {
        this.remittanceSubTypeId = remittanceSubTypeId;
    }

    public void setRemittanceTypeId(int remittanceTypeId)
    {
        this.remittanceTypeId = remittanceTypeId;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }

    public void setpBranchId(int pBranchId)
    {
        this.pBranchId = pBranchId;
    }

    public void setpCountryId(int pCountryId)
    {
        this.pCountryId = pCountryId;
    }

    public void setpCurrency(Currency pCurrency)
    {
        this.pCurrency = pCurrency;
    }

    public void setsCountryId(int sCountryId)
    {
        this.sCountryId = sCountryId;
    }

    public void setsCurrency(Currency sCurrency)
    {
        this.sCurrency = sCurrency;
    }
}
