/*
 * streams employees.csv from the classpath one raw line per item; open must run before readItem,
 * and readItem gives null at end of file, which the chunk step takes as the end of input, after
 * which close releases the stream
 */
package examples.batch.batch10.api;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import javax.batch.api.chunk.AbstractItemReader;
import javax.inject.Named;

/**
 * reads one "employeeId,baseSalary" line of the employee data file per item
 */
@Named("SimpleItemReader")
public class SimpleItemReader extends AbstractItemReader {

    private BufferedReader reader;

    @Override
    public void open(Serializable checkpoint) throws Exception {
        // the checkpoint argument is ignored and no position is kept, so every open starts again
        // from the first line of the file
        reader = new BufferedReader(new InputStreamReader(
                SimpleItemReader.class.getResourceAsStream("/employees.csv"), StandardCharsets.UTF_8));
    }

    @Override
    public Object readItem() throws Exception {
        return reader.readLine();
    }

    @Override
    public void close() throws Exception {
        reader.close();
    }
}
