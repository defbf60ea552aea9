/*
 * Shows albums as rows of name and video count in a RecyclerView and keeps a set of selected rows.
 * A long press toggles a row; while any row is selected a tap also toggles, otherwise a tap opens
 * VideoPlayActivity1 on that album. Every selection change rebinds all rows, so their gray
 * backgrounds follow selectedItems, and then asks MainActivity1 to refresh its bottom menu.
 * setAlbums swaps the list and drops the selection.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import model.Album;
import silent.videoplayerhd.com.R;
import silent.videoplayerhd.com.Ui.Activityes1.MainActivity1;
import silent.videoplayerhd.com.Ui.Activityes1.VideoPlayActivity1;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.Holder>
{
    /**
     * Starts the player and receives updateBottomMenu calls; context inflates rows and builds the
     * Intent.
     */
    private final MainActivity1 activity;
    private final Context context;
    private List<Album> albums;
    /** Only selected positions are stored, each with the value true. */
    private final SparseBooleanArray selectedItems = new SparseBooleanArray();

    public AlbumAdapter(MainActivity1 activity)
    {
        // The activity serves as both owner and context; the list starts empty until setAlbums
        // fills it.
        this(activity, activity, new ArrayList<Album>());
    }

    public AlbumAdapter(MainActivity1 activity, Context context, List<Album> albums)
    {
        this.activity = activity;
        this.context = context;
        this.albums = albums;
    }

    static class Holder extends RecyclerView.ViewHolder
    {
        final TextView name, count;

        Holder(View view)
        {
            super(view);
            name = view.findViewById(R.id.album_name);
            count = view.findViewById(R.id.album_count);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position)
    {
        Album album = albums.get(position);
        holder.name.setText(album.getName());
        holder.count.setText(album.getCount() + " videos");
        holder.itemView.setBackgroundColor(selectedItems.get(position) ? Color.LTGRAY : Color.TRANSPARENT);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                // The position is read at click time, not captured at bind, so it stays right
                // after rows move.
                toggle(holder.getLayoutPosition());
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int position = holder.getLayoutPosition();
                if (isSelectionMode())
                {
                    toggle(position);
                }
                else
                {
                    // position is the album's index in AppData.albums, the list this adapter shows.
                    Intent intent = new Intent(context, VideoPlayActivity1.class);
                    // Play starts from the album's first video; group carries the album index as
                    // text, which VideoPlayActivity1 parses back.
                    intent.putExtra("position", 0);
                    intent.putExtra("group", String.valueOf(position));
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return albums.size();
    }

    private void toggle(int position)
    {
        setSelected(position, !selectedItems.get(position));
    }

    public SparseBooleanArray getSelectedItems()
    {
        return selectedItems;
    }

    public int getSelectedCount()
    {
        // Equals the number of selected rows, since setSelected removes deselected keys instead of
        // storing false.
        return selectedItems.size();
    }

    public boolean isSelectionMode()
    {
        return selectedItems.size() > 0;
    }

    public void setSelected(int position, boolean selected)
    {
        if (selected)
        {
            selectedItems.put(position, true);
        }
        else
        {
            // Deleting keeps size() a true count: selecting 2 and 5 gives 2, deselecting 2 gives
            // 1, deselecting 5 gives 0 and taps open the player again.
            selectedItems.delete(position);
        }
        selectionChanged();
    }

    public void clearSelection()
    {
        selectedItems.clear();
        selectionChanged();
    }

    /** Shows the new list; positions selected in the old one no longer apply. */
    public void setAlbums(List<Album> albums)
    {
        this.albums = albums;
        selectedItems.clear();
        notifyDataSetChanged();
    }

    private void selectionChanged()
    {
        // A full rebind repaints every row's background, which clearSelection needs since it
        // changes many rows at once.
        notifyDataSetChanged();
        activity.updateBottomMenu(context);
    }
}
