/*
 * Backs the detail page. getPayrollRecords reads the id request parameter, loads that execution's
 * payroll records from the shared SampleDataHolderBean and keeps them for the page. It then
 * returns the detail outcome for navigation. The list lives only for one request.
 */
package examples.batch.batch10.api;

import java.util.Collection;
import java.util.Map;

import javax.enterprise.context.RequestScoped;
import javax.faces.context.FacesContext;
import javax.inject.Inject;
import javax.inject.Named;

@RequestScoped
@Named
public class JobDetailController {
    
    private Collection<PayrollRecord> payrollRecordList;
    
    @Inject // CDI bean
    private SampleDataHolderBean sampleDataHolderBean;

    public JobDetailController() {
    }
    
    public Collection<PayrollRecord> getPayrollRecordList() {
        return payrollRecordList;
    }

    public void setPayrollRecordList(Collection<PayrollRecord> payrollRecordList) {
        this.payrollRecordList = payrollRecordList;
    }    
    
    public String getPayrollRecords(){
        
        Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
            // If the id parameter is missing, this yields null, which is passed straight to the
            // lookup.
            String id = params.get("id");
            
            this.payrollRecordList = sampleDataHolderBean.getPayrollRecords(id);
    
    return "detail";
        
}
}
