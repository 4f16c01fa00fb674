/*
 * Logs a message before and after each write of a chunk's item list, and when writing fails. The
 * lists and the exception passed in are never read, so the writer's output is unaffected.
 */
package examples.batch.batch10.api;

import java.util.List;
import java.util.logging.Logger;

import javax.batch.api.chunk.listener.AbstractItemWriteListener;
import javax.inject.Named;

@Named("BatchItemWriterListener")


public class BatchItemWriterListener extends AbstractItemWriteListener {
    private static final Logger LOGGER = Logger.getLogger(BatchChunkListener.class.getName());

    @Override
    public void beforeWrite(List items) throws Exception {
        // write code to be carried out before each item write execution

        LOGGER.info("calling the beforeWrite() method");
    }

    @Override
    public void afterWrite(List items) throws Exception {

        // write code to be carried out after each item write execution
        LOGGER.info("calling the afterWrite() method");
    }

    /**
     * The item parameter is the whole list that was being written when ex occurred, and neither is
     * inspected.
     */
    @Override
    public void onWriteError(List item,
            Exception ex) throws Exception {

        // write code to be carried out for an error in any item write execution
        LOGGER.info("calling the onWriteError() method");

    }

}
