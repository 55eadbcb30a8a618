package model;

/** Body of the Melrafen pending-task call (fetchPending); built with no arguments, sent as {}. */
public final class PendingRequest {
}
