/*
 * keeps payroll records in memory, grouped by job execution id, so records added during a run can
 * be read back for one execution
 */
package examples.batch.batch10.api;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Singleton;

/**
 * one application-wide holder of the payroll records, by job execution id
 */
@Singleton
public class SampleDataHolderBean {

    /**
     * the synchronized wrapper makes computeIfAbsent atomic, so two adds for the same new id share
     * one list, and the copy-on-write list lets readers iterate while records are still appended
     */
    Map<String, List<PayrollRecord>> payrollRegistry = Collections.synchronizedMap(new HashMap<>());

    public void addReport(String id, PayrollRecord record) {
        payrollRegistry.computeIfAbsent(id, key -> new CopyOnWriteArrayList<>()).add(record);
    }

    public Collection<PayrollRecord> getPayrollRecords(String id) {
        // gives null, not an empty collection, for an id with no records, and hands out the live
        // list
        return payrollRegistry.get(id);
    }
}
