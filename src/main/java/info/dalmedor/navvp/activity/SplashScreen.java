/*
 * Shows the splash layout, makes sure the app's SQLite database file exists on the device, then
 * prepares two session values and opens MainActivity. Two strings from MyConstantKt and a key
 * string resource are each Base64-decoded to UTF-8 text. The first two are passed through
 * MCrypt.decrypt with that key, and the results are stored in SessionManager. After a 1500 ms
 * delay posted on a Handler, it starts MainActivity and finishes itself.
 */
package info.dalmedor.navvp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import info.dalmedor.navvp.R;
import info.dalmedor.navvp.config.SessionManager;
import info.dalmedor.navvp.database.DataBase;
import info.dalmedor.navvp.sfile.MCrypt;
import info.dalmedor.navvp.sfile.MyConstantKt;

import java.io.IOException;
import java.security.GeneralSecurityException;


public class SplashScreen extends AppCompatActivity
{

    DataBase dataBase ;
    SessionManager sessionManager ;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splashscreen);

        sessionManager = new SessionManager(this) ;

        dataBase = new DataBase(this) ;

        // createDatabase copies the bundled database only when no file exists yet; an Exception
        // from it is logged and startup continues without it.
        try
        {
            dataBase.createDatabase();
        }
        catch (Exception e)
        {
            Log.d("vinunable",e.getMessage() );
            e.printStackTrace();
        }


        // Each value is decoded with NO_PADDING before use; if a decode or decrypt step throws
        // GeneralSecurityException or IOException, the rest of the block is skipped, so one or
        // both session values may stay unset.
        byte[] data = null;
        try {
            String first = MyConstantKt.getFirst();
            data = Base64.decode(first, Base64.NO_PADDING);
            String first_encr = new String(data, "UTF-8");


            String second = MyConstantKt.getSecond();
            data = Base64.decode(second, Base64.NO_PADDING);
            String second_encr = new String(data, "UTF-8");

            String encodedKey = getResources().getString(R.string.sanjay);
            data = Base64.decode(encodedKey, Base64.NO_PADDING);
            String key = new String(data, "UTF-8");

            sessionManager.setfirstencr_afen(MCrypt.decrypt(first_encr, key));
            sessionManager.setsecencr_afen(MCrypt.decrypt(second_encr, key));


        } catch (GeneralSecurityException | IOException e) {
            e.printStackTrace();
        }



        try
        {
            // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep the
            // default status bar colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkSplsh));
            }


            // A Handler built with no argument uses the current thread's Looper, the main thread
            // here, so run executes on the UI thread after 1500 ms.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {

                    Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so Back from MainActivity
                    // does not return here.
                    finish();
                }
            }, 1500);

        }
        catch (Exception e)
        {}

    }

}
