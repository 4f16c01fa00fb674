/*
 * Writes each chunk by adding every item, as a PayrollRecord, to the shared SampleDataHolderBean.
 * Items are filed under the current job execution id, which is the same string key the controllers
 * use.
 */
package examples.batch.batch10.api;

import java.io.Serializable;
import java.util.List;

import javax.batch.api.chunk.AbstractItemWriter;
import javax.batch.runtime.context.JobContext;
import javax.inject.Inject;
import javax.inject.Named;

@Named("SimpleItemWriter")
public class SimpleItemWriter extends AbstractItemWriter{
    
    @Inject
    private SampleDataHolderBean bean;    
    @Inject
    private JobContext jobContext;
	
    @Override
    public void open(Serializable checkpoint) throws Exception {
        super.open(checkpoint);
        
    }
    
 	@Override
	public void writeItems(List list) throws Exception {
	    
        String id = Long.toString(jobContext.getExecutionId());
	    
           for(Object obj: list){
        		
        		// An item that is not a PayrollRecord throws ClassCastException and fails the
        		// write.
        		bean.addReport(id, (PayrollRecord)obj);
        	}
		
	}

}
