/*
 * Inflates the shared face list layout and fills its RecyclerView with the angry faces through
 * Wup_ASCIIFaceAdapter, laid out one per row.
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
 * Angry tab of the ASCII faces screen, on the shared ascii_other_fragment layout.
 */
public final class Wup_angryFragment extends Fragment {
    public Wup_ASCIIFaceAdapter asciiFaceAdapter;
    /**
     * The array handed to the adapter each time the view is built; each face tab keeps its own
     * array of this kind.
     */
    public String[] str_Angry = {"(\u0482\u2323\u0300_\u2323\u0301)", "(\u256c\u0ca0\u76ca\u0ca0)", "\u0ca0_\u0ca0", "(\u30ce\u0ca0\u76ca\u0ca0)\u30ce", "(\u2512\u2323\u2512)", "\u30fd(`\u0414\u00b4)\uff89", "(\u00ac_\u00ac)", "(\u256f\u00b0\u25a1\u00b0)\u256f\ufe35 \u253b\u2501\u253b"};
    public RecyclerView angryRecycle;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to viewGroup
        // itself.
        View view = layoutInflater.inflate(R.layout.ascii_other_fragment, viewGroup, false);
        angryRecycle = view.findViewById(R.id.list);
        // A grid with one span lays the faces out as a single column; a larger span count would
        // put that many on each row.
        angryRecycle.setLayoutManager(new GridLayoutManager(getContext(), 1));
        this.angryRecycle.setHasFixedSize(true);
        asciiFaceAdapter = new Wup_ASCIIFaceAdapter(getContext(), str_Angry);
        angryRecycle.setAdapter(asciiFaceAdapter);
        return view;
    }

}
