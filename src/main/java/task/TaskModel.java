package task;

/**
 * One task of the Melrafen completed/pending lists, parsed with Gson from each element of the
 * answer's "data" array (CallbackDispatcher modes 5 and 6).
 */
public final class TaskModel {
    public int taskId;
    public String applicationName;
    public String applicationLogoLink;
    public int taskReward;
}
