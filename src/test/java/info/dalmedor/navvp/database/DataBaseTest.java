/*
 * Exercises DataBase directly under Robolectric. The tests add, check and delete favourites, add
 * recent words with a repeat collapsed into one row and then clear them, and open and close the
 * copied database file.
 */
package info.dalmedor.navvp.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import info.dalmedor.navvp.WordModel.WordModel;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own DataBase
     * helper.
     */
    private final DataBase dataBase = new DataBase(RuntimeEnvironment.getApplication());

    private WordModel word(String word, String meaning) {
        WordModel wordModel = new WordModel();
        wordModel.setWord(word);
        wordModel.setMeaning(meaning);
        return wordModel;
    }

    @Test
    public void favouriteWordsAreAddedCheckedAndDeleted() {
        dataBase.addFavourite(word("aso", "dog"));
        assertEquals(1, dataBase.checkerInDb("aso"));
        assertEquals(0, dataBase.checkerInDb("pusa"));
        List<WordModel> favourites = dataBase.getAllFavouriteWord();
        assertEquals(1, favourites.size());
        assertEquals("dog", favourites.get(0).getMeaning());
        // deleteFromFavourite returns the number of rows removed: 1 the first time and 0 once the
        // word is already gone.
        assertEquals(1, dataBase.deleteFromFavourite("aso"));
        assertEquals(0, dataBase.deleteFromFavourite("aso"));
        assertEquals(0, dataBase.checkerInDb("aso"));
    }

    @Test
    public void recentWordsKeepOneRowAWordAndAreCleared() {
        // Adding "aso" twice still leaves one row, so the list has two entries in insertion order,
        // with "pusa" second.
        dataBase.addRecent(word("aso", "dog"));
        dataBase.addRecent(word("aso", "dog"));
        dataBase.addRecent(word("pusa", "cat"));
        List<WordModel> recent = dataBase.getAllRecentWord();
        assertEquals(2, recent.size());
        assertEquals("pusa", recent.get(1).getWord());
        assertEquals("cat", recent.get(1).getMeaning());
        dataBase.deleteAllRecent();
        assertTrue(dataBase.getAllRecentWord().isEmpty());
    }

    @Test
    public void openDatabaseOpensTheCopyReadWriteAndCloseDataBaseClosesIt() throws Exception {
        dataBase.createDatabase();
        dataBase.openDatabase();
        // myDataBase is private, so reflection reads it to check the connection that openDatabase
        // made: open, writable and at the app's "translation" database path.
        Field field = DataBase.class.getDeclaredField("myDataBase");
        field.setAccessible(true);
        SQLiteDatabase db = (SQLiteDatabase) field.get(dataBase);
        assertTrue(db.isOpen());
        assertFalse(db.isReadOnly());
        assertEquals(RuntimeEnvironment.getApplication().getDatabasePath("translation").getPath(), db.getPath());
        dataBase.closeDataBase();
        // This is the reference taken before closing, so the check shows that closeDataBase closed
        // that same connection.
        assertFalse(db.isOpen());
    }
}
