/*
 * Persists named serialized contents and an ad-showing flag in the app's default
 * SharedPreferences. A content key is a string resource prefix followed by the given name, so
 * saveContents and loadContents must be called with the same name.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.timetable_pdf_school.R;

public class PrefsStore
{
    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * One editor is created here and reused by every save; apply updates the in-memory preferences
     * at once and writes to disk in the background, so a following read already sees the new
     * value.
     */
    public PrefsStore(Context cxt)
    {
        this.context = cxt;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = prefs.edit();
    }
    public void saveContents(String name, String serializedObject)
    {
        editor.putString(this.context.getResources().getString(R.string.sp_default_contents_gson) + name, serializedObject);
        editor.apply();
    }

    public void setAdShowing(boolean showing)
    {
        editor.putBoolean(context.getResources().getString(R.string.ad_showing_sp), showing);
        editor.apply();
    }

    /**
     * Returns false when the flag has never been saved.
     */
    public boolean isAdShowing()
    {
        return prefs.getBoolean(context.getResources().getString(R.string.ad_showing_sp), false);
    }

    /**
     * Returns null when nothing has been saved under that name.
     */
    public String loadContents(String name)
    {
        return prefs.getString(this.context.getResources().getString(R.string.sp_default_contents_gson) + name, null);
    }


}
