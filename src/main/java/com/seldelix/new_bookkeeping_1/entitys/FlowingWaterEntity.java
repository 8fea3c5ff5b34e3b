package com.seldelix.new_bookkeeping_1.entitys;

import java.io.Serializable;

/**
 * One income or expense record. The id stays null until the record is first stored, and time
 * stays 0 until the record is first saved. Amounts are kept as strings, negative for spending
 * (for example "-12.5") and positive for income (for example "100").
 */
public class FlowingWaterEntity implements Serializable {
    /**
     * A fixed value keeps serialized records readable after compatible changes to this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed so that null can mean never stored. FlowingWaterDaoUtils inserts when it is null and
     * replaces otherwise.
     */
    private Long id;
    private String name;
    private String key;
    private String amount;
    private String remarks;
    private String belongingYear;  // yyyy
    /**
     * Year and month must agree with belongingDate: "2024/03/01" gives "2024/03" and "2024". Month
     * queries read only belongingMonth.
     */
    private String belongingMonth; // yyyy/MM
    private String belongingDate;  // yyyy/MM/dd
    /**
     * In milliseconds. It orders records within one day. Records with equal times, such as two
     * still at 0, fall back to id order.
     */
    private long time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getBelongingYear() {
        return belongingYear;
    }

    public void setBelongingYear(String belongingYear) {
        this.belongingYear = belongingYear;
    }

    public String getBelongingMonth() {
        return belongingMonth;
    }

    public void setBelongingMonth(String belongingMonth) {
        this.belongingMonth = belongingMonth;
    }

    public String getBelongingDate() {
        return belongingDate;
    }

    public void setBelongingDate(String belongingDate) {
        this.belongingDate = belongingDate;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
