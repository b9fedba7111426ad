/*
 * Shows the saved favourite words in a vertical list. On creation it inflates the layout, opens
 * the database helper, reads the favourites once and hands that list to FavouriteAdapter.
 */
package info.dalmedor.navvp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import info.dalmedor.navvp.R;
import info.dalmedor.navvp.adapter.FavouriteAdapter;
import info.dalmedor.navvp.database.DataBase;


public class MainActivity extends AppCompatActivity
{

    DataBase dataBase ;
    RecyclerView recyclerView ;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        dataBase = new DataBase(this) ;

        recyclerView = findViewById(R.id.recyclerView);
        // Without a layout manager the RecyclerView lays out no rows at all.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new FavouriteAdapter(this, dataBase.getAllFavouriteWord()));
    }

}
