/*
 * Adapter that shows a list of WordModel entries in a RecyclerView, each with a heart icon showing
 * whether the word is in the FAVOURITE table of DataBase. Binding a row queries checkerInDb to
 * pick the filled or the outline heart. Tapping the heart toggles membership: it tries a delete
 * first and inserts only when nothing was removed. Tapping the card shows or hides the meaning
 * text. The list is kept as the same reference the caller passed in.
 */
package info.dalmedor.navvp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import info.dalmedor.navvp.R;
import info.dalmedor.navvp.WordModel.WordModel;
import info.dalmedor.navvp.database.DataBase;

import java.util.List;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.ViewHolder> {

    private List<WordModel> words;
    private Context context;
    WordModel wordModel;
    DataBase dbh ;


    public FavouriteAdapter(Context context, List<WordModel> list_data) {
        this.context = context;
        words = list_data;
        wordModel=new WordModel();
        dbh=new DataBase(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favourite_list_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // checkerInDb returns the number of FAVOURITE rows for the word. The word column is the
        // primary key, so this is 0 or 1. Only 1 gives the filled heart heart_gf; 0 gives the
        // outline heart_g.
        if (dbh.checkerInDb(words.get(position).getWord())!=1) {

            holder.favouriteIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.heart_g));
        } else {
            holder.favouriteIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.heart_gf));
        }


        // The meaning's visibility is not reset here, so a recycled holder keeps whatever
        // visibility its previous row was toggled to.
        holder.favouriteWord.setText(words.get(position).getWord());
        holder.favouriteMeaning.setText(words.get(position).getMeaning());

        Log.d("alexCarter",words.get(position).getWord());

    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    /**
     * One listener serves the heart icon, the item root and the card ll1. onClick switches on the
     * id of the clicked view, so only those two ids have an effect.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView favouriteWord;
        TextView favouriteMeaning;

        ImageView favouriteIcon;
        CardView ll1;


        public ViewHolder(View itemView) {
            super(itemView);
            favouriteIcon=itemView.findViewById(R.id.favouriteIcon);
            favouriteWord=itemView.findViewById(R.id.favouriteWord);
            favouriteMeaning=itemView.findViewById(R.id.favouriteMeaning);
            ll1=itemView.findViewById(R.id.ll1);

            favouriteIcon.setOnClickListener(this);
            itemView.setOnClickListener(this);
            ll1.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll1:
                {
                    // Toggling between VISIBLE and GONE, not INVISIBLE, lets the card shrink and
                    // reclaim the meaning's space.
                    if (favouriteMeaning.getVisibility()== View.VISIBLE){
                        favouriteMeaning.setVisibility(View.GONE);
                    }else {
                        favouriteMeaning.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case R.id.favouriteIcon:
                {
                    // Nothing was deleted, so the word is not a favourite yet: add it
                    if (dbh.deleteFromFavourite(words.get(getAdapterPosition()).getWord()) != 1) {
                        // addFavourite stores both word and meaning from the model. The icon is
                        // changed directly, without notifying the adapter. The next bind of this
                        // row re-reads the table and shows the same state.
                        dbh.addFavourite(words.get(getAdapterPosition()));
                        favouriteIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.heart_gf));
                        Toast.makeText(context,  words.get(getAdapterPosition()).getWord()+ " Added into your Favourite List", Toast.LENGTH_SHORT).show();

                    }else {
                        // This branch is reached when the delete removed one row. The word stays
                        // in the list, and only its icon changes to the outline heart.
                        favouriteIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.heart_g));
                        Log.e("remove from  list", String.valueOf(words.get(getAdapterPosition())));
                        Toast.makeText(context, words.get(getAdapterPosition()).getWord()+ " Remove from your watchlist Favourite List", Toast.LENGTH_SHORT).show();

                    }
                    break;


                }
            }
        }

    }

}
