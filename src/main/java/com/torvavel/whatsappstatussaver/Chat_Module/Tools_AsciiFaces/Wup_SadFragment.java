/*
 * Shows the sad category of faces as a one-column list on one of the activity's tabs, using the
 * same layout and adapter as the other category pages but with str_Sad. onCreateView wires up the
 * layout, the layout manager and the adapter in that order. It returns the inflated view
 * unattached, because inflate was called with attach set to false.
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

public final class Wup_SadFragment extends Fragment {
    public Wup_ASCIIFaceAdapter asciiFaceAdapter;
    /**
     * Entry order is row order: str_Sad[0] is the first row. The adapter shares this array rather
     * than copying it, so later edits to an entry appear on rebind and in what a click sends.
     */
    public String[] str_Sad = {"( \u2267\u0414\u2266 )", "((\u00b4\u0434\uff40))", "(\u25b0\u02d8\ufe39\u02d8\u25b0)", "(\u2716\u256d\u256e\u2716)", "(\u25b0\ufe36\ufe39\ufe3a\u25b0)", "(\ufe36\ufe39\ufe3a)", "(\uff20\u00b4\uff3f\uff40\uff20)", "\uff08\u00b4\uff3f\uff40\uff09", "(\u2299\ufe3f\u2299\u273f)", "\u2299\ufe3f\u2299", "\u30fd(\u25cf\uff9f\u00b4\u0414\uff40\uff9f\u25cf)\uff89\uff9f", "(.\ufe52\ufe23\ufe3f\ufe52\ufe23.)", "(\u0398\ufe39\u0398)\u10e1", "(\uff61\u2022\u0301\ufe3f\u2022\u0300\uff61)", "\u0ca0\u256d\u256e\u0ca0", "(o\ua1a4\ufe35\ua1a4o)", "\u0295 \u0ca1 \ufe4f \u0ca1 \u0294", "\u0ed2( \u2022\u0301 \u2227 \u2022\u0300 )\u096d", "\u250f\u0f3c \u25c9 \u256d\u256e \u25c9\u0f3d\u2513", "(\uff61-\u4eba-\uff61)", "(\u2032\ufe3f\u2035\uff61)", "(\u25de\u2038\u25df\uff1b)", "(\u3063\u25de\u2038\u25dfc)", "\u02de\u0323\u0323\u0323\u0300 \u1dbf\u1dc4 \u02c8\u032f\u0325\u032e \u1dbf\u1dc5", "( \u25d4 \u0296\u032f \u25d4 )"};
    public RecyclerView sadRecycle;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.ascii_other_fragment, viewGroup, false);
        sadRecycle = view.findViewById(R.id.list);
        // A span count of 1 gives one face per row across the full width.
        sadRecycle.setLayoutManager(new GridLayoutManager(getContext(), 1));
        this.sadRecycle.setHasFixedSize(true);
        // getContext() supplies the context the adapter later uses for startActivity and toasts;
        // it is available here because onCreateView runs while the fragment is attached.
        asciiFaceAdapter = new Wup_ASCIIFaceAdapter(getContext(), str_Sad);
        sadRecycle.setAdapter(asciiFaceAdapter);
        return view;
    }

}
