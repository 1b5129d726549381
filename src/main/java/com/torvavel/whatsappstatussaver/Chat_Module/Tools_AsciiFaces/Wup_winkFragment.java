/*
 * Turns str_Wink into a one-column scrolling list: the inflated view's RecyclerView gets a
 * single-span grid layout and a new Wup_ASCIIFaceAdapter over the array.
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

/**
 * Wink tab of the ASCII faces screen, on the shared ascii_other_fragment layout.
 */
public final class Wup_winkFragment extends Fragment {
    public Wup_ASCIIFaceAdapter asciiFaceAdapter;
    public String[] str_Wink = {"(^_~)", "(\u30fb\u03c9<)", "(\uff65\u03c9<)\u2606", "(^_<)", "\u25d5\u203f\u21bc", "(>\u203f\u25e0)\u270c", "( \u0361~ \u035c\u0296 \u0361\u00b0)", "(^_-)\u2261\u2606"};
    public RecyclerView winkRecycle;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.ascii_other_fragment, viewGroup, false);
        winkRecycle = view.findViewById(R.id.list);
        winkRecycle.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Set because the list's own size does not depend on how many faces the adapter holds.
        this.winkRecycle.setHasFixedSize(true);
        // A new adapter is made each time the view is created, since onCreateView can run again
        // when the fragment returns from the back stack.
        asciiFaceAdapter = new Wup_ASCIIFaceAdapter(getContext(), str_Wink);
        winkRecycle.setAdapter(asciiFaceAdapter);
        return view;
    }

}
