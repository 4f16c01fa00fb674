/*
 * Starts payroll batch jobs and lists the executions this application started. calculatePayroll
 * starts a job for the chosen month and records its execution id in the shared payrollRegistry. It
 * then rebuilds jobExecutions, which is also built when the bean is created. Only executions whose
 * ids are in the registry are listed.
 */
package examples.batch.batch10.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.annotation.PostConstruct;
import javax.batch.operations.JobOperator;
import javax.batch.operations.NoSuchJobException;
import javax.batch.runtime.BatchRuntime;
import javax.batch.runtime.JobExecution;
import javax.batch.runtime.JobInstance;
import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * managed bean that submits payroll jobs and lists their executions
 */
@RequestScoped
@Named
public class PayrollJobController {

    @Inject
    private SampleDataHolderBean sampleDataHolderBean;
    /**
     * Bound to the page's month-and-year input and sent to the job as the monthYear property.
     */
    private String selectedMonthYear;
    private List<JobExecution> jobExecutions;

    /**
     * default constructor
     */
    public PayrollJobController() {
    }

    /**
     * @return the selectedMonthYear
     */
    public String getSelectedMonthYear() {
        return selectedMonthYear;
    }

    /**
     * @param selectedMonthYear the selectedMonthYear to set
     */
    public void setSelectedMonthYear(String selectedMonthYear) {
        this.selectedMonthYear = selectedMonthYear;
    }

    public List<JobExecution> getJobExecutions() {
        return jobExecutions;
    }

    public void setJobExecutions(List<JobExecution> jobExecutions) {
        this.jobExecutions = jobExecutions;
    }

    public void calculatePayroll() {

        // This must run before getJobs so that the new id is already registered and shows up in
        // the rebuilt list.
        submitJobFromXML("PayrollJob", selectedMonthYear);
        getJobs();
    }

    @PostConstruct
    public void refresh() {
        getJobs();
    }

   
    public void getJobs() {

        // Starts from an empty list on every call, so no entries from an earlier call remain.
        jobExecutions = new ArrayList<>();

        JobOperator jobOperator = BatchRuntime.getJobOperator();

        try {
            // Asks for instances of the job named payroll from index 0, with a count of
            // Integer.MAX_VALUE - 1, which in effect means all of them.
            for (JobInstance jobInstance : jobOperator.getJobInstances("payroll", 0, Integer.MAX_VALUE - 1)) {

                for (JobExecution job : jobOperator.getJobExecutions(jobInstance)) {
                    String id = Long.toString(job.getExecutionId());

                    // Registry keys are execution ids as decimal strings, so an id of 42 becomes
                    // "42", matching the form submitJobFromXML stores.
                    if (sampleDataHolderBean.payrollRegistry.containsKey(id)) {
                        jobExecutions.add(job);
                    }

                }
            }
        } catch (NoSuchJobException e) {

        } catch (Exception ex) {
            // Other failures are printed, and jobExecutions keeps whatever was collected before
            // the failure.
            ex.printStackTrace();
        }

    }
    
     /**
     * submitJobFromXML method is to submit a job according to the job name passed.
     *
     * @param jobName the job to start
     * @param selectedMonthYear the month and year passed to the job
     * @return Execution ID.
     */
    private long submitJobFromXML(String jobName, String selectedMonthYear) {

        JobOperator jobOperator = BatchRuntime.getJobOperator();
        Properties props = new Properties();
        // Properties rejects a null value, so a null selectedMonthYear throws NullPointerException
        // here before any job starts.
        props.setProperty("monthYear", selectedMonthYear);

        long executeID = jobOperator.start(jobName, props);

        String id = Long.toString(executeID);

        // The key is what getJobs later filters on.
        sampleDataHolderBean.payrollRegistry.put(id, null); // register the execution with no records yet

        return executeID;

    }

}
