/*
 * Logs a message before each item goes to the step's processor, after it is processed, and when
 * processing throws. The item, result and exception arguments are not used, so the items are never
 * changed.
 */
package examples.batch.batch10.api;

import java.util.logging.Logger;

import javax.batch.api.chunk.listener.AbstractItemProcessListener;
import javax.inject.Named;

@Named("BatchItemProcessorListener")
public class BatchItemProcessorListener extends AbstractItemProcessListener {

    /**
     * Uses the logger named after BatchChunkListener, so the messages from all these listeners
     * appear under one logger name.
     */
    private static final Logger LOGGER = Logger.getLogger(BatchChunkListener.class.getName());

    @Override
    public void beforeProcess(Object item) throws Exception {

        // write code to be carried out before each item process execution

        LOGGER.info("calling the beforeProcess() method");

    }

    @Override
    public void afterProcess(Object item,
            Object result) throws Exception {

        // write code to be carried out after each item process execution

        LOGGER.info("calling the afterProcess() method");

    }

    @Override
    public void onProcessError(Object item,
            Exception ex) throws Exception {

        // write code to be carried out for an error in any item process execution
        LOGGER.info("calling the onProcessError() method");
    }

}
