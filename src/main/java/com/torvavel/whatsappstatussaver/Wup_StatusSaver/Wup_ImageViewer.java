/*
 * Full-screen pager over the recent status images, opened from Wup_AdapterRecentImage. onCreate
 * reads the "Position" and "Vplay" extras, opens the pager at that index, and takes the file name
 * from the path. onPageSelected then keeps currentImageName on the page being shown. The download
 * button copies that file by name from the WhatsApp status folder into /Status
 * Saver/StatusImages/. copyToGallery is a separate helper that copies a file or a whole folder and
 * registers each copy in the MediaStore.
 */
package com.torvavel.whatsappstatussaver.Wup_StatusSaver;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.torvavel.whatsappstatussaver.MainActivity;
import com.torvavel.whatsappstatussaver.R;
import com.github.clans.fab.FloatingActionButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

public class Wup_ImageViewer extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    /**
     * Captured when the activity is constructed. It is the list the fragment handed to the
     * adapter, so it is the same object as Wup_RecentImageFragment.images.
     */
    public ArrayList<Wup_str> images = Wup_AdapterRecentImage.recentImages;
    /**
     * Static and shared across launches; each onCreate with extras appends one name, and nothing
     * here removes names.
     */
    public static ArrayList<String> imgList = new ArrayList<>();
    public File allStatusImgFile;
    public File downloadedImgFile ;
    public String currentImageName;
    public int position;

    /**
     * Built at construction; if an exception is thrown, it is swallowed and the fields stay null.
     */
    public Wup_ImageViewer() {
        try {
            this.allStatusImgFile = new File(Environment.getExternalStorageDirectory() + MainActivity.wupPath);
            this.downloadedImgFile = new File(Environment.getExternalStorageDirectory() + "/Status Saver/StatusImages/");
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wup_image_viewer);
        FloatingActionButton downloadBtn= (FloatingActionButton) findViewById(R.id.img_download);
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            this.position = mBundle.getInt("Position");
            // Keeps the text after the last '/', e.g. "/x/.Statuses/a.jpg" gives "a.jpg". A
            // missing "Vplay" extra throws here.
            currentImageName=mBundle.getString("Vplay").substring(mBundle.getString("Vplay").lastIndexOf("/")+1);
            Log.d("a >>>", currentImageName);
            imgList.add(currentImageName);
            Log.d("Position get in Images", "" + this.position);
            ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
            Wup_PagerImg adapter = new Wup_PagerImg(this);
            pager.setAdapter(adapter);
            // The listener is added only after this call, so no onPageSelected fires for the
            // starting page; the name then comes from the extra.
            pager.setCurrentItem(this.position);
            pager.addOnPageChangeListener(this);
        }
        // Any exception thrown during the copy or the toast is swallowed, so no message is shown
        // in that case.
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Copies the image on screen; onPageSelected keeps currentImageName on it.
                    boolean saved = copyFile(Environment.getExternalStorageDirectory()+MainActivity.wupPath,currentImageName, Environment.getExternalStorageDirectory()+"/Status Saver/StatusImages/"
                    );
                    // copyFile returns false rather than throwing, which decides between the two
                    // messages.
                    Toast.makeText(getApplicationContext(), saved ? "Image downloaded Successfully!" : "Image download failed!", Toast.LENGTH_SHORT).show();
                } catch (Exception e){ }
            }
        });
    }


    /**
     * Paths are joined by plain concatenation, so both folders must end with a separator. An
     * existing target file is overwritten; a failure is logged, drops a partial copy, gives false.
     */
    private boolean copyFile(String inputPath, String inputFile, String outputPath) {
        String msg;
        try {
            File dir = new File(outputPath);
            // The return value of mkdirs is ignored; if the folder cannot be made, opening the
            // output fails below and false is returned.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            InputStream in = new FileInputStream(inputPath + inputFile);
            OutputStream out = new FileOutputStream(outputPath + inputFile);
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1; for example, a 2500-byte file is
            // written as 1024, 1024 and 452 bytes.
            while (true) {
                int read = in.read(buffer);
                if (read != -1) {
                    out.write(buffer, 0, read);
                } else {
                    in.close();
                    out.flush();
                    out.close();
                    return true;
                }
            }
        } catch (FileNotFoundException fnfe1) {
            msg = fnfe1.getMessage();
            Log.e("tag", msg);
        } catch (Exception e) {
            msg = e.getMessage();
            Log.e("tag", msg);
            // A read or write failure after both streams were opened removes the partly written
            // target.
            new File(outputPath + inputFile).delete();
        }
        return false;
    }

    // Copies src to dst and registers the copy in the media store
    public final void copyToGallery(File src, File dst) {
        // For a folder, the files copied are the ones named in the images list, not src's actual
        // listing; each name is copied through the recursive call.
        if (src.isDirectory()) {
            if (!dst.exists()) {
                dst.mkdirs();
            }
            for (int i = 0; i < this.images.size(); i++) {
                copyToGallery(new File(src, this.images.get(i).name), new File(dst, this.images.get(i).name));
            }
            return;
        }
        // If either stream cannot be opened, the stack trace is printed and the method returns
        // without inserting a MediaStore row.
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(src);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(dst);
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
            return;
        }
        byte[] buffer = new byte[1024];
        while (true) {
            int length;
            try {
                length = inputStream.read(buffer);
            } catch (IOException e3) {
                e3.printStackTrace();
                dst.delete();
                return;
            }
            // Stops on end of stream (-1), and also on a zero-length read.
            if (length <= 0) {
                break;
            }
            try {
                outputStream.write(buffer, 0, length);
            } catch (IOException e4) {
                e4.printStackTrace();
                // A failed write removes dst, so no half-copied file is left for the media store.
                dst.delete();
                return;
            }
        }
        // Each stream is closed in its own try, so a failure closing the input still lets the
        // output close.
        try {
            inputStream.close();
        } catch (IOException e5) {
            e5.printStackTrace();
        }
        try {
            outputStream.close();
        } catch (IOException e6) {
            e6.printStackTrace();
        }
        // The keys are MediaStore image column names. "_data" points the new row at the copied
        // file's absolute path.
        ContentValues newImageDetails = new ContentValues();
        newImageDetails.put("title", getString(R.string.picture_title));
        newImageDetails.put("description", getString(R.string.picture_description));
        newImageDetails.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        // The id is the hash of the lowercased destination folder, so copies in one folder share
        // the same bucket_id.
        newImageDetails.put("bucket_id", Integer.valueOf(dst.getParent().toLowerCase(Locale.US).hashCode()));
        // Uses the lowercased name of the folder that holds the copy, e.g. "statusimages".
        newImageDetails.put("bucket_display_name", dst.getParentFile().getName().toLowerCase(Locale.US));
        newImageDetails.put("_data", dst.getAbsolutePath());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, newImageDetails);
    }

    /**
     * Every menu item, including the toolbar's up button, acts as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Reads from the fragment's list, the one the pager shows, so the index maps to the same file
     * as the visible page.
     */
    @Override
    public void onPageSelected(int position) {
        currentImageName = Wup_RecentImageFragment.images.get(position).name;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
