/*
 * Builds the happy tab: inflates the shared list layout, sets up its RecyclerView and fills it
 * from str_Happy through Wup_ASCIIFaceAdapter.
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
 * Happy tab of the ASCII faces screen, on the shared ascii_other_fragment layout.
 */
public final class Wup_happyFragment extends Fragment {
    public Wup_ASCIIFaceAdapter asciiFaceAdapter;
    public String[] str_Happy = {"(\u25d5\u203f\u25d5)", "(^\u203f^)", "\u30fd(\u30fb\u2200\u30fb)\uff89", "(\u2267\u25bd\u2266)", "(\uff3e\u25bd\uff3e)", "\u0295\u2022\u1d25\u2022\u0294", "(\u273f\u25e0\u203f\u25e0)", "\\(^o^)/"};
    public RecyclerView happyRecycle;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.ascii_other_fragment, viewGroup, false);
        happyRecycle = view.findViewById(R.id.list);
        happyRecycle.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Tells RecyclerView that changes to the adapter's items do not change its own size, which
        // lets it skip a layout pass on such changes.
        this.happyRecycle.setHasFixedSize(true);
        // getContext() is called while the view is being created, when the fragment is attached to
        // its host, so the adapter gets a live context.
        asciiFaceAdapter = new Wup_ASCIIFaceAdapter(getContext(), str_Happy);
        happyRecycle.setAdapter(asciiFaceAdapter);
        return view;
    }

}
