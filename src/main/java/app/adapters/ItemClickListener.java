package app.adapters;

/**
 * The day grid's item click (DailyRewardSelectListener), the same "item clicked at a position"
 * callback as listeners.ClickListener, so the day adapter can hold it in that field.
 */
public interface ItemClickListener extends listeners.ClickListener {
}
