/*
 * Lets the user walk external storage in a plain list and pick one file, whose absolute path comes
 * back with RESULT_OK. onCreate builds the ListView and its click handler, then show fills it for
 * one folder at a time. mFiles holds the File behind each row in the same order as the names given
 * to the adapter, so a row's position indexes straight into it. Tapping a folder, including the
 * ".." row, calls show again.
 */
package bajaj.customer.screens.filechooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists folders and the files whose extension is in the "filterFileExtension" extra, from external
 * storage down; the picked file's path goes back in the "fileSelected" extra.
 */
public class FileChooser extends Activity {

    private ListView mList;
    private final ArrayList<File> mFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mList = new ListView(this);
        setContentView(mList);
        mList.setOnItemClickListener((parent, view, position, id) -> {
            File file = mFiles.get(position);
            if (file.isDirectory()) {
                show(file);
            } else {
                setResult(RESULT_OK, new Intent().putExtra("fileSelected", file.getAbsolutePath()));
                finish();
            }
        });
        show(Environment.getExternalStorageDirectory());
    }

    private void show(File dir) {
        // The extra is read again for each folder; without it, every file is listed.
        ArrayList<String> extensions = getIntent().getStringArrayListExtra("filterFileExtension");
        ArrayList<String> names = new ArrayList<>();
        mFiles.clear();
        // The root has no parent, so it gets no ".." row.
        if (dir.getParentFile() != null) {
            mFiles.add(dir.getParentFile());
            names.add("..");
        }
        // listFiles gives null for a folder that can't be read, which leaves only the ".." row.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                // The extension is cut with its dot, so the extra must hold values like ".pdf". A
                // name with no dot never matches, and folders always pass so the user can go down
                // into them.
                if (file.isDirectory() || extensions == null || (dot >= 0 && extensions.contains(name.substring(dot)))) {
                    mFiles.add(file);
                    names.add(file.isDirectory() ? name + "/" : name);
                }
            }
        }
        mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
