/*
 * Lists text faces in a RecyclerView and lets each one be sent as plain text. onBindViewHolder
 * sets a row's text and attaches two click listeners, each of which builds an ACTION_SEND intent
 * carrying faces[i]. The first listener is limited to one app package and wrapped in a chooser;
 * the second is an open share. context is used both to start those activities and to show toasts
 * on failure.
 */
package com.torvavel.whatsappstatussaver.Chat_Module.Tools_AsciiFaces;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.torvavel.whatsappstatussaver.R;
import com.torvavel.whatsappstatussaver.ads.CC;

/**
 * Shows one face per row from faces. Each row has a WhatsApp send button and a general share
 * button. The item count is the array length, so an empty array gives an empty list.
 */
public final class Wup_ASCIIFaceAdapter extends RecyclerView.Adapter<Wup_ASCIIFaceAdapter.otherViewHolder> {
    public Context context;
    /**
     * Held by reference, not copied. It is read again at click time, so a click sends whatever the
     * array holds at the position captured when the row was bound.
     */
    public String[] faces;

    public class otherViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgShare;
        public ImageView imgWup;
        public TextView txtFaces;

        public otherViewHolder(View view) {
            super(view);
            this.txtFaces = (TextView) view.findViewById(R.id.txt);
            this.imgWup = (ImageView) view.findViewById(R.id.whats);
            this.imgShare = (ImageView) view.findViewById(R.id.share);
        }
    }

    public Wup_ASCIIFaceAdapter(Context context, String[] faces) {
        this.context = context;
        this.faces = faces;
    }

    @Override
    public otherViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new otherViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_asciiface, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(otherViewHolder holder, int i) {
        holder.txtFaces.setText(faces[i]);
        holder.imgWup.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                String face = faces[i];
                try {

                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // setPackage restricts the send to that single app. Any exception while
                    // starting it, not only a missing app, shows the not-installed toast.
                    intent.setPackage("com.whatsapp");

                    intent.putExtra("android.intent.extra.TEXT", face);
                    context.startActivity(Intent.createChooser(intent, "Share with"));

                } catch (Exception e) {
                    Toast.makeText(context, R.string.wupnotinstalled, Toast.LENGTH_SHORT).show();
                }

                // Runs after the attempt whether the send started or failed.
                CC.ThirdParty();
            }
        });
        holder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String face = faces[i];
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", face);
                try {
                    // With no chooser, the system picks a handler or asks the user. Only
                    // ActivityNotFoundException is caught here, unlike the broader catch on the
                    // first button.
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Some problems", Toast.LENGTH_SHORT).show();
                }

                CC.ThirdParty();
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty array gives zero rows; a null array would throw here.
        return this.faces.length;
    }
}
