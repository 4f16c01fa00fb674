/*
 * immutable figures for one employee in one month; every field is final, set once by the
 * constructor and only read through getters, so a record can be kept in the holder bean and read
 * from any thread without changing
 */
package examples.batch.batch10.api;

import java.io.Serializable;

/**
 * one employee's payroll for one month
 */
public class PayrollRecord implements Serializable {

    private final String monthYear;
    private final String employeeId;
    private final double baseSalary;
    private final double tax;
    private final double netPay;

    /**
     * the constructor does not check that netPay equals baseSalary minus tax; the processor passes
     * it that way, so "E007,3000" arrives as 3000.0, 300.0 and 2700.0
     */
    public PayrollRecord(String monthYear, String employeeId, double baseSalary, double tax, double netPay) {
        this.monthYear = monthYear;
        this.employeeId = employeeId;
        this.baseSalary = baseSalary;
        this.tax = tax;
        this.netPay = netPay;
    }

    public String getMonthYear() {
        return monthYear;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public double getBaseSalary() {
        return baseSalary;
    }

    public double getTax() {
        return tax;
    }

    public double getNetPay() {
        return netPay;
    }
}
