/*
 * SQLiteOpenHelper for a prebuilt database file named translation. On first run createDatabase
 * copies that file from the app's assets into the databases directory. The other methods read and
 * write two tables, RECENT and FAVOURITE, each keyed by the word text and holding its meaning, and
 * two methods look up rows in a table named data. The add and delete methods open the database
 * through the helper, run one statement and close it. The list readers instead store the
 * connection in the myDataBase field, which closeDataBase closes.
 */
package info.dalmedor.navvp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import info.dalmedor.navvp.WordModel.WordModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DataBase extends SQLiteOpenHelper {

    public static final String DATABASE_PATH = "/data/data/com.dicthub.englishtagalogtranslator/databases/";
    private static final String DATABASE_NAME = "translation";
    /**
     * SQLiteOpenHelper compares this number with the version stored in the file to choose between
     * onCreate, onUpgrade or neither; onUpgrade is empty, so raising it changes no schema.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String TABLE_FAVOURITE = "FAVOURITE";
    private static final String TABLE_RECENT = "RECENT";
    private static final String KEY_RECENT_WORD = "recentWord";
    private static final String KEY_FAVOURITE_WORD = "favouriteWord";
    private static final String KEY_RECENT_Meaning = "recentMeaning";
    private static final String KEY_FAVOURITE_Meaning = "favouriteMeaning";
    private final Context context;
    private SQLiteDatabase myDataBase;

    /**
     * The word is the PRIMARY KEY, so inserting the same word twice fails on the second insert;
     * SQLiteDatabase.insert reports that by returning -1 rather than throwing.
     */
    String CREATE_RECENT_TABLE ="CREATE TABLE " + TABLE_RECENT +
            "(" +KEY_RECENT_WORD + " TEXT PRIMARY KEY ," +
            KEY_RECENT_Meaning  + " TEXT )";

    String CREATE_FAVOURITE_TABLE ="CREATE TABLE " + TABLE_FAVOURITE +
            "(" +KEY_FAVOURITE_WORD + " TEXT PRIMARY KEY," +
            KEY_FAVOURITE_Meaning  + " TEXT )";


    public DataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;

    }

    /**
     * getReadableDatabase first makes the helper create the databases directory and an empty file.
     * close then releases that connection so copyDataBase can overwrite the file with the asset
     * bytes. A copy failure is rethrown as an Error, not as IOException.
     */
    public void createDatabase() throws IOException {
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            /*
             * if database does not exist, create the empty one and overwrite it with the bundled copy
             */
            this.getReadableDatabase();
            try {
                close();
                copyDataBase();

            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    /*
     * function to check DB exist or not
     */

    private boolean checkDataBase() {
        // Only the file's existence is tested, not its contents or tables; any existing file
        // counts as present.
        boolean checkDB_ = false;

        try {
            String myPath = context.getDatabasePath(DATABASE_NAME).getPath();
            File dbfile = new File(myPath);
            checkDB_ = dbfile.exists();
        } catch (SQLiteException e) {
            // database does't exist yet.
        }
        return checkDB_;
    }

    /*
     * copying database from assets folder.
     */

    private void copyDataBase() throws IOException {
        // The asset is streamed in 1024-byte chunks until read returns -1 at end of stream. A
        // 3000-byte asset, for example, takes three reads of 1024, 1024 and 952 bytes.
        String outFileName = context.getDatabasePath(DATABASE_NAME).getPath();
        OutputStream myOutput = new FileOutputStream(outFileName);
        InputStream myInput = context.getAssets().open(DATABASE_NAME);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        myInput.close();
        myOutput.flush();
        myOutput.close();
    }




    /**
     * Returns column 1 of the row in table data whose key is 'first', or null when no row matches
     * or reading throws.
     */
    public String checker(String firstencr){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM data where key = 'first'", null);

        String q2 = null;

        try {
            if (cursor.moveToFirst()) {
                do {

                    // Each matching row overwrites q2, so when several rows match, the last one
                    // read is returned.
                    q2 = cursor.getString(1);
                } while (cursor.moveToNext());

            }

            cursor.close();
        } catch (Exception e) {

        } finally {
            cursor.close();
        }
        return q2;

    }

    /**
     * Opens the same file read-write into myDataBase without going through the helper;
     * closeDataBase closes this connection along with the helper's own.
     */
    public void openDatabase() throws SQLException {
        String myPath = context.getDatabasePath(DATABASE_NAME).getPath();
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
    }

    public synchronized void closeDataBase() throws SQLException {
        if (myDataBase != null) {
            myDataBase.close();
        }
        super.close();
    }

    /**
     * Runs only when the helper meets a database with no stored version. It creates RECENT and
     * FAVOURITE with the word as the first column and the meaning as the second.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Log.d("robin_go","db upgrade");
        sqLiteDatabase.execSQL(CREATE_RECENT_TABLE);
        sqLiteDatabase.execSQL(CREATE_FAVOURITE_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }


    // Adding new recent word
    public boolean addRecent(WordModel word) {
        // true is returned whatever insert reports, so a word already in RECENT (insert gives -1)
        // still yields true.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_RECENT_WORD, word.getWord());
        values.put(KEY_RECENT_Meaning, word.getMeaning());

        // Inserting Row
        db.insert(TABLE_RECENT, null, values);
        //2nd argument is String containing nullColumnHack

        db.close(); // Closing database connection
        return  true;
    }


    /**
     * Removes every RECENT row with one SQL statement and always returns 0.
     */
    public int deleteAllRecent()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        String deleteQuery = "delete from "+TABLE_RECENT;
        db.execSQL(deleteQuery);
        db.close(); // Closing database connection
        return  0;
    }


    public List<WordModel> getAllRecentWord() {
        List<WordModel> wordList = new ArrayList<WordModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM  RECENT;";

        Cursor cursor = null;
        try {
            // Columns are read by position: 0 is the word and 1 the meaning, matching the order in
            // CREATE_RECENT_TABLE. There is no ORDER BY, so rows come in SQLite's default order.
            // An exception ends the loop and returns the rows read so far.
            myDataBase = this.getWritableDatabase();
            cursor = myDataBase.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    WordModel word = new WordModel();
                    Log.d("word", "word= " + cursor.getString(0));
                    word.setWord(cursor.getString(0));
                    word.setMeaning(cursor.getString(1));

                    // Adding word to list
                    wordList.add(word);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            cursor.close();
        }


        return wordList;
    }



    public boolean addFavourite(WordModel word) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_FAVOURITE_WORD, word.getWord());
        values.put(KEY_FAVOURITE_Meaning, word.getMeaning());

        // Inserting Row
        db.insert(TABLE_FAVOURITE, null, values);
        //2nd argument is String containing nullColumnHack

        db.close(); // Closing database connection
        return  true;
    }


    public int deleteFromFavourite(String word)
    {


        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the number of rows deleted, 0 or 1 because the word is the primary key.
        // FavouriteAdapter uses this count to decide between removing and adding a favourite.
        int delCont = db.delete(TABLE_FAVOURITE, KEY_FAVOURITE_WORD + " = ?", new String[]{String.valueOf(word)});
        db.close(); // Closing database connection
        return  delCont;
    }

    public int checkerInDb(String word) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The word is passed as a bound ? argument, so text such as a word containing a quote is
        // matched as data, not parsed as SQL. Unlike the add and delete methods, this one leaves
        // the helper's connection open.
        Cursor cursor = db.rawQuery("SELECT "+ KEY_FAVOURITE_WORD +" FROM "+ TABLE_FAVOURITE+" where "+KEY_FAVOURITE_WORD +" = ?", new String[]{String.valueOf(word)});
        int count = cursor.getCount();
        cursor.close();

        return  count;

    }


    public List<WordModel> getAllFavouriteWord() {
        List<WordModel> wordList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM  FAVOURITE;";

        Cursor cursor = null;
        try {
            // Follows the same steps as getAllRecentWord, but on FAVOURITE; column 0 fills the
            // word and column 1 the meaning.
            myDataBase = this.getWritableDatabase();
            cursor = myDataBase.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    WordModel word = new WordModel();
                    Log.d("robinword", "word= " + cursor.getString(0));
                    word.setWord(cursor.getString(0));
                    word.setMeaning(cursor.getString(1));

                    // Adding word to list
                    wordList.add(word);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            cursor.close();
        }


        return wordList;
    }

    /**
     * Does the same lookup as checker, but for the data row with key 'second', returning null when
     * none is found.
     */
    public String toclean(String firstencr){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM data where key = 'second'", null);

        String q2 = null;

        try {
            if (cursor.moveToFirst()) {
                do {

                    q2 = cursor.getString(1);
                } while (cursor.moveToNext());

            }

            cursor.close();
        } catch (Exception e) {

        } finally {
            cursor.close();
        }
        return q2;


    }

}
