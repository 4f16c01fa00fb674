/*
 * Logs a message when a job execution starts and again when it ends, with no other effect on the
 * job.
 */
package examples.batch.batch10.api;

import java.util.logging.Logger;

import javax.batch.api.listener.AbstractJobListener;
import javax.inject.Named;

@Named("BatchJobListener")
public class BatchJobListener extends AbstractJobListener{
    private static final Logger LOGGER = Logger.getLogger(BatchChunkListener.class.getName());

    public BatchJobListener() {
        super();
    }

    public void beforeJob() {
        // write code to be carried out before each job execution
        LOGGER.info("calling the beforeJob() method");
    }


    public void afterJob() {
        // write code to be carried out after each job execution
        
        LOGGER.info("calling the afterJob() method");
    }

 
}
