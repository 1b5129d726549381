/*
 * Serves the other tab with the same shared layout and one-column RecyclerView as the sibling face
 * tabs, filled from str_Other by Wup_ASCIIFaceAdapter.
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
 * Other tab of the ASCII faces screen, on the shared ascii_other_fragment layout.
 */
public final class Wup_otherFragment extends Fragment {
    public Wup_ASCIIFaceAdapter asciiFaceAdapter;
    /**
     * Eight faces; onCreateView builds a new adapter on this array each time the view is created.
     */
    public String[] str_Other = {"\u00af\\_(\u30c4)_/\u00af", "( \u0361\u00b0 \u035c\u0296 \u0361\u00b0)", "\u0295\u2022\u0361-\u2022\u0294", "(\u2022_\u2022)", "(\u3065\uffe3 \u00b3\uffe3)\u3065", "\u250c( \u0ca0_\u0ca0)\u2518", "(\u2299_\u2609)", "(\u02d8\u2323\u02d8)"};
    public RecyclerView otherRecycle;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.ascii_other_fragment, viewGroup, false);
        // R.id.list is looked up in the view just inflated, not in the activity, because the
        // fragment's view is not yet attached while onCreateView runs.
        otherRecycle = view.findViewById(R.id.list);
        otherRecycle.setLayoutManager(new GridLayoutManager(getContext(), 1));
        this.otherRecycle.setHasFixedSize(true);
        asciiFaceAdapter = new Wup_ASCIIFaceAdapter(getContext(), str_Other);
        otherRecycle.setAdapter(asciiFaceAdapter);
        return view;
    }

}
