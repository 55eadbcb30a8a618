package app.picker;

/**
 * One row of the currency/country picker (CountryAdapter, SearchWatcher kind 0): the shown name,
 * the ISO code (the flag drawable is flag_<code>) and the flag's drawable id, -1 until looked up.
 */
public final class CountryItem {
    public String name;
    public String code;
    public int flagResId = -1;

    public CountryItem(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
