/*
 * Logs a message before and after each step runs. The runtime calls both methods, and they change
 * nothing in the step.
 */
package examples.batch.batch10.api;

import java.util.logging.Logger;

import javax.batch.api.listener.AbstractStepListener;
import javax.inject.Named;

@Named("BatchStepListener")

public class BatchStepListener extends AbstractStepListener {

    /**
     * Shares the BatchChunkListener logger name with the other listeners.
     */
    private static final Logger LOGGER = Logger.getLogger(BatchChunkListener.class.getName());

    @Override
    public void beforeStep() throws Exception {

        // write code to be carried out before each step execution
        LOGGER.info("calling the beforeStep() method");

    }

    @Override
    public void afterStep() throws Exception {
        // write code to be carried out after each step execution
        LOGGER.info("calling the afterStep() method");

    }

}
