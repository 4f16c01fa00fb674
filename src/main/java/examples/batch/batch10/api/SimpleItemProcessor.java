/*
 * maps each line read to a PayrollRecord: the first field is the id, the second the salary, tax is
 * a flat tenth and net pay is the rest, with the month taken from the injected job property
 */
package examples.batch.batch10.api;

import javax.batch.api.BatchProperty;
import javax.batch.api.chunk.ItemProcessor;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * turns one "employeeId,baseSalary" line into that employee's payroll for the job's month
 */
@Named("SimpleItemProcessor")
public class SimpleItemProcessor implements ItemProcessor {

    static final double TAX_RATE = 0.1;

    @Inject
    @BatchProperty
    String monthYear;

    @Override
    public Object processItem(Object item) throws Exception {
        // a line with no comma throws ArrayIndexOutOfBoundsException and a non-numeric salary
        // throws NumberFormatException, both leaving processItem uncaught
        String[] fields = ((String) item).split(",");
        double baseSalary = Double.parseDouble(fields[1].trim());
        double tax = baseSalary * TAX_RATE;
        return new PayrollRecord(monthYear, fields[0].trim(), baseSalary, tax, baseSalary - tax);
    }
}
