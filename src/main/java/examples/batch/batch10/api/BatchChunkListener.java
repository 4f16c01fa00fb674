/*
 * Logs a message at the start and at the end of every chunk in a chunk-oriented step. The batch
 * runtime calls both methods, and they only record that they ran.
 */
package examples.batch.batch10.api;

import java.util.logging.Logger;

import javax.batch.api.chunk.listener.AbstractChunkListener;
import javax.inject.Named;

/**
 * The bean name lets a job definition refer to this listener.
 */
@Named("BatchChunkListener")

public class BatchChunkListener extends AbstractChunkListener
{
  private static final Logger LOGGER = Logger.getLogger(BatchChunkListener.class.getName());

  public void beforeChunk() throws Exception {
    
    // write code to be carried out before each chunk execution
    
    LOGGER.info("calling the beforeChunk() method");
  }
   
  public void afterChunk() throws Exception {
    
    // write code to be carried out after each chunk execution
    
    LOGGER.info("calling the afterChunk() method");
  }

}
