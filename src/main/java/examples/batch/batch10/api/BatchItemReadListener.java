/*
 * Logs a message before each read, after each item is read, and when a read throws. The runtime
 * makes the calls, and the item and exception arguments are ignored.
 */
package examples.batch.batch10.api;

import java.util.logging.Logger;

import javax.batch.api.chunk.listener.AbstractItemReadListener;
import javax.inject.Named;

@Named("BatchItemReadListener")


public class BatchItemReadListener extends AbstractItemReadListener {

    private static final Logger LOGGER = Logger.getLogger(BatchChunkListener.class.getName());

    @Override
    public void beforeRead() throws Exception {
        // write code to be carried out before each item read execution
        LOGGER.info("calling the beforeRead() method");

    }

    @Override
    public void afterRead(Object item) throws Exception {
        // write code to be carried out after each item read execution
        LOGGER.info("calling the afterRead() method");

    }

    /**
     * This method only logs and returns normally, so the exception is not rethrown from here.
     */
    @Override
    public void onReadError(Exception ex) throws Exception {
        // write code to be carried out for an error in any item read execution
        LOGGER.info("calling the onReadError() method");


    }

}
