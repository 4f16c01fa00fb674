/*
 * drives processItem directly, setting the package-private monthYear field by hand in place of
 * injection; it checks the ten percent tax arithmetic and that malformed lines throw instead of
 * producing a record
 */
package examples.batch.batch10.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class SimpleItemProcessorTest {

    private final SimpleItemProcessor processor = new SimpleItemProcessor();

    @Test
    public void computesTaxAndNetPayForTheJobMonth() throws Exception {
        processor.monthYear = "MAR-2026";
        PayrollRecord record = (PayrollRecord) processor.processItem("E007,3000");
        assertEquals("MAR-2026", record.getMonthYear());
        assertEquals("E007", record.getEmployeeId());
        // 3000 times 0.1 gives 300.0 tax and 2700.0 net, compared within 0.001 because the values
        // are doubles
        assertEquals(300.0, record.getTax(), 0.001);
        assertEquals(2700.0, record.getNetPay(), 0.001);
    }

    @Test
    public void malformedLineThrows() {
        assertThrows(NumberFormatException.class, () -> processor.processItem("E007,abc"));
        // "E007" splits into one element, so reading fields[1] is out of bounds
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> processor.processItem("E007"));
    }
}
