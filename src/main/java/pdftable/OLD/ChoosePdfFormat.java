/*
 * Shows the PDF format screen and, once it is created, makes sure a "PDF Timetable" folder exists
 * under the external storage root, creating it and any missing parent folders.
 */
package pdftable.OLD;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import com.timetable_pdf_school.R;

import java.io.File;

public class ChoosePdfFormat extends AppCompatActivity {
    /**
     * Built once per instance from the storage root and ends in a slash; ensureOutputDirectory
     * turns it into outputDir.
     */
    private String outputPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PDF Timetable/";
    private File outputDir;
    final Context context = this;

    public void ensureOutputDirectory()
    {
        outputDir = new File(outputPath);
        if(!outputDir.exists())
            outputDir.mkdirs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pdf_format);
        ensureOutputDirectory();
    }
}
