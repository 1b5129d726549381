/*
 * Shows the kiss category of faces as a single-column list on one ViewPager page. onCreateView
 * inflates the shared list layout, then builds a new Wup_ASCIIFaceAdapter over str_Kiss and
 * attaches it. Each time the page's view is recreated, it therefore gets a fresh adapter over the
 * same array.
 */
package com.torvavel.whatsappstatussaver.Chat_Module.Tools_AsciiFaces;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvavel.whatsappstatussaver.R;

public final class Wup_KissFragment extends Fragment {
    public Wup_ASCIIFaceAdapter asciiFaceAdapter;
    /**
     * Row i shows entry i. The adapter keeps this array itself rather than a copy, so edits to an
     * entry show up in the row text on the next bind and in what a click sends.
     */
    public String[] str_Kiss = {"|\u00b0\u0437\u00b0|", "(\u03a6\u0437\u03a6)", "\u02f6\u2688\u0190\u2688\u02f5", "\uff08\uff3f\u03b5\uff3f\uff09", "(\u2018\u03b5\u2019)", "\u207d\u02d9\u00b3\u02d9\u207e", "\u2022\u0301\u03b5\u2022\u0300\u0665", "(\u2606\u00b43\uff40)", "(\u30fb\u03b5\u30fb\uff40)", "(\u0398\u03b5\u0398;)", "(\u2261\u03b5\u2261\uff1b)", "\uff08\uffe3\u03b5\uffe3\uff20\uff09", "\uff08*\uff3e3\uff3e\uff09", "(*\uffe3\u0437\uffe3)", "(\u25cb\uff9f\u03b5^\u25cb)", "\uff08\u3002\u02c7 \u2296\u02c7\uff09", "\uff08\u25cb\u309c\u03b5\uff3e\u25cb\uff09", "|(\uffe33\uffe3)|", "( \u2665 3 \u2665)", "( \u0361\u00b0\u2765 \u0361\u00b0)", "\uff08\uff20\u30fc\u03b5\u30fc\uff20\uff09", "(\u25cf \u2665 3 \u2665)", "( \u0361\u00b0\u00b3 \u0361\u00b0)", "( \u0361\u00b0\u0437 \u0361\u00b0)"};
    public RecyclerView kissRecycle;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.ascii_other_fragment, viewGroup, false);
        kissRecycle = view.findViewById(R.id.list);
        // A GridLayoutManager with a span count of 1 lays the rows out as a plain vertical list.
        kissRecycle.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The adapter's item count comes from the array's length, which cannot change, so fixed
        // size holds.
        this.kissRecycle.setHasFixedSize(true);
        asciiFaceAdapter = new Wup_ASCIIFaceAdapter(getContext(), str_Kiss);
        kissRecycle.setAdapter(asciiFaceAdapter);
        return view;
    }

}
