/*
 * Runs MainActivity under Robolectric against a database seeded with two favourites. It checks the
 * rows shown, a tap on a row that hides and then reshows its meaning, and taps on the heart icon
 * that remove and re-add the word, each with its toast and drawable.
 */
package info.dalmedor.navvp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.dalmedor.navvp.R;
import info.dalmedor.navvp.WordModel.WordModel;
import info.dalmedor.navvp.database.DataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void addFavourite(DataBase dataBase, String word, String meaning) {
        WordModel wordModel = new WordModel();
        wordModel.setWord(word);
        wordModel.setMeaning(meaning);
        dataBase.addFavourite(wordModel);
    }

    /**
     * Returns the resource id the icon's drawable was inflated from, so the test can tell the
     * filled heart_gf from the empty heart_g.
     */
    private int heart(View card) {
        return shadowOf(((ImageView) card.findViewById(R.id.favouriteIcon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouritesShowAndToggle() {
        DataBase dataBase = new DataBase(context);
        addFavourite(dataBase, "bahay", "house");
        addFavourite(dataBase, "mahal", "love");
        // Favourites are added before the activity is built because MainActivity reads them only
        // in onCreate. setup() runs the activity through to resume so the list is laid out.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getChildCount());
        // Index 1 is the second row, "mahal", which relies on the adapter keeping the order the
        // database returns.
        View card = list.getChildAt(1);
        assertEquals("mahal", ((TextView) card.findViewById(R.id.favouriteWord)).getText().toString());
        TextView meaning = card.findViewById(R.id.favouriteMeaning);
        assertEquals("love", meaning.getText().toString());
        assertEquals(R.drawable.heart_gf, heart(card));

        card.findViewById(R.id.ll1).performClick();
        assertEquals(View.GONE, meaning.getVisibility());
        card.findViewById(R.id.ll1).performClick();
        assertEquals(View.VISIBLE, meaning.getVisibility());

        // The first tap removes the word, so checkerInDb gives 0; the second tap adds it back,
        // giving 1.
        card.findViewById(R.id.favouriteIcon).performClick();
        assertEquals(0, dataBase.checkerInDb("mahal"));
        assertEquals("mahal Remove from your watchlist Favourite List", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.heart_g, heart(card));

        card.findViewById(R.id.favouriteIcon).performClick();
        assertEquals(1, dataBase.checkerInDb("mahal"));
        assertEquals("mahal Added into your Favourite List", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.heart_gf, heart(card));
    }
}
