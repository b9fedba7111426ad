/*
 * Drives the launcher activity SplashScreen under Robolectric. One test checks that it copies the
 * bundled database, stores the two decrypted values in preferences, sets the status bar colour,
 * and after a delay starts MainActivity and finishes. Another checks that relaunching keeps the
 * copied database, and a third checks that MCrypt rejects bad keys.
 */
package info.dalmedor.navvp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import info.dalmedor.navvp.R;
import info.dalmedor.navvp.WordModel.WordModel;
import info.dalmedor.navvp.database.DataBase;
import info.dalmedor.navvp.sfile.MCrypt;
import info.dalmedor.navvp.sfile.MyConstantKt;

import java.security.GeneralSecurityException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Building from the package's launch intent first proves that the manifest makes SplashScreen
     * the launcher entry.
     */
    private SplashScreen launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashScreen.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
    }

    @Test
    public void launchCopiesDatabaseStoresDecryptedKeysAndOpensMainActivity() {
        SplashScreen splash = launch();
        DataBase dataBase = new DataBase(context);
        assertTrue(context.getDatabasePath("translation").exists());
        // When called with null, checker and toclean are expected to return the encrypted
        // constants first and second unchanged.
        assertEquals(MyConstantKt.getFirst(), dataBase.checker(null));
        assertEquals(MyConstantKt.getSecond(), dataBase.toclean(null));
        SharedPreferences pref = context.getSharedPreferences("navvp", Context.MODE_PRIVATE);
        assertEquals("first sample value", pref.getString("firstencr_afen", null));
        assertEquals("second sample value", pref.getString("secencr_afen", null));
        assertEquals(context.getColor(R.color.colorPrimaryDarkSplsh), splash.getWindow().getStatusBarColor());

        // Nothing starts until the main looper advances 1500 ms, so the hand-off to MainActivity
        // is posted with a delay of at most that long.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchKeepsTheCopiedDatabase() {
        launch();
        WordModel word = new WordModel();
        word.setWord("bahay");
        new DataBase(context).addFavourite(word);
        // The favourite added between launches survives only if this launch skips recopying the
        // database over the existing file.
        launch();
        assertEquals(1, new DataBase(context).checkerInDb("bahay"));
    }

    @Test
    public void decryptWithWrongKeyThrows() {
        // The constant is Base64-decoded once here to get the Base64 text that MCrypt.decrypt
        // decodes again before decrypting.
        String encrypted = new String(Base64.decode(MyConstantKt.getFirst(), Base64.NO_PADDING));
        assertThrows(GeneralSecurityException.class, () -> MCrypt.decrypt(encrypted, "wrongSampleKey16"));
        // A 5-byte key is not a valid AES key length of 16, 24 or 32 bytes, so init fails with
        // InvalidKeyException, which is a GeneralSecurityException.
        assertThrows(GeneralSecurityException.class, () -> MCrypt.decrypt(encrypted, "short"));
    }
}
