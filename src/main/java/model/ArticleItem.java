package model;

/**
 * One event of a Melrafen task (TaskDetailsActivity's "events" extra), shown by
 * app.feed.ArticleAdapter: title = the short description, description = the long one (HTML),
 * points = the event's reward.
 */
public final class ArticleItem {
    public final int taskId;
    public final int eventId;
    public final String title;
    public final String description;
    public final int eventStatus;
    public final int caps;
    public final int availableCaps;
    public final String revenue;
    public final String payout;
    public final int points;

    public ArticleItem(int taskId, int eventId, String shortDescription, String longDescription, int eventStatus, int caps, int availableCaps, String revenue, String payout, int rewards) {
        this.taskId = taskId;
        this.eventId = eventId;
        this.title = shortDescription;
        this.description = longDescription;
        this.eventStatus = eventStatus;
        this.caps = caps;
        this.availableCaps = availableCaps;
        this.revenue = revenue;
        this.payout = payout;
        this.points = rewards;
    }
}
