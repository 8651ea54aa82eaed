/*
 * Shows PdfItem titles in a RecyclerView, one card per item. onCreateViewHolder inflates the
 * pdf_item row, and the holder looks up its title and container views once; onBindViewHolder then
 * fills a possibly recycled holder for a position. Tapping the card shows a long toast with that
 * item's title, while the title view gets a listener that does nothing.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.timetable_pdf_school.R;

import app.model.PdfItem;

import java.util.ArrayList;

public final class PdfListAdapter extends RecyclerView.Adapter<PdfListAdapter.PdfViewHolder> {

  private Context context;
  /**
   * The list is stored as passed, so later changes to it appear only after the caller notifies the
   * adapter.
   */
  private ArrayList<PdfItem> items;

  public static final class PdfViewHolder extends RecyclerView.ViewHolder {

    public PdfViewHolder(View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.title_text_view);
      container = itemView.findViewById(R.id.container);
    }

    private TextView title;
    private CardView container;

    public final CardView getContainer() {
      return container;
    }

    public final TextView getTitle() {
      return title;
    }
  }

  public PdfListAdapter(Context context, ArrayList<PdfItem> arrayList) {
    this.context = context;
    items = arrayList;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public final Context getContext() {
    return context;
  }

  @Override
  public void onBindViewHolder(PdfViewHolder holder, int position) {
    final PdfItem item = items.get(position);
    holder.getTitle().setText(item.getTitle());
    // Listeners are set on every bind, replacing any set for the item a recycled view showed
    // before; the shared no-op instance avoids creating an object per bind.
    holder.getTitle().setOnClickListener(NoOpClickListener.INSTANCE);
    holder.getContainer().setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // here is the code what will you do when u click that item
        Toast.makeText(PdfListAdapter.this.getContext(), "clicked: " + item.getTitle(), Toast.LENGTH_LONG).show();
      }
    });
  }

  @Override
  public PdfViewHolder onCreateViewHolder(ViewGroup parent, int
      viewType) {
    // attachToRoot is false because RecyclerView adds the row itself; passing parent still gives
    // the row its layout parameters.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pdf_item, parent, false);
    return new PdfViewHolder(view);
  }

  /**
   * Holds no state, so the single INSTANCE is shared by every row.
   */
  static final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }

    NoOpClickListener() {
    }
  }
}
