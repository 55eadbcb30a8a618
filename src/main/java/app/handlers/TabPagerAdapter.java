/*
 * Serves pages to a FragmentPagerAdapter from two public lists that callers fill: fragments sets
 * the count and the page at each position, and titles holds the label at the same index.
 */
package app.handlers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {
     public final ArrayList<Fragment> fragments = new ArrayList<>();
     public final ArrayList<CharSequence> titles = new ArrayList<>();

     public TabPagerAdapter(FragmentManager fm) {
          super(fm);
     }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for each fragment index, otherwise get throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}
