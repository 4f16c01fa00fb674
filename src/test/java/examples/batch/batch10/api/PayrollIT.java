/*
 * picks a free port, runs Payara Micro with the WAR as a child process and polls until the jobs
 * table appears, then submits two months, waits for both executions to complete, opens each one's
 * detail and checks that it lists only its own month, and finally scans the server log for
 * listener messages; post reads the form state from the page field, so every response must be
 * stored back into page before the next post
 */
package examples.batch.batch10.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * starts the packaged WAR in Payara Micro and drives the pages over HTTP as a browser would
 */
public class PayrollIT {

    /**
     * the cookie manager carries the session cookie between requests, so posted view state belongs
     * to the same session
     */
    private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
    private String index;
    private String page;

    private String get() throws Exception {
        return client.send(HttpRequest.newBuilder(URI.create(index)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /**
     * fields come as name/value pairs, so an odd count throws ArrayIndexOutOfBoundsException; JSF
     * needs the view state of the page being submitted, taken here from the last page stored
     */
    private String post(String... fields) throws Exception {
        Matcher state = Pattern.compile("name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\"").matcher(page);
        assertTrue(state.find());
        // the form=form parameter marks the form with id "form" as the one submitted
        String form = "form=form&javax.faces.ViewState=" + URLEncoder.encode(state.group(1), StandardCharsets.UTF_8);
        for (int i = 0; i < fields.length; i += 2) {
            form += "&" + URLEncoder.encode(fields[i], StandardCharsets.UTF_8) + "=" + URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8);
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create(index)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build();
        return client.send(request, HttpResponse.BodyHandlers.ofString()).body();
    }

    @Test
    public void calculatesPayrollAndShowsEachExecutionsRecords() throws Exception {
        int port;
        // binding port 0 lets the OS pick a free port, which is released at once for the server to
        // take
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        index = "http://localhost:" + port + "/payroll/index.xhtml";
        File log = new File("target/payara-micro-it.log");
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar", "target/payara-micro.jar",
                "--deploy", "target/payroll.war", "--port", Integer.toString(port), "--nocluster")
                .redirectErrorStream(true).redirectOutput(log).start();
        try {
            // retries once a second for up to 180 tries; an IOException only means the server is
            // not listening yet, and the assert also stops early if the process has exited
            for (int i = 0; page == null || !page.contains("form:jobs"); i++) {
                assertTrue("server did not start", i < 180 && server.isAlive());
                Thread.sleep(1000);
                try {
                    page = get();
                } catch (IOException notYet) {
                }
            }
            // before any job has run, the page has no detail links
            assertFalse(page.contains("detail"));
            page = post("form:month", "FEB-2026", "form:calculate", "Calculate");
            page = post("form:month", "JUL-2026", "form:calculate", "Calculate");
            // two COMPLETED markers with text after the last split into three pieces, e.g. "a
            // COMPLETED b COMPLETED c"; gives up after 60 tries
            for (int i = 0; page.split("COMPLETED").length != 3; i++) {
                assertTrue("jobs did not complete", i < 60);
                Thread.sleep(1000);
                page = get();
            }
            // group 1 is the command link's client id and group 2 the execution id, both posted
            // back to fire that link
            Matcher links = Pattern.compile("\\{'(form:jobs:\\d+:detail)':'[^']*','id':'(\\d+)'\\}").matcher(page);
            String months = "";
            while (links.find()) {
                String detail = post(links.group(1), links.group(1), "id", links.group(2));
                boolean february = detail.contains("FEB-2026");
                months += february ? "FEB " : "JUL ";
                // six pieces means the month appears five times, one per record shown
                assertEquals(6, detail.split(february ? "FEB-2026" : "JUL-2026").length);
                assertFalse(detail.contains(february ? "JUL-2026" : "FEB-2026"));
                assertTrue(detail.contains("E001") && detail.contains("E005") && detail.contains("4500.0") && detail.contains("2610.0"));
            }
            // the order of executions on the page is not fixed, so either order passes
            assertTrue(months, months.equals("FEB JUL ") || months.equals("JUL FEB "));
            String output = Files.readString(log.toPath());
            for (String event : new String[] {"Job", "Step", "Chunk", "Read", "Process", "Write"}) {
                assertTrue(event, output.contains("calling the before" + event + "() method"));
                assertTrue(event, output.contains("calling the after" + event + "() method"));
            }
        } finally {
            // runs even when an assert fails, and waitFor blocks until the server process has
            // exited
            server.destroy();
            server.waitFor();
        }
    }
}
