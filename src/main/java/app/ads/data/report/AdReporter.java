/*
 * Keeps reported ad events as rows of the report table in ad_report.db. The single helper is made
 * lazily under the class lock, and the first write opens the database, whose onCreate makes the
 * table. report binds the five AdBean fields as parameters and adds one row per call, with no
 * duplicate check.
 */
package app.ads.data.report;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hstechsz.smallgamesdk.model.AdBean;

/**
 * Stores each reported ad event as a row of the report table in the module's own database.
 */
public class AdReporter extends SQLiteOpenHelper {

    private static AdReporter instance;

    private AdReporter(Context context) {
        super(context, "ad_report.db", null, 1);
    }

    public static synchronized AdReporter getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the static instance holds no Activity that
            // a caller passed in.
            instance = new AdReporter(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE report (ad_id INTEGER, type TEXT, event TEXT, count INTEGER, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void report(AdBean bean) {
        getWritableDatabase().execSQL("INSERT INTO report (ad_id, type, event, count, time) VALUES (?, ?, ?, ?, ?)",
                new Object[]{bean.adId, bean.type, bean.event, bean.count, bean.time});
    }
}
