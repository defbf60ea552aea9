/*
 * Backs an autocomplete dropdown of videos, showing each by name in a single-line row. The full
 * list is fixed at construction; its Filter builds a new list of name matches and swaps it into
 * filteredItems, which the count, items and rows read from. Until the first filtering,
 * filteredItems is the full list itself.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import model.VideoItem;

public class SearchAdapter extends BaseAdapter implements Filterable
{
    private final Context context;
    /** A copy, since the caller reuses the list it hands in. */
    private final List<VideoItem> items;
    /** The videos the dropdown shows. */
    public List<VideoItem> filteredItems;

    public SearchAdapter(Context context, ArrayList<VideoItem> items)
    {
        this.context = context;
        this.items = new ArrayList<>(items);
        filteredItems = this.items;
    }

    public List<VideoItem> getItems()
    {
        return items;
    }

    @Override
    public int getCount()
    {
        return filteredItems.size();
    }

    @Override
    public Object getItem(int position)
    {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // The cast below holds because this built-in layout's root is a TextView; reused rows
            // are only given new text.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(filteredItems.get(position).name);
        return convertView;
    }

    /** Keeps the videos whose name contains the typed text, ignoring case. */
    @Override
    public Filter getFilter()
    {
        return new Filter()
        {
            @Override
            protected FilterResults performFiltering(CharSequence constraint)
            {
                // Runs on the Filter's worker thread and only reads items. An empty text is
                // contained in every name, so all videos stay; typing "mov" keeps "My Movie.mp4".
                String text = String.valueOf(constraint).toLowerCase();
                List<VideoItem> found = new ArrayList<>();
                for (VideoItem video : items)
                {
                    if (video.name.toLowerCase().contains(text))
                    {
                        found.add(video);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results)
            {
                // Runs on the UI thread; the list is replaced rather than edited, so items never
                // changes.
                filteredItems = (List<VideoItem>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object result)
            {
                // This is the text the field gets when a suggestion is chosen.
                return ((VideoItem) result).name;
            }
        };
    }
}
