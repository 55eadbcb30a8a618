// Small working replacement for the currency picker library's CurrencyPicker
// (com.mynameismidori.currencypicker, not served here), called members only: a dialog listing the
// rows of its adapter u; v holds every item, w the ones that match the search (app.picker.
// SearchWatcher kind 0 refills w from v and calls u.notifyDataSetChanged()).
package com.mynameismidori.currencypicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

public class CurrencyPicker extends DialogFragment {
    /** The list's adapter (over w). */
    public BaseAdapter u;
    /** Every item. */
    public List v = new ArrayList();
    /** The items shown. */
    public List w = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        if (u != null) {
            list.setAdapter(u);
        }
        return list;
    }
}
