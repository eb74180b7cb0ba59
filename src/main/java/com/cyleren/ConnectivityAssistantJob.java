package com.cyleren;

/**
 * The CONNECTIVITY_ASSISTANT job.
 */
public class ConnectivityAssistantJob extends l2 {
    public e1 assistant;
    public Object timeSource;
    public android.content.Context context;
    public t0 analysis;
    public Object logger;
    public String params;

    public ConnectivityAssistantJob(e1 assistant, Object timeSource, android.content.Context context, t0 analysis, Object logger, String params) {
        this.assistant = assistant;
        this.timeSource = timeSource;
        this.context = context;
        this.analysis = analysis;
        this.logger = logger;
        this.params = params;
    }

}
