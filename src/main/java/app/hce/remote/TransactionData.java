/*
 * Serializable flexjson bean for one transaction: card id, unpredictable number, atc, cryptogram
 * format, two device risk flags, date, amount and currency. Each @JSON name matches its field name
 * except dcId, which maps to dcID. The getters and setters only read and write the fields, with no
 * validation or conversion.
 */
package app.hce.remote;

import flexjson.JSON;

import java.io.Serializable;

public class TransactionData implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized forms compatible while the class changes; changing
     * it makes earlier serialized instances fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = -1207846901697379748L;

    @JSON(name="dcID")
    public String dcId;

    @JSON(name="unpredictableNumber")
    public String unpredictableNumber;

    @JSON(name="atc")
    public String atc;

    /**
     * Stored as a raw byte with no range check, so setCryptogramFormat accepts any value from -128
     * to 127.
     */
    @JSON(name="cryptogramFormat")
    public byte cryptogramFormat;

    /**
     * These flags default to false until set and are serialized as JSON booleans.
     */
    @JSON(name="hostingMEJailbroken")
    public boolean hostingMEJailbroken;
    @JSON(name="recentAttack")
    public boolean recentAttack;

    @JSON(name="date")
    public String date;

    /**
     * Amount, date and currency are plain strings, so formatting and parsing are left to whoever
     * fills and reads them.
     */
    @JSON(name="amount")
    public String amount;

    @JSON(name="currencyCode")
    public String currencyCode;


    public void setCryptogramFormat(byte cryptogramFormat) {
        this.cryptogramFormat = cryptogramFormat;
    }

    public String getAtc() {
        return atc;
    }

    public byte getCryptogramFormat() {return cryptogramFormat;}

    public void setDate(String date){
        this.date = date;
    }

    public void setDcId(String dcId) {
        this.dcId = dcId;
    }

    public String getDcId() {
        return dcId;
    }

    public String getUnpredictableNumber() {
        return unpredictableNumber;
    }

    public boolean isHostingMEJailbroken() {
        return hostingMEJailbroken;
    }

    public boolean isRecentAttack() {
        return recentAttack;
    }

    public void setHostingMEJailbroken(boolean hostingMEJailbroken) {
        this.hostingMEJailbroken = hostingMEJailbroken;
    }

    public void setAtc(String atc) {
        this.atc = atc;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDate() {
        return date;
    }

    public void setUnpredictableNumber(String unpredictableNumber) {
        this.unpredictableNumber = unpredictableNumber;
    }

    public String getAmount() {
        return amount;
    }

    public void setRecentAttack(boolean recentAttack) {
        this.recentAttack = recentAttack;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
