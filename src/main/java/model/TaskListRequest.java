package model;

/**
 * Body of the Melrafen task-list calls (fetchTasks, fetchComplete). The kit's screens build it with
 * no arguments, so it is sent as an empty JSON object.
 */
public final class TaskListRequest {
}
