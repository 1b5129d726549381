/*
 * Callback for a tapped row, giving the tapped view and its adapter position.
 */
package com.torvavel.whatsappstatussaver.Chat_Module.Tools_CaptionStatusShare;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position);
}
