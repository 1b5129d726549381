/*
 * Feeds stored notifications to a RecyclerView, newest first, with a text search. backup holds the
 * full list in display order and arrayList holds what is shown. The filter builds a subset of
 * backup, or returns backup itself for an empty query, and publishResults swaps the result into
 * arrayList. Tapping a row opens MessageActivity with that row's fields as extras.
 */
package com.torvavel.whatsappstatussaver.Read_Delete_Msg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvavel.whatsappstatussaver.R;

import java.util.ArrayList;
import java.util.Collections;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyViewHolder> implements Filterable {
    public ArrayList<Notification> arrayList;
    /**
     * Full, unfiltered list; the filter always searches this one, so each query starts from all
     * rows and is never narrowed by the previous one.
     */
    public ArrayList<Notification> backup;
    /**
     * Result of the last performFiltering; for an empty query it is the same object as backup.
     */
    public ArrayList<Notification> arrayListFiltered;
    public final Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final View itemv;
        public final TextView sender;
        public final TextView time;
        public final TextView message;
        public final TextView txtChar;
        public final ImageView senderImg;

        public MyViewHolder(View view) {
            super(view);
            itemv = view;
            // Both typefaces are loaded from assets again for each holder that is created.
            Typeface tp = Typeface.createFromAsset(context.getAssets(), "fonts/ARIAL.TTF");
            Typeface bold = Typeface.createFromAsset(context.getAssets(), "fonts/ARIALBD.TTF");
            sender = itemv.findViewById(R.id.sender);
            message = itemv.findViewById(R.id.message);
            time = itemv.findViewById(R.id.time);
            txtChar = itemv.findViewById(R.id.txtChar);
            sender.setTypeface(bold);
            txtChar.setTypeface(tp);
            message.setTypeface(tp);
            time.setTypeface(tp);
            senderImg = itemv.findViewById(R.id.senderImg);
        }
    }

    /**
     * The list is reversed in place, not copied, so the caller's list is reordered too, and backup
     * and arrayList both refer to it. Entries are stored oldest first, so stored [A, B, C] is
     * shown as C, B, A.
     */
    public ListAdapter(ArrayList<Notification> list, Context context) {
        if(list == null)
            list = new ArrayList<>();
        this.backup = list;
        arrayList = list;
        this.context = context;
        Collections.reverse(list);
    }

    /**
     * Uses the same in-place reversal as the constructor, and any active filter is dropped because
     * arrayList is reset to the full list.
     */
    public void changeData(ArrayList<Notification> data) {
        backup = data;
        arrayList = backup;
        Collections.reverse(backup);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Matching is a case-insensitive substring test on the title or the message; the
                // query "bo" matches the title "Bob" or a message containing "BOok".
                String query = charSequence.toString();
                if (query.isEmpty()) {
                    arrayListFiltered = backup;
                } else {
                    ArrayList<Notification> filteredList = new ArrayList<>();
                    for (Notification i : backup) {
                        if (i.title.toLowerCase().contains(query.toLowerCase()) ||
                                i.message.toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(i);
                        }
                    }
                    arrayListFiltered = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = arrayListFiltered;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                arrayList = (ArrayList<Notification>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        if (arrayList == null) return 0;
        else return arrayList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        // The values are copied into finals because the click listener captures them; the listener
        // is set again on every bind, so a recycled holder opens the row it currently shows.
        final String pkg = arrayList.get(i).pkg;
        final String message = arrayList.get(i).message;
        final String title = arrayList.get(i).title;
        final String time = arrayList.get(i).time;
        holder.sender.setText(title);
        holder.message.setText(message);
        holder.time.setText(time);
        try {
            // substring(0, 1) throws on an empty title, and a null title throws as well; both
            // cases fall back to "#".
            holder.txtChar.setText(title.substring(0, 1));
        } catch (Exception e) {
            holder.txtChar.setText("#");
        }
        holder.itemv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent i = new Intent(context, MessageActivity.class);
                // Starting an activity from a Context that may not be an Activity needs
                // FLAG_ACTIVITY_NEW_TASK.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("recieved", pkg);
                // MessageActivity shows the title, text and time extras, and its delete action
                // finds stored rows by the "text" value.
                i.putExtra("title", title);
                i.putExtra("text", message);
                i.putExtra("time", time);
                context.startActivity(i);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.read_delete_msg_layout,
                        viewGroup, false);
        return new MyViewHolder(view);
    }
}
