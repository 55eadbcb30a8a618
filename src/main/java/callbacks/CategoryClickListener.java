package callbacks;

/**
 * A task row of a category list was tapped (TrendingTaskListActivity). The adapters' click
 * listener calls it as onItemSelected, which is the same call.
 */
public interface CategoryClickListener {
    void onCategoryClick(int position);

    default void onItemSelected(int position) {
        onCategoryClick(position);
    }
}
